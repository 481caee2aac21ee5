/*
 * Struts action that prepares an empty notice entry form prefilled with the logged-in user's id,
 * name and email, looked up through Authentication, and then forwards to success.
 */
package com.telsatro.iss.main;

import com.telsatro.iss.common.auth.Authentication;
import com.telsatro.iss.common.auth.UserInfo_DTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class NoticeInsertForm_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		Notice_BO bo = Notice_BO.getInstance();
		Authentication auth = Authentication.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String user_id = auth.getUser_id(request);
		UserInfo_DTO dto = auth.getUserInfo(user_id);

		// A missing name or email becomes an empty string, so the form never holds null for these
		// fields.
		String user_nm = (dto.getUser_name()==null)?"":dto.getUser_name();
		String user_email = (dto.getUser_email()==null)?"":dto.getUser_email();

		// reset runs first, so values from an earlier submission are cleared before the user
		// fields are set.
		dynaform.reset(mapping, request);
		
		dynaform.set("user_id", user_id);
		dynaform.set("user_nm", user_nm);
		dynaform.set("writer_email", user_email);
	
		return mapping.findForward("success");
	}
}
