/*
 * Fills the notice view form with one notice's data. When the form arrives without a title, the
 * notice is loaded from Notice_BO by its number and replaces the posted fields. When a title is
 * present, the posted values are shown as they came. The form is then reset and refilled, so only
 * the fields set here survive. The list page number and search terms are among them, so the view
 * can lead back to the same list.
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
 * Method  :게시판 정보 보기 폼에 전송
 */
public class NoticeUpdateForm_ACT extends Action{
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
        
//게시판 기본정보을 세팅한다.
        Notice_DTO dto	= null;
		// An empty title marks first entry, so the stored notice is read by no. Its number is
		// rebuilt from the notice's int id, giving the string form of what is stored.
		if(notice_title.equals("")){
		    dto 				= (Notice_DTO)bo.getNoticeDetail(no);
			user_nm 			= dto.getUser_nm();
			user_id 			= dto.getUser_id();
			no 					= Integer.toString(dto.getNo());
			notice_title 		= dto.getNotice_title();
	        writer_email    	= dto.getWriter_email();
	        user_level      	= dto.getUser_level();
	        notice_tp       	= dto.getNotice_tp();
	        notice_content 	    = dto.getNotice_content();
		}
		
		String MAX_LINE 				= "10";
		String sql              = ""; 
		String total_rec_cnt    = Integer.toString(bo.getTotalCount(sql));
		
//게시판 정보 보기 폼에 전송
		dynaform.reset( mapping, request );
        // Only these fields are written back after reset; user_pwd is not, so it keeps whatever
        // value reset gives it.
        dynaform.set ( "user_nm",           user_nm         );  
        dynaform.set ( "user_id",           user_id         ); 
        dynaform.set ( "no",                no              );  
        dynaform.set ( "notice_title",      notice_title    ); 
        dynaform.set ( "writer_email",      writer_email    );  
        dynaform.set ( "user_level",        user_level      );
        dynaform.set ( "notice_tp",         notice_tp       );
        dynaform.set ( "notice_content",    notice_content  );
    	dynaform.set ( "cur_pageno",        cur_pageno      ); 
    	dynaform.set ( "prompt_content",          prompt_content  );
    	dynaform.set ( "search_condition",        search_condition);      		

		// The name and title are also placed on the request for pages that read request attributes
		// rather than the form.
		request.setAttribute( "user_nm", user_nm );
		request.setAttribute( "notice_title", notice_title );		
		
		return mapping.findForward( "success" );
	}
}
