/*
 * Handles the login form submission. It reads the id and password from the validated dynamic form
 * and passes them, with the response and the client's remote address, to Authentication.logon,
 * then forwards to "MainAction".
 */
package com.telsatro.iss;

import com.telsatro.iss.common.auth.Authentication;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class LoginExecute_ACT extends Action
{
	public ActionForward execute(	ActionMapping 		mapping,
									ActionForm			form,
									HttpServletRequest	request,
									HttpServletResponse	response
								)	throws Exception
	{
		Authentication auth = Authentication.getInstance();
		// The cast requires this action's form bean to be a DynaValidatorForm; any other form type
		// throws ClassCastException here.
		DynaValidatorForm f = (DynaValidatorForm)form;		// Form 객체
		String user_id	= (String)f.get("user_id");			// 로그인 ID
		String user_pwd	= (String)f.get("user_pwd");		// 로그인 비밀번호
		auth.logon(response, user_id, user_pwd, request.getRemoteAddr());

		// The forward happens whenever logon returns without throwing; this method does not
		// inspect the result.
		return mapping.findForward("MainAction");
	}
}
