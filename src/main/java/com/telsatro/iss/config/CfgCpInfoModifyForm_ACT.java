/*
 * Struts action that prepares the operator edit screen by loading the detail record for cp_code
 * and its contact persons from ISS_SVC_OPERATOR_INFO, exposed as CPINFO_DETAIL and OPERATORS. Its
 * steps match CfgCpInfoDetail_ACT; only the mapping's "success" target decides which page renders
 * them.
 */
package com.telsatro.iss.config;

import java.util.Vector;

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
public class CfgCpInfoModifyForm_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		
		
		
		CfgCpCharge_BO bo_charge = CfgCpCharge_BO.getInstance();
		CfgCpInfo_BO bo = CfgCpInfo_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;


		// cp_code is used exactly as submitted, without the upper-casing the list actions apply.
		String cp_code = (String)dynaform.get("cp_code");
		CfgCpInfo_DTO dto = bo.getCfgCpInfoDetail(cp_code);
		Vector vec = bo_charge.getCfgCpChargeData(cp_code,"ISS_SVC_OPERATOR_INFO");
		request.setAttribute("OPERATORS", vec);
		request.setAttribute("CPINFO_DETAIL",dto);
		return mapping.findForward("success");
	}
}
