/*
 * Drives the notice board end to end: a Browser fetches pages and posts forms, while query and
 * update read and seed ISS_NOTICE directly so each step is checked against the stored row. The
 * first test follows one notice through write, read, edit and password-checked delete. The second
 * seeds numbered rows and checks search, paging and the popup list.
 */
package com.telsatro.iss.main;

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
 * Notices: write, read (count rises), edit, delete with the password; the list with search and pages; the popups.
 */
public class NoticeTest
{
	@Test
	public void writeReadEditAndDeleteANotice() throws Exception
	{
		Browser b = admin();
		assertTrue(b.get("/main/news_insert_form.iss").contains("value=\"admin\""));
		String list = b.post("/main/news_insert.iss", "user_id", "t_other", "user_nm", "작성자T", "notice_title", "작성 검사 공지",
			"writer_email", "t@t", "user_level", "A", "notice_tp", "B", "notice_content", "첫 내용", "user_pwd", "pw1");
		assertTrue(list.contains("작성 검사 공지"));
		String no = query("SELECT NO FROM ISS_NOTICE WHERE NOTICE_TITLE = '작성 검사 공지'");
		// The post names t_other, yet the stored writer is ADMIN, the account of the browser from
		// admin(), and the read count starts at 0.
		assertEquals("0 ADMIN", query("SELECT READ_CNT || ' ' || USER_ID FROM ISS_NOTICE WHERE NO = ?", no));

		assertTrue(b.get("/main/news_detail.iss?no=" + no).contains("첫 내용"));
		assertTrue(b.get("/login/news_detail_pop.iss?no=" + no).contains("작성 검사 공지"));
		// Each view adds one read: the detail page and the popup take READ_CNT from 0 to 2.
		assertEquals("2", query("SELECT READ_CNT FROM ISS_NOTICE WHERE NO = ?", no));

		String form = b.get("/main/news_update_form.iss?no=" + no);
		assertTrue(form.contains("첫 내용") && form.contains("value=\"작성 검사 공지\""));
		b.post("/main/news_update.iss", "no", no, "notice_title", "작성 검사 공지 고침", "writer_email", "t@t", "user_level", "O", "notice_tp", "N", "notice_content", "고친 내용");
		assertEquals("작성 검사 공지 고침 고친 내용", query("SELECT NOTICE_TITLE || ' ' || NOTICE_CONTENT FROM ISS_NOTICE WHERE NO = ?", no));
		// A 201-character email must make the update fail and show the failure message instead of
		// saving.
		assertTrue(b.post("/main/news_update.iss", "no", no, "notice_title", "x", "writer_email", "t".repeat(201)).contains("처리하지 못했습니다"));

		assertTrue(b.get("/main/news_delete_form.iss?no=" + no).contains("name=\"user_pwd\""));
		assertTrue(b.post("/main/news_delete.iss", "no", no, "user_pwd", "wrong").contains("비밀번호가 맞지 않습니다"));
		assertEquals(no, query("SELECT NO FROM ISS_NOTICE WHERE NO = ?", no));
		assertFalse(b.post("/main/news_delete.iss", "no", no, "user_pwd", "pw1").contains("작성 검사 공지"));
		assertNull(query("SELECT NO FROM ISS_NOTICE WHERE NO = ?", no));
	}

	@Test
	public void listSearchesByColumnAndPagesAndThePopupShowsOnlyPublishedNotices() throws Exception
	{
		update("DELETE FROM ISS_NOTICE WHERE NO BETWEEN 93001 AND 93012");
		// Twelve fixed-numbered notices share one writer name; only number 12 has type N, the rest
		// B, which the popup count depends on.
		for(int i = 1; i <= 12; i++)
			update("INSERT INTO ISS_NOTICE (NO, USER_NM, NOTICE_TITLE, NOTICE_CONTENT, REG_DT, USER_LEVEL, NOTICE_TP, READ_CNT) VALUES (?, '쪽검사', ?, 'x', SYSDATE, 'A', ?, 0)",
				93000 + i, "쪽검사 공지 " + i, i == 12 ? "N" : "B");
		Browser b = new Browser();
		String page1 = b.get("/main/news_list.iss?search_condition=user_nm&prompt_content=%EC%AA%BD%EA%B2%80%EC%82%AC");
		assertTrue(page1.contains("전체 12건"));
		// Ten rows per page, highest number first, so page one holds 12 down to 3; the trailing <
		// stops 공지 1 from matching inside 공지 12.
		assertTrue(page1.contains("쪽검사 공지 12") && page1.contains("쪽검사 공지 3<") && !page1.contains("쪽검사 공지 2<"));
		String page2 = b.post("/main/news_list.iss", "search_condition", "user_nm", "prompt_content", "쪽검사", "cur_pageno", "2");
		assertTrue(page2.contains("쪽검사 공지 2<") && page2.contains("쪽검사 공지 1<") && !page2.contains("쪽검사 공지 3<"));
		assertTrue(b.post("/main/news_list.iss", "search_condition", "notice_title", "prompt_content", "쪽검사 공지 11").contains("전체 1건"));

		String pop = new Browser("127.0.0.2").post("/login/news_list_pop.iss", "search_condition", "user_nm", "prompt_content", "쪽검사");
		// The popup counts 11, one fewer than the list, so the type N notice is left out, and it
		// links through news_detail_pop.
		assertTrue(pop.contains("전체 11건") && pop.contains("news_detail_pop.iss?no=93011"));
	}
}
