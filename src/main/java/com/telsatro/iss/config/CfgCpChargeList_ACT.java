/*
 * Searches the permanent operator table through the business object's join count and join fetch
 * calls. Any combination of CP code, CP name and operator name can be given, and each one is
 * matched as an uppercase substring with like '%...%'. The filters become one WHERE clause that is
 * used for both the count and the ten-row page fetch, and the page number falls back to 1 when it
 * points past the data.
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

public class CfgCpChargeList_ACT extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {


		CfgCpCharge_BO bo =CfgCpCharge_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		
		// A blank page number means page 1.
		String cur_pageno=((String) dynaform.get("cur_pageno")).equals("") ? "1":(String) dynaform.get("cur_pageno");
		

		// quotes are doubled so the search terms stay inside the SQL literals
		String cp_code_sch=((String) dynaform.get("cp_code_sch")).toUpperCase().replace("'", "''");
		String cp_name_sch=((String) dynaform.get("cp_name_sch")).toUpperCase().replace("'", "''");
		String operator_name_sch=((String) dynaform.get("operator_name_sch")).toUpperCase().replace("'", "''");

		// The page size is kept as a string because it is also put on the request for the view,
		// and it is parsed wherever arithmetic needs it.
		String MAX_LINE = "10";
		// sql stays empty when all three search fields are blank, so no filter clause is passed to
		// the count or the fetch.
		String sql="";
		String table="ISS_SVC_OPERATOR_INFO";
		
		// Seven branches cover every combination with at least one filter, joining the present
		// ones with and. For example, code "A1" and operator "OP" with a blank name take the third
		// branch and give cp_code like '%A1%' and operator_name like '%OP%'.
		if(!cp_code_sch.equals("") && !cp_name_sch.equals("") && !operator_name_sch.equals("")){
			sql=" WHERE  ( cp_code like '%" + cp_code_sch + "%' and cp_name like '%"
			+ cp_name_sch.toUpperCase() + "%' and operator_name like '%" + operator_name_sch + "%' )";
		}else if(!cp_code_sch.equals("") && !cp_name_sch.equals("") && operator_name_sch.equals("")){
			sql=" WHERE  (cp_code like '%" + cp_code_sch + "%' and  cp_name like '%"
			+ cp_name_sch.toUpperCase() + "%') ";
		}else if(!cp_code_sch.equals("") && cp_name_sch.equals("") && !operator_name_sch.equals("")){
			sql=" WHERE  ( cp_code like '%" + cp_code_sch + "%' and  operator_name like '%"
			+ operator_name_sch + "%' )";
		}else if(cp_code_sch.equals("") && !cp_name_sch.equals("") && !operator_name_sch.equals("")){
			sql=" WHERE  ( cp_name like '%" + cp_name_sch.toUpperCase() + "%' and operator_name like '%"
			+ operator_name_sch + "%' )";
		}else if(cp_code_sch.equals("") && !cp_name_sch.equals("") && operator_name_sch.equals("")){
			sql=" WHERE   (cp_name like '%" + cp_name_sch.toUpperCase() + "%')";			
		}else if(cp_code_sch.equals("") && cp_name_sch.equals("") && !operator_name_sch.equals("")){
			sql=" WHERE   (operator_name like '%" + operator_name_sch.toUpperCase() + "%')";			
		}else if(!cp_code_sch.equals("") && cp_name_sch.equals("") && operator_name_sch.equals("")){
			sql=" WHERE   (cp_code like '%" + cp_code_sch.toUpperCase() + "%')";
		}
		
		// The total is converted to a string for the request attribute and parsed back into an int
		// for the page check.
		String total_rec_cnt = Integer.toString(bo.getTotalCountJoinCpInfo(sql,table));
		
		int cur_data = Integer.parseInt(cur_pageno)*Integer.parseInt(MAX_LINE);

		int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
		
		// If the requested page starts at least a full page past the last record, it falls back to
		// page 1. For example, page 4 with 12 rows gives 40-12=28, which is at least 10, so page 1
		// is shown.
		if(cur_data-total_rec_cnt_int>=Integer.parseInt(MAX_LINE)){
			cur_pageno = "1";
		}
		
		// The same sql is reused here, so the rows always match the count that was computed above.
		Vector vec = bo.getCfgCpChargeDataJoinCpCode(sql, Integer.parseInt(cur_pageno), Integer.parseInt(total_rec_cnt),Integer.parseInt(MAX_LINE), table);
		dynaform.reset(mapping, request);

		// operator_name is set to "" explicitly after the reset, so the search form returns
		// without that field.
		dynaform.set("operator_name", "");
		
		request.setAttribute("total_rec_cnt", total_rec_cnt);
		request.setAttribute("cur_pageno", cur_pageno);
		request.setAttribute("MAX_LINE", MAX_LINE);
		
		request.setAttribute("CPCHARGE_LIST", vec);		
		return mapping.findForward("success");
	}

}
