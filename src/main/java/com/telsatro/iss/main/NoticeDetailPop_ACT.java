/*
 * Loads one notice for a popup view. The notice number comes from the form, or from a request
 * attribute when that form field is empty, or from the request parameter when there is no form.
 * The notice is fetched through Notice_BO.getNoticeDetail and stored on the request as notice_data
 * before forwarding to "success".
 */
package com.telsatro.iss.main;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class NoticeDetailPop_ACT extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{

		Notice_BO bo = Notice_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String no = "";
		String search_condition = "";
		String prompt_content = "";
		String cur_pageno = "1";

		if(dynaform!=null)
		{
			// When the form field is empty the number is taken from a request attribute, which is
			// null if no earlier step set it.
			no = ((String)dynaform.get("no")).equals("")? (String)request.getAttribute("no"):(String)dynaform.get("no");
			search_condition = ((String)dynaform.get("search_condition")).equals("")? "":(String)dynaform.get("search_condition");
			prompt_content = ((String)dynaform.get("prompt_content")).equals("")? "":(String)dynaform.get("prompt_content");
			cur_pageno = ((String)dynaform.get("cur_pageno")).equals("")? "1":(String)dynaform.get("cur_pageno");
		}
		else
		{
			// Without a form the search fields stay empty, so the count below uses only the fixed
			// filter.
			no = request.getParameter("no");
		}
		
		String MAX_LINE = "10";
		
		// the column must be a plain identifier; quotes in the search text are doubled
		String sql = " WHERE ( (user_level='O' or user_level='A')  and notice_tp='B' )";
		if(!search_condition.equals("") && !prompt_content.equals("") && search_condition.matches("[\\w.]+"))
			sql += " and " + search_condition + " like '%" + prompt_content.replaceAll("'", "''") + "%'";
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));

		Notice_DTO dto = (Notice_DTO) bo.getNoticeDetail(no);
		request.setAttribute("notice_data", dto);

		return mapping.findForward("success");
	}
}
