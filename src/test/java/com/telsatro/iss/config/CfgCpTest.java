/*
 * Tests content providers (CP) and their contacts. Contacts added from the plain popup before a CP
 * exists go into ISS_SVC_OPERATOR_INFO_TEMP under the browser's session id in upper case.
 * Registering the CP moves them into ISS_SVC_OPERATOR_INFO with its code and empties that
 * session's temp rows. The "_real" popups and the non-popup contact screens write the real table
 * directly. tempId and realId look up the generated OPERATOR_ID by name, since the pages do not
 * return it, so each test uses contact names of its own.
 */
package com.telsatro.iss.config;

import static com.telsatro.iss.WebTestSupport.admin;
import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * Content providers (CP) and their contact persons, with the TEMP and real-table popups.
 */
public class CfgCpTest
{
	/**
	 * Reads only the temp table, where popup contacts wait until their CP is registered.
	 */
	private static String tempId(String name) throws Exception
	{
		return query("SELECT OPERATOR_ID FROM ISS_SVC_OPERATOR_INFO_TEMP WHERE OPERATOR_NAME = ?", name);
	}

	private static String realId(String name) throws Exception
	{
		return query("SELECT OPERATOR_ID FROM ISS_SVC_OPERATOR_INFO WHERE OPERATOR_NAME = ?", name);
	}

	@Test
	public void registerCpWithContactsKeptInTheUsersOwnTempList() throws Exception
	{
		Browser b = admin();
		// Upper-cased because temp rows store the session id in upper case, as the later
		// comparison requires.
		String session = b.cookies.get("KTF_ISS_USER_SESSION").toUpperCase();
		b.post("/config/cfg_cpcharge_regist_p.iss", "operator_name", "임시담당가", "operator_type", "CP", "cp_code", "", "charge_team", "영업");
		b.post("/config/cfg_cpcharge_regist_p.iss", "operator_name", "임시담당나", "operator_type", "CP", "cp_code", "");
		// Renames the first contact and changes its type, so the later detail view can show that
		// type's team label.
		b.post("/config/cfg_cpcharge_modify_p.iss", "operator_id", tempId("임시담당가"), "operator_name", "임시담당다",
			"operator_type", "KTF_BIZ", "charge_team", "기획");
		// Delete answers with the refreshed temp list, which must keep the renamed contact and
		// drop the deleted one.
		String list = b.post("/config/cfg_cpcharge_delete_p.iss", "operator_id", tempId("임시담당나"));
		assertTrue(list.contains("임시담당다"));
		assertFalse(list.contains("임시담당나"));
		assertEquals(session, query("SELECT SESSION_ID FROM ISS_SVC_OPERATOR_INFO_TEMP WHERE OPERATOR_NAME = '임시담당다'"));
		assertTrue(b.get("/config/cfg_cpcharge_detail_p.iss?operator_id=" + tempId("임시담당다")).contains("KTF사업팀"));
		// A second admin() browser holds another session, so its temp list must not show this
		// browser's contact.
		assertFalse(admin().get("/config/cfg_cpcharge_inquiry_p.iss").contains("임시담당다"));

		// Registering "t6reg" stores T6REG and moves the waiting contact into the real table with
		// that code.
		assertTrue(b.post("/config/cfg_cp_regist.iss", "cp_code", "t6reg", "cp_name", "등록업체").contains("제공업체 관리"));
		assertEquals("T6REG", query("SELECT CP_CODE FROM ISS_SVC_OPERATOR_INFO WHERE OPERATOR_NAME = '임시담당다' AND CHARGE_TEAM = '기획'"));
		assertEquals("0", query("SELECT COUNT(*) FROM ISS_SVC_OPERATOR_INFO_TEMP WHERE SESSION_ID = ?", session));
		String detail = b.get("/config/cfg_cp_detail.iss?cp_code=T6REG");
		assertTrue(detail.contains("등록업체") && detail.contains("임시담당다"));
		// Registering the same code again reports a failure.
		assertTrue(b.post("/config/cfg_cp_regist.iss", "cp_code", "T6REG", "cp_name", "또").contains("제공업체 등록에 실패"));
	}

	@Test
	public void cpListSearchPagingAndCodeCheck() throws Exception
	{
		// Twelve CPs, T6PG10 to T6PG21, each cleared first; even numbers get one name and odd
		// numbers the other.
		for(int i = 10; i < 22; i++)
		{
			update("DELETE FROM ISS_CP_CODE_INFO WHERE CP_CODE = ?", "T6PG" + i);
			update("INSERT INTO ISS_CP_CODE_INFO (CP_CODE, CP_NAME) VALUES (?, ?)", "T6PG" + i, i % 2 == 0 ? "짝수업체" : "홀수업체");
		}
		Browser b = admin();
		String page1 = b.get("/config/cfg_cp_inquiry.iss?cp_code_sch=t6pg");
		// Page 1 lists ten codes in descending order, T6PG21 down to T6PG12, which leaves T6PG11
		// and T6PG10 for page 2.
		assertTrue(page1.contains("전체 12건") && page1.contains("T6PG21") && !page1.contains("T6PG11"));
		// The paging link repeats the search term exactly as typed, in lower case.
		assertTrue(page1.contains("cfg_cp_inquiry.iss?cp_code_sch=t6pg&amp;cur_pageno=2"));
		String page2 = b.get("/config/cfg_cp_inquiry.iss?cp_code_sch=t6pg&cur_pageno=2");
		assertTrue(page2.contains("T6PG11") && page2.contains("T6PG10") && !page2.contains("T6PG12"));
		// "T6PG1" matches T6PG10 to T6PG19, and the even-name filter keeps 10, 12, 14, 16 and 18:
		// five rows.
		assertTrue(b.post("/config/cfg_cp_inquiry.iss", "cp_code_sch", "T6PG1", "cp_name_sch", "짝수").contains("전체 5건"));

		// The code check accepts an unused code, refuses an existing code given in lower case, and
		// refuses one with non-ASCII characters.
		assertTrue(b.post("/config/cfg_cp_code_check_p.iss", "cp_code", "T6FREE").contains("사용할 수 있는"));
		assertTrue(b.post("/config/cfg_cp_code_check_p.iss", "cp_code", "t6pg10").contains("사용할 수 없는"));
		assertTrue(b.post("/config/cfg_cp_code_check_p.iss", "cp_code", "T6한글").contains("사용할 수 없는"));
	}

	@Test
	public void modifyCpAndContactsInRealPopupAndDeleteOnlyWhenUnused() throws Exception
	{
		update("DELETE FROM ISS_CP_CODE_INFO WHERE CP_CODE = 'T6MOD'");
		update("INSERT INTO ISS_CP_CODE_INFO (CP_CODE, CP_NAME) VALUES ('T6MOD', '수정전업체')");
		Browser b = admin();
		// The modify form links to the real-table contact popup for this CP, not to the temp one.
		assertTrue(b.get("/config/cfg_cp_modify_form.iss?cp_code=T6MOD").contains("cfg_cpcharge_inquiry_p_real.iss?cp_code=T6MOD"));
		assertTrue(b.post("/config/cfg_cp_modify.iss", "cp_code", "T6MOD", "cp_name", "수정후업체").contains("수정후업체"));

		// A real-popup contact goes straight into the real table with cp_code T6MOD, and the same
		// name under the same CP is refused the second time.
		String list = b.post("/config/cfg_cpcharge_regist_p_real.iss", "operator_name", "실담당", "operator_type", "CP", "cp_code", "T6MOD");
		assertTrue(list.contains("실담당"));
		assertTrue(b.post("/config/cfg_cpcharge_regist_p_real.iss", "operator_name", "실담당", "operator_type", "CP", "cp_code", "T6MOD")
			.contains("담당자 등록에 실패"));
		String id = realId("실담당");
		assertTrue(b.get("/config/cfg_cpcharge_detail_p_real.iss?operator_id=" + id).contains("수정후업체"));
		list = b.post("/config/cfg_cpcharge_modify_p_real.iss", "operator_id", id, "operator_name", "실담당2", "operator_type", "CP", "cp_code", "T6MOD");
		assertTrue(list.contains("실담당2"));

		// Delete is refused while a contact still points at the CP. Once that contact is removed
		// the delete succeeds, and the returned page and the table no longer have T6MOD.
		assertTrue(b.post("/config/cfg_cp_delete.iss", "cp_code", "T6MOD").contains("사용 중인 제공업체는 삭제할 수 없습니다"));
		list = b.post("/config/cfg_cpcharge_delete_p_real.iss", "operator_id", id, "cp_code", "T6MOD");
		assertFalse(list.contains("실담당2"));
		assertFalse(b.post("/config/cfg_cp_delete.iss", "cp_code", "T6MOD").contains("T6MOD"));
		assertEquals("0", query("SELECT COUNT(*) FROM ISS_CP_CODE_INFO WHERE CP_CODE = 'T6MOD'"));
	}

	@Test
	public void contactListDetailRegistModifyDelete() throws Exception
	{
		update("DELETE FROM ISS_CP_CODE_INFO WHERE CP_CODE = 'T6CH'");
		update("INSERT INTO ISS_CP_CODE_INFO (CP_CODE, CP_NAME) VALUES ('T6CH', '담당업체')");
		Browser b = admin();
		// Eleven contacts, A to K, are registered with a lower-case CP code.
		for(int i = 0; i < 11; i++)
			b.post("/config/cfg_cpcharge_regist.iss", "operator_name", "목록담당" + (char)('A' + i), "operator_type", "CP", "cp_code", "t6ch");
		String page1 = b.post("/config/cfg_cpcharge_inquiry.iss", "cp_name_sch", "담당업체", "operator_name_sch", "목록담당");
		// Page 1 holds ten rows that include K but not A, so A is on page 2.
		assertTrue(page1.contains("전체 11건") && page1.contains("목록담당K") && !page1.contains("목록담당A"));
		assertTrue(b.get("/config/cfg_cpcharge_inquiry.iss?cp_code_sch=T6CH&cur_pageno=2").contains("목록담당A"));

		String id = realId("목록담당B");
		assertTrue(b.get("/config/cfg_cpcharge_detail.iss?operator_id=" + id).contains("담당업체"));
		assertTrue(b.get("/config/cfg_cpcharge_modify_form.iss?operator_id=" + id).contains("value=\"목록담당B\""));
		// Modify answers with the detail page, which shows the new name, the label of the new
		// operator type and the CP name.
		String detail = b.post("/config/cfg_cpcharge_modify.iss", "operator_id", id, "operator_name", "목록담당Z", "operator_type", "KTF_OPER", "cp_code", "t6ch");
		assertTrue(detail.contains("목록담당Z") && detail.contains("KTF운영팀") && detail.contains("담당업체"));
		String list = b.post("/config/cfg_cpcharge_delete.iss", "operator_id", id, "cp_code", "T6CH");
		assertTrue(list.contains("담당자 관리") && !list.contains("목록담당Z"));
		assertEquals("0", query("SELECT COUNT(*) FROM ISS_SVC_OPERATOR_INFO WHERE OPERATOR_ID = ?", id));
	}

	@Test
	public void cpAndContactWritesThatTheDatabaseRefusesShowTheError() throws Exception
	{
		update("DELETE FROM ISS_CP_CODE_INFO WHERE CP_CODE IN ('T6ERR', 'T6NEW')");
		update("INSERT INTO ISS_CP_CODE_INFO (CP_CODE, CP_NAME) VALUES ('T6ERR', '그대로')");
		Browser b = admin();
		String tooLong = "x".repeat(201);
		// A phone number too long for the database makes the temp popup and the plain register
		// screen both report a failed contact registration.
		assertTrue(b.post("/config/cfg_cpcharge_regist_p.iss", "operator_name", "긴전화", "operator_type", "CP", "charge_tel", tooLong)
			.contains("담당자 등록에 실패"));
		assertTrue(b.post("/config/cfg_cpcharge_regist.iss", "operator_name", "긴전화", "operator_type", "CP", "cp_code", "T6ERR", "charge_tel", tooLong)
			.contains("담당자 등록에 실패"));
		// A valid temp contact is added first, so that the failing modify has a row to target.
		b.post("/config/cfg_cpcharge_regist_p.iss", "operator_name", "남을담당", "operator_type", "CP");
		assertTrue(b.post("/config/cfg_cpcharge_modify_p.iss", "operator_id", tempId("남을담당"), "operator_name", "남을담당", "operator_type", "CP", "charge_tel", tooLong)
			.contains("담당자 수정에 실패"));

		// the CP row is not stored, so its contacts stay in the temp list
		assertTrue(b.post("/config/cfg_cp_regist.iss", "cp_code", "T6NEW", "cp_name", tooLong).contains("제공업체 등록에 실패"));
		// The contact is still in the temp list after the failed CP registration.
		assertNotNull(tempId("남을담당"));
		// A failed modify keeps the stored CP name.
		assertTrue(b.post("/config/cfg_cp_modify.iss", "cp_code", "T6ERR", "cp_name", tooLong).contains("제공업체 수정에 실패"));
		assertEquals("그대로", query("SELECT CP_NAME FROM ISS_CP_CODE_INFO WHERE CP_CODE = 'T6ERR'"));
	}
}
