/*
 * Loads the detail record for one operator_id from the temporary operator table. It puts the
 * record on the request as CPCHARGE_DETAIL and forwards to "success"; no result from the business
 * object selects another forward.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpChargeDetailPop_ACT extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgCpCharge_BO bo =CfgCpCharge_BO.getInstance();		

		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		
		String operator_id=(String) dynaform.get("operator_id");
		
		String table = "ISS_SVC_OPERATOR_INFO_TEMP";
		
		CfgCpCharge_DTO dto=(CfgCpCharge_DTO) bo.getCfgCpChargeDetail(operator_id, table);

		// The reset comes after operator_id was read and the DTO fetched, so clearing the form
		// cannot affect the lookup.
		dynaform.reset(mapping, request);
		request.setAttribute("CPCHARGE_DETAIL", dto);
		
		return mapping.findForward("success");
	}

}
