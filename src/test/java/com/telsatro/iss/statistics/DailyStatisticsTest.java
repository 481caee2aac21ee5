/*
 * Checks that a saved statistics page is reached through a menu item and run with the user's
 * choices. PageCreateTest's form and save build and store the page, addMenuItem links it into menu
 * group MGRP0002, and the test opens the menu URL and reposts the hidden fields the view returns.
 * A second test expects a group 03 user to be refused on a page whose PAGE_USER is 0.
 */
package com.telsatro.iss.statistics;

import static com.telsatro.iss.WebTestSupport.admin;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * Viewing statistics through a saved page, opened from the service menu.
 */
public class DailyStatisticsTest
{
	/**
	 * Replaces any row with this id, then inserts a visible menu item whose URL opens
	 * daily_statistics for that id with first=Y.
	 */
	private static void addMenuItem(String id, String pageId) throws Exception
	{
		update("DELETE FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ?", id);
		update("INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_ITEM_TP, MENU_ITEM_LEVEL, MENU_GROUP_ID, MENU_SUBGROUP_ID, PAGE_ID, MENU_ITEM_SEQ, "
			+ "MENU_ITEM_URL, MENU_ITEM_PERM, MENU_ITEM_VSB) VALUES (?, ?, '2', 3, 'MGRP0002', 'SG10', ?, 10, ?, 4294967295, 'Y')",
			id, "메뉴 " + id, pageId, "/iss/statistics/daily_statistics.iss?first=Y&menu_item_id=" + id);
	}

	@Test
	public void userOpensPageFromMenuAndChoosesAnotherCpAndService() throws Exception
	{
		Browser b = admin();
		String pageId = PageCreateTest.save(b, PageCreateTest.form("", "t10 조회 " + System.nanoTime(),
			new String[] { "03", "N", "N", "N", PageCreateTest.MONTH }, PageCreateTest.SERVICE_CP));
		addMenuItem("MIT1001", pageId);
		// The left menu writes the URL's & as &amp;.
		assertTrue(b.get("/left_menu.iss?menu_group_id=MGRP0002").contains("/iss/statistics/daily_statistics.iss?first=Y&amp;menu_item_id=MIT1001"));

		String view = b.get("/statistics/daily_statistics.iss?first=Y&menu_item_id=MIT1001");
		// The last cell, 10, is the user-defined column: 1,000 hits over 100 users.
		assertTrue(view, view.contains("<td>CP901</td><td>SV901</td><td>1,000</td><td>100</td><td>10</td>"));
		assertTrue(view.contains("<td>6,000</td><td>600</td>") && view.contains("value=\"CP901\" selected"));

		// the browser posts the page's hidden fields and the chosen CP and service
		List<String> f = new ArrayList<String>();
		Matcher m = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").matcher(view);
		// Hidden values come back HTML-escaped; only &#39; is turned back into a quote before
		// reposting.
		while(m.find()) { f.add(m.group(1)); f.add(m.group(2).replace("&#39;", "'")); }
		f.add("arg"); f.add("CP902"); f.add("arg"); f.add("SV902");
		String chosen = b.post("/statistics/daily_statistics.iss", f.toArray(new String[0]));
		// 2,000 over 400 gives 5 in the ratio column.
		assertTrue(chosen, chosen.contains("<td>CP902</td><td>SV902</td><td>2,000</td><td>400</td><td>5</td>"));
		assertTrue(chosen.contains("<td>12,000</td>") && chosen.contains("value=\"SV902\" selected"));
		assertFalse(chosen.contains("<td>CP901</td>"));

		// queries and columns come from the saved page, not from the form: the same search without them
		List<String> g = new ArrayList<String>();
		// Copies every pair except those three names; the identical row shows the request did not
		// need them.
		for(int i = 0; i < f.size(); i += 2) if(!f.get(i).matches("data_query|summary_query|col_name")) { g.add(f.get(i)); g.add(f.get(i + 1)); }
		assertTrue(b.post("/statistics/daily_statistics.iss", g.toArray(new String[0])).contains("<td>CP902</td><td>SV902</td><td>2,000</td><td>400</td><td>5</td>"));
	}

	@Test
	public void nonManagerGetsNoPermissionOnAdministratorsOnlyPage() throws Exception
	{
		update("DELETE FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = 'PGT10'");
		update("INSERT INTO ISS_STAT_PAGE_INFO (PAGE_ID, PAGE_NM, TABLE_ID, PAGE_USER) VALUES ('PGT10', '관리자 전용', 'TB0001', '0')");
		addMenuItem("MIT1002", "PGT10");
		update("DELETE FROM ISS_USER_INFO WHERE USER_ID = 't10_oper'");
		// An approved user in group 03, seeded fresh on each run.
		update("INSERT INTO ISS_USER_INFO (USER_ID, USER_PWD, USER_NAME, USER_GRP_CODE, ACK_FLAG) VALUES ('t10_oper', 'pw', 'op', '03', 'Y')");
		Browser b = new Browser();
		b.login("t10_oper", "pw");
		assertTrue(b.get("/statistics/daily_statistics.iss?first=Y&menu_item_id=MIT1002").contains("접근 권한이 없습니다"));
	}
}
