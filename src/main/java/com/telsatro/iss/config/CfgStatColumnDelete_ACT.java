/*
 * Struts action that deletes the statistics column named by the form's upper-cased col_name
 * through the CfgStatColumn_BO singleton, and forwards using the BO's result string.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgStatColumnDelete_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		CfgStatColumn_BO bo = CfgStatColumn_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;
		String col_name = ((String) dynaform.get("col_name")).toUpperCase();

		String re = bo.delCfgStatColumn(col_name);
		dynaform.set("cur_pageno","1");
		// 실패하였을 때의 처리
		if(!re.equals("success")){
			// Any result other than "success" becomes the ErrorNormal forward, with an error code
			// and a return URL in request attributes; on success, "success" itself names the
			// forward.
			request.setAttribute("ERROR_CODE","config.2010");
			request.setAttribute("ERROR_URL","/iss/config/cfg_stat_column_info_inquiry.iss");
			re = "ErrorNormal";
		}
		
		return mapping.findForward(re);
	}
}
