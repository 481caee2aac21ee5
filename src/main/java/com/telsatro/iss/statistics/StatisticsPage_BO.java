/*
 * Drives the statistics admin screens: the service menu groups, folders and items, the list of
 * generated statistics pages, and the building of a page. Each method takes its own connection
 * from getDBConnection and closes it in finally, and exceptions go back to the caller. Saving a
 * page stores its info, columns and conditions in one transaction. It then posts those settings to
 * the statistics type's template URL on the local server, writes the response as the page's JSP
 * file, and commits only after the file is written. CP, service, code and data-row lookups are
 * handed to the StatisticsService_BO singleton.
 */
package com.telsatro.iss.statistics;

import com.telsatro.iss.Abstract_BO;
import com.telsatro.iss.config.Code_DTO;
import com.telsatro.iss.etc.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Business Object</p>
 * <p>Description: 통계 페이지 (메뉴, 페이지 목록, 페이지 생성)</p>
 */
public class StatisticsPage_BO extends Abstract_BO
{
	/**
	 * Each BO instance builds its own DAO.
	 */
	private StatisticsPage_DAO dao = new StatisticsPage_DAO();

	/**
	 * The constructor is public, unlike the singleton BOs, so callers create instances with new.
	 */
	public StatisticsPage_BO()
	{
	}

	/**
	 * @return 통계 유형(StatTp_DTO)의 목록이다.
	 */
	public ArrayList getStatisticsTypeList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// The method returns while finally still closes the connection, so the DAO must have
			// read all its rows before it returns.
			return dao.getStatisticsTypeList(conn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	// ==== 메뉴, 페이지 목록 ====

	/**
	 * 서비스 좌측 메뉴에서 페이지 항목이 여는 통계 조회 화면이다. 뒤에 메뉴 항목 ID 가 붙는다.
	 */
	private static final String STATISTICS_VIEW_URL = "/iss/statistics/daily_statistics.iss?first=Y&menu_item_id=";

	/**
	 * @return 서비스 메뉴 그룹(MenuGroup_DTO)의 목록이다.
	 */
	public ArrayList getMenuGroupList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getMenuGroupList(conn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 서비스 메뉴 그룹의 폴더와 항목(MenuItem_DTO) 목록이다.
	 */
	public ArrayList getMenuItemList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getMenuItemList(conn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 메뉴 폴더(isFolder) 또는 항목 정보이다. 없으면 Exception 이다.
	 */
	public MenuItem_DTO getMenuItem(String menu_item_id, boolean isFolder) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			MenuItem_DTO dto = dao.getMenuItem(conn, menu_item_id, isFolder);
			// A missing row becomes an exception here, so callers of this method never receive
			// null.
			if(dto == null) throw new Exception("no menu item : " + menu_item_id);
			return dto;
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 메뉴 그룹에 폴더(MENU_ITEM_TP '1', 레벨 2)를 새 하위 그룹 ID 로 등록한다.
	 */
	public void insertMenuFolder(MenuItem_DTO dto) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// One number supplies both ids. If the DAO returns "0012", the folder becomes MI0012
			// and its own subgroup SG0012.
			String no = dao.getNextMenuItemNo(conn);
			dto.setMenu_item_id("MI" + no);
			dto.setMenu_subgroup_id("SG" + no);
			dto.setMenu_item_tp("1");
			dto.setMenu_item_level(2);
			// Empty strings, not null, are stored for the page and the URL of a folder.
			dto.setPage_id("");
			dto.setMenu_item_url("");
			dao.insertMenuItem(conn, dto);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 폴더 아래에 통계 페이지 메뉴 항목을 등록한다. 항목은 그 페이지의 통계 조회 화면을 연다.
	 */
	public void insertMenuItem(MenuItem_DTO dto) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// The id must be set before the URL because the URL ends with it. For example, id
			// MI0012 gives STATISTICS_VIEW_URL followed by MI0012.
			dto.setMenu_item_id("MI" + dao.getNextMenuItemNo(conn));
			dto.setMenu_item_url(STATISTICS_VIEW_URL + dto.getMenu_item_id());
			dao.insertMenuItem(conn, dto);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 메뉴 폴더 또는 항목의 이름과 순서를 수정한다.
	 */
	public void updateMenuItem(MenuItem_DTO dto) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// Zero updated rows is treated as a missing item and reported as an exception.
			if(dao.updateMenuItem(conn, dto) == 0) throw new Exception("no menu item : " + dto.getMenu_item_id());
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 폴더와 그 아래의 항목을 삭제한다.
	 */
	public void deleteMenuFolder(String menu_item_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// The folder row is loaded first with isFolder true, and the whole DTO, not just the
			// id, is handed to the DAO delete.
			MenuItem_DTO folder = dao.getMenuItem(conn, menu_item_id, true);
			if(folder == null) throw new Exception("no menu folder : " + menu_item_id);
			dao.deleteMenuFolder(conn, folder);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 메뉴 항목을 삭제한다.
	 */
	public void deleteMenuItem(String menu_item_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// There is no existence check here; an unknown id is left to the DAO.
			dao.deleteMenuItem(conn, menu_item_id);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 통계 페이지(StatisticsPage_DTO) 전체 중 page 번째 화면의 rows 개이다.
	 */
	public ArrayList getPageList(int page, int rows) throws Exception
	{
		// Null for every filter means no search condition, so this is the full list paged by page
		// and rows.
		return getPageList(null, null, null, null, page, rows);
	}

	/**
	 * @return 검색 조건(null 이면 조건 없음)에 맞는 통계 페이지 중 page 번째 화면의 rows 개이다.
	 */
	public ArrayList getPageList(String page_nm, String stat_tp_id, String table_name, String reg_yn, int page, int rows) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getPageList(conn, page_nm, stat_tp_id, table_name, reg_yn, page, rows);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 통계 페이지 전체의 수이다.
	 */
	public int getTotalPage() throws Exception
	{
		// Counts with no filters, to pair with the unfiltered getPageList.
		return getTotalPage(null, null, null, null);
	}

	/**
	 * @return 검색 조건에 맞는 통계 페이지의 수이다.
	 */
	public int getTotalPage(String page_nm, String stat_tp_id, String table_name, String reg_yn) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getTotalPage(conn, page_nm, stat_tp_id, table_name, reg_yn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 통계 페이지(정보, 상세, 조회 조건)를 삭제한다. withMenuItems 이면 그 페이지의 메뉴 항목도 삭제한다.
	 */
	public void deleteStatisticsPage(String page_id, boolean withMenuItems) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// Auto-commit is turned off so the page's info, detail and condition deletes, and its
			// menu items when asked, commit or roll back as one unit.
			conn.setAutoCommit(false);
			dao.deleteStatisticsPage(conn, page_id, withMenuItems);
			conn.commit();
		}
		catch(Exception e)
		{
			// Rollback errors are ignored so that the original exception is the one rethrown.
			try { if(conn != null) conn.rollback(); } catch(SQLException sqle) {}
			throw e;
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	// ==== 페이지 생성, 통계 조회 ====
	private void close(Connection conn)
	{
		// Shared close for the page-building methods. Close errors are ignored.
		try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
	}

	/**
	 * Runs a query that yields one string, with one bind argument, on a connection opened and
	 * closed for this call alone.
	 */
	private String selectString(String query, String arg) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.selectString(conn, query, arg);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * @return 플랫폼(Platform_DTO) 목록 : 공통 코드 PLATFORM
	 */
	public ArrayList getPlatformList() throws Exception
	{
		// Turns the PLATFORM common codes into Platform_DTO in the same order. Each code becomes
		// platform_code and each name becomes platform_name.
		ArrayList codes = StatisticsService_BO.getInstance().getCodeList("PLATFORM");
		ArrayList result = new ArrayList();
		for(int i = 0; i < codes.size(); i++)
		{
			Platform_DTO dto = new Platform_DTO();
			dto.setPlatform_code(((Code_DTO) codes.get(i)).getCode());
			dto.setPlatform_name(((Code_DTO) codes.get(i)).getName());
			result.add(dto);
		}
		return result;
	}

	/**
	 * @return 통계 데이터 테이블(ServiceTable_DTO) 목록
	 */
	public ArrayList getDataList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getDataList(conn);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * @return 서비스 메뉴 그룹(MenuGroup_DTO) 목록
	 */
	public ArrayList getStatisticsGroupList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// Each row comes back as a String[] in select-list order, so index 0 is MENU_GROUP_ID
			// and index 1 is MENU_GROUP_NM. Only groups of type 'S' are read, ordered by
			// MENU_GROUP_SEQ.
			ArrayList al = dao.select(conn, "SELECT MENU_GROUP_ID, MENU_GROUP_NM FROM ISS_MENU_GROUP WHERE MENU_GROUP_TP = 'S' ORDER BY MENU_GROUP_SEQ ", null);
			ArrayList result = new ArrayList();
			for(int i = 0; i < al.size(); i++)
			{
				MenuGroup_DTO dto = new MenuGroup_DTO();
				dto.setMenu_group_id(((String[]) al.get(i))[0]);
				dto.setMenu_group_nm(((String[]) al.get(i))[1]);
				result.add(dto);
			}
			return result;
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * @return 통계 테이블의 컬럼(StatisticsColumn_DTO) 목록
	 */
	public ArrayList getColumnList(String table_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getColumnList(conn, table_id);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * The CP, service, CP-service and code lists are passed straight through to
	 * StatisticsService_BO.
	 */
	public ArrayList getCPList(String table_id) throws Exception
	{
		return StatisticsService_BO.getInstance().getCPList(table_id);
	}

	public ArrayList getServiceList(String table_id) throws Exception
	{
		return StatisticsService_BO.getInstance().getServiceList(table_id);
	}

	public ArrayList getCPServiceList(String table_id) throws Exception
	{
		return StatisticsService_BO.getInstance().getCPServiceList(table_id);
	}

	public ArrayList getCodeList(String code_category) throws Exception
	{
		return StatisticsService_BO.getInstance().getCodeList(code_category);
	}

	public String getTableAlias(String table_id) throws Exception
	{
		// MAX keeps the result to a single row, and that value is null when no row has this table
		// id.
		return selectString("SELECT MAX(TABLE_ALIAS) FROM ISS_STAT_TABLE_INFO WHERE TABLE_ID = ? ", table_id);
	}

	/**
	 * @return 통계 유형의 설정 화면 forward 이름
	 */
	public String getStatisticsTypeAdminURL(String stat_tp_id) throws Exception
	{
		return selectString("SELECT ADMIN_URL FROM ISS_STAT_TYPE WHERE STAT_TP_ID = ? ", stat_tp_id);
	}

	public String getStatisticsTypeName(String stat_tp_id) throws Exception
	{
		return selectString("SELECT STAT_TP_NM FROM ISS_STAT_TYPE WHERE STAT_TP_ID = ? ", stat_tp_id);
	}

	/**
	 * @return 기간 유형의 이름
	 */
	public String getTermName(String dt_tp, String dt_tp_usr_input)
	{
		// dt_tp is parsed as a 1-based index, so "01" gives 일간 and "05" gives 연간. Values outside 1
		// to 5 throw ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
		String[] names = { "일간", "주간", "월간", "분기", "연간" };
		String name = names[Integer.parseInt(dt_tp) - 1];
		return "Y".equals(dt_tp_usr_input) ? name + " (사용자 선택)" : name;
	}

	/**
	 * @return 조회 기간 문자열 (주간, 분기는 시작 ~ 끝)
	 */
	public String makeTermString(String inqr_begin_dt, String dt_tp, String dt_usr_input) throws Exception
	{
		// A user-entered period has no fixed begin date to show.
		if("Y".equals(dt_usr_input)) return "사용자 입력";
		// Only weekly (02) and quarterly (04) periods are widened into ranges; every other type
		// returns the begin date as given.
		if(!dt_tp.equals("02") && !dt_tp.equals("04")) return inqr_begin_dt;
		SimpleDateFormat sdf = new SimpleDateFormat(dt_tp.equals("02") ? "yyyyMMdd" : "yyyyMM");
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(inqr_begin_dt));
		// Both ends are inclusive: a week runs from day D to D plus 6, and a quarter that starts
		// in month 4 ends in month 6. Calendar.add carries the result across month and year
		// boundaries.
		if(dt_tp.equals("02")) cal.add(Calendar.DATE, 6);
		else cal.add(Calendar.MONTH, 2);
		return inqr_begin_dt + " ~ " + sdf.format(cal.getTime());
	}

	/**
	 * 사용자 정의 항목의 식(user_defined_info)에 쓰인 항목명을 컬럼명으로 바꾸어 그 항목의 col_name 으로 한다.
	 */
	public void convertFieldNameToColumnName(StatisticsPageDetail_DTO[] spdDTO)
	{
		for(int i = 0; i < spdDTO.length; i++)
		{
			// Only user-defined items are rewritten, because their expression is written in terms
			// of the other items' field names.
			if(!spdDTO[i].getUser_defined_info_yn().equals("Y")) continue;
			String expression = spdDTO[i].getUser_defined_info();
			for(int j = 0; j < spdDTO.length; j++)
			{
				// Plain items with a non-empty field name are applied one at a time in array
				// order, each through StringUtil.replace with its field name and column name.
				if(!spdDTO[j].getUser_defined_info_yn().equals("Y") && spdDTO[j].getField_nm().length() > 0)
					expression = StringUtil.replace(expression, spdDTO[j].getField_nm(), spdDTO[j].getCol_name());
			}
			// The converted expression replaces col_name, which getStatisticsData later reads as
			// the column to fetch.
			spdDTO[i].setCol_name(expression);
		}
	}

	public ArrayList getStatisticsData(String query, String[] args, StatisticsPageDetail_DTO[] spdDTO) throws Exception
	{
		// Splits the page columns into three parallel arrays indexed like spdDTO, so the service
		// reads column i together with its data type and format.
		String[] columnNames = new String[spdDTO.length];
		String[] dataTypes = new String[spdDTO.length];
		String[] formats = new String[spdDTO.length];
		for(int i = 0; i < spdDTO.length; i++)
		{
			columnNames[i] = spdDTO[i].getCol_name();
			dataTypes[i] = spdDTO[i].getData_type();
			formats[i] = spdDTO[i].getFormat();
		}
		return StatisticsService_BO.getInstance().getStatisticsData(query, args, columnNames, dataTypes, formats);
	}

	public String makeGraphInitData(int count)
	{
		return StatisticsService_BO.getInstance().makeGraphInitData(count);
	}

	public StatisticsPage_DTO getPageInfo(String page_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getPageInfo(conn, page_id);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * @return 페이지 컬럼(StatisticsPageDetail_DTO) 목록, seq 순서
	 */
	public ArrayList getPageDetail(String page_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getPageDetail(conn, page_id);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * @return 페이지 조건(StatisticsPageCondition_DTO) 목록, cndtn_index 순서 (저장된 쿼리의 ? 순서)
	 */
	public ArrayList getPageCondition(String page_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getPageCondition(conn, page_id, false);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * 페이지 정보, 컬럼, 조건을 한 트랜잭션으로 저장하고(페이지 ID 가 없으면 새로 만든다),
	 * 통계 유형의 템플릿이 이 페이지에 대해 만든 화면을 serviceDirectory/페이지ID.jsp 로 쓴다.
	 */
	public void saveStatisticsPage(StatisticsPage_DTO spDTO, StatisticsPageDetail_DTO[] spdDTO, StatisticsPageCondition_DTO[] spcDTO,
		String summaryQuery, String dataQuery, String serviceDirectory) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			conn.setAutoCommit(false);
			// A new page takes its id from ISS_PAGE_SEQ, padded to four digits; for example,
			// sequence value 7 gives PG0007. The id is set before the DAO save and the file name
			// both use it.
			if(spDTO.getPage_id().length() == 0)
				spDTO.setPage_id(dao.selectString(conn, "SELECT 'PG' || LPAD(ISS_PAGE_SEQ.NEXTVAL, 4, '0') FROM DUAL ", null));
			// 정렬된 순서로 번호를 다시 매기고, 조건에 코드 분류를 붙인다.
			for(int i = 0; i < spdDTO.length; i++) spdDTO[i].setSeq(String.valueOf(i + 1));
			// Conditions are numbered 1..n in array order, which is the ? order of the saved
			// query. A condition on a column whose data_type is "1" takes that column's
			// code_category, and the last matching column wins.
			for(int i = 0; i < spcDTO.length; i++)
			{
				spcDTO[i].setCndtn_index(String.valueOf(i + 1));
				for(int j = 0; j < spdDTO.length; j++)
				{
					if(spdDTO[j].getCol_id().equals(spcDTO[i].getCndtn_col_id()) && spdDTO[j].getData_type().equals("1"))
						spcDTO[i].setCndtn_code_category(spdDTO[j].getCode_category());
				}
			}
			// The database rows are written before the template call, so a failure in rendering or
			// file writing rolls them back in the catch.
			dao.savePage(conn, spDTO, spdDTO, spcDTO, summaryQuery, dataQuery);

			String template = dao.selectString(conn, "SELECT TEMPLATE FROM ISS_STAT_TYPE WHERE STAT_TP_ID = ? ", spDTO.getStat_tp());
			byte[] page = renderTemplate(template, spDTO, spdDTO, spcDTO, summaryQuery, dataQuery);
			File directory = new File(serviceDirectory);
			// mkdirs creates the service directory if it is missing. A file already present for
			// this page id is overwritten.
			directory.mkdirs();
			OutputStream out = new FileOutputStream(new File(directory, spDTO.getPage_id() + ".jsp"));
			try { out.write(page); } finally { out.close(); }

			// Commit comes last, so the database keeps the page only once its JSP file has been
			// written.
			conn.commit();
		}
		catch(Exception e)
		{
			// The error is logged, then rolled back and rethrown.
			log.error(e.getMessage(), e);
			try { if(conn != null) conn.rollback(); } catch(SQLException sqle) {}
			throw e;
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * 이 프로그램의 템플릿 URL(예: /iss/statistics/stat_page_daily_template.iss)에 페이지 설정을 보내 그 출력(페이지의 JSP)을 받는다.
	 * 주소는 이 컴퓨터(127.0.0.1)의 Jetty 포트(jetty.http.port, 기본 8080)이다.
	 */
	private byte[] renderTemplate(String template, StatisticsPage_DTO spDTO, StatisticsPageDetail_DTO[] spdDTO,
		StatisticsPageCondition_DTO[] spcDTO, String summaryQuery, String dataQuery) throws Exception
	{
		StringBuffer form = new StringBuffer();
		// Name/value pairs in one flat array: even indexes hold parameter names and odd indexes
		// hold their values.
		String[] page = { "page_id", spDTO.getPage_id(), "page_nm", spDTO.getPage_nm(), "table_id", spDTO.getTable_id(),
			"stat_tp", spDTO.getStat_tp(), "dt_col_id", spDTO.getDt_col_id(), "dt_tp", spDTO.getDt_tp(),
			"dt_tp_usr_input", spDTO.getDt_tp_usr_input(), "dt_usr_input", spDTO.getDt_usr_input(),
			"inqr_begin_dt", spDTO.getInqr_begin_dt(), "inqr_end_dt", spDTO.getInqr_end_dt(), "prev_comp", spDTO.getPrev_comp(),
			"page_user", spDTO.getPage_user(), "page_desc", spDTO.getPage_desc(), "summary_query", summaryQuery, "data_query", dataQuery };
		addFields(form, page);
		// Every column adds the same set of names again, so the template receives repeated
		// parameters in array order, such as one col_id per column.
		for(int i = 0; i < spdDTO.length; i++)
		{
			StatisticsPageDetail_DTO d = spdDTO[i];
			addFields(form, new String[] { "field_nm", d.getField_nm(), "col_id", d.getCol_id(), "col_name", d.getCol_name(),
				"data_type", d.getData_type(), "code_category", d.getCode_category(), "table_vsb", d.getTable_vsb(),
				"graph_vsb", d.getGraph_vsb(), "user_defined_info", d.getUser_defined_info(),
				"user_defined_info_yn", d.getUser_defined_info_yn(), "format", d.getFormat(), "seq", d.getSeq(),
				"group_field", d.getGroup_field(), "group_func", d.getGroup_func() });
		}
		for(int i = 0; i < spcDTO.length; i++)
		{
			StatisticsPageCondition_DTO c = spcDTO[i];
			addFields(form, new String[] { "cndtn_col_id", c.getCndtn_col_id(), "cndtn_condition", c.getCndtn_condition(),
				"cndtn_value", c.getCndtn_value(), "cndtn_index", c.getCndtn_index(), "cndtn_usr_inpt", c.getCndtn_usr_inpt() });
		}

		// template is a path on this server. When jetty.http.port is unset, the port defaults to
		// 8080.
		String url = "http://127.0.0.1:" + System.getProperty("jetty.http.port", "8080") + template;
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		// The POST body is the form built above, encoded as UTF-8 to match the declared charset.
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = http.getOutputStream();
		try { out.write(form.toString().getBytes("UTF-8")); } finally { out.close(); }
		// Any status other than 200 aborts the save, with the URL and the status code in the
		// message.
		if(http.getResponseCode() != 200)
		{
			http.disconnect();
			throw new Exception("template " + url + " : " + http.getResponseCode());
		}
		InputStream in = http.getInputStream();
		try
		{
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			// Copies the response in 4 KB chunks until read reports end of stream.
			for(int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
			return buf.toByteArray();
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * Appends each pair as name=value, with '&' before it when form already holds text, so one
	 * buffer collects every call. Null values are sent as empty strings, and values are
	 * URL-encoded in UTF-8 while names are appended as is.
	 */
	private void addFields(StringBuffer form, String[] nameValues) throws Exception
	{
		for(int i = 0; i < nameValues.length; i += 2)
		{
			if(form.length() > 0) form.append('&');
			form.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1] == null ? "" : nameValues[i + 1], "UTF-8"));
		}
	}


}
