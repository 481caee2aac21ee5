/*
 * Saves edits to an existing service. execute copies each field from the form and sends them, with
 * svc_id and operator_id parsed to ints, to CfgSvc_BO.updateSvcDesc. It then clears the form and
 * forwards by the returned string, mapping "fail" to ErrorNormal with error code config.2014.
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
 * config 의 서비스정보 수정
 */
public class CfgSvcModify_ACT extends Action {

	public CfgSvcModify_ACT() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		CfgSvc_BO bo = CfgSvc_BO.getInstance();

		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String svc_id = (String) dynaform.get("svc_id");
		String name = (String) dynaform.get("name");
		String svc_code = (String) dynaform.get("svc_code");
		String cp_code = (String) dynaform.get("cp_code");
		String cp_name = (String) dynaform.get("cp_name");
		String platform = (String) dynaform.get("platform");
		String open_date = (String) dynaform.get("open_date");
		// An empty operator_id becomes "0", so Integer.parseInt in the update call gets a number
		// instead of throwing on "".
		String operator_id = ((String) dynaform.get("operator_id"))
				.equals("") ? "0" : (String) dynaform
				.get("operator_id");
		String operator_name = (String) dynaform.get("operator_name");
		String charge_tel = (String) dynaform.get("charge_tel");
		String charge_hp =  (String) dynaform.get("charge_hp");
		String charge_email = (String) dynaform.get("charge_email");
		// target_table is read from the raw request because it can carry several values;
		// getParameterValues returns null when none were sent.
		String[] target_table = request.getParameterValues("target_table");
		String operator_type = (String) dynaform.get("operator_type");
		String in_out_svc = (String) dynaform.get("in_out_svc");
		String is_editable = (String) dynaform.get("is_editable");
		String bill_status = (String) dynaform.get("bill_status");
		String svc_desc = (String) dynaform.get("svc_desc");
		// The update call takes charge_hp as its last argument, after svc_url, not next to
		// charge_tel.
		String svc_url = (String) dynaform.get("svc_url");

		// 데이터 업데이트
		String re = bo.updateSvcDesc(Integer.parseInt(svc_id), name,
				svc_code, cp_code, cp_name, platform, open_date, Integer
						.parseInt(operator_id), operator_name,
				charge_tel, charge_email, target_table, in_out_svc,
				is_editable, bill_status, svc_desc, svc_url,charge_hp);
		// reset
		dynaform.reset(mapping, request);
		// After reset, operator_name is set to an empty string so the next page does not show the
		// old operator name, whatever reset restored.
		dynaform.set("operator_name", "");

		// A result other than "fail" must name a forward in the mapping; "fail" sends the user to
		// ErrorNormal with a return URL to the service inquiry page.
		if (re.equals("fail")) {
			request.setAttribute("ERROR_CODE", "config.2014");
			request.setAttribute("ERROR_URL",
					"/iss/config/cfg_service_inquiry.iss");
			re = "ErrorNormal";
		}

		return mapping.findForward(re);
	}
}
