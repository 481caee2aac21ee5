/*
 * Exercises user administration and My info through the browser from admin() and freshly logged-in
 * ones, checking each page against ISS_USER_INFO and ISS_USER_MENU_INFO read with query. addUser
 * seeds a known row (password pw, fixed phone, telephone and registration time) so shown values
 * can be predicted. Tests that add a constraint or a menu-group platform row undo it in finally,
 * so later tests see the tables unchanged.
 */
package com.telsatro.iss.system;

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
 * User administration (list, detail, add, modify and approve, delete) and My info.
 */
public class SysUserTest
{
	/**
	 * Deletes then inserts, so each call resets the row even if an earlier run changed it.
	 */
	private static void addUser(String id, String name, String group, String ack) throws Exception
	{
		update("DELETE FROM ISS_USER_INFO WHERE USER_ID = ?", id);
		update("INSERT INTO ISS_USER_INFO (USER_ID, USER_PWD, USER_NAME, USER_GRP_CODE, ACK_FLAG, USER_HP, USER_TEL, USER_REG_DATE) "
			+ "VALUES (?, 'pw', ?, ?, ?, '01012345678', '0212345678', TIMESTAMP '2024-03-05 14:37:00')", id, name, group, ack);
	}

	@Test
	public void listSearchesByGroupIdNameAndFlagAndPages() throws Exception
	{
		// Ids t4list01 to 12: odd numbers named 홀수, even 짝수, 1 to 6 in UGRP0001, 7 to 12 in
		// UGRP0004, and only 03 unapproved.
		for(int i = 1; i <= 12; i++) addUser(String.format("t4list%02d", i), i % 2 == 0 ? "짝수" : "홀수", i <= 6 ? "UGRP0001" : "UGRP0004", i == 3 ? "N" : "Y");
		Browser b = admin();
		String page = b.get("/system/sys_user_inquiry.iss?user_id_sch=t4list");
		assertTrue(page.contains("전체 12건"));
		// Ten per page in descending id order: page one ends at t4list03, so t4list02 falls to
		// page two.
		assertTrue(page.contains("t4list12") && page.contains("t4list03") && !page.contains("t4list02"));
		assertTrue(page.contains("CP 사용자") && page.contains("관리자"));

		// Group UGRP0001, odd name and flag y leave 01, 03, 05; 03 has N, so two remain, the
		// lowercase y still matching Y.
		page = b.post("/system/sys_user_inquiry.iss", "user_grp_code_sch", "UGRP0001", "user_id_sch", "t4list", "user_name_sch", "홀수", "ack_flag_sch", "y");
		assertTrue(page.contains("전체 2건"));
		assertTrue(page.contains("t4list01") && page.contains("t4list05") && !page.contains("t4list03"));

		// The 11th id in descending order opens page two of the unfiltered list, and the largest
		// id stays on page one.
		String eleventh = query("SELECT USER_ID FROM ISS_USER_INFO ORDER BY USER_ID DESC OFFSET 10 ROWS FETCH NEXT 1 ROWS ONLY");
		String first = query("SELECT MAX(USER_ID) FROM ISS_USER_INFO");
		page = b.get("/system/sys_user_inquiry.iss?cur_pageno=2");
		assertTrue(page.contains("[2]") && page.contains("cur_pageno=1"));
		assertTrue(page.contains(">" + eleventh + "<") && !page.contains(">" + first + "<"));
	}

	@Test
	public void detailShowsGroupNameAndRegistrationMinutes() throws Exception
	{
		addUser("t4detail", "상세", "UGRP0001", "Y");
		String page = admin().get("/system/sys_user_detail.iss?user_id=t4detail");
		assertTrue(page.contains("CP 사용자"));
		// Stored at 14:37, shown as 02:37: the minutes stay, the hour is on a 12-hour clock.
		assertTrue(page.contains("2024-03-05 02:37"));
	}

	@Test
	public void addUserAndRefuseAnExistingId() throws Exception
	{
		update("DELETE FROM ISS_USER_INFO WHERE USER_ID = 't4new'");
		Browser b = admin();
		assertTrue(b.get("/system/sys_user_insert_form.iss").contains("CP 사용자"));
		String[] form = { "user_id", "t4new", "user_pwd", "pw", "user_name", "새사용자", "user_grp_code", "UGRP0001", "ack_flag", "Y",
			"user_hp1", "010", "user_hp2", "1111", "user_hp3", "2222", "cp_code", "cp1" };
		b.post("/system/sys_user_insert.iss", form);
		// A successful insert answers with a redirect.
		assertEquals(302, b.status);
		// Phone parts are joined, cp1 is stored upper-cased and ACK_ID records the admin account
		// that added the user.
		assertEquals("01011112222 CP1 admin", query("SELECT USER_HP || ' ' || CP_CODE || ' ' || ACK_ID FROM ISS_USER_INFO WHERE USER_ID = 't4new'"));

		String page = b.post("/system/sys_user_insert.iss", form);
		assertTrue(page.contains("이미 존재하는 아이디입니다"));
		// The refusal page links back to the user inquiry.
		assertTrue(page.contains("/iss/system/sys_user_inquiry.iss"));

		// 성명이 컬럼보다 길면 저장되지 않았음을 알린다
		form[1] = "t4long";
		form[5] = "가".repeat(101);
		// A 101-character name gets the same refusal page as a taken id, and no row is stored.
		assertTrue(b.post("/system/sys_user_insert.iss", form).contains("이미 존재하는 아이디입니다"));
		assertNull(query("SELECT USER_ID FROM ISS_USER_INFO WHERE USER_ID = 't4long'"));
	}

	@Test
	public void approvingASelfRegisteredUserLetsHimLogIn() throws Exception
	{
		addUser("t4wait", "대기", "UGRP0001", "N");
		update("DELETE FROM ISS_USER_MENU_INFO WHERE USER_ID = 't4wait'");
		Browser b = admin();
		String page = b.get("/system/sys_user_modify_form.iss?user_id=t4wait");
		// The form splits the stored 01012345678 back into 010, 1234 and 5678, and takes 02 as the
		// telephone prefix.
		assertTrue(page.contains("value=\"010\"") && page.contains("value=\"1234\"") && page.contains("value=\"5678\""));
		assertTrue(page.contains("name=\"user_tel1\" size=\"4\" value=\"02\""));

		page = b.post("/system/sys_user_modify.iss", "user_id", "t4wait", "user_pwd", "pw", "user_name", "승인됨", "user_grp_code", "UGRP0004",
			"ack_flag", "Y", "user_hp1", "010", "user_hp2", "1234", "user_hp3", "5678", "user_id_sch", "t4");
		assertTrue(page.contains("승인됨") && page.contains("관리자"));
		// The search field posted with the change is carried back into the list.
		assertTrue(page.contains("name=\"user_id_sch\" value=\"t4\""));
		// Approval sets ACK_FLAG Y and ACK_ID to the approving admin.
		assertEquals("Y admin 01012345678", query("SELECT ACK_FLAG || ' ' || ACK_ID || ' ' || USER_HP FROM ISS_USER_INFO WHERE USER_ID = 't4wait'"));

		Browser user = new Browser();
		user.login("t4wait", "pw");
		// Once approved, the login sets the KTF_ISS_USER_ID cookie.
		assertEquals("t4wait", user.cookies.get("KTF_ISS_USER_ID"));
		// 관리자 그룹의 내 정보는 모든 메뉴 그룹을 보이고, 남긴 메뉴 그룹만 상단 메뉴에 나온다
		page = user.get("/system/sys_my_info_modify_form.iss?user_id=t4wait");
		assertTrue(page.contains("value=\"MGRP0001\" checked") && page.contains("value=\"MGRP0002\" checked"));
		assertTrue(user.get("/top_menu.iss?menu_group_type=C").contains("menu_group_id=MGRP0001"));
		user.post("/system/sys_my_info_modify.iss", "user_id", "t4wait", "user_pwd", "pw", "user_name", "승인됨", "user_grp_code", "UGRP0004",
			"ack_flag", "Y", "user_menu", "MGRP0002");
		assertFalse(user.get("/top_menu.iss?menu_group_type=C").contains("MGRP0001"));
		// Without menu_group_type the top menu still lists the kept MGRP0002.
		assertTrue(user.get("/top_menu.iss").contains("menu_group_id=MGRP0002"));

		page = b.post("/system/sys_user_modify.iss", "user_id", "t4wait", "user_pwd", "pw", "user_name", "가".repeat(101), "user_grp_code", "UGRP0004", "ack_flag", "Y");
		// The 101-character name makes the modify fail, and the earlier name stays.
		assertTrue(page.contains("사용자 정보 수정에 실패했습니다"));
		assertEquals("승인됨", query("SELECT USER_NAME FROM ISS_USER_INFO WHERE USER_ID = 't4wait'"));
	}

	@Test
	public void deleteUserAndFailOnAMissingOne() throws Exception
	{
		addUser("t4del", "삭제", "UGRP0001", "Y");
		Browser b = admin();
		b.post("/system/sys_user_delete.iss", "user_id", "t4del");
		// Delete answers with a redirect on success; a second delete of the now missing id reports
		// failure.
		assertEquals(302, b.status);
		assertNull(query("SELECT USER_ID FROM ISS_USER_INFO WHERE USER_ID = 't4del'"));
		assertTrue(b.post("/system/sys_user_delete.iss", "user_id", "t4del").contains("사용자 삭제에 실패했습니다"));

		// 메뉴 테이블의 외래키가 삭제를 막으면 실패를 알린다
		addUser("t4del", "삭제", "UGRP0001", "Y");
		update("INSERT INTO ISS_USER_MENU_INFO (USER_ID, MENU_GROUP_ID, USER_MENU_GROUP_SEQ) VALUES ('t4del', 'MGRP0002', 0)");
		// The key ties the menu row to t4del, so deleting the user breaks it.
		update("ALTER TABLE ISS_USER_MENU_INFO ADD CONSTRAINT T4_FK_USER FOREIGN KEY (USER_ID) REFERENCES ISS_USER_INFO (USER_ID) NOCHECK");
		try
		{
			assertTrue(b.post("/system/sys_user_delete.iss", "user_id", "t4del").contains("사용자 삭제에 실패했습니다"));
			assertEquals("t4del", query("SELECT USER_ID FROM ISS_USER_INFO WHERE USER_ID = 't4del'"));
		}
		finally
		{
			// Dropping the key and the menu row in finally keeps other tests from meeting the
			// constraint.
			update("ALTER TABLE ISS_USER_MENU_INFO DROP CONSTRAINT T4_FK_USER");
			update("DELETE FROM ISS_USER_MENU_INFO WHERE USER_ID = 't4del'");
		}
	}

	@Test
	public void myInfoShowsMyAccountAndMenuGroups() throws Exception
	{
		String page = admin().get("/system/sys_my_info_inquiry.iss");
		assertTrue(page.contains("관리자") && page.contains("admin@localhost"));
		assertTrue(page.contains("통계 관리") && page.contains("서비스 통계"));
		assertTrue(page.contains("sys_my_info_modify_form.iss?user_id=admin"));
	}

	@Test
	public void myInfoModifySavesAccountAndMenuGroups() throws Exception
	{
		addUser("t4me", "나", "UGRP0001", "Y");
		update("UPDATE ISS_USER_INFO SET CP_CODE = 'CP901' WHERE USER_ID = 't4me'");
		update("DELETE FROM ISS_USER_MENU_INFO WHERE USER_ID = 't4me'");
		// MERGE adds the WEB platform row for MGRP0002 only if missing; finally removes it.
		update("MERGE INTO ISS_MENU_GROUP_PLATFORM (MENU_GROUP_ID, PLATFORM) KEY (MENU_GROUP_ID, PLATFORM) VALUES ('MGRP0002', 'WEB')");
		try
		{
			Browser b = new Browser();
			b.login("t4me", "pw");
			// 개별 메뉴가 없는 CP 사용자: 업체 서비스의 플랫폼(WEB)으로 메뉴 그룹을 찾는다
			assertTrue(b.get("/top_menu.iss").contains("menu_group_id=MGRP0002"));
			String page = b.get("/system/sys_my_info_modify_form.iss?user_id=t4me");
			// Only the platform's group shows, checked.
			assertTrue(page.contains("value=\"MGRP0002\" checked") && !page.contains("MGRP0001"));
			assertTrue(page.contains("name=\"ack_flag\" value=\"Y\""));

			b.post("/system/sys_my_info_modify.iss", "user_id", "t4me", "user_pwd", "pw2", "user_name", "바뀐이름", "user_grp_code", "UGRP0001",
				"ack_flag", "Y", "cp_code", "CP901", "user_menu", "MGRP0002", "user_menu", "MGRP0001");
			assertEquals(302, b.status);
			assertEquals("바뀐이름 pw2 Y", query("SELECT USER_NAME || ' ' || USER_PWD || ' ' || ACK_FLAG FROM ISS_USER_INFO WHERE USER_ID = 't4me'"));
			// Posting order becomes USER_MENU_GROUP_SEQ: MGRP0002, posted first, gets 0, MGRP0001
			// gets 1, and the form then lists them in that order.
			assertEquals("MGRP0002", query("SELECT MENU_GROUP_ID FROM ISS_USER_MENU_INFO WHERE USER_ID = 't4me' AND USER_MENU_GROUP_SEQ = 0"));
			assertEquals("MGRP0001", query("SELECT MENU_GROUP_ID FROM ISS_USER_MENU_INFO WHERE USER_ID = 't4me' AND USER_MENU_GROUP_SEQ = 1"));
			page = b.get("/system/sys_my_info_modify_form.iss?user_id=t4me");
			assertTrue(page.indexOf("value=\"MGRP0002\"") < page.indexOf("value=\"MGRP0001\""));
		}
		finally
		{
			update("DELETE FROM ISS_MENU_GROUP_PLATFORM WHERE MENU_GROUP_ID = 'MGRP0002' AND PLATFORM = 'WEB'");
		}
	}

	@Test
	public void myInfoKeepsToTheOwnAccountAndReportsAFailedSave() throws Exception
	{
		addUser("t4mine", "나", "UGRP0001", "Y");
		addUser("t4other", "남", "UGRP0001", "Y");
		Browser b = new Browser();
		b.login("t4mine", "pw");
		String page = b.get("/system/sys_my_info_modify_form.iss?user_id=t4other");
		// Asking for another user's form still shows only the logged-in account.
		assertTrue(page.contains("value=\"t4mine\"") && !page.contains("t4other"));

		b.post("/system/sys_my_info_modify.iss", "user_id", "t4other", "user_pwd", "pw", "user_name", "바꿈", "user_grp_code", "UGRP0004",
			"ack_flag", "Y", "user_menu", "MGRP0002");
		assertEquals("남 pw", query("SELECT USER_NAME || ' ' || USER_PWD FROM ISS_USER_INFO WHERE USER_ID = 't4other'"));
		// The post naming t4other changed t4mine instead, and the posted group UGRP0004 was
		// ignored.
		assertEquals("바꿈 UGRP0001", query("SELECT USER_NAME || ' ' || USER_GRP_CODE FROM ISS_USER_INFO WHERE USER_ID = 't4mine'"));

		// 메뉴 그룹을 하나도 고르지 않은 저장은 되돌려지고 실패를 알린다
		page = b.post("/system/sys_my_info_modify.iss", "user_pwd", "pw", "user_name", "또바꿈");
		assertTrue(page.contains("사용자 정보 수정에 실패했습니다"));
		// The name saved before stays.
		assertEquals("바꿈", query("SELECT USER_NAME FROM ISS_USER_INFO WHERE USER_ID = 't4mine'"));
	}
}
