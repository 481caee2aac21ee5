/*
 * Shows one notice for viewing or editing. It reads the number, search fields and page from the
 * form and loads the notice through Notice_BO.getNoticeDetail. It copies the notice's name, id,
 * title, email, level, type and content into the form while keeping the search and page values. It
 * then stores the notice as notice_data and forwards to "success".
 */
package com.telsatro.iss.main;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class NoticeDetail_ACT extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{

		Notice_BO bo = Notice_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String no = (String)dynaform.get("no");
		String search_condition = (String)dynaform.get("search_condition");
		String prompt_content = (String)dynaform.get("prompt_content");
		// An empty page number becomes "1"; the form field must not be null, or equals throws.
		String cur_pageno = ((String)dynaform.get("cur_pageno")).equals("")? "1":(String)dynaform.get("cur_pageno");

		String MAX_LINE = "10";
		// the column must be a plain identifier; quotes in the search text are doubled
		String sql = "";
		if(!search_condition.equals("") && !prompt_content.equals("") && search_condition.matches("[\\w.]+"))
			sql = " WHERE " + search_condition + " like '%" + prompt_content.replaceAll("'", "''") + "%'";
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));

		// The result is used without a null check, so a number with no matching notice throws
		// NullPointerException at the first dto getter.
		Notice_DTO dto = (Notice_DTO) bo.getNoticeDetail(no);
		
		dynaform.set("no",no);
		dynaform.set("search_condition",search_condition);
		dynaform.set("prompt_content",prompt_content);
		dynaform.set("user_nm",dto.getUser_nm());
		dynaform.set("user_id",dto.getUser_id());
		dynaform.set("notice_title",dto.getNotice_title());
		dynaform.set("writer_email",dto.getWriter_email()); 
		dynaform.set("user_level",dto.getUser_level());
		dynaform.set("notice_tp",dto.getNotice_tp());
		dynaform.set("notice_content",dto.getNotice_content());
		// The page is written back so the detail view can return to the same page of the list.
		dynaform.set("cur_pageno",cur_pageno);
	
		request.setAttribute("notice_data", dto);
		return mapping.findForward("success");
	}
}
