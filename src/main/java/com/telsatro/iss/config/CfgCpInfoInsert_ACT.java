/*
 * Struts action that registers a new business operator from the form fields and passes along the
 * value that Authentication.getSession_id returns for this request.
 */
package com.telsatro.iss.config;

import com.telsatro.iss.common.auth.Authentication;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpInfoInsert_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		
		CfgCpInfo_BO bo = CfgCpInfo_BO.getInstance();
		
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String cp_code 		= (String)dynaform.get("cp_code");
		String cp_name 		= (String)dynaform.get("cp_name");
		String cp_owner 	= (String)dynaform.get("cp_owner");
		String cp_tel 		= (String)dynaform.get("cp_tel");
		String cp_fax 		= (String)dynaform.get("cp_fax");
		String cp_address 		= (String)dynaform.get("cp_address");
		String cp_homepage 		= (String)dynaform.get("cp_homepage");
		String cp_email 		= (String)dynaform.get("cp_email");
		String cp_comment 	= (String)dynaform.get("cp_comment");
		

		// The session value is fetched before the insert and passed as the last argument after the
		// nine form values. The form fields themselves go through with no empty check here.
		Authentication auth = Authentication.getInstance();
		String session_id = auth.getSession_id(request);
		String re=bo.insertCfgCpInfo(cp_code,cp_name,cp_owner,cp_tel,cp_fax,cp_address,cp_homepage,cp_email,cp_comment,session_id);
		// The reset runs before the result check, so success and failure both leave the form empty
		// for the next screen.
		dynaform.reset(mapping,request);
		if (re.equals("success"))
		{
		}
		else
		{
			// A result other than "success" sets error code config.2009 and the operator inquiry
			// URL, then forwards to "ErrorNormal".
			request.setAttribute("ERROR_CODE", "config.2009");
			request.setAttribute("ERROR_URL", "/iss/config/cfg_cp_inquiry.iss");
			re = "ErrorNormal";
		}
		return mapping.findForward(re);
	}
}
