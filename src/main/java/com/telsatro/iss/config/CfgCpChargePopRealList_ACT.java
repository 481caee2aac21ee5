/*
 * Struts action that shows one page of the contact persons stored in ISS_SVC_OPERATOR_INFO for a
 * single cp_code. It builds a WHERE clause for that code, asks the business object for the
 * matching row count and clamps the requested page. It then fetches that page and puts the list,
 * count, page number and page size into request attributes for the view.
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

/********************************************************
 * 화면에서 넘겨주어야할 값 cp_code
 * 화면에 보여주어야할 것은 해당 cp_code 의 담당자
 * 
 ********************************************************/
public class CfgCpChargePopRealList_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		
		CfgCpCharge_BO bo = CfgCpCharge_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		
		// The form value is used when it is non-empty; otherwise the request parameter is used,
		// and if that parameter is missing, toUpperCase throws a NullPointerException. Both paths
		// upper-case the code.
		String cp_code 				= ((String)dynaform.get("cp_code")).equals("") ? 
				(request.getParameter("cp_code")).toUpperCase() : 
				((String)dynaform.get("cp_code")).toUpperCase();
		
		String cur_pageno			= ((String)dynaform.get("cur_pageno")).equals("") ?
				"1" : 
				(String)dynaform.get("cur_pageno");
		
		String MAX_LINE				= "10";
		String table  = "ISS_SVC_OPERATOR_INFO";
		// 작은따옴표를 이스케이프하여 SQL 문자열 리터럴을 벗어나지 못하게 한다
		String sql = " WHERE cp_code = '" + cp_code.replaceAll("'", "''") + "' ";
		
		String total_rec_cnt  = Integer.toString(bo.getTotalCount(sql,table));
    	
    	int cur_data = Integer.parseInt(cur_pageno)*Integer.parseInt(MAX_LINE);
    	int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
    
    	// Falls back to page 1 when the page starts a full page or more past the last row. For
    	// example, page 3 with 15 rows gives 30 - 15 = 15 >= 10, so page 1 is shown, while page 2
    	// gives 5 and stays.
    	if (cur_data - total_rec_cnt_int >= Integer.parseInt(MAX_LINE))
    		cur_pageno = "1";

		Vector vec = bo.getCfgCpChargeData(sql,Integer.parseInt(cur_pageno),Integer.parseInt(total_rec_cnt),Integer.parseInt(MAX_LINE),table);
		dynaform.reset(mapping,request);
		dynaform.set("operator_name", "");
		request.setAttribute("total_rec_cnt",total_rec_cnt);
		request.setAttribute("cur_pageno",cur_pageno);
		request.setAttribute("MAX_LINE",MAX_LINE);
		request.setAttribute("CPCHARGE_LIST",vec);
		return mapping.findForward("success");
	}
}
