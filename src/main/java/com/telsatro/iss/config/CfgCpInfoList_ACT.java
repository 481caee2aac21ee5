/*
 * Struts action that lists business operators one page at a time, filtered by optional code and
 * name fragments. Both search terms are upper-cased, escaped and combined into a LIKE-based WHERE
 * clause. That clause is used first to count matches and then to fetch the requested page, which
 * is reset to 1 when it lies beyond the data. The list, total count, page number and page size go
 * into request attributes.
 */
package com.telsatro.iss.config;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpInfoList_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		
		CfgCpInfo_BO bo = CfgCpInfo_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		
		String cp_code_sch			= ((String)dynaform.get("cp_code_sch")).toUpperCase();
		String cp_name_sch			= ((String)dynaform.get("cp_name_sch")).toUpperCase();
		String cur_pageno			= ((String)dynaform.get("cur_pageno")).equals("") ? "1" : (String)dynaform.get("cur_pageno");
		String MAX_LINE				= "10";
		String sql					= "";
		
		// 작은따옴표를 이스케이프하여 SQL 문자열 리터럴을 벗어나지 못하게 한다
		String cp_code_esc			= cp_code_sch.replaceAll("'", "''");
		String cp_name_esc			= cp_name_sch.replaceAll("'", "''");
				
		// The WHERE clause depends on which terms are filled. Both terms give an AND of two
		// substring matches and one term gives a single match. With neither, sql stays empty, so
		// every row is counted and listed.
		if (! cp_code_sch.equals("") && ! cp_name_sch.equals("") )
			sql = " WHERE cp_code like '%" + cp_code_esc + "%' and cp_name like '%" + cp_name_esc + "%' ";
		else if (! cp_code_sch.equals("") && cp_name_sch.equals(""))
		 	sql = " WHERE cp_code like '%" + cp_code_esc + "%' ";
		else if (cp_code_sch.equals("") && ! cp_name_sch.equals(""))
		 	sql = " WHERE cp_name like '%" + cp_name_esc + "%' ";

		String total_rec_cnt  = Integer.toString(bo.getTotalCount(sql));
    	
    	int cur_data = Integer.parseInt(cur_pageno)*Integer.parseInt(MAX_LINE);
    	int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
    
    	// For example, page 4 with 25 rows gives 40 - 25 = 15 >= 10, so page 1 is fetched instead.
    	if (cur_data - total_rec_cnt_int >= Integer.parseInt(MAX_LINE))
    		cur_pageno = "1";
    	
		Vector vec = bo.getCfgCpInfoList(sql,Integer.parseInt(cur_pageno),Integer.parseInt(total_rec_cnt),Integer.parseInt(MAX_LINE));
		dynaform.reset(mapping, request);
		request.setAttribute("total_rec_cnt",total_rec_cnt);
		request.setAttribute("cur_pageno",cur_pageno);
		request.setAttribute("MAX_LINE",MAX_LINE);
		request.setAttribute("CP_LIST",vec);

		return mapping.findForward("success");
	}
	
}
