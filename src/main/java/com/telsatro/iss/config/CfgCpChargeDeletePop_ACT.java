/*
 * Deletes one operator row from the temporary operator table by its operator_id. It then forwards
 * by the name the business object returns. If that name is not "success", it forwards to the error
 * view with message code config.2004 and the popup inquiry URL set on the request.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpChargeDeletePop_ACT extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		
		CfgCpCharge_BO bo =CfgCpCharge_BO.getInstance();
		
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		
		// The table is fixed to the temporary one, while CfgCpChargeDelete_ACT deletes from the
		// permanent table.
		String table = "ISS_SVC_OPERATOR_INFO_TEMP";
		
		String operator_id=(String) dynaform.get("operator_id");
		
		String re=bo.delCfgCpChargePop(operator_id, table);
		
	
		// Any result other than the exact string "success" counts as an error here.
		if(!re.equals("success")){
			request.setAttribute("ERROR_CODE", "config.2004");
			request.setAttribute("ERROR_URL", "/iss/config/cfg_cpcharge_inquiry_p.iss");
			
			re="ErrorNormal";
		}
		
		return mapping.findForward(re);
	}

}
