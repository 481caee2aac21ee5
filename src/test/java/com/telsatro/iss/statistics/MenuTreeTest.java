/*
 * Edits the service menu group MGRP0002 through the folder, insert, modify and delete screens.
 * Each test checks the ISS_MENU_ITEM rows and the tree or left-menu HTML that follow. addFolder
 * and addItem each post a new entry, expect a 302 redirect, and look up the generated MENU_ITEM_ID
 * by the entry's name, so every name used must be unique in the table.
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
 * The service menu tree: folders and page items, and what the service left menu then shows.
 */
public class MenuTreeTest
{
	private static String addFolder(Browser b, String name) throws Exception
	{
		b.post("/statistics/stat_menu_folder.iss", "method", "insertFolder", "menu_group_id", "MGRP0002", "menu_item_nm", name, "menu_item_seq", "50");
		assertEquals(302, b.status);
		return query("SELECT MENU_ITEM_ID FROM ISS_MENU_ITEM WHERE MENU_ITEM_NM = ?", name);
	}

	private static String addItem(Browser b, String folderId, String name, String pageId) throws Exception
	{
		// An item is placed under a folder by copying the folder's MENU_SUBGROUP_ID, so that value
		// is read first and posted with the item.
		String sub = query("SELECT MENU_SUBGROUP_ID FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ?", folderId);
		b.post("/statistics/stat_menu_insert.iss", "menu_group_id", "MGRP0002", "menu_subgroup_id", sub, "menu_item_tp", "2",
			"menu_item_level", "3", "menu_item_nm", name, "page_id", pageId, "menu_item_seq", "1");
		assertEquals(302, b.status);
		return query("SELECT MENU_ITEM_ID FROM ISS_MENU_ITEM WHERE MENU_ITEM_NM = ?", name);
	}

	@Test
	public void treeShowsServiceGroupsWithFoldersAndItemsOnly() throws Exception
	{
		String tree = admin().get("/statistics/stat_page_create_menu.iss");
		assertTrue(tree.contains("서비스 통계"));
		assertTrue(tree.contains("menu_item_id=MI1000"));
		// The tree must list MI1000 but must not mention MI0100 anywhere.
		assertFalse(tree.contains("MI0100"));
	}

	@Test
	public void folderIsAddedRenamedAndDeletedWithItsItems() throws Exception
	{
		Browser b = admin();
		String folder = addFolder(b, "MT폴더");
		// A new folder is stored as type 1 at level 2, visible (Y), in MGRP0002. Items from
		// addItem are type 2 at level 3.
		assertEquals("1|2|MGRP0002|Y", query("SELECT MENU_ITEM_TP||'|'||MENU_ITEM_LEVEL||'|'||MENU_GROUP_ID||'|'||MENU_ITEM_VSB FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ?", folder));
		assertTrue(b.get("/statistics/stat_menu_folder.iss?method=updateForm&menu_item_id=" + folder).contains("value=\"MT폴더\""));

		// One post both renames the folder and moves MENU_ITEM_SEQ from 50, as set by addFolder,
		// to 7.
		b.post("/statistics/stat_menu_folder.iss", "method", "updateFolder", "menu_group_id", "MGRP0002", "menu_item_id", folder, "menu_item_nm", "MT새폴더", "menu_item_seq", "7");
		assertEquals("MT새폴더|7", query("SELECT MENU_ITEM_NM||'|'||MENU_ITEM_SEQ FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ?", folder));
		assertTrue(b.get("/statistics/stat_page_create_menu.iss").contains("MT새폴더"));

		String item = addItem(b, folder, "MT폴더항목", "PG0001");
		// Deleting the folder also deletes the item added under it, so the IN query finds neither
		// row and returns null. MI1000 stays.
		b.post("/statistics/stat_menu_folder.iss", "method", "deleteFolder", "menu_item_id", folder);
		assertEquals(302, b.status);
		assertNull(query("SELECT 1 FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID IN (?, ?)", folder, item));
		assertEquals("1", query("SELECT COUNT(*) FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = 'MI1000'"));
	}

	@Test
	public void pageItemIsAddedModifiedAndDeletedInTheServiceLeftMenu() throws Exception
	{
		// The item added below links to this PAGE_USER '1' page.
		update("INSERT INTO ISS_STAT_PAGE_INFO (PAGE_ID, PAGE_NM, PAGE_USER) VALUES ('PGMT01', 'MT페이지', '1')");
		Browser b = admin();
		String folder = addFolder(b, "MT항목폴더");
		String item = addItem(b, folder, "MT항목", "PGMT01");
		String left = b.get("/left_menu.iss?menu_group_id=MGRP0002");
		assertTrue(left.contains("/iss/statistics/daily_statistics.iss?first=Y&amp;menu_item_id=" + item + "\""));
		// In the left menu the folder name appears before its item.
		assertTrue(left.indexOf("MT항목폴더") < left.indexOf(">MT항목<"));

		assertTrue(b.get("/statistics/stat_menu_modify.iss?menu_item_id=" + item).contains("value=\"MT항목\""));
		// menu_subgroup_id is posted empty; only the new name is checked afterwards.
		b.post("/statistics/stat_menu_modify.iss", "mode", "modify", "menu_item_id", item, "menu_group_id", "MGRP0002",
			"menu_subgroup_id", "", "menu_item_nm", "MT바뀐항목", "menu_item_seq", "2");
		assertEquals(302, b.status);
		assertTrue(b.get("/left_menu.iss?menu_group_id=MGRP0002").contains(">MT바뀐항목<"));

		// Deleting the item removes it from the left menu but keeps its folder row.
		b.post("/statistics/stat_menu_delete.iss", "menu_item_id", item);
		assertFalse(b.get("/left_menu.iss?menu_group_id=MGRP0002").contains("MT바뀐항목"));
		assertEquals("1", query("SELECT COUNT(*) FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ?", folder));
	}

	@Test
	public void folderScreensRefuseAnItemAndAMissingId() throws Exception
	{
		Browser b = admin();
		// An item added under MI1000's subgroup gives a non-folder id for the folder screens.
		String item = addItem(b, "MI1000", "MT폴더아님", "PG0001");
		assertTrue(b.get("/statistics/stat_menu_folder.iss?method=updateForm&menu_item_id=" + item).contains("폴더 수정 화면을 열 수 없습니다"));
		// deleteFolder sent by GET on an item id answers with the failure message and leaves the
		// item row in place.
		assertTrue(b.get("/statistics/stat_menu_folder.iss?method=deleteFolder&menu_item_id=" + item).contains("폴더 삭제에 실패했습니다"));
		assertEquals("1", query("SELECT COUNT(*) FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ?", item));
		// Modifying an id that matches no row answers with the modify failure message.
		assertTrue(b.post("/statistics/stat_menu_modify.iss", "mode", "modify", "menu_item_id", "MI_NONE", "menu_item_nm", "x").contains("메뉴 수정에 실패했습니다"));
	}
}
