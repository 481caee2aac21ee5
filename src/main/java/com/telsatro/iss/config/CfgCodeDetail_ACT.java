/*
 * Shows one base code in detail. It reads the record's key fields and the list's search fields
 * from the submitted form, then loads the record through the shared CfgCode_BO instance. The form
 * is cleared and refilled with the stored values plus the carried-over search fields, and the
 * record is also put on the request for the "success" view.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCodeDetail_ACT extends Action {
  /**
   * 기본코드 상세정보를 보여준다.
   */
  public ActionForward execute (ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response)
                              throws Exception {

    CfgCode_BO bo = CfgCode_BO.getInstance();

    DynaValidatorForm dynaform = (DynaValidatorForm)form;
    String code_category = (String) dynaform.get("code_category");
    String code = (String) dynaform.get("code");
    String code_type = (String) dynaform.get("code_type");
    String name = (String) dynaform.get("name");
    String source = (String) dynaform.get("source");
    String code_desc = (String) dynaform.get("code_desc");

    String code_category_search = (String) dynaform.get("code_category_search");
    String code_search = (String) dynaform.get("code_search");
    String name_search = (String) dynaform.get("name_search");
    String cur_pageno = dynaform.get("cur_pageno").equals("") ? "1" : (String) dynaform.get("cur_pageno");

    // The record is looked up by category, code and type together; the name, source and
    // description read above are replaced below by the stored values.
    CfgCode_DTO dto = (CfgCode_DTO) bo.getCfgCodeDetail(code_category, code, code_type);

    // Resetting clears every form property, so the search fields must be saved in locals
    // beforehand and set back afterwards, or the page would lose the list's filters.
    dynaform.reset(mapping, request);

    dynaform.set("code_category", dto.getCode_category());
    dynaform.set("code", 	  dto.getCode());
    dynaform.set("code_type", 	  dto.getCode_type());
    dynaform.set("name", 	  dto.getName());
    dynaform.set("source", 	  dto.getSource());
    dynaform.set("code_desc", 	  dto.getCode_desc());


    dynaform.set("code_category_search", code_category_search);
    dynaform.set("code_search", code_search);
    dynaform.set("name_search", name_search);

    // The view can read the whole record under CODE_DETAIL as well as through the form fields.
    request.setAttribute("CODE_DETAIL", dto);

    return mapping.findForward("success");
  }
}
