/*
 * Deletes a menu group named by the submitted form and reloads the first page of the group list
 * into request attributes for the next view, whether or not the delete succeeded; a failure only
 * changes which forward is used.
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

public class DelMenuGrp_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		SttServInquery_BO bo = SttServInquery_BO.getInstance();
		
		DynaValidatorForm dynaform = (DynaValidatorForm) form;
		
		String menu_group_id = (String)dynaform.get("menu_group_id");
		String menu_group_nm = (String)dynaform.get("menu_group_nm");
		
		String[] delResult = bo.delMenu_group(menu_group_id, menu_group_nm);
		
		String mapping_str = "success";
		
		// Only an exact "fail" in the first result element selects the error view; any other value
		// keeps "success", and an empty result array throws out of execute.
		if(delResult[0].equals("fail")){
			mapping_str = "ErrorNormal";
			request.setAttribute("ERROR_CODE", "statistics.1001");
			request.setAttribute("ERROR_URL", "/iss/statistics/stat_grp_ifr.iss");
		}
		
		//초기 로딩
		   //Query문
		   String sql = "";
		   // Paging values stay strings because they go into request attributes as they are and
		   // are parsed to ints only for the query call, so the list shows page 1 with at most 10
		   // rows.
		   String cur_pageno = "1";
 		   String MAX_LINE = "10";
 		   
		   String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));
			//초기 리스트 검색
			Vector vec = bo.getSttServInquery(sql, Integer.parseInt(cur_pageno), Integer.parseInt(total_rec_cnt), Integer.parseInt(MAX_LINE));
			
			request.setAttribute("total_rec_cnt", total_rec_cnt);
			request.setAttribute("cur_pageno", cur_pageno);
			request.setAttribute("MAX_LINE", MAX_LINE);
			request.setAttribute("group_infoAll", vec);
					
		return mapping.findForward(mapping_str);		
	}
}
