/*
 * Struts action that reads the submitted form fields, joins the three-part hp and tel values into
 * single strings, and asks SysUserInfo_BO to insert a user row. The id of the user making the
 * request is taken from Authentication and passed along as ack_id. The form is reset after the
 * insert whatever the outcome. The business object's result string becomes the forward name, and
 * any value other than "success" is sent to "ErrorNormal" with error attributes set on the
 * request.
 */
package com.telsatro.iss.system;

import com.telsatro.iss.common.auth.Authentication;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SysUserInsert_ACT extends Action
{

	public ActionForward		execute	(
			final ActionMapping mapping			,
	        final ActionForm    form			,
	        final HttpServletRequest request	,
	        final HttpServletResponse response
	        ) throws Exception
	{			
		final SysUserInfo_BO				bo			= SysUserInfo_BO.getInstance() ; 
		
		final DynaValidatorForm		dynaform	= (DynaValidatorForm)form;
		final String user_id					= (String) dynaform.get("user_id");
		final String user_pwd					= (String) dynaform.get("user_pwd");
		final String user_name					= (String) dynaform.get("user_name");
		final String user_email					= (String) dynaform.get("user_email");
		final String user_hp1					= (String) dynaform.get("user_hp1");
		final String user_hp2					= (String) dynaform.get("user_hp2");
		final String user_hp3					= (String) dynaform.get("user_hp3");
		final String user_tel1					= (String) dynaform.get("user_tel1");
		final String user_tel2					= (String) dynaform.get("user_tel2");
		final String user_tel3					= (String) dynaform.get("user_tel3");
		final String user_co					= (String) dynaform.get("user_co");
		final String user_dept					= (String) dynaform.get("user_dept");
		final String user_pos					= (String) dynaform.get("user_pos");
		// The parts are joined with no separator, so "010", "1234", "5678" become "01012345678";
		// SysUserModifyForm_ACT later splits stored values back into parts by length.
		final String user_hp					= user_hp1 + user_hp2 + user_hp3;
		final String user_tel					= user_tel1 + user_tel2 + user_tel3;
		final String ack_flag					= (String) dynaform.get("ack_flag");
		final String user_grp_code				= (String) dynaform.get("user_grp_code");
		final String cp_code					= (String) dynaform.get("cp_code");
		
		// Get User ID
		final Authentication auth = Authentication.getInstance();
        // ack_id is the id of the user making the request, not the user_id being inserted.
        String ack_id	= auth.getUser_id(request);
        String re		= bo.insertUserTable(user_id, user_pwd, user_name, user_email, user_hp, user_tel, user_co, user_dept, user_pos, ack_flag, user_grp_code, ack_id, cp_code);        
		
        //Reset Form
        dynaform.reset(mapping, request);
        
		// Reset has already run, so the form is cleared on both paths. ERROR_CODE and ERROR_URL
		// are request attributes for the error forward, and the URL points back to the user
		// inquiry screen.
		if ( !re.equals("success") ) {
			request.setAttribute("ERROR_CODE", "system.2021");			
			request.setAttribute("ERROR_URL", "/iss/system/sys_user_inquiry.iss");
			re="ErrorNormal";
		}		

		// On success re is still "success", so the forward name comes straight from the business
		// object.
		return mapping.findForward(re);
		
	}
	
}
