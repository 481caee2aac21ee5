/*
 * Lists services for the config screen. It reads the search filters and page number from the
 * validator form and asks CfgSvc_BO for the matching record count in ISS_SVC_DESC. It then fetches
 * one page of rows and passes the count, page, page size and rows to the "success" view as request
 * attributes.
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

/**
 * config 의 서비스 리스트 조회
 */
public class CfgSvcList_ACT extends Action {

	public CfgSvcList_ACT() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgSvc_BO bo = CfgSvc_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String name_sch = (String) dynaform.get("name_sch");
		String svc_code_sch = (String) dynaform.get("svc_code_sch");
		String cp_name_sch = (String) dynaform.get("cp_name_sch");
		String cp_code_sch = (String) dynaform.get("cp_code_sch");

		// An empty page number falls back to page 1; a non-numeric value makes the later
		// Integer.parseInt throw NumberFormatException.
		String cur_pageno = ((String) dynaform.get("cur_pageno"))
				.equals("") ? "1" : (String) dynaform.get("cur_pageno"); // 현재페이지
		final String MAX_LINE = "10"; // PageList에 루프를 돌릴 최대값
		String table = "ISS_SVC_DESC";
		String total_rec_cnt = Integer.toString(bo.getTotalCount(name_sch,
				svc_code_sch, cp_name_sch, cp_code_sch, table));
		// cur_data is the number of records up to the end of the requested page, for example page
		// 3 × 10 = 30.
		int cur_data = Integer.parseInt(cur_pageno)
				* Integer.parseInt(MAX_LINE);
		int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
		// 데이터 조회
		if ((cur_data - total_rec_cnt_int) >= Integer.parseInt(MAX_LINE)) {
			// This runs when the requested page starts past the last record. With page 5 and 35
			// records, 50 − 35 = 15 ≥ 10, so page 1 is shown; with 45 records, 5 < 10, so page 5
			// stays.
			cur_pageno = "1";
		}
		// The page is fetched after the check, so the adjusted page number is both queried and
		// published.
		Vector vec = bo.getCfgSvcData(name_sch, svc_code_sch, cp_name_sch,
				cp_code_sch, Integer.parseInt(cur_pageno), Integer
						.parseInt(total_rec_cnt), Integer
						.parseInt(MAX_LINE), table);
		// reset
		dynaform.reset(mapping, request);

		request.setAttribute("total_rec_cnt", total_rec_cnt);
		request.setAttribute("cur_pageno", cur_pageno);
		request.setAttribute("MAX_LINE", MAX_LINE);
		request.setAttribute("SVC_LIST", vec);

		return mapping.findForward("success");
	}
}
