/*
 * Opens an empty entry form for a new statistics type, keeping only the list's page number and
 * search term.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatTpInsertForm_ACT extends Action {
	public ActionForward execute (ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	throws Exception {
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String cur_pageno = (String)dynaform.get("cur_pageno");
		String search_stat_tp_nm = (String)dynaform.get("search_stat_tp_nm");
		// Both values are read before reset, which clears the form, and written back afterwards so
		// the list position survives the visit.
		dynaform.reset(mapping, request);
		dynaform.set("cur_pageno", cur_pageno);
		dynaform.set("search_stat_tp_nm", search_stat_tp_nm);
		return mapping.findForward("success"); 
	}
}
