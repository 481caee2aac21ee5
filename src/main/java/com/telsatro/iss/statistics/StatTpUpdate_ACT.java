/*
 * Struts action that saves edited statistics page type fields through the business object, then
 * refills the form with the submitted values and forwards to success or to the error page by the
 * update outcome.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatTpUpdate_ACT extends Action {
	public ActionForward execute (ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	throws Exception {
		StatTp_BO bo = StatTp_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String stat_tp_id = (String)dynaform.get("stat_tp_id");
		String stat_tp_nm = (String)dynaform.get("stat_tp_nm");
		String admin_url = (String)dynaform.get("admin_url");
		String template = (String)dynaform.get("template");
		String stat_tp_desc = (String)dynaform.get("stat_tp_desc");
		String cur_pageno = (String)dynaform.get("cur_pageno");
		String search_stat_tp_nm = (String)dynaform.get("search_stat_tp_nm");
		
		String re = bo.updateStatTp(stat_tp_id, stat_tp_nm, admin_url, template, stat_tp_desc);
		String result = "ErrorNormal";
		// Only the exact string "fail" selects the error path; any other returned value counts as
		// success.
		if(re.equals("fail")){
			request.setAttribute( "ERROR_CODE", "statistics.1005" );
			request.setAttribute( "ERROR_URL" , "/iss/statistics/stat_page_type_inquery.iss" );
		}else{
			result = "success";
		}
		// The form is reset and refilled on both paths, so the next view shows what was submitted,
		// including list page and search name.
		dynaform.reset(mapping, request);
		dynaform.set("stat_tp_id", stat_tp_id);
		dynaform.set("stat_tp_nm", stat_tp_nm);
		dynaform.set("admin_url", admin_url);
		dynaform.set("template", template);		
		dynaform.set("stat_tp_desc", stat_tp_desc);
		dynaform.set("cur_pageno", cur_pageno);
		dynaform.set("search_stat_tp_nm", search_stat_tp_nm);
		
	    // The raw outcome string is also exposed to the view as the result attribute.
	    request.setAttribute("result", re);
		return mapping.findForward(result);
	}
}
