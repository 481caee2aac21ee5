/*
 * Checks whether a service code is already taken. The trimmed code is passed to CfgSvc_BO.isExist,
 * and its answer is stored as RESULT, with the code itself as SVC_CODE, for the popup view.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * config 의 서비스 코드검색(중복검사 )
 */
public class CfgSvcSearchCodePop_ACT extends Action {
	public CfgSvcSearchCodePop_ACT() {
		super();

	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgSvc_BO bo = CfgSvc_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		// The form value is preferred; the raw svc_code request parameter is used only when the
		// form holds null.
		String svc_code = (String) dynaform.get("svc_code") == null ? request
				.getParameter("svc_code").trim() : ((String) dynaform
				.get("svc_code")).trim(); // 검색할 코드값
		// A blank code skips the lookup and reports "fail".
		String re = "fail";
		if (!svc_code.equals("")) {
			re = bo.isExist(svc_code);
		}
		
		// reset
		dynaform.reset(mapping, request);

		request.setAttribute("RESULT", re);
		request.setAttribute("SVC_CODE", svc_code);

		return mapping.findForward("success");
	}

}
