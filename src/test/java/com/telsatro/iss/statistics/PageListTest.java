/*
 * Seeds pages, a stat type, a table entry and menu rows straight into the database, then checks
 * the page list screen's filters, paging, popup mode and delete action. rows counts only page-id
 * cells of the form PL, one capital letter and digits, so other pages in the list do not affect
 * the counts.
 */
package com.telsatro.iss.statistics;

import static com.telsatro.iss.WebTestSupport.admin;
import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * The statistics page list: search, paging, the popup list, and deleting a page.
 */
public class PageListTest
{
	private static void addPage(String id, String name, String type, String table) throws Exception
	{
		// Inserts without deleting first; type and table may be null, and each page gets PAGE_USER
		// '1'.
		update("INSERT INTO ISS_STAT_PAGE_INFO (PAGE_ID, PAGE_NM, STAT_TP, TABLE_ID, PAGE_USER) VALUES (?, ?, ?, ?, '1')", id, name, type, table);
	}

	private static int rows(String html)
	{
		// Splitting on the cell pattern gives one more piece than there are matches, so two PLS
		// cells give three pieces and a result of 2.
		return html.split("<td>PL[A-Z]\\d+</td>").length - 1;
	}

	@Test
	public void listSearchesByNameTypeTableAndMenuUseWithPaging() throws Exception
	{
		update("INSERT INTO ISS_STAT_TYPE (STAT_TP_ID, STAT_TP_NM) VALUES ('PLTP', 'PL유형')");
		// PLTB maps to table name PL_DAILY_TBL, which the table_name filter later matches by the
		// fragment DAILY_T.
		update("INSERT INTO ISS_STAT_TABLE_INFO (TABLE_ID, COL_ID, COL_NAME, TABLE_NAME) VALUES ('PLTB', 'PLCOL1', 'LOG_DATE', 'PL_DAILY_TBL')");
		addPage("PLS1", "PL검색 하나", "PLTP", "PLTB");
		addPage("PLS2", "PL검색 둘", "PLTP", null);
		addPage("PLS3", "PL검색 셋", null, null);
		// Only PLS2 gets a menu item, so reg_yn=Y returns it alone among the PL pages and reg_yn=N
		// leaves it out.
		update("INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_ITEM_TP, MENU_ITEM_LEVEL, MENU_GROUP_ID, MENU_SUBGROUP_ID, PAGE_ID) "
			+ "VALUES ('MIPL1', 'PL메뉴', '2', 3, 'MGRP0002', 'SG10', 'PLS2')");
		Browser b = admin();

		// With rows=2 the three name matches split into 2 + 1: PLS3 and PLS2 on page one with a
		// link to page 2, and PLS1 on page two.
		String first = b.get("/statistics/stat_page_inquery.iss?page_nm=PL%EA%B2%80%EC%83%89&rows=2");
		assertEquals(2, rows(first));
		assertTrue(first.contains("<td>PLS3</td>") && first.contains("<td>PLS2</td>"));
		assertTrue(first.contains("name=\"page\" value=\"2\""));
		assertTrue(first.contains("/iss/statistics/stat_page_modify_detail.iss?page_id=PLS3"));
		String second = b.get("/statistics/stat_page_inquery.iss?page_nm=PL%EA%B2%80%EC%83%89&rows=2&page=2");
		assertEquals(1, rows(second));
		// PLS1 shows its type name and table name, looked up through PLTP and PLTB; the other two
		// pages lack one or both.
		assertTrue(second.contains("<td>PLS1</td>") && second.contains("<td>PL유형</td>") && second.contains("<td>PL_DAILY_TBL</td>"));

		// Two pages carry type PLTP, and the chosen type stays selected in the dropdown.
		String byType = b.get("/statistics/stat_page_inquery.iss?stat_tp_id=PLTP");
		assertEquals(2, rows(byType));
		assertTrue(byType.contains("<option value=\"PLTP\" selected=\"selected\">PL유형</option>"));
		assertEquals(1, rows(b.get("/statistics/stat_page_inquery.iss?table_name=DAILY_T")));
		String used = b.get("/statistics/stat_page_inquery.iss?reg_yn=Y&page_nm=PL");
		assertEquals(1, rows(used));
		assertTrue(used.contains("<td>PLS2</td>"));
		assertFalse(b.get("/statistics/stat_page_inquery.iss?reg_yn=N&page_nm=PL").contains("<td>PLS2</td>"));
	}

	@Test
	public void popupListShowsTenRowsWithoutDeleting() throws Exception
	{
		// Eleven pages, PLP10 to PLP20, exceed the popup's page size, so exactly ten rows show.
		for(int i = 10; i < 21; i++) addPage("PLP" + i, "PL팝업" + i, null, null);
		Browser b = admin();
		String popup = b.get("/statistics/stat_page_inquery.iss?popup_yn=Y&page_nm=PL%ED%8C%9D%EC%97%85");
		assertEquals(10, rows(popup));
		assertTrue(popup.contains("name=\"popup_yn\" value=\"Y\""));
		assertFalse(popup.contains("stat_page_delete") || popup.contains("stat_page_modify_detail"));
		// A non-numeric page value answers with the list failure message.
		assertTrue(b.get("/statistics/stat_page_inquery.iss?page=x").contains("통계 페이지 목록 조회에 실패했습니다"));
	}

	@Test
	public void deletingAPageRemovesItsRowsAndMenuItems() throws Exception
	{
		addPage("PLD1", "PL삭제", null, null);
		// One detail row, one condition row and one visible menu row for PLD1 show that the delete
		// reaches all four tables.
		update("INSERT INTO ISS_STAT_PAGE_DETAIL (PAGE_ID, SEQ, FIELD_NM) VALUES ('PLD1', 1, 'f')");
		update("INSERT INTO ISS_STAT_PAGE_CONDITION (PAGE_ID, CNDTN_INDEX) VALUES ('PLD1', 1)");
		update("INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_ITEM_TP, MENU_ITEM_LEVEL, MENU_GROUP_ID, MENU_SUBGROUP_ID, PAGE_ID, MENU_ITEM_VSB) "
			+ "VALUES ('MIPLD1', 'PL삭제메뉴', '2', 3, 'MGRP0002', 'SG10', 'PLD1', 'Y')");
		Browser b = admin();
		assertTrue(b.get("/left_menu.iss?menu_group_id=MGRP0002").contains("PL삭제메뉴"));
		b.post("/statistics/stat_page_delete.iss", "page_id", "PLD1");
		assertEquals(302, b.status);
		// The delete answers with a 302 back to the list screen.
		assertTrue(b.location.endsWith("/iss/statistics/stat_page_inquery.iss"));
		// The four counts add up to 0 only if every PLD1 row is gone from all four tables.
		assertEquals("0", query("SELECT (SELECT COUNT(*) FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = 'PLD1') + (SELECT COUNT(*) FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = 'PLD1') "
			+ "+ (SELECT COUNT(*) FROM ISS_STAT_PAGE_CONDITION WHERE PAGE_ID = 'PLD1') + (SELECT COUNT(*) FROM ISS_MENU_ITEM WHERE PAGE_ID = 'PLD1') FROM DUAL"));
		assertFalse(b.get("/left_menu.iss?menu_group_id=MGRP0002").contains("PL삭제메뉴"));
	}
}
