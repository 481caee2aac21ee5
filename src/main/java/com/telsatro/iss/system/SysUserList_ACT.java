/*
 * Builds the filtered, paged user list. The four optional search fields (group code, id, name,
 * acknowledge flag) are quoted into a SQL WHERE fragment. The user business object uses that same
 * fragment first for a count and then for the rows of one page. The page number goes back to 1
 * whenever any filter is set, and again if it points past the data. The rows, count, page, page
 * size and user group list reach the view as request attributes, and the form is cleared with its
 * page field set to 1.
 */
package com.telsatro.iss.system;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SysUserList_ACT extends Action
{
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{		
		final SysUserInfo_BO bo					= SysUserInfo_BO.getInstance();
		
		final DynaValidatorForm dynaform		= (DynaValidatorForm) form;
		// Search values are embedded in SQL literals, so single quotes are doubled
		final String user_id_sch				= ((String) dynaform.get("user_id_sch")).trim().replace("'", "''"); 
		// The name is not trimmed, unlike the id, so leading or trailing spaces stay inside the
		// LIKE pattern.
		final String user_name_sch				= ((String) dynaform.get("user_name_sch")).replace("'", "''");
		// The flag and group code are uppercased before quoting, so the equality tests below
		// compare the uppercase form of the input.
		final String ack_flag_sch    			= ((String) dynaform.get("ack_flag_sch")).toUpperCase().replace("'", "''");
		final String user_grp_code_sch			= ((String) dynaform.get("user_grp_code_sch")).toUpperCase().replace("'", "''");
		// An empty page number means page 1. Any other value must parse as an int, or
		// Integer.parseInt below throws.
		String cur_pageno						= (((String) dynaform.get("cur_pageno")).equals("") ? "1" : (String) dynaform.get("cur_pageno") );
		// Page size kept as a string and parsed at each use.
		final String MAX_LINE					= "10";  // Max Line
 
		// Stays empty only when all four filters are empty, and then the count and row queries get
		// no WHERE clause.
		String sql		 = "";
		
		// Query Makeing
		if (!user_grp_code_sch.equals("") && !user_id_sch.equals("") && !user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			// The chain covers each of the 15 non-empty combinations of the four filters exactly
			// once. Group code and flag are matched with =, and id and name with LIKE '%value%',
			// all joined by and.
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' and user_id like '%")
														 .append(user_id_sch)
														 .append("%' and user_name like '%")
														 .append(user_name_sch)
														 .append("%' and ack_flag='")
														 .append(ack_flag_sch)
														 .append("'")
														 .toString();
			// Each filtered branch forces page 1, so a search with any filter always opens on its
			// first page whatever page was submitted.
			cur_pageno = "1";
		}
		else if (!user_grp_code_sch.equals("") && user_id_sch.equals("") && !user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' and user_name like '%")
														 .append(user_name_sch)
														 .append("%' and ack_flag='")
														 .append(ack_flag_sch)
														 .append("'")
														 .toString();
			cur_pageno = "1";
		}
		else if (!user_grp_code_sch.equals("") && !user_id_sch.equals("") && user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' and user_id like '%")
														 .append(user_id_sch)
														 .append("%' and ack_flag='")
														 .append(ack_flag_sch)
														 .append("'")
														 .toString();
			cur_pageno = "1";
		}
		else if (!user_grp_code_sch.equals("") && !user_id_sch.equals("") && !user_name_sch.equals("") && ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' and user_id like '%")
														 .append(user_id_sch)
														 .append("%' and user_name like '%")
														 .append(user_name_sch)
														 .append("%'")
														 .toString();
			cur_pageno = "1";
		}
		else if (user_grp_code_sch.equals("") && !user_id_sch.equals("") && !user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE  user_id like '%").append(user_id_sch)
														 .append("%' and user_name like '%")
														 .append(user_name_sch)
														 .append("%' and ack_flag='")
														 .append(ack_flag_sch)
														 .append("'")
														 .toString();
			cur_pageno = "1";
		}
		else if (user_grp_code_sch.equals("") && user_id_sch.equals("") && !user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_name like '%").append(user_name_sch)
														   .append("%' and ack_flag='")
														   .append(ack_flag_sch)
														   .append("'")
														   .toString();
			cur_pageno = "1";
		}
		else if (user_grp_code_sch.equals("") && !user_id_sch.equals("") && user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE  user_id like '%").append(user_id_sch)
														   .append("%' and ack_flag='")
														   .append(ack_flag_sch)
														   .append("'")
														   .toString();
			cur_pageno = "1";
		}
		else if (user_grp_code_sch.equals("") && !user_id_sch.equals("") && !user_name_sch.equals("") && ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_id like '%").append(user_id_sch)
														 .append("%' and user_name like '%")
														 .append(user_name_sch)
														 .append("%'")
														 .toString();
			cur_pageno = "1";
		}
		else if (!user_grp_code_sch.equals("") && user_id_sch.equals("") && user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' and ack_flag='")
														 .append(ack_flag_sch)
														 .append("'")
														 .toString();
			cur_pageno = "1";
		}
		else if (!user_grp_code_sch.equals("") && user_id_sch.equals("") && !user_name_sch.equals("") && ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' and user_name like '%")
														 .append(user_name_sch)
														 .append("%' ")
														 .toString();
			cur_pageno = "1";
		}
		else if (!user_grp_code_sch.equals("") && !user_id_sch.equals("") && user_name_sch.equals("") && ack_flag_sch.equals("") ) {
			// Example: group adm and id ki give " WHERE user_grp_code='ADM' and user_id like
			// '%ki%' ".
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' and user_id like '%")
														 .append(user_id_sch)
														 .append("%' ")
														 .toString();
			cur_pageno = "1";
		}
		else if (!user_grp_code_sch.equals("") && user_id_sch.equals("") && user_name_sch.equals("") && ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_grp_code='").append(user_grp_code_sch)
														 .append("' ")
														 .toString();
			cur_pageno = "1";
		}
		else if (user_grp_code_sch.equals("") && !user_id_sch.equals("") && user_name_sch.equals("") && ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_id like '%").append(user_id_sch)
														 .append("%' ")
														 .toString();
			cur_pageno = "1";
		}
		else if (user_grp_code_sch.equals("") && user_id_sch.equals("") && !user_name_sch.equals("") && ack_flag_sch.equals("") ) {
			sql= new StringBuffer(" WHERE user_name like '%").append(user_name_sch)
														 .append("%'")
														 .toString();
			cur_pageno = "1";
		}
		else if (user_grp_code_sch.equals("") && user_id_sch.equals("") && user_name_sch.equals("") && !ack_flag_sch.equals("") ) {
			// Example: flag y alone gives " WHERE ack_flag='Y'".
			sql= new StringBuffer(" WHERE ack_flag='").append(ack_flag_sch)
														 .append("'")
														 .toString();
			cur_pageno = "1";
		}

		// The count runs with the same WHERE fragment as the row query, so the total and the page
		// rows agree on the filter.
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));
		// cur_data is the index just past the last row of the requested page, for example page 3
		// times 10 gives 30.
		int cur_data=Integer.parseInt(cur_pageno)*Integer.parseInt(MAX_LINE);
		// Worked case with 23 rows: page 3 gives 30 - 23 = 7, below 10, so page 3 is kept and
		// shows rows 21 to 23. Page 4 gives 40 - 23 = 17, so it drops to page 1. With 0 rows even
		// page 1 gives 10 and stays at 1.
		int total_rec_cnt_int=Integer.parseInt(total_rec_cnt);
		// Fall back to the first page when the requested page lies past the last record
		if(cur_data - total_rec_cnt_int >= Integer.parseInt(MAX_LINE)){
			cur_pageno= "1";
		}

		// Gets the rows for the chosen page, passing the WHERE fragment, page number, total count
		// and page size.
		Vector vec = bo.getSysUserInfo(sql, Integer.parseInt(cur_pageno),Integer.parseInt(total_rec_cnt),Integer.parseInt(MAX_LINE));
		
		SysUserGroup_BO bo_grp=SysUserGroup_BO.getInstance();
		ArrayList userGrpList = bo_grp.getUserGrpGroupBy();

		// The form is cleared and its page field set back to 1. The page actually shown travels in
		// the cur_pageno request attribute instead.
		dynaform.reset(mapping, request);
		dynaform.set("cur_pageno", "1");
		
		// Count, page and page size all go to the view as strings.
		request.setAttribute("total_rec_cnt",total_rec_cnt );
		request.setAttribute("cur_pageno",cur_pageno );
		request.setAttribute("MAX_LINE",MAX_LINE);
		request.setAttribute("USER_INFO",vec);
		
		// Same attribute name the insert-form and modify-form actions use for the group list.
		request.setAttribute("USER_GRP",userGrpList);		
		
		return mapping.findForward("success");
	
	}
}
