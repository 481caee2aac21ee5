/*
 * Struts action that deletes one business-operator record through deleteCfgCpInfo, resets the form
 * and forwards according to the result.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/********************************************************
 * 화면에서 넘겨주어야할 값 cp_code
 * 
 ********************************************************/
public class CfgCpInfoDelete_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		
		CfgCpInfo_BO bo = CfgCpInfo_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;

		String cp_code = (String)dynaform.get("cp_code");
		String re = bo.deleteCfgCpInfo(cp_code);
		dynaform.reset(mapping, request);
		
		// Only the exact string "fail" counts as an error. Any other result, not only "success",
		// goes straight to findForward as the forward name, so deleteCfgCpInfo must return names
		// that the mapping defines.
		if (re.equals("fail"))
		{	
			request.setAttribute("ERROR_CODE", "config.2007");
			request.setAttribute("ERROR_URL", "/iss/config/cfg_cp_inquiry.iss");
			re = "ErrorNormal";
		}
		return mapping.findForward(re);
	}
}
