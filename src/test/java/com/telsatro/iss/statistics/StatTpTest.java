/*
 * Drives the statistics type admin screens over HTTP as a logged-in admin browser, checking both
 * the rendered HTML and the ISS_STAT_TYPE table directly. Each test seeds its own rows with
 * addType, which deletes before inserting so a rerun against the same database does not hit a
 * duplicate key. The tests cover name search with paging, the insert, detail, update-form and
 * update flow, and delete being refused while an ISS_STAT_PAGE_INFO row still points at the type.
 */
package com.telsatro.iss.statistics;

import static com.telsatro.iss.WebTestSupport.admin;
import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * 통계 유형: 목록(검색, 페이지), 상세, 등록, 수정, 삭제(페이지가 쓰는 유형은 거절).
 */
public class StatTpTest
{
	/**
	 * Seeds one type row with a fixed admin URL, template and description, so only id and name
	 * vary; callers pick ids in the STTP80xx range, distinct between the tests of this class.
	 */
	private static void addType(String id, String nm) throws Exception
	{
		update("DELETE FROM ISS_STAT_TYPE WHERE STAT_TP_ID = ?", id);
		update("INSERT INTO ISS_STAT_TYPE (STAT_TP_ID, STAT_TP_NM, ADMIN_URL, TEMPLATE, STAT_TP_DESC) VALUES (?, ?, '/adm', 'tpl.jsp', '설명')", id, nm);
	}

	@Test
	public void listSearchesByNameAndPages() throws Exception
	{
		// Zero pads below ten, so i=3 gives STTP8003 and i=11 gives STTP8011, and string order of
		// ids matches numeric order of i.
		for(int i = 1; i <= 11; i++) addType("STTP80" + (i < 10 ? "0" : "") + i, "목록유형" + i);
		Browser b = admin();
		String found = b.post("/statistics/stat_page_type_inquery.iss", "search_stat_tp_nm", "목록유형");
		// The name search must match all eleven seeded names, and the highest id STTP8011 must
		// appear as a detail link.
		assertTrue(found.contains("전체 11건"));
		assertTrue(found.contains("stat_page_type_detail.iss?stat_tp_id=STTP8011"));

		// Takes the eleventh row of the whole table by id descending; the test expects ten rows
		// per page, so this name is absent from page one and is the first row of page two.
		String eleventh = query("SELECT STAT_TP_NM FROM (SELECT ROWNUM RN, X.* FROM (SELECT * FROM ISS_STAT_TYPE ORDER BY STAT_TP_ID DESC) X) WHERE RN = 11");
		assertFalse(b.get("/statistics/stat_page_type_inquery.iss").contains(">" + eleventh + "<"));
		// Page two must show its own number in bold and list that eleventh name.
		String page2 = b.get("/statistics/stat_page_type_inquery.iss?cur_pageno=2");
		assertTrue(page2.contains("<b>2</b>"));
		assertTrue(page2.contains(">" + eleventh + "<"));
	}

	@Test
	public void addShowModify() throws Exception
	{
		addType("STTP8050", "기존유형");
		Browser b = admin();
		assertTrue(b.get("/statistics/stat_page_type_insert_form.iss").contains("stat_page_type_insert.iss"));
		// The insert post carries cur_pageno and an empty search name, and answers with the list
		// page, which must already show the new name.
		String list = b.post("/statistics/stat_page_type_insert.iss", "stat_tp_nm", "새유형8", "admin_url", "/iss/adm8.iss", "template", "t8.jsp", "stat_tp_desc", "등록 설명", "cur_pageno", "1", "search_stat_tp_nm", "");
		assertTrue(list.contains("새유형8"));
		String id = query("SELECT STAT_TP_ID FROM ISS_STAT_TYPE WHERE STAT_TP_NM = '새유형8'");
		// The server assigns the id; the assertion expects it to sort after STTP8050, which was
		// seeded just before.
		assertTrue(id.compareTo("STTP8050") > 0 && id.startsWith("STTP"));

		String detail = b.get("/statistics/stat_page_type_detail.iss?stat_tp_id=" + id + "&cur_pageno=1");
		assertTrue(detail.contains("/iss/adm8.iss") && detail.contains("등록 설명"));
		String form = b.get("/statistics/stat_page_type_update_form.iss?stat_tp_id=" + id + "&cur_pageno=1");
		assertTrue(form.contains("stat_page_type_update.iss") && form.contains("value=\"t8.jsp\""));

		// The update answers with the detail page carrying a success message and the new name; the
		// template column is then read back to confirm the row itself changed.
		detail = b.post("/statistics/stat_page_type_update.iss", "stat_tp_id", id, "stat_tp_nm", "고친유형8", "admin_url", "/iss/adm9.iss", "template", "t9.jsp", "stat_tp_desc", "수정 설명", "cur_pageno", "1", "search_stat_tp_nm", "");
		assertTrue(detail.contains("수정되었습니다") && detail.contains("고친유형8"));
		assertEquals("t9.jsp", query("SELECT TEMPLATE FROM ISS_STAT_TYPE WHERE STAT_TP_ID = ?", id));
	}

	@Test
	public void deleteIsRefusedWhileAPageUsesTheType() throws Exception
	{
		addType("STTP8060", "삭제유형");
		// Clears and reinserts a page whose STAT_TP column refers to the type, so the delete below
		// meets a reference.
		update("DELETE FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = 'PG8060'");
		update("INSERT INTO ISS_STAT_PAGE_INFO (PAGE_ID, PAGE_NM, STAT_TP) VALUES ('PG8060', '유형 사용 페이지', 'STTP8060')");
		Browser b = admin();
		assertTrue(b.post("/statistics/stat_page_type_delete.iss", "stat_tp_id", "STTP8060").contains("삭제할 수 없습니다"));
		// After the refusal the type row must still be there, counted as 1.
		assertEquals("1", query("SELECT COUNT(*) FROM ISS_STAT_TYPE WHERE STAT_TP_ID = 'STTP8060'"));

		// Once the referencing page is removed, the same delete goes through, answers with the
		// type admin list and leaves no row.
		update("DELETE FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = 'PG8060'");
		assertTrue(b.post("/statistics/stat_page_type_delete.iss", "stat_tp_id", "STTP8060").contains("통계 유형 관리"));
		assertNull(query("SELECT 1 FROM ISS_STAT_TYPE WHERE STAT_TP_ID = 'STTP8060'"));
	}
}
