/*
 * Struts action that updates a contact-person row in the temporary table
 * ISS_SVC_OPERATOR_INFO_TEMP. Unlike the real-table variants, it does not read cp_code from the
 * form but fixes it to "temp". The parsed operator_id and the remaining form fields go to
 * updateCfgCpCharge. A "success" result becomes the forward name; anything else forwards to
 * "ErrorNormal" with error code config.2006 and the temporary inquiry popup URL.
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
 * 화면에서 넘겨주어야할 값 operator_id
 * 임시 테이블의 담당자 정보를 수정한다.
 * 
 ********************************************************/
public class CfgCpChargeModifyPop_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		
		CfgCpCharge_BO bo = CfgCpCharge_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;

		String operator_id				= (String)dynaform.get("operator_id");
		String operator_name			= (String)dynaform.get("operator_name");
		String operator_type	 		= (String)dynaform.get("operator_type");
		// This is hard-coded rather than taken from the form, and it matches the "temp" code that
		// CfgCpChargeRegist_ACT assigns when no cp_code is given.
		String cp_code					= "temp";
		String charge_team				= (String)dynaform.get("charge_team");
		String charge_tel				= (String)dynaform.get("charge_tel");
		String charge_hp				= (String)dynaform.get("charge_hp");
		String charge_email				= (String)dynaform.get("charge_email");
		String charge_position			= (String)dynaform.get("charge_position");
		String charge_memo				= (String)dynaform.get("charge_memo");
		String table = "ISS_SVC_OPERATOR_INFO_TEMP";

		String re = bo.updateCfgCpCharge(Integer.parseInt(operator_id),operator_name,operator_type,cp_code,charge_team,charge_tel,charge_hp,charge_email,charge_position,charge_memo,table);
		
		if (re.equals("success"))
		{
		}
		else
		{
			request.setAttribute("ERROR_CODE", "config.2006");
			request.setAttribute("ERROR_URL", "/iss/config/cfg_cpcharge_inquiry_p.iss");
			re = "ErrorNormal";
		}
		return mapping.findForward(re);
	}
}
