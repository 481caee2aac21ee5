/*
 * Prepares the column edit screen. It looks up one statistics column by the submitted col_name and
 * clears the form. It then puts the column detail and the code category list into request
 * attributes and forwards to "success".
 */
package com.telsatro.iss.config;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgStatColumnModifyForm_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
	        HttpServletResponse response) throws Exception {
		CfgStatColumn_BO bo = CfgStatColumn_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String col_name = (String) dynaform.get("col_name");

		CfgStatColumn_DTO dto = (CfgStatColumn_DTO) bo.getCfgStatColumnDetail(col_name);

		// col_name must be read before this reset, which clears the submitted form values, so the
		// detail reaches the view only through the Column_DETAIL attribute.
		dynaform.reset(mapping, request);

		// 코드 카데고리 리스트
		CfgCode_BO bo_code = CfgCode_BO.getInstance();
		ArrayList categories = bo_code.getCode_Category("code_category");
		request.setAttribute("CATEGORY_LIST", categories);

		request.setAttribute("Column_DETAIL", dto);
		return mapping.findForward("success");
	}
}
