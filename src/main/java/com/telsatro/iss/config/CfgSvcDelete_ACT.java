/*
 * Deletes one service: the svc_id from the form goes to the shared CfgSvc_BO, and the result
 * string it returns picks the forward.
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
 * config 의 서비스정보 삭제
 */
public class CfgSvcDelete_ACT extends Action {

    public CfgSvcDelete_ACT() {
        super();
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        CfgSvc_BO bo = CfgSvc_BO.getInstance();

        DynaValidatorForm dynaform = (DynaValidatorForm) form;

        String svc_id = (String) dynaform.get("svc_id");
        String re = bo.deleteCfgSvc(svc_id);
        // The form is reset before forwarding, so the deleted svc_id is not carried into the next
        // page's form.
        dynaform.reset(mapping, request);

        // Any result other than "fail" must match a forward defined in the mapping; "fail" becomes
        // ErrorNormal with error code config.2013 and a return URL to the service inquiry page.
        if (re.equals("fail")) {
			request.setAttribute("ERROR_CODE", "config.2013");
			request.setAttribute("ERROR_URL",
					"/iss/config/cfg_service_inquiry.iss");
			re = "ErrorNormal";
		}

        return mapping.findForward(re);
    }
}
