package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCpInfoPop_ACT extends Action{

    public CfgCpInfoPop_ACT() {
        super();
    }

    /**
     * 제공업체 체크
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

        String cp_code = ( (String) dynaform.get("cp_code") == null ) ?
                          request.getParameter("cp_code").trim() :
                          ((String) dynaform.get("cp_code")).trim();
        String re = "fail";
        if (!cp_code.equals("")) {
          re = bo.isExist(cp_code);
        }
        dynaform.reset(mapping, request);
        request.setAttribute("RESULT", re);
        request.setAttribute("CP_CODE", cp_code);

        return mapping.findForward("success");
    }
}
