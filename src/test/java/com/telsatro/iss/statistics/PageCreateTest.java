/*
 * Walks a statistics page over table TB0001 through setup, test run, template, save and modify,
 * checking the generated SQL, the rendered rows and the rows in ISS_STAT_PAGE_INFO, DETAIL and
 * CONDITION. form builds the flat name/value list the setup view posts, post sends it, hidden
 * reads escaped hidden inputs back, and save chains a test run into the execute request using the
 * test view's column names and queries. DailyStatisticsTest reuses form, save and these constants.
 * The other tests vary the date type, fixed versus entered conditions and the previous-period
 * comparison against seeded rows.
 */
package com.telsatro.iss.statistics;

import static com.telsatro.iss.WebTestSupport.admin;
import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport;
import com.telsatro.iss.WebTestSupport.Browser;

/**
 * Building a statistics page: setup, test, template, save, modify.
 */
public class PageCreateTest
{
	/**
	 * Both are yesterday, now minus 86,400,000 ms, so on the first of a month MONTH is the
	 * previous month.
	 */
	static final String MONTH = new SimpleDateFormat("yyyyMM").format(new Date(System.currentTimeMillis() - 86400000L));
	static final String DAY = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));

	/** The sample table's columns as the setup view posts them, and a user-defined field. */
	static final String[][] COLUMNS = {
		{ "통계일자", "TC0001", "STAT_DT", "3", "", "Y", "N", "", "N", "yyyy-MM-dd", "1", "N", "" },
		{ "CP", "TC0002", "CP_CODE", "1", "CP", "Y", "N", "", "N", "", "2", "Y", "" },
		{ "서비스", "TC0003", "SVC_CODE", "1", "SERVICE", "Y", "N", "", "N", "", "3", "Y", "" },
		{ "접속 건수", "TC0004", "HIT_CNT", "2", "", "Y", "Y", "", "N", "#,##0", "4", "N", "SUM" },
		{ "사용자 수", "TC0005", "USER_CNT", "2", "", "Y", "Y", "", "N", "#,##0", "5", "N", "SUM" },
		{ "건당", "", "", "", "", "Y", "N", "접속 건수/사용자 수", "Y", "", "6", "N", "" } };
	/**
	 * Thirteen names, one per value in each COLUMNS row; form pairs them by index.
	 */
	static final String[] COLUMN_NAMES = "field_nm col_id col_name data_type code_category table_vsb graph_vsb user_defined_info user_defined_info_yn format seq group_field group_func".split(" ");
	/**
	 * Five names matching the five values of each condition row.
	 */
	static final String[] CONDITION_NAMES = "cndtn_col_id cndtn_condition cndtn_value cndtn_index cndtn_usr_inpt".split(" ");
	/** SERVICE before CP, both entered by the user */
	static final String[][] SERVICE_CP = { { "TC0003", "=", "SV901", "1", "Y" }, { "TC0002", "=", "CP901", "2", "Y" } };

	/** The setup form of a page over the sample table (dates: dt_tp, dt_usr_input, dt_tp_usr_input, prev_comp, inqr_begin_dt). */
	static List<String> form(String pageId, String name, String[] dates, String[][] conditions)
	{
		// Fields alternate name, value; page_nm's value sits at index 3, which save uses to find
		// the stored page.
		List<String> f = new ArrayList<String>(Arrays.asList("page_id", pageId, "page_nm", name, "table_id", "TB0001", "stat_tp", "STTP0001",
			"dt_col_id", "TC0001", "dt_tp", dates[0], "dt_usr_input", dates[1], "dt_tp_usr_input", dates[2], "prev_comp", dates[3],
			"inqr_begin_dt", dates[4], "inqr_end_dt", "", "page_user", "1", "page_desc", "설명"));
		// Each column row adds 13 pairs, so six columns repeat every field name six times, in
		// column order.
		for(String[] c : COLUMNS) for(int i = 0; i < c.length; i++) f.addAll(Arrays.asList(COLUMN_NAMES[i], c[i]));
		for(String[] c : conditions) for(int i = 0; i < c.length; i++) f.addAll(Arrays.asList(CONDITION_NAMES[i], c[i]));
		return f;
	}

	static String post(Browser b, String path, List<String> f) throws Exception
	{
		return b.post(path, f.toArray(new String[0]));
	}

	/** The hidden field values of a page, in order. */
	static List<String> hidden(String html, String name)
	{
		List<String> values = new ArrayList<String>();
		// Matches only this exact markup, name then value with no other attributes.
		Matcher m = Pattern.compile("<input type=\"hidden\" name=\"" + name + "\" value=\"([^\"]*)\">").matcher(html);
		while(m.find()) values.add(m.group(1).replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"));
		return values;
	}

	/** Tests the page and saves it as the test view does; returns its page id. */
	static String save(Browser b, List<String> f) throws Exception
	{
		System.setProperty("jetty.http.port", String.valueOf(WebTestSupport.port()));
		String tested = post(b, "/statistics/stat_page_create_test_daily.iss", f);
		List<String> s = new ArrayList<String>(f);
		// the test view carries the user-defined field's expression in column names
		List<String> columnNames = hidden(tested, "col_name");
		// Overwrites each col_name value in order with the test view's one; the sixth, empty for
		// the user-defined column, becomes HIT_CNT/USER_CNT.
		for(int i = 0, c = 0; i < s.size(); i += 2) if(s.get(i).equals("col_name")) s.set(i + 1, columnNames.get(c++));
		// Only the first summary_query and data_query in the test view are taken.
		s.addAll(Arrays.asList("summary_query", hidden(tested, "summary_query").get(0), "data_query", hidden(tested, "data_query").get(0)));
		post(b, "/statistics/stat_page_create_execute.iss", s);
		// Finds the id by page name, so names must be unique; the tests here add System.nanoTime()
		// to them.
		return query("SELECT PAGE_ID FROM ISS_STAT_PAGE_INFO WHERE PAGE_NM = ?", f.get(3));
	}

	@Test
	public void pageIsSetUpTestedSavedAndModified() throws Exception
	{
		Browser b = admin();
		String create = b.get("/statistics/stat_page_create.iss");
		assertTrue(create.contains("value=\"TB0001\"") && create.contains("일별 통계"));
		String setup = b.post("/statistics/stat_page_create_detail.iss", "page_nm", "p", "table_id", "TB0001", "stat_tp", "STTP0001", "dt_tp", "03");
		assertTrue(setup.contains("name=\"col_name\" value=\"HIT_CNT\"") && setup.contains("CP901 예제 CP 1"));

		String name = "t10 월간 " + System.nanoTime();
		String[] dates = { "03", "N", "N", "N", MONTH };
		String tested = post(b, "/statistics/stat_page_create_test_daily.iss", form("", name, dates, SERVICE_CP));
		// Conditions become placeholders, with CP_CODE before SVC_CODE although SERVICE_CP lists
		// the service first.
		assertTrue(tested, tested.contains("AND CP_CODE = ?  AND SVC_CODE = ?"));
		assertTrue(tested.contains("<td>CP901</td><td>SV901</td><td>1,000</td><td>100</td><td>10</td>"));
		// 6,000 and 600 are the summary row's sums.
		assertTrue(tested.contains("<td>6,000</td><td>600</td>"));

		List<String> f = form("", name, dates, SERVICE_CP);
		// The template request also needs query fields; their content is not checked.
		f.addAll(Arrays.asList("summary_query", "S", "data_query", "D"));
		String template = post(b, "/statistics/stat_page_daily_template.iss", f);
		assertTrue(template.startsWith("<%@ include file=\"/common/taglibs.jsp\" %>"));
		// The template carries a CP_LIST select and binds an entered value as arg[1].
		assertTrue(template.contains("name=\"CP_LIST\"") && template.contains("property=\"arg[1]\""));

		String id = save(b, form("", name, dates, SERVICE_CP));
		assertTrue(query("SELECT QUERY2 FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = ?", id).contains("CP_CODE = ?  AND SVC_CODE = ?"));
		// One detail row per COLUMNS entry.
		assertEquals("6", query("SELECT COUNT(*) FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = ?", id));
		assertEquals("TC0003", query("SELECT CNDTN_COL_ID FROM ISS_STAT_PAGE_CONDITION WHERE PAGE_ID = ? AND CNDTN_INDEX = 1", id));
		// The label expression 접속 건수/사용자 수 is stored with column names instead.
		assertEquals("HIT_CNT/USER_CNT", query("SELECT COL_NAME FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = ? AND SEQ = 6", id));
		// Saving writes a JSP named after the page id under src/main/webapp/service, relative to
		// the working directory.
		assertTrue(new File("src/main/webapp/service/" + id + ".jsp").exists());
		// the saved queries are made from the setup, not taken from the form
		post(b, "/statistics/stat_page_create_execute.iss", form(id, name, dates, SERVICE_CP));
		assertTrue(query("SELECT QUERY2 FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = ?", id).contains("CP_CODE = ?  AND SVC_CODE = ?"));

		String modify = b.get("/statistics/stat_page_modify_detail.iss?page_id=" + id);
		assertTrue(modify.contains("value=\"접속 건수/사용자 수\"") && modify.contains("value=\"TC0003\" selected"));
		// Saving with an existing id updates that page; rows are replaced, not appended, leaving 6
		// details and 2 conditions.
		assertEquals(id, save(b, form(id, name + " 수정", dates, SERVICE_CP)));
		assertEquals("6", query("SELECT COUNT(*) FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = ?", id));
		assertEquals("2", query("SELECT COUNT(*) FROM ISS_STAT_PAGE_CONDITION WHERE PAGE_ID = ?", id));

		// the seeded example page opens from the list as a saved daily page of the sample table
		assertTrue(b.get("/statistics/stat_page_inquery.iss?page_nm=%EC%98%88%EC%A0%9C").contains("stat_page_modify_detail.iss?page_id=PG0001\">예제 통계</a>"));
		modify = b.get("/statistics/stat_page_modify_detail.iss?page_id=PG0001");
		// PG0001 is seeded as a daily page (01) whose begin date is yesterday.
		assertTrue(modify, modify.contains("<option value=\"01\" selected>일간") && modify.contains("name=\"inqr_begin_dt\" value=\"" + DAY + "\""));
		assertTrue(modify.contains("<option value=\"TC0001\" selected>") && modify.contains("name=\"col_name\" value=\"USER_CNT\"><input type=\"hidden\" name=\"data_type\" value=\"2\">"));
	}

	@Test
	public void dailyPageReadsTheTableOfItsDay() throws Exception
	{
		Browser b = admin();
		String tested = post(b, "/statistics/stat_page_create_test_daily.iss", form("", "일간", new String[] { "01", "N", "N", "N", DAY }, new String[0][]));
		// A daily page reads the table whose name is ISS_STAT_SAMPLE_HOUR_ plus the yyyyMMdd date.
		assertTrue(tested, tested.contains("FROM ISS_STAT_SAMPLE_HOUR_" + DAY + " WHERE"));
		assertTrue(tested.contains("<td>CP901</td><td>SV901</td><td>1,000</td><td>100</td>") && tested.contains("<td>CP902</td><td>SV902</td><td>2,000</td><td>400</td>"));
		// With no conditions the summary adds both CPs: 1,000 + 2,000 = 3,000 and 100 + 400 = 500.
		assertTrue(tested.contains("<td></td><td></td><td></td><td>3,000</td><td>500</td>"));
		tested = post(b, "/statistics/stat_page_create_test_daily.iss", form("", "일간 비교", new String[] { "01", "N", "N", "Y", DAY }, new String[][] { { "TC0002", "=", "CP902", "1", "N" } }));
		// prev_comp Y puts each cell's comparison value in parentheses after it, here 4,000 and
		// 800 for CP902.
		assertTrue(tested, tested.contains("<td>2,000 (4,000)</td><td>400 (800)</td>"));
	}

	@Test
	public void fixedValuesAreBoundAsArguments() throws Exception
	{
		Browser b = admin();
		// a fixed BETWEEN as the setup view asks for it (a,b): both CPs
		String tested = post(b, "/statistics/stat_page_create_test_daily.iss", form("", "t20", new String[] { "03", "N", "N", "N", MONTH }, new String[][] { { "TC0002", "BETWEEN", "CP901,CP902", "1", "N" } }));
		// A fixed BETWEEN value a,b is split at the comma into two bound placeholders, so CP902
		// falls in the range.
		assertTrue(tested, tested.contains("CP_CODE BETWEEN ? AND ?") && tested.contains("<td>CP902</td>"));
		// a BETWEEN without its comma, fixed or entered with the previous day's comparison, and a begin date with a quote
		String[][][] conditions = { { { "TC0002", "BETWEEN", "CP901", "1", "N" } }, { { "TC0002", "BETWEEN", "CP902", "1", "Y" } }, {} };
		String[][] dates = { { "03", "N", "N", "N", MONTH }, { "01", "N", "N", "Y", DAY }, { "03", "N", "N", "N", "2026'1" } };
		// These odd inputs only need the page to still render its data section.
		for(int i = 0; i < dates.length; i++)
			assertTrue(post(b, "/statistics/stat_page_create_test_daily.iss", form("", "t20", dates[i], conditions[i])).contains("<h4>데이터</h4>"));
	}

	@Test
	public void quarterCoversThreeMonthsFixedOrChosen() throws Exception
	{
		// Removes CPT10 rows first so reruns start from the same four seeds.
		update("DELETE FROM ISS_STAT_SAMPLE_DAY WHERE CP_CODE = 'CPT10'");
		for(String d : new String[] { "2003-10-15", "2003-12-15", "2004-01-15", "2004-02-15" })
			update("INSERT INTO ISS_STAT_SAMPLE_DAY (STAT_DT, CP_CODE, SVC_CODE, HIT_CNT, USER_CNT) VALUES (DATE '" + d + "', 'CPT10', 'SV901', 1, 1)");
		Browser b = admin();
		for(String dateInput : new String[] { "N", "Y" })
		{
			// Quarter type 04 from 200311 covers November through January, fixed (N) or entered
			// (Y).
			List<String> f = form("", "t10 분기", new String[] { "04", dateInput, "N", "N", "200311" }, new String[][] { { "TC0002", "=", "CPT10", "1", "N" } });
			String tested = post(b, "/statistics/stat_page_create_test_daily.iss", f);
			assertTrue(tested, tested.contains("<td>2003-12-01</td>") && tested.contains("<td>2004-01-01</td>"));
			// October and February fall outside those three months; rows show as the first day of
			// their month.
			assertFalse(tested.contains("2004-02-01") || tested.contains("2003-10-01"));
		}
	}

	@Test
	public void chosenPeriodWithPreviousComparisonResolvesTableAndDates() throws Exception
	{
		update("DELETE FROM ISS_STAT_SAMPLE_DAY WHERE CP_CODE = 'CPT11'");
		update("INSERT INTO ISS_STAT_SAMPLE_DAY (STAT_DT, CP_CODE, SVC_CODE, HIT_CNT, USER_CNT) VALUES (DATE '2005-01-03', 'CPT11', 'SV901', 100, 1)");
		update("INSERT INTO ISS_STAT_SAMPLE_DAY (STAT_DT, CP_CODE, SVC_CODE, HIT_CNT, USER_CNT) VALUES (DATE '2005-01-10', 'CPT11', 'SV901', 300, 3)");
		Browser b = admin();
		List<String> f = form("", "t10 주간 비교", new String[] { "02", "Y", "Y", "Y", "20050110" }, new String[][] { { "TC0002", "=", "CPT11", "1", "N" } });
		String tested = post(b, "/statistics/stat_page_create_test_daily.iss", f);
		// The comparison SQL joins the table to itself as A and B, with ${TABLE} and #{B.STAT_DT}
		// left in the shown text.
		assertTrue(tested, tested.contains("FROM ${TABLE} A, ${TABLE} B") && tested.contains("#{B.STAT_DT}"));
		// dt_tp 02 at 20050110 pairs the 2005-01-10 row (300, 3) with the one a week earlier,
		// 2005-01-03 (100, 1).
		assertTrue(tested.contains("<td>2005-01-10</td><td>CPT11</td><td>SV901</td><td>300 (100)</td><td>3 (1)</td>"));
	}
}
