/*
 * Prepares the edit page for one linked sub-service. It resolves the sub-service id and code along
 * with svc_code_org, svc_name_org and svc_id_org, then loads the sub-service detail through
 * CfgSvc_BO. The detail and the _org values go to the "success" view as request attributes.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * config 의 서비스 연계 SVC 정보  수정페이지 호출
 */
public class CfgSvcSubModifyForm_ACT extends Action {

	public CfgSvcSubModifyForm_ACT() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgSvc_BO bo = CfgSvc_BO.getInstance();

		// Each value prefers the request parameter and falls back to a request attribute of the
		// same name, so callers can supply it either way; the value is null when neither exists.
		String svc_id = request.getParameter("svc_id") == null? (String) request.getAttribute("svc_id"):request.getParameter("svc_id");

        String svc_code = request.getParameter("svc_code") == null? (String) request.getAttribute("svc_code"):request.getParameter("svc_code");

        String svc_code_org = request.getParameter("svc_code_org") == null?  (String) request.getAttribute("svc_code_org"): request.getParameter("svc_code_org");
        String svc_name_org =request.getParameter("svc_name_org") == null?  (String) request.getAttribute("svc_name_org"): request.getParameter("svc_name_org");
        String svc_id_org = request.getParameter("svc_id_org") == null?  (String) request.getAttribute("svc_id_org"): request.getParameter("svc_id_org");
        
		
		 //기본정보 상세
		 CfgSvc_DTO dto = bo.getSvcSubDetail(svc_id,svc_code);
		
		// The _org values are republished as attributes, so the view reads them from one place
		// however they arrived.
		request.setAttribute("svc_code_org", svc_code_org);
		request.setAttribute("svc_name_org", svc_name_org);
        request.setAttribute("svc_id_org", svc_id_org);
		request.setAttribute("SVC_SUB_DETAIL", dto);
		return mapping.findForward("success");
	}
}
