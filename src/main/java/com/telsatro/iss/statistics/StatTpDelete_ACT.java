/*
 * Deletes one statistics type by the form's stat_tp_id through the StatTp_BO singleton and sets
 * the list back to page one.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatTpDelete_ACT extends Action {
	public ActionForward execute (ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	throws Exception {
		StatTp_BO bo = StatTp_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		dynaform.set("cur_pageno", "1");
		String stat_tp_id = (String)dynaform.get("stat_tp_id");
		
		// The BO's return string is used directly as the forward name. The exception is "fail",
		// which switches to the ErrorNormal forward and adds an error code and a return URL.
		String re = bo.delStatTp(stat_tp_id);
		if(re.equals("fail")){
			re = "ErrorNormal";
			request.setAttribute( "ERROR_CODE", "statistics.1006" );
			request.setAttribute( "ERROR_URL" , "/iss/statistics/stat_page_type_inquery.iss" );
		}
		return mapping.findForward(re); 
	}
}
