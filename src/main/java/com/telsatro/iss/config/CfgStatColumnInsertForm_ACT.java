/*
 * Struts action that fetches the code category list from CfgCode_BO for the statistics column
 * registration form. It exposes the list as the CATEGORY_LIST request attribute and forwards to
 * "success".
 */
package com.telsatro.iss.config;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 통계 컬럼 등록 폼
 */
public class CfgStatColumnInsertForm_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		CfgCode_BO bo = CfgCode_BO.getInstance();
		ArrayList li = bo.getCode_Category("code_category");
		request.setAttribute("CATEGORY_LIST",li);
		return mapping.findForward("success");
	}
}
