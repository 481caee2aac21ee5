/*
 * Prepares the service edit page. It looks up one service by the svc_id form field, then loads
 * that service's operators and its linked sub-services from ISS_SVC_DESC_SUB, keyed by the id and
 * code of the loaded detail. It also loads the PLATFORM code list and the non-CP operators, and
 * stores each result under its own request attribute for the "success" view.
 */
package com.telsatro.iss.config;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * config 의 서비스 수정페이지 호출
 */
public class CfgSvcModifyForm_ACT extends Action {

	public CfgSvcModifyForm_ACT() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgSvc_BO bo = CfgSvc_BO.getInstance();
		CfgCpCharge_BO bo_charge = CfgCpCharge_BO.getInstance();
		CfgCode_BO bo_code = CfgCode_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		// svc_id must be a numeric string: Integer.parseInt below throws NumberFormatException on
		// empty or non-numeric input.
		String svc_id = (String) dynaform.get("svc_id");
				
		String cur_pageno = ((String) dynaform.get("cur_pageno"))
				.equals("") ? "1" : (String) dynaform.get("cur_pageno"); // 현재페이지
		String table = "ISS_SVC_DESC";
		String table_sub = "ISS_SVC_DESC_SUB";
		//기본정보 상세
		CfgSvc_DTO dto = bo.getCfgSvcDetail(Integer.parseInt(svc_id), table);

		//사업자 정보
		Vector vec_oper = bo.getCfgSvcKTFOperators(Integer.parseInt(svc_id), table);

		//연계SVC 정보
		Vector vec_svc_sub = bo.getCfgSvcData(dto.getSvc_id(), dto.getSvc_code(),table_sub);	
		
		//플랫폼 정보
		ArrayList alist_code = bo_code
				.getCodeForSvcPlatForm(" WHERE code_category='PLATFORM' ORDER BY name");
		// Both lookups receive raw SQL condition fragments. This one selects operators whose type
		// is not CP; the platform query filters on code_category and sorts by name.
		ArrayList alist_oper = bo_charge.getCfgCpChargeDataToSvc(" WHERE " 
				+ " operator_type !='CP'  ");

		request.setAttribute("OPER_BIZ_LIST", alist_oper);
		request.setAttribute("PLATFORM_LIST", alist_code);	
		request.setAttribute("SVC_DETAIL", dto);
		request.setAttribute("KTF_OPERATOR", vec_oper);
		request.setAttribute("SVC_LIST_SUB", vec_svc_sub);

		return mapping.findForward("success");
	}
}
