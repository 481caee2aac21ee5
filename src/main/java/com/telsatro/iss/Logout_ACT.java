/*
 * Ends the current login. It reads the user id and session id from the request through
 * Authentication, passes them and the response to logoff, and forwards to "LoginForm".
 */
package com.telsatro.iss;

import com.telsatro.iss.common.auth.Authentication;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class Logout_ACT extends Action
{
	public ActionForward execute(	ActionMapping 		mapping,
									ActionForm			form,
									HttpServletRequest	request,
									HttpServletResponse	response
								)	throws Exception
	{
		Authentication auth = Authentication.getInstance();
		// Both ids are read from the request before logoff runs, because Java evaluates the
		// arguments first.
		auth.logoff(response, auth.getUser_id(request), auth.getSession_id(request));
		return mapping.findForward("LoginForm");
	}
}
