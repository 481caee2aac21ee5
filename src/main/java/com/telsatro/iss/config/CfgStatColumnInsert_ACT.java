/*
 * Handles submission of a new statistic-column form. It normalises the form strings and converts
 * the numeric ones to int, then asks the CfgStatColumn_BO singleton to insert the row. Afterwards
 * it clears the form and forwards to the forward named by the BO result, or to the shared error
 * page.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgStatColumnInsert_ACT extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
	        HttpServletResponse response) throws Exception {
		CfgStatColumn_BO bo = CfgStatColumn_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String col_name = ((String) dynaform.get("col_name")).toUpperCase();
		// Blank alias, len and special_type become "0" so the parseInt calls below succeed;
		// data_type gets no default, so a blank or non-numeric value throws NumberFormatException
		// out of execute.
		String alias = ((String) dynaform.get("alias")).equals("") ? "0" : (String) dynaform.get("alias");
		String len = ((String) dynaform.get("len")).equals("") ? "0" : (String) dynaform.get("len");
		String data_type = (String) dynaform.get("data_type");
		String format = (String) dynaform.get("format");
		String special_type = ((String) dynaform.get("special_type")).equals("") ? "0"
		        : (String) dynaform.get("special_type");

		String code_category = (String) dynaform.get("code_category");

		String re = bo.insertCfgStatColumn(col_name, alias, Integer.parseInt(len), Integer.parseInt(data_type), format,
		        Integer.parseInt(special_type), code_category);

		dynaform.reset(mapping, request);

		// Any result other than "success" goes to the ErrorNormal forward with error code
		// config.2012 and a return URL pointing at the column inquiry page.
		if (!re.equals("success")) {
			request.setAttribute("ERROR_CODE", "config.2012");
			request.setAttribute("ERROR_URL", "/iss/config/cfg_stat_column_info_inquiry.iss");
			re = "ErrorNormal";
		}

		return mapping.findForward(re);
	}
}
