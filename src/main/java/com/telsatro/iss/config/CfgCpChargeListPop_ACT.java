/*
 * Lists the temporary-table rows that belong to the current session, ten per page. It counts the
 * rows that match a session_id WHERE clause and clamps the requested page. It then fetches that
 * page and puts the rows, total count, page number and page size on the request.
 */
package com.telsatro.iss.config;

import com.telsatro.iss.common.auth.Authentication;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpChargeListPop_ACT extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {


		CfgCpCharge_BO bo =CfgCpCharge_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		
		// A blank page number means page 1.
		String cur_pageno=((String) dynaform.get("cur_pageno")).equals("") ? "1":(String) dynaform.get("cur_pageno");
		

		String MAX_LINE = "10";
		String table="ISS_SVC_OPERATOR_INFO_TEMP";
		
		Authentication auth = Authentication.getInstance();
		// The id is uppercased and its single quotes are doubled before it is placed between the
		// quotes of the clause below.
		String session_id = auth.getSession_id(request).toUpperCase().replaceAll("'", "''");
		
		// The same clause feeds both the count and the page fetch, so the total and the rows come
		// from the same filter.
		String sql=" WHERE session_id = '" + session_id + "' ";
		
		
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql,table));
		
		int cur_data = Integer.parseInt(cur_pageno)*Integer.parseInt(MAX_LINE);

		int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
		
		// If the requested page starts at least a full page past the last record, it falls back to
		// page 1. For example, page 3 with 15 rows gives 30-15=15, which is at least 10, so page 1
		// is shown; page 2 gives 20-15=5 and stays.
		if(cur_data-total_rec_cnt_int>=Integer.parseInt(MAX_LINE)){
			cur_pageno = "1";
		}
		
		// The clamped page, the total and the page size are all passed so the business object can
		// choose which slice to return.
		Vector vec = bo.getCfgCpChargeData(sql, Integer.parseInt(cur_pageno), Integer.parseInt(total_rec_cnt),Integer.parseInt(MAX_LINE), table);
		dynaform.reset(mapping, request);
		
		request.setAttribute("total_rec_cnt", total_rec_cnt);
		request.setAttribute("cur_pageno", cur_pageno);
		request.setAttribute("MAX_LINE", MAX_LINE);
		
		request.setAttribute("CPCHARGE_LIST", vec);		
		return mapping.findForward("success");
	}

}
