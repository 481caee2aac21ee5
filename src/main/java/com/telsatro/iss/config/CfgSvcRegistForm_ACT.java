/*
 * Prepares the blank service registration page by loading two selection lists onto the request.
 * Platform codes of category PLATFORM, sorted by name, go in PLATFORM_LIST, and operators whose
 * operator_type is not 'CP' go in OPER_BIZ_LIST; the submitted form is not read.
 */
package com.telsatro.iss.config;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * config 의 서비스등록 정보
 */
public class CfgSvcRegistForm_ACT extends Action {

	public CfgSvcRegistForm_ACT() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgCpCharge_BO bo_charge = CfgCpCharge_BO.getInstance();
		CfgCode_BO bo_code = CfgCode_BO.getInstance();

		ArrayList alist_code = bo_code
				.getCodeForSvcPlatForm(" WHERE code_category='PLATFORM' ORDER BY name");
		ArrayList alist_oper = bo_charge.getCfgCpChargeDataToSvc(" WHERE " 
				+ " operator_type !='CP'  ");

		request.setAttribute("OPER_BIZ_LIST", alist_oper);
		request.setAttribute("PLATFORM_LIST", alist_code);
		// Always forwards to "success"; there is no error branch here.
		return mapping.findForward("success");
	}
}
