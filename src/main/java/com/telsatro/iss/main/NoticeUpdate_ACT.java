/*
 * Saves an edited notice through Notice_BO.updateNotice and picks the "success" or "fail" forward
 * from the string it returns. Before forwarding, the form is reset and only the list page number
 * and search terms are put back. That lets the next page rebuild the same filtered list.
 */
package com.telsatro.iss.main;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Method  :게시물 수정
 */
public class NoticeUpdate_ACT extends Action{
    public ActionForward execute(ActionMapping  mapping,
			ActionForm  form,
			HttpServletRequest   request,
			HttpServletResponse  response) throws Exception {
		
		Notice_BO bo = Notice_BO.getInstance();
        DynaValidatorForm dynaform = (DynaValidatorForm) form; 
        String  no               = (String)dynaform.get("no");
        String  user_nm          = (String)dynaform.get("user_nm");
        String  notice_title     = (String)dynaform.get("notice_title");
        String  writer_email     = (String)dynaform.get("writer_email");
        String  user_level       = (String)dynaform.get("user_level");
        String  notice_tp        = (String)dynaform.get("notice_tp");
        String  notice_content   = (String)dynaform.get("notice_content");
        String  user_pwd         = (String)dynaform.get("user_pwd");    
        String  user_id          = (String)dynaform.get("user_id");
        String  cur_pageno       = (String)dynaform.get("cur_pageno"); 
        String  prompt_content   = (String)dynaform.get("prompt_content"); 
        String  search_condition = (String)dynaform.get("search_condition");
        
        String MAX_LINE 				= "10";
        String sql              = ""; 
        String total_rec_cnt    = Integer.toString(bo.getTotalCount(sql));
        
//수정 게시물 수정 내용을 변경하고
        String re     = bo.updateNotice(user_nm, notice_title, writer_email, user_level, notice_tp, notice_content, user_pwd, user_id, no);
        
//게시판 정보 보기 폼에 전송
		dynaform.reset( mapping, request );
    	// Every edited field is dropped by the reset; only the paging and search state are carried
    	// forward.
    	dynaform.set ( "cur_pageno",        cur_pageno      ); 
    	dynaform.set ( "prompt_content",    prompt_content  );
    	dynaform.set ( "search_condition",  search_condition);
		request.setAttribute( "result", re );
		
//성공/예외
		String result;
        // Only "0" counts as failure; any other returned string, for example "1", selects the
        // success forward.
        if(!re.equals("0")) result = "success";
		else result = "fail";
		return mapping.findForward( result );
	}
}
