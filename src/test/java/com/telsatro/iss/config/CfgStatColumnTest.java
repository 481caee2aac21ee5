/*
 * Tests statistics-column management in ISS_STAT_COLUMN_INFO. Registering a column with
 * special_type 1 stores the column with SPECIAL_TYPE 0 plus a twin named with a SUB_ prefix and
 * SPECIAL_TYPE 1, and the detail and modify pages report the column as special when that twin
 * exists. Modifying with special_type 0 removes the twin. A failed modify leaves the column as it
 * was, and delete removes both rows unless ISS_STAT_TABLE_INFO still uses the column name. Names
 * given in lower case are matched and stored in upper case.
 */
package com.telsatro.iss.config;

import static com.telsatro.iss.WebTestSupport.admin;
import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * 통계 컬럼 관리: 목록(검색, 페이지), 상세, 등록(특수 컬럼의 SUB_ 컬럼), 수정, 삭제(통계 테이블이 쓰는 컬럼은 거부).
 */
public class CfgStatColumnTest
{
	@Test
	public void listSearchesPagesAndShowsDetail() throws Exception
	{
		// Both the T5L rows and their SUB_ twins are cleared.
		update("DELETE FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME LIKE 'T5L%' OR COL_NAME LIKE 'SUB_T5L%'");
		// Eleven columns of data type 2, T5L10 to T5L20, fill one page of ten plus one row on page
		// 2.
		for(int i = 10; i <= 20; i++)
			update("INSERT INTO ISS_STAT_COLUMN_INFO (COL_NAME, ALIAS, LEN, DATA_TYPE, FORMAT, SPECIAL_TYPE) VALUES (?, ?, 10, 2, '#,##0', 0)", "T5L" + i, "건수" + i);
		// This twin makes T5L10 count as special on its detail page. The list total of 11 leaves
		// this row out even though its data type is also 2.
		update("INSERT INTO ISS_STAT_COLUMN_INFO (COL_NAME, ALIAS, LEN, DATA_TYPE, SPECIAL_TYPE, CODE_CATEGORY) VALUES ('SUB_T5L10', '건수10', 10, 2, 1, 'PLATFORM')");
		Browser b = admin();
		String page1 = b.get("/config/cfg_stat_column_info_inquiry.iss?col_name_search=t5l&data_type_search=2");
		assertTrue(page1.contains("전체 11건"));
		assertTrue(page1.contains("name=\"cur_pageno\" value=\"2\""));
		assertEquals(1, b.get("/config/cfg_stat_column_info_inquiry.iss?col_name_search=T5L&cur_pageno=2").split("col_name=T5L").length - 1);
		assertTrue(b.get("/config/cfg_stat_column_info_inquiry.iss?alias_search=" + java.net.URLEncoder.encode("건수15", "UTF-8")).contains("전체 1건"));

		// The lower-case name still opens T5L10.
		String detail = b.get("/config/cfg_stat_column_info_detail.iss?col_name=t5l10");
		assertTrue(detail.contains("건수10"));
		assertTrue(detail.contains("특수 (SUB_ 컬럼 있음)"));
	}

	@Test
	public void specialColumnGetsSubTwinWhichModifyRemoves() throws Exception
	{
		update("DELETE FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME IN ('T5SP', 'SUB_T5SP')");
		Browser b = admin();
		assertTrue(b.get("/config/cfg_stat_column_info_insert_form.iss").contains("<option value=\"PLATFORM\">"));
		// special_type 1 creates two rows, T5SP and SUB_T5SP, and answers with a 302 redirect.
		b.post("/config/cfg_stat_column_info_insert.iss", "col_name", "t5sp", "alias", "플랫폼", "len", "10", "data_type", "1", "format", "", "special_type", "1", "code_category", "PLATFORM");
		assertEquals(302, b.status);
		assertEquals("0", query("SELECT SPECIAL_TYPE FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME = 'T5SP'"));
		assertEquals("1", query("SELECT SPECIAL_TYPE FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME = 'SUB_T5SP'"));
		// Registering an existing name fails, and so does registering an empty name.
		String again = b.post("/config/cfg_stat_column_info_insert.iss", "col_name", "T5SP", "alias", "x", "len", "1", "data_type", "1", "special_type", "0");
		assertTrue(again.contains("통계 컬럼 등록에 실패했습니다"));
		assertTrue(b.post("/config/cfg_stat_column_info_insert.iss", "col_name", "", "len", "1", "data_type", "1", "special_type", "1").contains("통계 컬럼 등록에 실패했습니다"));

		// The form marks the column as special even though its own SPECIAL_TYPE is 0, because of
		// its SUB_ twin.
		assertTrue(b.get("/config/cfg_stat_column_info_modify_form.iss?col_name=T5SP").contains("<option value=\"1\" selected=\"selected\">특수"));
		// Setting special_type 0 updates LEN to 20 and deletes SUB_T5SP.
		String modified = b.post("/config/cfg_stat_column_info_modify.iss", "col_name", "T5SP", "alias", "플랫폼2", "len", "20", "data_type", "1", "format", "", "special_type", "0", "code_category", "PLATFORM");
		assertTrue(modified.contains("플랫폼2"));
		assertEquals("20", query("SELECT LEN FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME = 'T5SP'"));
		assertNull(query("SELECT 1 FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME = 'SUB_T5SP'"));
	}

	@Test
	public void failedInsertAndModifyShowTheErrorAndKeepTheColumn() throws Exception
	{
		// A 100-character name: "T5F" plus 97 X. The name is stored, but its twin "SUB_" + name
		// would be 104 characters.
		String name = "T5F" + "X".repeat(97);
		update("DELETE FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME IN ('T5LONG', ?)", name);
		update("INSERT INTO ISS_STAT_COLUMN_INFO (COL_NAME, ALIAS, LEN, DATA_TYPE, SPECIAL_TYPE) VALUES (?, '긴이름', 10, 1, 0)", name);
		Browser b = admin();
		// 201 multi-byte characters, too long for the alias column.
		String tooLong = "별".repeat(201);
		assertTrue(b.post("/config/cfg_stat_column_info_insert.iss", "col_name", "t5long", "alias", tooLong, "len", "1", "data_type", "1", "special_type", "0")
			.contains("통계 컬럼 등록에 실패했습니다"));
		assertTrue(b.post("/config/cfg_stat_column_info_modify.iss", "col_name", name, "alias", tooLong, "len", "1", "data_type", "1", "special_type", "0")
			.contains("통계 컬럼 수정에 실패했습니다"));
		// 본 컬럼은 수정되지만 SUB_ 컬럼 이름이 길이를 넘는다
		assertTrue(b.post("/config/cfg_stat_column_info_modify.iss", "col_name", name, "alias", "바뀜", "len", "1", "data_type", "1", "special_type", "1")
			.contains("통계 컬럼 수정에 실패했습니다"));
		// The alias is still the seeded value after all three failures, so the third modify's
		// change to the column was undone when its twin could not be written.
		assertEquals("긴이름", query("SELECT ALIAS FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME = ?", name));
	}

	@Test
	public void deleteIsRefusedWhileAStatTableUsesTheColumn() throws Exception
	{
		update("DELETE FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME IN ('T5DEL', 'SUB_T5DEL')");
		update("DELETE FROM ISS_STAT_TABLE_INFO WHERE COL_ID = 'T5COL'");
		update("INSERT INTO ISS_STAT_COLUMN_INFO (COL_NAME, ALIAS, LEN, DATA_TYPE, SPECIAL_TYPE) VALUES ('T5DEL', '삭제', 10, 1, 0)");
		update("INSERT INTO ISS_STAT_COLUMN_INFO (COL_NAME, ALIAS, LEN, DATA_TYPE, SPECIAL_TYPE) VALUES ('SUB_T5DEL', '삭제', 10, 1, 1)");
		// A statistics table row that uses T5DEL by name blocks its deletion.
		update("INSERT INTO ISS_STAT_TABLE_INFO (TABLE_ID, COL_ID, COL_NAME, TABLE_NAME) VALUES ('T5TBL', 'T5COL', 'T5DEL', 'T5_TABLE')");
		Browser b = admin();
		// Delete given the lower-case name is refused, and both T5DEL and SUB_T5DEL remain.
		String refused = b.post("/config/cfg_stat_column_info_delete.iss", "col_name", "t5del");
		assertTrue(refused.contains("통계 테이블이 사용 중인 컬럼은 삭제할 수 없습니다"));
		assertEquals("2", query("SELECT COUNT(*) FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME IN ('T5DEL', 'SUB_T5DEL')"));

		update("DELETE FROM ISS_STAT_TABLE_INFO WHERE COL_ID = 'T5COL'");
		// Once nothing references the column, delete redirects and removes the twin together with
		// the column.
		b.post("/config/cfg_stat_column_info_delete.iss", "col_name", "T5DEL");
		assertEquals(302, b.status);
		assertEquals("0", query("SELECT COUNT(*) FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME IN ('T5DEL', 'SUB_T5DEL')"));
	}
}
