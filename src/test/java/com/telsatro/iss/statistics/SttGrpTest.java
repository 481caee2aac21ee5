/*
 * Drives the menu group admin screens as an admin browser and checks the HTML together with the
 * ISS_MENU_GROUP, ISS_MENU_GROUP_PLATFORM and ISS_MENU_ITEM tables. Platforms are seeded as
 * PLATFORM rows in ISS_CODE_INFO. Groups are either inserted straight into the table for the
 * listing test or created through the insert screen by insertGroup, which then looks up the
 * generated id by name. Covered are search with paging, creation with platform links, a detail
 * page listing pages reached through menu items, an update that replaces the platform set, and
 * delete refused while menu items remain.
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
 * 메뉴 그룹: 목록(검색, 페이지), 플랫폼과 함께 등록, 페이지를 보여주는 상세, 수정, 삭제(메뉴 항목이 있으면 거절).
 */
public class SttGrpTest
{
	/**
	 * Deletes then inserts, so repeated runs keep one row per platform code.
	 */
	private static void addPlatform(String code, String name) throws Exception
	{
		update("DELETE FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'PLATFORM' AND CODE = ?", code);
		update("INSERT INTO ISS_CODE_INFO (CODE_CATEGORY, CODE, NAME, CODE_TYPE) VALUES ('PLATFORM', ?, ?, '1')", code, name);
	}

	/** 화면으로 그룹을 등록하고 새 아이디를 돌려준다. */
	private static String insertGroup(Browser b, String nm, String... codes) throws Exception
	{
		// Fixed image and description fields; callers later read the off image back as off.gif.
		String[] pairs = { "menu_group_nm", nm, "menu_group_img_url", "g.gif", "menu_group_img_on_url", "on.gif", "menu_group_img_off_url", "off.gif", "menu_group_desc", "설명" };
		// Grows the array by two per platform code, so the ten base entries become fourteen for
		// two codes; the repeated code key posts several values under one name.
		for(String c : codes) { pairs = java.util.Arrays.copyOf(pairs, pairs.length + 2); pairs[pairs.length - 2] = "code"; pairs[pairs.length - 1] = c; }
		assertTrue(b.post("/statistics/stat_grp_insert.iss", pairs).contains("메뉴 그룹 관리"));
		// Looks the new id up by name, so each name passed in must be unique in the table for the
		// lookup to find this group.
		return query("SELECT MENU_GROUP_ID FROM ISS_MENU_GROUP WHERE MENU_GROUP_NM = ?", nm);
	}

	@Test
	public void listSearchesByNameAndPages() throws Exception
	{
		for(int i = 1; i <= 11; i++)
		{
			// Ids MGRP8101 to MGRP8111, zero padded so string order follows i.
			String id = "MGRP81" + (i < 10 ? "0" : "") + i;
			update("DELETE FROM ISS_MENU_GROUP WHERE MENU_GROUP_ID = ?", id);
			// Type S is what the list page counts, as the next assertion compares its total with a
			// count of S rows.
			update("INSERT INTO ISS_MENU_GROUP (MENU_GROUP_ID, MENU_GROUP_NM, MENU_GROUP_TP, MENU_GROUP_SEQ) VALUES (?, ?, 'S', 90)", id, "검색그룹" + i);
		}
		Browser b = admin();
		String all = b.get("/statistics/stat_grp_ifr.iss");
		assertTrue(all.contains("전체 " + query("SELECT COUNT(*) FROM ISS_MENU_GROUP WHERE MENU_GROUP_TP = 'S'") + "건"));
		String found = b.post("/statistics/stat_grp_search.iss", "grp_nm", "검색그룹", "cur_pageno", "1");
		// The search hits all eleven; page one holds MGRP8111 but not MGRP8101, so the list runs
		// highest id first with ten rows per page.
		assertTrue(found.contains("전체 11건") && found.contains("MGRP8111"));
		assertFalse(found.contains("MGRP8101"));
		// Cuts the page-two link out of the HTML up to its closing quote and turns &amp; back into
		// &, so the search parameters in the link are sent as real parameters.
		String page2 = b.get(found.substring(found.indexOf("/statistics/stat_grp_search.iss?cur_pageno=2")).split("\"")[0].replace("&amp;", "&"));
		assertTrue(page2.contains("<b>2</b>") && page2.contains("MGRP8101"));
		assertFalse(page2.contains("MGRP8111"));
	}

	@Test
	public void addWithPlatformsShowWithPagesModify() throws Exception
	{
		addPlatform("T8A", "플랫폼A");
		addPlatform("T8B", "플랫폼B");
		Browser b = admin();
		assertTrue(b.get("/statistics/stat_grp_insert_form.iss").contains("value=\"T8A\""));
		String id = insertGroup(b, "새그룹8", "T8A", "T8B");
		// Generated ids are MGRP followed by four digits.
		assertTrue(id.matches("MGRP\\d{4}"));
		assertEquals("off.gif", query("SELECT MENU_GROUP_IMG_OFF_URL FROM ISS_MENU_GROUP WHERE MENU_GROUP_ID = ?", id));
		// A new group gets this stored permission value even though the form sends none.
		assertEquals("4294967295", query("SELECT MENU_GROUP_PERM FROM ISS_MENU_GROUP WHERE MENU_GROUP_ID = ?", id));
		// Two checked platforms become two link rows.
		assertEquals("2", query("SELECT COUNT(*) FROM ISS_MENU_GROUP_PLATFORM WHERE MENU_GROUP_ID = ?", id));
		// A second insert must get a different id than the first.
		assertFalse(id.equals(insertGroup(b, "새그룹8-2")));

		update("DELETE FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = 'PG8201'");
		update("INSERT INTO ISS_STAT_PAGE_INFO (PAGE_ID, PAGE_NM, PAGE_DESC) VALUES ('PG8201', '그룹 안 페이지', '설명')");
		// The menu item ties the page to the group, which is how the detail page finds the page to
		// list; the item id is built from the group id to stay unique.
		update("INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_GROUP_ID, PAGE_ID) VALUES (?, '항목', ?, 'PG8201')", "MI" + id, id);
		String detail = b.get("/statistics/stat_grp_detail.iss?menu_group_id=" + id);
		assertTrue(detail.contains("value=\"새그룹8\"") && detail.contains("그룹 안 페이지"));
		// The group's linked platform is rendered as a checked box.
		assertTrue(detail.contains("value=\"T8A\" checked"));

		// Posting only T8B replaces the platform set rather than adding to it: T8A is no longer
		// checked, and the link table returns T8B.
		detail = b.post("/statistics/stat_grp_update.iss", "menu_group_id", id, "menu_group_nm", "고친그룹8", "menu_group_img_url", "g.gif",
			"menu_group_img_on_url", "on2.gif", "menu_group_img_off_url", "off2.gif", "menu_group_desc", "수정", "code", "T8B");
		assertTrue(detail.contains("value=\"고친그룹8\"") && detail.contains("value=\"T8B\" checked"));
		assertFalse(detail.contains("value=\"T8A\" checked"));
		assertEquals("T8B", query("SELECT PLATFORM FROM ISS_MENU_GROUP_PLATFORM WHERE MENU_GROUP_ID = ?", id));
		assertEquals("off2.gif", query("SELECT MENU_GROUP_IMG_OFF_URL FROM ISS_MENU_GROUP WHERE MENU_GROUP_ID = ?", id));
	}

	@Test
	public void deleteIsRefusedWhileTheGroupHasMenuItems() throws Exception
	{
		addPlatform("T8C", "플랫폼C");
		Browser b = admin();
		String id = insertGroup(b, "삭제그룹8", "T8C");
		// A menu item without a page is enough for the delete to be refused.
		update("INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_GROUP_ID) VALUES (?, '항목', ?)", "MI" + id, id);
		assertTrue(b.post("/statistics/stat_grp_delete.iss", "menu_group_id", id, "menu_group_nm", "삭제그룹8").contains("삭제할 수 없습니다"));
		assertEquals("1", query("SELECT COUNT(*) FROM ISS_MENU_GROUP WHERE MENU_GROUP_ID = ?", id));

		update("DELETE FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ?", "MI" + id);
		// With the item gone the delete succeeds and removes the platform links along with the
		// group.
		assertTrue(b.post("/statistics/stat_grp_delete.iss", "menu_group_id", id, "menu_group_nm", "삭제그룹8").contains("메뉴 그룹 관리"));
		assertNull(query("SELECT 1 FROM ISS_MENU_GROUP WHERE MENU_GROUP_ID = ?", id));
		assertNull(query("SELECT 1 FROM ISS_MENU_GROUP_PLATFORM WHERE MENU_GROUP_ID = ?", id));
	}
}
