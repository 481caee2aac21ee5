/*
 * Tests code management over HTTP: list with search and paging, detail, the category picker,
 * register, update and delete. Each test first clears its own test category (T5LIST, T5REG, T5ERR)
 * in ISS_CODE_INFO, then checks both the page HTML and the stored rows. Lower-case input is
 * matched and stored in upper case, an empty code type is stored as a single space, and a database
 * error is shown on the page while the stored row stays unchanged.
 */
package com.telsatro.iss.config;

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
 * 코드 관리: 목록(검색, 페이지), 상세, 코드 선택, 등록, 수정, 삭제.
 */
public class CfgCodeTest
{
	@Test
	public void listSearchesPagesAndLeadsToDetailAndPicker() throws Exception
	{
		update("DELETE FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5LIST'");
		// Eleven codes, C10 to C20, give page 1 its ten rows and page 2 the single row left over.
		for(int i = 10; i <= 20; i++)
			update("INSERT INTO ISS_CODE_INFO (CODE_CATEGORY, CODE, NAME, CODE_TYPE) VALUES ('T5LIST', ?, ?, ' ')", "C" + i, "이름" + i);
		Browser b = admin();
		String all = b.get("/config/cfg_code_inquiry.iss");
		assertTrue(all.contains("<option value=\"T5LIST\">"));
		String platforms = b.get("/config/cfg_code_inquiry.iss?code_category_search=PLATFORM");

		// A lower-case category still finds T5LIST, and the hidden cur_pageno of 2 shows that a
		// second page exists.
		String page1 = b.get("/config/cfg_code_inquiry.iss?code_category_search=t5list");
		assertTrue(page1.contains("전체 11건"));
		assertTrue(page1.contains("name=\"cur_pageno\" value=\"2\""));
		String page2 = b.get("/config/cfg_code_inquiry.iss?code_category_search=T5LIST&cur_pageno=2");
		// Splitting on the detail-link fragment and subtracting one counts its occurrences:
		// exactly one row on page 2.
		assertEquals(1, page2.split("code_category=T5LIST&amp;code=").length - 1);

		// Code "c1" alone matches C10 to C19. Adding the URL-encoded name narrows the result to
		// one row, C15.
		String byCodeAndName = b.get("/config/cfg_code_inquiry.iss?code_search=c1&name_search=" + java.net.URLEncoder.encode("이름15", "UTF-8"));
		assertTrue(byCodeAndName.contains("전체 1건"));
		assertTrue(byCodeAndName.contains(">C15</a>"));

		// 코드 유형이 ' ' 인 코드도 목록의 링크로 상세를 연다
		String detail = b.get(platforms.replaceAll("(?s).*href=\"/iss([^\"]*code=WEB[^\"]*)\".*", "$1").replace("&amp;", "&"));
		assertTrue(detail.contains("웹 서비스"));
		assertTrue(detail.contains("cfg_code_update_form.iss"));

		String picker = b.get("/config/cfg_code_select.iss?type=code_category");
		assertTrue(picker.contains(">T5LIST</a>"));
		assertTrue(picker.contains(">PLATFORM</a>"));
	}

	@Test
	public void registerRefusesExistingCodeThenUpdateAndDelete() throws Exception
	{
		update("DELETE FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5REG'");
		Browser b = admin();
		// Lower-case category and code with an empty code type: success answers with a 302
		// redirect and stores T5REG, R1 and a single-space type.
		b.post("/config/cfg_code_regist.iss", "code_category", "t5reg", "code", "r1", "name", "등록", "code_type", "", "source", "src", "code_desc", "설명");
		assertEquals(302, b.status);
		assertEquals("등록", query("SELECT NAME FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5REG' AND CODE = 'R1' AND CODE_TYPE = ' '"));

		// Registering the same key again is refused, and the stored name keeps its first value.
		String again = b.post("/config/cfg_code_regist.iss", "code_category", "T5REG", "code", "R1", "name", "다른");
		assertTrue(again.contains("이미 존재하는 코드입니다"));
		assertEquals("등록", query("SELECT NAME FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5REG' AND CODE = 'R1'"));

		// %20 passes the single-space code type, which the form needs to find the row.
		String form = b.get("/config/cfg_code_update_form.iss?code_category=T5REG&code=R1&code_type=%20");
		assertTrue(form.contains("name=\"name\" value=\"등록\""));
		String updated = b.post("/config/cfg_code_update.iss", "code_category", "T5REG", "code", "R1", "code_type", " ", "name", "수정", "source", "src2", "code_desc", "바뀐 설명");
		assertTrue(updated.contains("바뀐 설명"));
		assertEquals("src2", query("SELECT SOURCE FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5REG' AND CODE = 'R1'"));

		// Delete also answers with a redirect; afterwards no row of the category is left and the
		// list no longer mentions it.
		b.post("/config/cfg_code_delete.iss", "code_category", "T5REG", "code", "R1", "code_type", " ");
		assertEquals(302, b.status);
		assertNull(query("SELECT 1 FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5REG'"));
		assertFalse(b.get("/config/cfg_code_inquiry.iss").contains("T5REG"));
	}

	@Test
	public void registerAndUpdateThatTheDatabaseRefusesShowTheError() throws Exception
	{
		update("DELETE FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5ERR'");
		update("INSERT INTO ISS_CODE_INFO (CODE_CATEGORY, CODE, NAME, CODE_TYPE) VALUES ('T5ERR', 'E1', '그대로', ' ')");
		Browser b = admin();
		// A 201-character name is used to make the database refuse the write.
		String tooLong = "x".repeat(201);
		assertTrue(b.post("/config/cfg_code_regist.iss", "code_category", "T5ERR", "code", "E2", "name", tooLong).contains("오류"));
		assertNull(query("SELECT 1 FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'T5ERR' AND CODE = 'E2'"));
		// Updating the seeded row E1 with the same long name shows the update failure message.
		assertTrue(b.post("/config/cfg_code_update.iss", "code_category", "T5ERR", "code", "E1", "code_type", " ", "name", tooLong)
			.contains("코드 수정에 실패"));
	}
}
