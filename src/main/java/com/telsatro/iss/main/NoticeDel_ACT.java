/*
 * Deletes a notice. It builds the same optional search filter and counts matching notices, then
 * calls Notice_BO.delNotice with the number and the entered password. It resets the form to page 1
 * but keeps the search fields. The string from delNotice goes on the request as operation, and
 * "no_pwd" forwards to "fail" while any other value forwards to "success".
 */
package com.telsatro.iss.main;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class NoticeDel_ACT extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		Notice_BO bo = Notice_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		String no = (String)dynaform.get("no");
		String cur_pageno = ((String)dynaform.get("cur_pageno")).equals("")? "1":(String)dynaform.get("cur_pageno");
		String user_pwd = (String)dynaform.get("user_pwd");

		String MAX_LINE = "10";
		
		String search_condition = (String)dynaform.get("search_condition");
		String prompt_content = (String)dynaform.get("prompt_content");

		// the column must be a plain identifier; quotes in the search text are doubled
		String sql = "";
		if(!search_condition.equals("") && !prompt_content.equals("") && search_condition.matches("[\\w.]+"))
			sql = " WHERE " + search_condition + " like '%" + prompt_content.replaceAll("'", "''") + "%'";
		// The count is taken before delNotice runs, so it reflects the rows as they were before
		// this delete.
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));

		// The result must not be null, since equals is called on it below to choose the forward.
		String re = bo.delNotice(no,user_pwd);

		dynaform.reset(mapping, request);

		// The form restarts at page "1", while the request attribute keeps the page that was
		// submitted.
		dynaform.set("cur_pageno","1");
		dynaform.set("search_condition",search_condition);
		dynaform.set("prompt_content",prompt_content);
		
		request.setAttribute("total_rec_cnt", total_rec_cnt);
        	request.setAttribute("cur_pageno", cur_pageno);
        	request.setAttribute("MAX_LINE", MAX_LINE);
		request.setAttribute("operation",re);

		String goOrder;
		if(re.equals("no_pwd")) 
			goOrder = "fail";
		else
			goOrder = "success";
		return mapping.findForward(goOrder);
	}
}
