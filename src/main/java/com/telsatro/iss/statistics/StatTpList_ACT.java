/*
 * Lists statistics types ten per page, optionally filtered by a name search. The page of rows and
 * the paging values are put in the request for the view.
 */
package com.telsatro.iss.statistics;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatTpList_ACT extends Action {
	public ActionForward execute (ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	throws Exception {
		StatTp_BO bo = StatTp_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String search_stat_tp_nm = (String)dynaform.get("search_stat_tp_nm");
		// An empty page number falls back to "1".
		String cur_pageno = ((String)dynaform.get("cur_pageno")).equals("") ? "1" : (String)dynaform.get("cur_pageno");
		String MAX_LINE = "10";
		String sql = "";

		if(!search_stat_tp_nm.equals("")){
			// 작은따옴표를 이스케이프하여 SQL 문자열 리터럴을 벗어나지 않게 한다.
			sql = " WHERE stat_tp_nm like '%" + search_stat_tp_nm.replaceAll("'", "''") + "%'";
			// A new search always starts at the first page.
			cur_pageno = "1";
		}
		
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));
		int cur_data = Integer.parseInt(cur_pageno) * Integer.parseInt(MAX_LINE);
		int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
		// A page beyond the data falls back to page one. Page 3 with 15 records gives 30 - 15 =
		// 15, which is at least 10, so page 1 is used; page 2 gives 20 - 15 = 5 and stays.
		if(cur_data - total_rec_cnt_int >= Integer.parseInt(MAX_LINE)){
			cur_pageno = "1";
		}
				
		Vector vec = bo.getStatTpData(sql, Integer.parseInt(cur_pageno), Integer.parseInt(total_rec_cnt), Integer.parseInt(MAX_LINE));
		
		// Reset clears the form, so the page number reaches the view only through the request
		// attributes below.
		dynaform.reset(mapping, request);
		request.setAttribute("total_rec_cnt", total_rec_cnt);
		request.setAttribute("cur_pageno", cur_pageno);
		request.setAttribute("MAX_LINE", MAX_LINE);
		request.setAttribute("sttTpList", vec);

		return mapping.findForward("success"); 
	}
}
