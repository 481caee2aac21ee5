/*
 * Shows the first page of the full menu group list, 10 rows per page, with no search filter. The
 * total count is read first because both the page-reset check and the list query use it. The
 * count, page number, page size and rows are all stored as request attributes for the view.
 */
package com.telsatro.iss.statistics;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SttServInquery_ACT extends Action 
{
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		SttServInquery_BO bo = SttServInquery_BO.getInstance();
			String sql 				= "";

		String cur_pageno		= "1";
		String MAX_LINE			= "10";
		String total_rec_cnt	= Integer.toString(bo.getTotalCount(sql));

		int cur_data			= Integer.parseInt(cur_pageno) * Integer.parseInt(MAX_LINE);	// 현재 페이지와 라인 수로 현재 데이터 수가 나옴
		int total_rec_cnt_int	= Integer.parseInt(total_rec_cnt);
		
		// Reset rule: when the row position this page reaches exceeds the total by more than one
		// page size, page 1 is used instead.
		if( cur_data - total_rec_cnt_int > Integer.parseInt(MAX_LINE) )
		{
			cur_pageno = "1";
		}

		Vector	vec				 = bo.getSttServInquery(sql
													, Integer.parseInt(cur_pageno)
													, Integer.parseInt(total_rec_cnt)
													, Integer.parseInt(MAX_LINE));
		
		// 쿼리 실행 값 담기
		request.setAttribute("total_rec_cnt"	, total_rec_cnt );
		request.setAttribute("cur_pageno"		, cur_pageno	);
		request.setAttribute("MAX_LINE"			, MAX_LINE		);
		request.setAttribute("group_infoAll"	, vec			);	// 그룹 에 대한 모든 정보
						
		return mapping.findForward("success");
	}
}
