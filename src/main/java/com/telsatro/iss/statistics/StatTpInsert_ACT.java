/*
 * Inserts a new statistics type from the submitted form fields through StatTp_BO. It then forwards
 * to success, or to ErrorNormal with an error code.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatTpInsert_ACT extends Action {
	public ActionForward execute (ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	throws Exception {
		StatTp_BO bo = StatTp_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String stat_tp_nm = (String)dynaform.get("stat_tp_nm");
		String admin_url = (String)dynaform.get("admin_url");
		String template = (String)dynaform.get("template");
		String stat_tp_desc = (String)dynaform.get("stat_tp_desc");
		String cur_pageno = "1";
		String MAX_LINE = "10";
		String sql = "";
		// The empty string applies no filter, so this counts all types; the count is taken before
		// the insert runs.
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));
		
		String re = bo.insertStatTp(stat_tp_nm, admin_url, template, stat_tp_desc);
		// Only a return of exactly "fail" keeps the error forward; any other value from
		// insertStatTp counts as success.
		String result = "ErrorNormal";
		if(re.equals("fail")){
			request.setAttribute( "ERROR_CODE", "statistics.1004" );
			request.setAttribute( "ERROR_URL" , "/iss/statistics/stat_page_type_inquery.iss" );
		}else{
			result = "success";
		}
		
		// Paging attributes are set on both outcomes, with the page fixed at one and ten lines per
		// page.
		request.setAttribute("total_rec_cnt", total_rec_cnt);
		request.setAttribute("cur_pageno", cur_pageno);
		request.setAttribute("MAX_LINE", MAX_LINE);		
			
		return mapping.findForward(result);
	}
}
