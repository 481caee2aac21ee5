package com.telsatro.iss.main;

import static com.telsatro.iss.WebTestSupport.query;
import static com.telsatro.iss.WebTestSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telsatro.iss.WebTestSupport.Browser;

/**
 * A visitor registers (stored unapproved) and checks ids.
 */
public class UserRegisterTest
{
	@Test
	public void visitorRegistersUnapprovedAndATakenIdIsRefused() throws Exception
	{
		// Deleting first lets the test run again with the same id.
		update("DELETE FROM ISS_USER_INFO WHERE USER_ID = 't_reg1'");
		Browser v = new Browser("127.0.0.2");
		assertTrue(v.get("/login/user_register_form.iss").contains("/iss/login/user_register.iss"));
		assertTrue(v.post("/login/user_register.iss", "user_id", "t_reg1", "user_pwd", "pw", "user_name", "신입",
			"user_hp1", "010", "user_hp2", "1234", "user_hp3", "5678").contains("승인"));
		// The row starts unapproved (N) and the phone parts are joined: 010, 1234 and 5678 give
		// 01012345678.
		assertEquals("N 01012345678", query("SELECT ACK_FLAG || ' ' || USER_HP FROM ISS_USER_INFO WHERE USER_ID = 't_reg1'"));
		v.login("t_reg1", "pw");
		// An unapproved user's login sets no KTF_ISS_USER_ID cookie.
		assertNull(v.cookies.get("KTF_ISS_USER_ID"));

		String again = v.post("/login/user_register.iss", "user_id", "t_reg1", "user_pwd", "other");
		assertTrue(again.contains("이미 사용 중인 아이디입니다") && again.contains("href=\"/iss/login/user_register_form.iss\""));
		// The refused second registration leaves the first password unchanged.
		assertEquals("pw", query("SELECT USER_PWD FROM ISS_USER_INFO WHERE USER_ID = 't_reg1'"));
	}

	@Test
	public void idCheckAnswersFreeTakenAndMultibyteIds() throws Exception
	{
		Browser v = new Browser("127.0.0.2");
		assertTrue(v.post("/login/user_id_check.iss", "user_id", "t_free_id").contains("사용할 수 있는"));
		assertTrue(v.post("/login/user_id_check.iss", "user_id", "admin").contains("사용할 수 없는"));
		// An id with Hangul is answered as unusable, like a taken one.
		assertTrue(v.post("/login/user_id_check.iss", "user_id", "한글id").contains("사용할 수 없는"));
	}
}
