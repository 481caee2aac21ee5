/*
 * Registers a sub-service row in ISS_SVC_DESC_SUB under a parent service. The stored code is the
 * parent code followed by the entered suffix, so "AB" plus "01" becomes "AB01". Any result other
 * than "success" becomes "ErrorNormal", with an error code and a return URL set for the view. The
 * action forwards to "success" in both cases, and echoes isquery back.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/************************************************************

* ASB        : CfgSvcSubRegist_ACT
* Description: Service Sub Service 등록 Action

************************************************************/

public class CfgSvcSubRegist_ACT extends Action{
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		CfgSvc_BO bo = CfgSvc_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String name = (String)dynaform.get("name");
		String svc_code = (String)dynaform.get("svc_code");
		String svc_code_org = (String)dynaform.get("svc_code_org");
		String svc_id = (String)dynaform.get("svc_id");	
		String isquery = (String)dynaform.get("isquery");
		String table = "ISS_SVC_DESC_SUB";
		String input_svc_code = svc_code_org + svc_code;
		
		// A svc_id that is empty or not numeric throws NumberFormatException out of execute before
		// any insert.
		String re = bo.insertCfgSvcSub(Integer.parseInt(svc_id),name,input_svc_code,table);
		
		dynaform.reset(mapping, request);
		// The result string is compared exactly, so any other value from the DAO counts as a
		// failure.
		if(!re.equals("success")){
			request.setAttribute("ERROR_CODE", "config.2018");
			request.setAttribute("ERROR_URL", "/iss/config/cfg_service_inquiry.iss");
			re = "ErrorNormal";
		}
		request.setAttribute("RESULT", re);		
		request.setAttribute("isquery", isquery);
		return ( mapping.findForward("success"));
	}
}
