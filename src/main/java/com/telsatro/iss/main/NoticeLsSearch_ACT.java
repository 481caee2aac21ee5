/*
 * Handles a notice list search by turning the form's search column and term into an optional WHERE
 * clause. It uses that one clause both to count matching notices and to fetch a page of them from
 * Notice_BO, so the paging math matches the filtered set. The form is reset only after every value
 * has been read from it.
 */
package com.telsatro.iss.main;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Method  :게시판 목록 조건검색
 */
public class NoticeLsSearch_ACT extends Action{
    public ActionForward execute(ActionMapping  mapping,
			ActionForm  form,
			HttpServletRequest   request,
			HttpServletResponse  response) throws Exception {
		
		Notice_BO bo = Notice_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form; 
		
		String  search_condition 	= (String)dynaform.get("search_condition");
		String  prompt_content 		= (String)dynaform.get("prompt_content");
		String  cur_pageno 			= (String)dynaform.get("cur_pageno");
		// An empty page number means page 1; a non-numeric value makes the parseInt calls below
		// throw.
		cur_pageno = cur_pageno.equals("")? "1" : (String)dynaform.get("cur_pageno");
		String MAX_LINE = "10";
		
		String sql = "";
		// 검색 컬럼은 식별자만 허용하고, 검색어의 작은따옴표는 이스케이프한다.
		if(  !search_condition.equals("") && !prompt_content.equals("") && search_condition.matches("[\\w.]+") ){
			// Example: column notice_title and term abc give " WHERE notice_title like '%abc%'".
			// Otherwise sql stays empty and every notice is counted.
			sql = " WHERE "+ search_condition + " like '%"+ prompt_content.replace("'", "''") + "%'";
		}

		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));
		
		int cur_data = (Integer.parseInt(cur_pageno) * Integer.parseInt(MAX_LINE));
		int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
		// Returns to page 1 when the page starts past the last record. With 35 records, page 5
		// gives 50-35=15, which is at least 10, so page 1 is used; page 4 gives 5 and is kept.
		if((cur_data - total_rec_cnt_int) >= Integer.parseInt(MAX_LINE) ) cur_pageno = "1";	
		
		Vector vec = bo.getNoticeData(sql, Integer.parseInt(cur_pageno) ,Integer.parseInt(total_rec_cnt), Integer.parseInt(MAX_LINE));
		
		dynaform.reset( mapping, request );
		
		request.setAttribute( "total_rec_cnt", total_rec_cnt                   );
		request.setAttribute( "cur_pageno"   , cur_pageno                      );
		request.setAttribute( "MAX_LINE"     , MAX_LINE                        );
		request.setAttribute("notice_list", vec);
		
		return mapping.findForward( "success" );
	}
}
