/*
 * Saves changes to a base code through CfgCode_BO, then refills the form with the submitted
 * values, the page number and the list's search fields, so the next page still has them. The
 * update's result string is used as the forward name, and any value other than "success" is sent
 * to an error page instead.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCodeUpdate_ACT extends Action {
  /**
   * 기본코드 정보를 수정한다.
   */
  public ActionForward execute (ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response)
                              throws Exception {

    CfgCode_BO bo = CfgCode_BO.getInstance();

    DynaValidatorForm dynaform = (DynaValidatorForm)form;
    String code_category = (String) dynaform.get("code_category");
    String code = (String) dynaform.get("code");
    String name = (String) dynaform.get("name");
    // As in registration, an empty code type is sent as a single space, and that space is also
    // what goes back into the form.
    String code_type = ((String) dynaform.get("code_type")).equals("") ? " " : (String) dynaform.get("code_type");
    String source = (String) dynaform.get("source");
    String code_desc = (String) dynaform.get("code_desc");

    String cur_pageno = (String) dynaform.get("cur_pageno");
    String code_category_search = (String) dynaform.get("code_category_search");
    String code_search = (String) dynaform.get("code_search");
    String name_search = (String) dynaform.get("name_search");

    // The key fields and new values come straight from the form; the stored record is not read
    // again after the update.
    String re = bo.updateCfgCode(code_category, code, name, code_type, source, code_desc);

    // All form properties are cleared and then set back from the local copies, which is why they
    // must be read before this reset.
    dynaform.reset(mapping, request);

    dynaform.set("code_category", code_category);
    dynaform.set("code", 	  code);
    dynaform.set("name", 	  name);
    dynaform.set("code_type", 	  code_type);
    dynaform.set("source", 	  source);
    dynaform.set("code_desc", 	  code_desc);
    dynaform.set("cur_pageno",  cur_pageno);


    dynaform.set("code_category_search",  code_category_search);
    dynaform.set("code_search",  code_search);
    dynaform.set("name_search",  name_search);

    // Failure sets error code config.2003 and a return link to the code inquiry page, then
    // forwards to ErrorNormal.
    if (!re.equals("success")) {
    	request.setAttribute("ERROR_CODE", "config.2003");
    	request.setAttribute("ERROR_URL", "/iss/config/cfg_code_inquiry.iss");
    	re = "ErrorNormal";
    }

    return mapping.findForward(re);
    

  }
}
