/*
 * Tests services and sub-services: register, detail, code check, list and search, modify, delete
 * and sub-service edits. The @BeforeClass method seeds two CPs, three operators (7001 of type CP
 * for T7CP01, 7002 and 7003 of the other type), and platform T7PF, and clears service,
 * operator-link and sub-service rows with ids 7100 to 7299 or codes starting with T7. It runs once
 * per class, so the tests use separate service ids and codes instead of sharing rows. Register and
 * modify link operators through ISS_SVC_USER_ORG, using both the operator_id and the target_table
 * parameters.
 */
package com.telsatro.iss.config;

import static com.telsatro.iss.WebTestSupport.admin;
import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * Services and sub-services: list and search, code check, register, detail, modify, delete, sub-services.
 */
public class CfgSvcTest
{
	/**
	 * Rows are removed before they are inserted, so a rerun of the class starts from the same
	 * data.
	 */
	@BeforeClass
	public static void data() throws Exception
	{
		update("DELETE FROM ISS_CP_CODE_INFO WHERE CP_CODE LIKE 'T7CP%'");
		update("INSERT INTO ISS_CP_CODE_INFO (CP_CODE, CP_NAME) VALUES ('T7CP01', '칠번CP'), ('T7CP02', '칠검색CP')");
		update("DELETE FROM ISS_SVC_OPERATOR_INFO WHERE OPERATOR_ID BETWEEN 7001 AND 7003");
		update("INSERT INTO ISS_SVC_OPERATOR_INFO (OPERATOR_ID, OPERATOR_NAME, OPERATOR_TYPE, CP_CODE) VALUES "
			+ "(7001, '칠CP담당', 'CP', 'T7CP01'), (7002, '칠KTF갑', 'KTF', NULL), (7003, '칠KTF을', 'KTF', NULL)");
		update("DELETE FROM ISS_CODE_INFO WHERE CODE_CATEGORY = 'PLATFORM' AND CODE = 'T7PF'");
		update("INSERT INTO ISS_CODE_INFO (CODE_CATEGORY, CODE, NAME, CODE_TYPE) VALUES ('PLATFORM', 'T7PF', '칠플랫폼', ' ')");
		// Also removes codes starting with T7, so codes made by register (T7A000, T7C000) cannot
		// collide with a previous run.
		update("DELETE FROM ISS_SVC_DESC WHERE SVC_ID BETWEEN 7100 AND 7299 OR SVC_CODE LIKE 'T7%'");
		update("DELETE FROM ISS_SVC_USER_ORG WHERE OPERATOR_ID BETWEEN 7001 AND 7003 OR SVC_ID BETWEEN 7100 AND 7299");
		update("DELETE FROM ISS_SVC_DESC_SUB WHERE SVC_ID BETWEEN 7100 AND 7299");
	}

	/**
	 * Inserts only the service row on platform T7PF, with no operator links.
	 */
	private static void addService(int id, String name, String code, String cp) throws Exception
	{
		update("INSERT INTO ISS_SVC_DESC (SVC_ID, NAME, PLATFORM, CP_CODE, SVC_CODE) VALUES (?, ?, 'T7PF', ?, ?)", id, name, cp, code);
	}

	@Test
	public void registerWithPlatformCpAndOperatorsThenDetailAndCodeCheck() throws Exception
	{
		Browser b = admin();
		// The form offers platform T7PF and operator 7002, but not the CP-type operator 7001.
		String form = b.get("/config/cfg_service_regist_form.iss");
		assertTrue(form.contains("<option value=\"T7PF\">칠플랫폼</option>"));
		assertTrue(form.contains("value=\"7002\""));
		assertFalse(form.contains("칠CP담당"));

		// The lower-case code is free before registration and taken after it.
		assertTrue(b.get("/config/cfg_service_code_pop.iss?svc_code=t7a").contains("사용할 수 있는"));
		// operator_id 7001 comes with a phone number, and target_table passes operator 7002 as the
		// second linked operator.
		b.post("/config/cfg_service_regist.iss", "name", "칠등록서비스", "svc_code", "t7a", "platform", "T7PF", "cp_code", "T7CP01",
			"open_date", "2024-03-05", "operator_id", "7001", "charge_tel", "02-777-7777", "target_table", "7002", "in_out_svc", "I");
		assertEquals(302, b.status);
		assertTrue(b.location.contains("/iss/config/cfg_service_inquiry.iss"));
		// Registered code "t7a" is stored as T7A000: upper-cased with "000" appended.
		String id = query("SELECT SVC_ID FROM ISS_SVC_DESC WHERE SVC_CODE = 'T7A000'");
		assertEquals("2", query("SELECT COUNT(*) FROM ISS_SVC_USER_ORG WHERE SVC_ID = ? AND OPERATOR_ID IN (7001, 7002)", id));
		// charge_tel is written to operator 7001's own row, not to the service.
		assertEquals("02-777-7777", query("SELECT CHARGE_TEL FROM ISS_SVC_OPERATOR_INFO WHERE OPERATOR_ID = 7001"));
		assertTrue(b.get("/config/cfg_service_code_pop.iss?svc_code=t7a").contains("사용할 수 없는"));
		String tooLong = "칠".repeat(201);
		// An over-long name makes registration fail with a message instead of a redirect.
		assertTrue(b.post("/config/cfg_service_regist.iss", "name", tooLong, "svc_code", "t7b", "platform", "T7PF", "target_table", "7002")
			.contains("서비스 등록에 실패했습니다"));
		// Registering with no operators still succeeds.
		b.post("/config/cfg_service_regist.iss", "name", "칠담당없음", "svc_code", "t7c", "platform", "T7PF", "cp_code", "T7CP01");
		assertEquals(302, b.status);
		assertEquals("칠담당없음", query("SELECT NAME FROM ISS_SVC_DESC WHERE SVC_CODE = 'T7C000'"));

		String detail = b.get("/config/cfg_service_detail.iss?svc_id=" + id);
		// The detail page resolves platform, CP and operator names and shows the open date with
		// slashes instead of dashes; the unlinked operator 7003 must be missing.
		for(String s : new String[] { "칠등록서비스", "T7A000", "칠플랫폼", "칠번CP", "2024/03/05", "칠CP담당", "02-777-7777", "칠KTF갑" })
			assertTrue(s, detail.contains(s));
		assertFalse(detail.contains("칠KTF을"));
	}

	@Test
	public void listSearchesByNameCodeCpNameAndCpCodeWithPaging() throws Exception
	{
		// Twelve services, A to L, under T7CP02 with codes T7L0000 to T7L11000, plus one under
		// T7CP01 that the CP-name search must leave out.
		for(int i = 0; i < 12; i++) addService(7100 + i, "칠목록" + (char) ('A' + i), "T7L" + i + "000", "T7CP02");
		addService(7150, "칠다른", "T7M000", "T7CP01");
		Browser b = admin();
		String byCpName = b.post("/config/cfg_service_inquiry.iss", "cp_name_sch", "칠검색");
		assertTrue(byCpName.contains("전체 12건"));
		// Page 1 holds ten rows that include A but not K, so K and L go to page 2.
		assertTrue(byCpName.contains("칠목록A") && !byCpName.contains("칠목록K") && !byCpName.contains("칠다른"));
		assertTrue(byCpName.contains("cur_pageno=2&cp_name_sch="));
		String page2 = b.post("/config/cfg_service_inquiry.iss", "cp_name_sch", "칠검색", "cur_pageno", "2");
		assertTrue(page2.contains("칠목록K") && page2.contains("칠목록L") && !page2.contains("칠목록A"));

		assertTrue(b.post("/config/cfg_service_inquiry.iss", "cp_code_sch", "T7CP02").contains("전체 12건"));
		assertTrue(b.post("/config/cfg_service_inquiry.iss", "name_sch", "칠다").contains("전체 1건"));
		// "T7L1" matches T7L1000, T7L10000 and T7L11000: three rows.
		assertTrue(b.post("/config/cfg_service_inquiry.iss", "svc_code_sch", "T7L1").contains("전체 3건"));

		// The sub list reads ISS_SVC_DESC_SUB_TEMP, searches it by CP name and shows the
		// platform's name.
		update("DELETE FROM ISS_SVC_DESC_SUB_TEMP WHERE SVC_ID = 7190");
		update("INSERT INTO ISS_SVC_DESC_SUB_TEMP (SVC_ID, SVC_CODE, NAME, PLATFORM, CP_CODE) VALUES (7190, 'T7T000', '칠연계', 'T7PF', 'T7CP02')");
		String sub = b.post("/config/cfg_service_sub_list.iss", "cp_name_sch", "칠검색");
		assertTrue(sub.contains("전체 1건") && sub.contains("칠연계") && sub.contains("칠플랫폼"));
	}

	@Test
	public void modifyReplacesOperatorsAndDeleteRemovesServiceOperatorsAndSubs() throws Exception
	{
		addService(7200, "칠수정전", "T7D000", "T7CP01");
		// Operator links 7001 and 7002 and one sub-service give modify and delete something to
		// replace and remove.
		update("INSERT INTO ISS_SVC_USER_ORG (SVC_ID, OPERATOR_ID) VALUES (7200, 7001), (7200, 7002)");
		update("INSERT INTO ISS_SVC_DESC_SUB (SVC_ID, SVC_CODE, NAME) VALUES (7200, 'T7D00001', '칠하위')");
		Browser b = admin();
		String form = b.get("/config/cfg_service_modify_form.iss?svc_id=7200");
		assertTrue(form.contains("value=\"칠수정전\"") && form.contains("value=\"7002\" checked") && form.contains("T7D00001"));

		// Operators 7001 and 7003 replace the old pair, so 7002's link is dropped.
		b.post("/config/cfg_service_modify.iss", "svc_id", "7200", "name", "칠수정후", "svc_code", "T7D000", "platform", "T7PF",
			"cp_code", "T7CP01", "open_date", "2024-04-01", "operator_id", "7001", "target_table", "7003", "is_editable", "N");
		assertEquals(302, b.status);
		assertEquals("칠수정후", query("SELECT NAME FROM ISS_SVC_DESC WHERE SVC_ID = 7200"));
		assertEquals("N", query("SELECT IS_EDITABLE FROM ISS_SVC_DESC WHERE SVC_ID = 7200"));
		String operators = "SELECT LISTAGG(OPERATOR_ID, ',') WITHIN GROUP (ORDER BY OPERATOR_ID) FROM ISS_SVC_USER_ORG WHERE SVC_ID = 7200";
		assertEquals("7001,7003", query(operators));
		// A non-numeric target_table and an over-long phone both make modify fail, and afterwards
		// the name and the links are still the earlier values, so no part of either modify is
		// kept.
		assertTrue(b.post("/config/cfg_service_modify.iss", "svc_id", "7200", "name", "칠실패", "svc_code", "T7D000", "operator_id", "7001", "target_table", "x")
			.contains("서비스 수정에 실패했습니다"));
		assertTrue(b.post("/config/cfg_service_modify.iss", "svc_id", "7200", "name", "칠실패", "svc_code", "T7D000", "operator_id", "7001", "charge_tel", "0".repeat(51))
			.contains("서비스 수정에 실패했습니다"));
		assertEquals("칠수정후", query("SELECT NAME FROM ISS_SVC_DESC WHERE SVC_ID = 7200"));
		assertEquals("7001,7003", query(operators));

		b.post("/config/cfg_service_delete.iss", "svc_id", "7200");
		assertEquals(302, b.status);
		// The three counts added together give zero, so the service, its operator links and its
		// sub-services are all gone.
		assertEquals("0", query("SELECT (SELECT COUNT(*) FROM ISS_SVC_DESC WHERE SVC_ID = 7200) + (SELECT COUNT(*) FROM ISS_SVC_USER_ORG WHERE SVC_ID = 7200)"
			+ " + (SELECT COUNT(*) FROM ISS_SVC_DESC_SUB WHERE SVC_ID = 7200) FROM DUAL"));
		// Deleting the same id again reports a failure.
		assertTrue(b.post("/config/cfg_service_delete.iss", "svc_id", "7200").contains("서비스 삭제에 실패했습니다"));
	}

	@Test
	public void subServiceAddModifyDeleteAndDuplicateRefused() throws Exception
	{
		addService(7210, "칠상위", "T7S000", "T7CP01");
		Browser b = admin();
		// svc_code "01" is appended to the parent code T7S000, giving the sub code T7S00001 used
		// below.
		String added = b.post("/config/cfg_service_sub_regist.iss", "svc_id", "7210", "svc_code_org", "T7S000", "svc_code", "01", "name", "칠하위A");
		assertTrue(added.contains("처리되었습니다") && added.contains("cfg_service_modify_form.iss?svc_id=7210"));
		assertTrue(b.get("/config/cfg_service_modify_form.iss?svc_id=7210").contains("칠하위A"));
		// Registering sub code "01" a second time is refused.
		assertTrue(b.post("/config/cfg_service_sub_regist.iss", "svc_id", "7210", "svc_code_org", "T7S000", "svc_code", "01", "name", "칠중복")
			.contains("하위 서비스 등록에 실패했습니다"));

		String form = b.get("/config/cfg_service_sub_modify_form.iss?svc_id=7210&svc_code=T7S00001&svc_code_org=T7S000&svc_id_org=7210");
		assertTrue(form.contains("value=\"칠하위A\""));
		String modified = b.post("/config/cfg_service_sub_modify.iss", "svc_id", "7210", "svc_code", "T7S00001", "svc_code_org", "T7S000", "name", "칠하위B");
		assertTrue(modified.contains("수정되었습니다") && modified.contains("value=\"칠하위B\""));
		assertEquals("칠하위B", query("SELECT NAME FROM ISS_SVC_DESC_SUB WHERE SVC_ID = 7210 AND SVC_CODE = 'T7S00001'"));
		// An over-long name does not produce the success message.
		assertFalse(b.post("/config/cfg_service_sub_modify.iss", "svc_id", "7210", "svc_code", "T7S00001", "svc_code_org", "T7S000", "name", "칠".repeat(201))
			.contains("수정되었습니다"));

		assertTrue(b.post("/config/cfg_service_sub_delete.iss", "svc_id", "7210", "svc_code", "T7S00001").contains("처리되었습니다"));
		assertEquals("0", query("SELECT COUNT(*) FROM ISS_SVC_DESC_SUB WHERE SVC_ID = 7210"));
	}
}
