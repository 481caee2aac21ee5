/*
 * Inserts a new menu group from the form fields and the checked "code" values, then reloads the
 * first page of the unfiltered group list for the view. The forward name is the string
 * insertMenu_group returns, except that "fail" becomes "ErrorNormal", with an error code and
 * return URL set for the error page.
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

/**
 *
 * 저장 -> 저장된 정보 출력
 */
public class SttGrpInsert_ACT extends Action 
{

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		SttServInquery_BO bo = SttServInquery_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

			String menu_group_nm					= (String)dynaform.get("menu_group_nm");
			String menu_group_img_url			= (String)dynaform.get("menu_group_img_url");
			String menu_group_img_on_url		= (String)dynaform.get("menu_group_img_on_url");
			String menu_group_img_off_url		= (String)dynaform.get("menu_group_img_off_url");
			String menu_group_desc				= (String)dynaform.get("menu_group_desc");
			
			String[]	code = request.getParameterValues("code");		// 플랫폼 리스트

		// code is null when no checkbox value is sent, because getParameterValues returns null for
		// an absent parameter.
		String re	= bo.insertMenu_group(menu_group_nm, menu_group_img_url,menu_group_img_on_url, menu_group_img_off_url,menu_group_desc,code );
		
		// 등록후 리스트 가져오기
			String sql	= "";
			
		String cur_pageno		= "1";
		String MAX_LINE			= "10";
		// The empty filter counts all groups. That total goes into the list call, which pages over
		// it at 10 rows from page 1.
		String total_rec_cnt	= Integer.toString(bo.getTotalCount(sql));

		Vector	vec	= bo.getSttServInquery(sql, Integer.parseInt(cur_pageno),Integer.parseInt(total_rec_cnt),Integer.parseInt(MAX_LINE));
		
		// error 처리 하기
		if (re.equals("fail"))
		{
			re = "ErrorNormal";
			request.setAttribute("ERROR_CODE","statistics.1002");
			request.setAttribute("ERROR_URL"	,"/iss/statistics/stat_grp_ifr.iss");
		}
		
		// 쿼리 실행 값 담기
		request.setAttribute("total_rec_cnt"	, total_rec_cnt );
		request.setAttribute("cur_pageno"		, cur_pageno	);
		request.setAttribute("MAX_LINE"			, MAX_LINE		);
		request.setAttribute("group_infoAll"	, vec			);	// 그룹 에 대한 모든 정보

		return mapping.findForward(re);
	}

}
