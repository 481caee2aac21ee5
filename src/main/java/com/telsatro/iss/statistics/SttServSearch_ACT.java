/*
 * Struts action that lists menu groups one page at a time, filtered by an optional name. The name
 * becomes a SQL fragment. That fragment drives both the total count and the page query, so both
 * see the same filter. A requested page that lies wholly past the data falls back to page 1. The
 * count, page number, page size and result list go into request attributes.
 */
package com.telsatro.iss.statistics;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SttServSearch_ACT extends Action 
{
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		SttServInquery_BO bo = SttServInquery_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;
			String grp_nm			= (String)dynaform.get("grp_nm");		// Group Name

		// The page number arrives as text, and Integer.parseInt throws NumberFormatException if it
		// is not numeric.
		String cur_pageno			= (String)dynaform.get("cur_pageno");
		String sql					= "";

		// With an empty name the fragment stays empty and no filter is added. Otherwise it begins
		// with "and", ready to extend an existing condition.
		if(!grp_nm.equals("") )
		{
			// 작은따옴표를 이중으로 만들어 SQL 리터럴 이탈 방지
			String escaped_grp_nm	= grp_nm.replaceAll("'", "''");
			sql += "and menu_group_nm like '%" + escaped_grp_nm + "%'";
		}

		String MAX_LINE				= "10";
		String total_rec_cnt		= Integer.toString(bo.getTotalCount(sql));

		int cur_data				= Integer.parseInt(cur_pageno) * Integer.parseInt(MAX_LINE);	// 현재 페이지와 라인 수로 현재 데이터 수가 나옴
		int total_rec_cnt_int		= Integer.parseInt(total_rec_cnt);
		
		// Example: page 5 with 10 lines gives cur_data 50. With 35 records, 50 - 35 = 15 >= 10, so
		// page 5 would be empty and it resets to 1. With 42 records, 8 < 10, so page 5 is kept to
		// show records 41 to 42.
		if( cur_data - total_rec_cnt_int >= Integer.parseInt(MAX_LINE) )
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
