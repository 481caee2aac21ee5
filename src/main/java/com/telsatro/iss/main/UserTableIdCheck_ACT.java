/*
 * Checks whether a user id is free and hands the result to the view. The id comes from the form,
 * or else from the request parameter, and is trimmed. A blank id gets "fail" without a call to
 * UserTable_BO.
 */
package com.telsatro.iss.main;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Method  :사용자 아이디 사용 가능 여부 확인
 */
public class UserTableIdCheck_ACT extends Action{
    public ActionForward execute(ActionMapping  mapping,
			ActionForm  form,
			HttpServletRequest   request,
			HttpServletResponse  response) throws Exception {

		UserTable_BO bo = UserTable_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form; 
		// A null form value falls back to the request parameter; a missing parameter becomes "",
		// so user_id is never null.
		String user_id = (String)dynaform.get("user_id") == null ? (request.getParameter("user_id") == null ? "" : request.getParameter("user_id").trim()) : ((String)dynaform.get("user_id")).trim();	
		
		String re = "fail";
	    if(!user_id.equals("")) re = bo.isExist(user_id);
		// The reset clears the form, and the trimmed id is then put back so the page can show it
		// again.
		dynaform.reset( mapping, request );
		dynaform.set ( "user_id"  ,   user_id );
		request.setAttribute( "RESULT" , re );
		request.setAttribute("USER_ID", user_id );
	    
	return mapping.findForward( "success" );
	}
}
