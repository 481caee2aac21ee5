/*
 * Struts action that updates a service provider's details. It reads nine text fields from the
 * submitted validator form and passes them to the business object's update method. The returned
 * string picks the forward, and a "fail" result is sent to a shared error page instead.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpInfoModify_ACT extends Action{

    public CfgCpInfoModify_ACT() {
        super();
    }

    /**
     * 서비스 제공 업체 정보 수정
     * @param mapping action mapping
     * @param form take form information
     * @param request take request information
     * @param response take response information
     * @return if success of fail, have infomation about destination of the screen
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws Exception{

        CfgCpInfo_BO bo = CfgCpInfo_BO.getInstance();
        DynaValidatorForm dynaform = (DynaValidatorForm) form;

        // Each property is cast to String, so the form configuration must declare these fields as
        // String or the cast throws ClassCastException.
        String cp_code = (String) dynaform.get("cp_code");
        String cp_name = (String) dynaform.get("cp_name");
        String cp_owner = (String) dynaform.get("cp_owner");
        String cp_tel = (String) dynaform.get("cp_tel");
        String cp_fax = (String) dynaform.get("cp_fax");
        String cp_address = (String) dynaform.get("cp_address");
        String cp_email = (String) dynaform.get("cp_email");
        String cp_homepage = (String) dynaform.get("cp_homepage");
        String cp_comment = (String) dynaform.get("cp_comment");

        // Any result other than "fail" is used directly as the forward name, so it must match a
        // forward defined for this mapping.
        String re = bo.updateCfgCpInfo(cp_code, cp_name, cp_owner, cp_tel, cp_fax,
                                       cp_address, cp_email, cp_homepage, cp_comment);

        if (re.equals("fail")) {
            // The error page receives an error code and a link back to the provider inquiry
            // screen.
            request.setAttribute("ERROR_CODE", "config.2008");
            request.setAttribute("ERROR_URL", "/iss/config/cfg_cp_inquiry.iss");
            re = "ErrorNormal";
        }

        // Struts findForward returns null when no forward with this name is configured.
        return mapping.findForward(re);
    }
}
