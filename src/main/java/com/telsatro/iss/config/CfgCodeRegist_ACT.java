/*
 * Registers a new base code from the submitted form through CfgCode_BO. It forwards to the forward
 * named by the insert's result, or to an error page when that result is not "success".
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCodeRegist_ACT extends Action {
  /**
   * 기본코드를 등록한다.
   */
  public ActionForward execute (ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response)
                              throws Exception {

    CfgCode_BO bo = CfgCode_BO.getInstance();

    DynaValidatorForm dynaform = (DynaValidatorForm)form;
    String code_category = (String) dynaform.get("code_category");
    String code = (String) dynaform.get("code");
    String name = (String) dynaform.get("name");
    // An empty code type is sent as a single space rather than an empty string; the update action
    // does the same.
    String code_type = ((String) dynaform.get("code_type")).equals("") ? " " : (String) dynaform.get("code_type");
    String source = (String) dynaform.get("source");
    String code_desc = (String) dynaform.get("code_desc");

    // Only the fourth element of the returned array is read, as the forward name, so the array
    // must hold at least four elements.
    String [] re = bo.insertCfgCode(code_category, code, name, code_type, source, code_desc);

    dynaform.reset(mapping, request);

    // Any result other than "success" becomes the ErrorNormal forward, with error code config.2002
    // and a link back to the code inquiry page.
    if (!re[3].equals("success")) {
    	request.setAttribute("ERROR_CODE", "config.2002");
    	request.setAttribute("ERROR_URL", "/iss/config/cfg_code_inquiry.iss");
    	re[3] = "ErrorNormal";
    }

    return mapping.findForward(re[3]);
  }

}
