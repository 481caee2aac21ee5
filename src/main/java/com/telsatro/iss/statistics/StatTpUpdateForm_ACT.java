/*
 * Struts action that loads a statistics page type by stat_tp_id to prefill the edit form; when the
 * lookup returns null it forwards to the error page instead of the editor.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatTpUpdateForm_ACT extends Action {
	public ActionForward execute (ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	throws Exception {
		StatTp_BO bo = StatTp_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String stat_tp_id = (String)dynaform.get("stat_tp_id");
		// The page number is passed on as submitted, with no default for a blank value.
		String cur_pageno = (String)dynaform.get("cur_pageno");
		StatTp_DTO dto = (StatTp_DTO) bo.getStatTpDetail(stat_tp_id);
		if(dto == null){
			// The error page receives a message code and the URL of the page type list to go back
			// to.
			request.setAttribute( "ERROR_CODE", "statistics.1005" );
			request.setAttribute( "ERROR_URL" , "/iss/statistics/stat_page_type_inquery.iss" );
			return mapping.findForward("ErrorNormal");
		}
		
		String stat_tp_nm = dto.getStat_tp_nm();
		String admin_url = dto.getAdmin_url();
		String template = dto.getTemplate();		
		String stat_tp_desc = dto.getStat_tp_desc();
		
		// No reset is done here, so form fields not set below keep their submitted values.
		dynaform.set("stat_tp_id", stat_tp_id);
		dynaform.set("stat_tp_nm", stat_tp_nm);
		dynaform.set("admin_url", admin_url);
		dynaform.set("template", template);		
		dynaform.set("stat_tp_desc", stat_tp_desc);
		dynaform.set("cur_pageno", cur_pageno);

		return mapping.findForward("success"); 
	}

}
