/*
 * Saves edits to an existing user. It reads the form fields, joins the three-part hp and tel
 * values, and passes them with the requesting user's id as ack_id to
 * SysUserInfo_BO.updateUserTableSys. The second element of the returned array picks the forward,
 * and the first is exposed as the user_id request attribute. The search criteria and page number
 * from the form are copied onto the request so the next page can restore the list view the user
 * came from.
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

public class SysUserModify_ACT extends Action
{

	public ActionForward		execute	(
			final ActionMapping mapping			,
	        final ActionForm    form			,
	        final HttpServletRequest request	,
	        final HttpServletResponse response
	        ) throws Exception
	{			
		final SysUserInfo_BO				bo				= SysUserInfo_BO.getInstance() ; 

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
		// These joins reverse the length-based split done in SysUserModifyForm_ACT, using no
		// separator, as the insert action does.
		final String user_hp					= user_hp1 + user_hp2 + user_hp3;
		final String user_tel					= user_tel1 + user_tel2 + user_tel3;
		final String ack_flag					= (String) dynaform.get("ack_flag");
		final String user_grp_code				= (String) dynaform.get("user_grp_code");
		final String cp_code					= (String) dynaform.get("cp_code");
    	// These search fields were placed in the form by SysUserModifyForm_ACT and are read here,
    	// before the reset below.
    	final String user_grp_code_sch    			= (String) dynaform.get("user_grp_code_sch");
		final String user_id_sch					= (String) dynaform.get("user_id_sch");
		final String user_name_sch  		    	= (String) dynaform.get("user_name_sch");
		final String ack_flag_sch					= (String) dynaform.get("ack_flag_sch");
    	final String cur_pageno   					= (String) dynaform.get("cur_pageno");
        // Get User ID
		final Authentication auth = Authentication.getInstance();
        String ack_id	= auth.getUser_id(request);
        // re[0] becomes the user_id request attribute and re[1] the forward name, so the array
        // must hold at least two elements.
        final String[] re = bo.updateUserTableSys(user_id, user_pwd, user_name, user_email, user_hp, user_tel, user_co, user_dept, user_pos, ack_flag, user_grp_code, ack_id, cp_code);        
		
		dynaform.reset(mapping, request);
        
		// Any status other than "success" is replaced by "ErrorNormal" with error attributes, and
		// re[0] is still published below in both cases.
		if ( !re[1].equals("success") ) {
			request.setAttribute("ERROR_CODE", "system.2019");						
			request.setAttribute("ERROR_URL", "/iss/system/sys_user_inquiry.iss");
			re[1]="ErrorNormal";
		}
		
		// These attributes are set on both the success and error paths, from values read before
		// the reset.
		request.setAttribute("user_id",re[0]);
		request.setAttribute("user_grp_code_sch",user_grp_code_sch);
		request.setAttribute("user_id_sch", user_id_sch);
		request.setAttribute("user_name_sch", user_name_sch);
		request.setAttribute("ack_flag_sch", ack_flag_sch);
		request.setAttribute("cur_pageno", cur_pageno);
		return mapping.findForward(re[1]);
		
	}
}
