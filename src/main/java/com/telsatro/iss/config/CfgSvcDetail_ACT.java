/*
 * Shows one service's detail. The svc_id from the form is parsed to an int and used against
 * ISS_SVC_DESC to load the service record and its operator list, which the view reads as
 * SVC_DETAIL and KTF_OPERATOR.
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
 * config 의 서비스 상세정보 조회
 */
public class CfgSvcDetail_ACT extends Action {

	public CfgSvcDetail_ACT() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgSvc_BO bo = CfgSvc_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String svc_id = (String) dynaform.get("svc_id");
		String table = "ISS_SVC_DESC";
		// An empty or non-numeric svc_id makes Integer.parseInt throw NumberFormatException out of
		// execute before anything is stored on the request.
		CfgSvc_DTO dto = bo.getCfgSvcDetail(Integer.parseInt(svc_id), table);
		Vector vec = bo.getCfgSvcKTFOperators(Integer.parseInt(svc_id), table);

		request.setAttribute("SVC_DETAIL", dto);
		request.setAttribute("KTF_OPERATOR", vec);
		return mapping.findForward("success");
	}
}
