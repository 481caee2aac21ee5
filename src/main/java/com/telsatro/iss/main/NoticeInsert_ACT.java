/*
 * Creates a notice from the author name, title, email, level, type, content and password on the
 * form, plus the user id that Authentication resolves for this request. These are passed to
 * Notice_BO.insertNotice. A result of 0 forwards to "ErrorNormal" with error code main.0001 and a
 * return URL, while any other value forwards to "success". Both paths get the unfiltered total
 * count, page "1" and MAX_LINE on the request.
 */
package com.telsatro.iss.main;

import com.telsatro.iss.common.auth.Authentication;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class NoticeInsert_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		int re = 0;
		Notice_BO bo = Notice_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;
		
		String user_nm = (String)dynaform.get("user_nm");
		String notice_title = (String)dynaform.get("notice_title");
		String writer_email = (String)dynaform.get("writer_email"); 
		String user_level = (String)dynaform.get("user_level");
		String notice_tp = (String)dynaform.get("notice_tp");
		String notice_content = (String)dynaform.get("notice_content");
		String user_pwd = (String)dynaform.get("user_pwd");
		String user_id = Authentication.getInstance().getUser_id(request);

		String cur_pageno = "1";
		String MAX_LINE = "10";

		String sql = "";
		// An empty filter counts every notice, taken before insertNotice runs, so it reflects the
		// rows as they were before this insert.
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));

		re = bo.insertNotice(user_nm,notice_title,writer_email,user_level,notice_tp,notice_content,user_pwd,user_id);

		String result = "ErrorNormal";
		// Only exactly 0 is treated as failure; any other result, negative included, counts as
		// success.
		if(re==0) {
			request.setAttribute("ERROR_CODE","main.0001");
			request.setAttribute("ERROR_URL","/iss/main/news_list.iss");
		}else {
			result = "success";
		}

		request.setAttribute("total_rec_cnt", total_rec_cnt);
		request.setAttribute("cur_pageno", cur_pageno);
		request.setAttribute("MAX_LINE", MAX_LINE);
		return mapping.findForward(result);
	}

}
