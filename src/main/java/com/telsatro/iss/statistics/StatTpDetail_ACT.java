/*
 * Struts action that loads one statistics page type by its stat_tp_id and copies its stored fields
 * into the form for the detail view, keeping the list page number and search name so the view can
 * return to the same list.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatTpDetail_ACT extends Action {
	public ActionForward execute (ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	throws Exception {
		StatTp_BO bo = StatTp_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String stat_tp_id = (String)dynaform.get("stat_tp_id");
		// A blank page number becomes "1"; any other value passes through unchanged.
		String cur_pageno = ((String)dynaform.get("cur_pageno")).equals("") ? "1" : (String)dynaform.get("cur_pageno");
		String search_stat_tp_nm = (String)dynaform.get("search_stat_tp_nm");
		
		StatTp_DTO dto = (StatTp_DTO) bo.getStatTpDetail(stat_tp_id);
		// Reset wipes the submitted fields, so the page number and search name were saved in
		// locals first.
		dynaform.reset(mapping, request);
		dynaform.set("stat_tp_id", dto.getStat_tp_id());
		dynaform.set("stat_tp_nm", dto.getStat_tp_nm());
		dynaform.set("admin_url", dto.getAdmin_url());
		dynaform.set("template", dto.getTemplate());
		dynaform.set("stat_tp_desc", dto.getStat_tp_desc());
		dynaform.set("cur_pageno", cur_pageno);
		dynaform.set("search_stat_tp_nm", search_stat_tp_nm);
		request.setAttribute("statTpDetail", dto);
		return mapping.findForward("success"); 
	}
}
