/*
 * Tests the login page, login, main screen and menus, logout and the access filter, driving pages
 * over HTTP with WebTestSupport's Browser and using update and query to seed and inspect the
 * database directly. Seed helpers delete before inserting, so a rerun starts from the same rows.
 * The session cookie set at login matches SESSION_ID in ISS_LOGIN_INFO, so tests read that cookie
 * to count, age or check the row behind the browser. Assertions look for HTML fragments, cookie
 * values and rows, so page markup changes can break them.
 */
package com.telsatro.iss;

import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * The way in: login page, login, main screen and menus, logout, and the access filter.
 */
public class LoginTest
{
	/**
	 * The delete comes first so a row left by an earlier run cannot make the insert fail on a
	 * duplicate key. The password is always 'pw' and the name repeats the id. ack becomes
	 * ACK_FLAG: a user stored with "Y" logs in below, and one stored with "N" is refused.
	 */
	private static void addUser(String id, String group, String ack) throws Exception
	{
		update("DELETE FROM ISS_USER_INFO WHERE USER_ID = ?", id);
		update("INSERT INTO ISS_USER_INFO (USER_ID, USER_PWD, USER_NAME, USER_GRP_CODE, ACK_FLAG) VALUES (?, 'pw', ?, ?, ?)", id, id, group, ack);
	}

	/**
	 * Uses the same delete-then-insert pattern with the fixed number 9001, which the login-page
	 * test expects in its popup link.
	 */
	private static void addNotice() throws Exception
	{
		update("DELETE FROM ISS_NOTICE WHERE NO = 9001");
		update("INSERT INTO ISS_NOTICE (NO, USER_NM, NOTICE_TITLE, NOTICE_CONTENT, REG_DT, USER_LEVEL, NOTICE_TP, READ_CNT) "
			+ "VALUES (9001, '관리자', '점검 안내 공지', '점검 내용', SYSDATE, 'A', 'B', 0)");
	}

	@Test
	public void loginPageShowsFormAndLatestNoticesWithTheirPopups() throws Exception
	{
		addNotice();
		Browser visitor = new Browser("127.0.0.2");
		String page = visitor.get("/login.iss");
		assertTrue(page.contains("name=\"user_id\""));
		assertTrue(page.contains("name=\"user_pwd\""));
		assertTrue(page.contains("점검 안내 공지</a>"));
		assertTrue(page.contains("/login/user_register_form.iss"));
		// Page links carry the /iss prefix, while Browser.get is given paths without it; the
		// LAST_URL check further down shows the same prefix.
		assertTrue(page.contains("href=\"/iss/login/news_detail_pop.iss?no=9001\""));
		assertTrue(visitor.get("/login/news_detail_pop.iss?no=9001").contains("점검 내용"));
		assertTrue(page.contains("href=\"/iss/login/news_list_pop.iss\""));
	}

	@Test
	public void administratorLogsInToTheMainScreenWithMenus() throws Exception
	{
		Browser b = new Browser();
		// login returns the page reached after signing in, and the frameset marks it as the main
		// screen.
		String main = b.login("admin", "admin1234");
		assertTrue(main.contains("<frameset"));
		String session = b.cookies.get("KTF_ISS_USER_SESSION");
		assertEquals("admin", b.cookies.get("KTF_ISS_USER_ID"));
		// Exactly one login row must tie admin to the session id the browser now holds in its
		// cookie.
		assertEquals("1", query("SELECT COUNT(*) FROM ISS_LOGIN_INFO WHERE USER_ID = 'admin' AND SESSION_ID = ?", session));

		// Without a group type the top menu offers a link with menu_group_type=C, and asking for
		// type C lists group MGRP0001.
		String top = b.get("/top_menu.iss");
		assertTrue(top.contains("서비스 통계"));
		assertTrue(top.contains("menu_group_type=C"));
		String mng = b.get("/top_menu.iss?menu_group_type=C");
		assertTrue(mng.contains("menu_group_id=MGRP0001"));

		String left = b.get("/left_menu.iss?menu_group_id=MGRP0001");
		assertTrue(left.indexOf("시스템 관리") < left.indexOf("사용자 관리"));
		assertTrue(left.indexOf("사용자 관리") < left.indexOf("환경 설정"));
		assertTrue(left.contains("/iss/config/cfg_code_inquiry.iss"));
		assertTrue(b.get("/left_menu.iss?menu_group_id=MGRP0002").contains("일별 통계"));
		assertTrue(b.get("/center.iss").contains("ISS"));
	}

	@Test
	public void wrongPasswordOrUnapprovedUserGetsNoSession() throws Exception
	{
		addUser("t_wait", "UGRP0001", "N");
		// Each pair must fail: a wrong password for an existing user, and the right password for a
		// user whose ACK_FLAG is N.
		for(String[] idPwd : new String[][] { { "admin", "wrong" }, { "t_wait", "pw" } })
		{
			Browser b = new Browser("127.0.0.2");
			b.login(idPwd[0], idPwd[1]);
			assertNull(b.cookies.get("KTF_ISS_USER_ID"));
			// With no user cookie, /main.iss falls back to the login form.
			assertTrue(b.get("/main.iss").contains("name=\"user_pwd\""));
		}
		assertEquals("0", query("SELECT COUNT(*) FROM ISS_LOGIN_INFO WHERE USER_ID = 't_wait'"));
	}

	@Test
	public void logoutClearsCookiesAndSession() throws Exception
	{
		addNotice();
		Browser b = new Browser();
		b.login("admin", "admin1234");
		String session = b.cookies.get("KTF_ISS_USER_SESSION");
		String page = b.get("/logout.iss");
		// Logout returns the login page with the latest notices, which is why the notice is seeded
		// first.
		assertTrue(page.contains("name=\"user_pwd\"") && page.contains("점검 안내 공지"));
		assertNull(b.cookies.get("KTF_ISS_USER_ID"));
		assertEquals("0", query("SELECT COUNT(*) FROM ISS_LOGIN_INFO WHERE SESSION_ID = ?", session));
	}

	@Test
	public void filterChecksLoginPermissionAndSessionTime() throws Exception
	{
		Browser guest = new Browser("127.0.0.2");
		// A visitor with no session asking for a protected page gets the login form instead.
		assertTrue(guest.get("/system/sys_user_inquiry.iss").contains("name=\"user_pwd\""));

		addUser("t_oper", "UGRP0001", "Y");
		Browser oper = new Browser("127.0.0.2");
		oper.login("t_oper", "pw");
		String session = oper.cookies.get("KTF_ISS_USER_SESSION");
		// A logged-in user of group UGRP0001 is still refused this page, so the filter checks
		// permission after it checks login.
		assertTrue(oper.get("/system/sys_user_inquiry.iss").contains("접근 권한이 없습니다"));

		// In Oracle date arithmetic SYSDATE - 1 is one day earlier, and a last access that old
		// makes the filter report an expired session.
		update("UPDATE ISS_LOGIN_INFO SET LAST_ACCESS_TIME = SYSDATE - 1 WHERE SESSION_ID = ?", session);
		assertTrue(oper.get("/center.iss").contains("세션이 만료되었습니다"));

		// After the time is reset the same session works again, so expiry here follows
		// LAST_ACCESS_TIME and the row was not removed.
		update("UPDATE ISS_LOGIN_INFO SET LAST_ACCESS_TIME = SYSDATE WHERE SESSION_ID = ?", session);
		assertTrue(oper.get("/center.iss").contains("ISS"));
		// A served request records its own path, with the /iss prefix, as LAST_URL.
		assertEquals("/iss/center.iss", query("SELECT LAST_URL FROM ISS_LOGIN_INFO WHERE SESSION_ID = ?", session));
		// 1/24 of a day is one hour, so a null result means the last access is no more than an
		// hour old.
		assertNull(query("SELECT 1 FROM ISS_LOGIN_INFO WHERE SESSION_ID = ? AND LAST_ACCESS_TIME < SYSDATE - 1/24", session));
		assertEquals("t_oper", oper.cookies.get("KTF_ISS_USER_ID"));
	}

	@Test
	public void sessionIdIsNotTheLoginTime() throws Exception
	{
		long before = System.currentTimeMillis();
		Browser b = new Browser();
		b.login("admin", "admin1234");
		long after = System.currentTimeMillis();
		// The fixed cookie prefix is removed, leaving only the generated id.
		String id = b.cookies.get("KTF_ISS_USER_SESSION").substring("KTF_ISS_".length());
		// The check passes if the id is not all digits, or if it is a number outside the
		// millisecond window taken around login. For example, with before = 1000 and after = 1005,
		// an id of "1003" fails.
		assertTrue(!id.matches("\\d+") || Long.parseLong(id) < before || Long.parseLong(id) > after);
	}

	@Test
	public void filterChecksThePathThatIsServedNotTheRawOne() throws Exception
	{
		Browser guest = new Browser("127.0.0.2");
		// "/login/../system/sys_user_inquiry.iss" resolves to the protected page, and the guest
		// still gets the login form, so the filter judges the resolved path rather than the raw
		// "/login" prefix.
		assertTrue(guest.get("/login/../system/sys_user_inquiry.iss").contains("name=\"user_pwd\""));

		addUser("t_oper2", "UGRP0001", "Y");
		Browser oper = new Browser("127.0.0.2");
		oper.login("t_oper2", "pw");
		// The "." segment resolves to the same page, which stays refused for this user.
		assertTrue(oper.get("/system/./sys_user_inquiry.iss").contains("접근 권한이 없습니다"));
	}

	@Test
	public void managementLeftMenuPutsItemsOfEqualSequenceInTheOrderOfTheirSubgroups() throws Exception
	{
		// Items are removed before their group, so no item is left pointing at a missing group.
		update("DELETE FROM ISS_MENU_ITEM WHERE MENU_GROUP_ID = 'MGRPT21'");
		update("DELETE FROM ISS_MENU_GROUP WHERE MENU_GROUP_ID = 'MGRPT21'");
		update("INSERT INTO ISS_MENU_GROUP (MENU_GROUP_ID, MENU_GROUP_NM, MENU_GROUP_TP, MENU_GROUP_PERM) VALUES ('MGRPT21', '순서 검사', 'C', 0)");
		// Each row holds a name, level, subgroup and sequence. The level-2 heading of SGB has
		// sequence 1 and the one of SGA has 2, so SGB comes first. Both level-3 items have
		// sequence 5, so they must follow their subgroup's order, putting SGB's item ahead even
		// though SGA sorts first by id.
		String[][] items = { { "뒤 묶음", "2", "SGA", "2" }, { "뒤 항목", "3", "SGA", "5" }, { "앞 묶음", "2", "SGB", "1" }, { "앞 항목", "3", "SGB", "5" } };
		for(int i = 0; i < items.length; i++)
			update("INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_ITEM_TP, MENU_ITEM_LEVEL, MENU_GROUP_ID, MENU_SUBGROUP_ID, MENU_ITEM_SEQ, MENU_ITEM_URL, "
				+ "MENU_ITEM_PERM, MENU_ITEM_VSB) VALUES (?, ?, '1', ?, 'MGRPT21', ?, ?, '', 3, 'Y')", "MIT21" + i, items[i][0], items[i][1], items[i][2], items[i][3]);
		String left = WebTestSupport.admin().get("/left_menu.iss?menu_group_id=MGRPT21");
		assertTrue(left.indexOf("앞 묶음") < left.indexOf("뒤 묶음") && left.indexOf("앞 항목") < left.indexOf("뒤 항목"));
	}
}
