/*
 * Renames a sub-service and sends its stored detail back to the view. Each input is taken from the
 * request parameter when present, or else from a request attribute of the same name. The update
 * runs first and the detail is reloaded afterwards, so the view shows what was saved. The three
 * "_org" values are passed back unchanged for the view.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/************************************************************

* ASB        : CfgSvcSubModify_ACT
* Description: Service 서비스 수정 Action

************************************************************/

public class CfgSvcSubModify_ACT extends Action{
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		CfgSvc_BO bo = CfgSvc_BO.getInstance();
		// When the parameter is absent, the value falls back to an attribute set earlier in the
		// same request. It is null if neither exists.
		String svc_id = request.getParameter("svc_id")==null ? (String)request.getAttribute("svc_id") : request.getParameter("svc_id");
		String svc_code = request.getParameter("svc_code")==null ? (String)request.getAttribute("svc_code") : request.getParameter("svc_code");//처음에 들어온 Service 코드
		String svc_code_org = request.getParameter("svc_code_org")==null ? (String)request.getAttribute("svc_code_org") : request.getParameter("svc_code_org");
		String svc_name_org = request.getParameter("svc_name_org")==null ? (String)request.getAttribute("svc_name_org") : request.getParameter("svc_name_org");
		String svc_id_org = request.getParameter("svc_id_org")==null ? (String)request.getAttribute("svc_id_org") : request.getParameter("svc_id_org");
		String name =request.getParameter("name")==null ? (String)request.getAttribute("name") : request.getParameter("name");
		
		// re is "success" or "fail" from CfgSvc_BO.updateSvcSub. A non-numeric svc_id yields
		// "fail" there rather than an exception here.
		String re = bo.updateSvcSub(svc_id, svc_code, name);
		// The detail is read even when the update failed, so the view then shows the unchanged
		// row.
		CfgSvc_DTO dto = bo.getSvcSubDetail(svc_id, svc_code);
		
		dynaform.reset(mapping, request);
		// The name that was submitted is put back into the cleared form.
		dynaform.set("name", name);
		
		request.setAttribute("svc_code_org", svc_code_org);
		request.setAttribute("svc_name_org", svc_name_org);
		request.setAttribute("svc_id_org", svc_id_org);
		request.setAttribute("SVC_SUB_DETAIL", dto);	
		
		request.setAttribute("RESULT", re);
		return ( mapping.findForward("success"));	
	}
}
