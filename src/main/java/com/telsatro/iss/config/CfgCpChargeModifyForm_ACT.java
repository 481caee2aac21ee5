/*
 * Prepares the non-popup edit form for an operator in the permanent table. It fetches the record
 * by operator_id, puts it on the request as CPCHARGE_DETAIL and forwards to "success".
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpChargeModifyForm_ACT extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		
		CfgCpCharge_BO bo =CfgCpCharge_BO.getInstance();
		
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		
		String operator_id=(String) dynaform.get("operator_id");
		String cur_pageno=(String) dynaform.get("cur_pageno");
		
		String table="ISS_SVC_OPERATOR_INFO";
		
		CfgCpCharge_DTO dto = (CfgCpCharge_DTO) bo.getCfgCpChargeDetail(operator_id, table);
		
		// Unlike the popup variants, this action neither resets the form nor writes to it, so
		// every submitted field, including cur_pageno, stays as it arrived.
		request.setAttribute("CPCHARGE_DETAIL", dto);
		
		return mapping.findForward("success");
	}

}
