/*
 * Saves edits to one statistics column. It reads the form fields and passes them, with the numeric
 * ones parsed, to CfgStatColumn_BO.updateCfgStatColumn. It then refills the form with the same
 * values, including the list page number and search filters. The forward follows the update's
 * result, and any result other than "success" becomes the ErrorNormal forward with an error code
 * and a return URL.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgStatColumnModify_ACT extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
	        HttpServletResponse response) throws Exception {

		CfgStatColumn_BO bo = CfgStatColumn_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		// Upper-casing keeps the name consistent with the "SUB_" companion row the update looks
		// up, so "price" is stored and checked as PRICE and SUB_PRICE.
		String col_name = ((String) dynaform.get("col_name")).toUpperCase();
		String alias = (String) dynaform.get("alias");
		String len = (String) dynaform.get("len");
		String data_type = (String) dynaform.get("data_type");
		String format = (String) dynaform.get("format");
		String special_type = (String) dynaform.get("special_type");

		String code_category = (String) dynaform.get("code_category");

		String cur_pageno = (String) dynaform.get("cur_pageno");
		String col_name_search = (String) dynaform.get("col_name_search");
		String alias_search = (String) dynaform.get("alias_search");
		String data_type_search = (String) dynaform.get("data_type_search");

		// A blank or non-numeric len, data_type or special_type makes parseInt throw, which leaves
		// execute before any update is attempted.
		String re = bo.updateCfgStatColumn(col_name, alias, Integer.parseInt(len), Integer.parseInt(data_type), format,
		        Integer.parseInt(special_type), code_category);

		// The reset clears every field, so the values are set back one by one to keep the entered
		// data and the list's paging and search state for the next page.
		dynaform.reset(mapping, request);

		dynaform.set("col_name", col_name);
		dynaform.set("alias", alias);
		dynaform.set("len", len);
		dynaform.set("data_type", data_type);
		dynaform.set("format", format);
		dynaform.set("special_type", special_type);

		dynaform.set("code_category", code_category);

		dynaform.set("cur_pageno", cur_pageno);

		dynaform.set("col_name_search", col_name_search);
		dynaform.set("alias_search", alias_search);
		dynaform.set("data_type_search", data_type_search);

		if (!re.equals("success")) {
			request.setAttribute("ERROR_CODE", "config.2011");
			request.setAttribute("ERROR_URL", "/iss/config/cfg_stat_column_info_inquiry.iss");
			re = "ErrorNormal";
		}

		return mapping.findForward(re);
	}
}
