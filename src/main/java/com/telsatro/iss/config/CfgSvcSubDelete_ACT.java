/*
 * Deletes one linked sub-service entry, identified by the svc_id and svc_code request parameters,
 * through CfgSvc_BO. The string it returns is exposed as RESULT to the "success" view.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * config 의 서비스 연계 svc 정보 삭제
 */
public class CfgSvcSubDelete_ACT extends Action {

	public CfgSvcSubDelete_ACT() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgSvc_BO bo = CfgSvc_BO.getInstance();

		// These are read straight from the request rather than from the form, so missing
		// parameters arrive as null.
		String svc_id = request.getParameter("svc_id");
		String svc_code = request.getParameter("svc_code");
		String re = bo.deleteCfgSvcSub(svc_id, svc_code);

		request.setAttribute("RESULT", re);

		return mapping.findForward("success");
	}
}
