/*
 * Shows one user's detail while keeping the search criteria of the list it came from. Each field
 * is taken from the form when non-empty, otherwise from the request attribute of the same name, as
 * SysMyInfoModify_ACT sets after a save. The DTO is loaded by user id, the form is reset, and the
 * criteria and page number are written back so the page can return to the same list view.
 */
package com.telsatro.iss.system;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SysUserInfoDetail_ACT extends Action {
	public ActionForward execute(ActionMapping  mapping,
								ActionForm       form, 
								HttpServletRequest request,
								HttpServletResponse response)
								throws Exception
	{
		SysUserInfo_BO bo = SysUserInfo_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String user_id = "";		
		String user_grp_code_sch = "";
		String user_id_sch = "";		
		String user_name_sch = "";
		String ack_flag_sch = "";
		String cur_pageno = "";
		
		user_id = ((String)dynaform.get("user_id"));
		// An empty form user_id falls back to the request attribute; if that attribute is also
		// absent, the id becomes null.
		if (user_id.equals("")) {
			user_id = (String)request.getAttribute("user_id");
		} else {
			user_id = (String)dynaform.get("user_id");
		}
		//리스트화면에서 넘어온 검색조건 유지부분
		user_grp_code_sch = (String)dynaform.get("user_grp_code_sch");
		if (user_grp_code_sch.equals("")) {
			user_grp_code_sch = (String)request.getAttribute("user_grp_code_sch");
		} else {
			user_grp_code_sch = (String)dynaform.get("user_grp_code_sch");
		}
		user_id_sch = (String)dynaform.get("user_id_sch");
		if (user_id_sch.equals("")) {
			user_id_sch = (String)request.getAttribute("user_id_sch");
		} else {
			user_id_sch = (String)dynaform.get("user_id_sch");
		}
		user_name_sch = (String)dynaform.get("user_name_sch");
		if (user_name_sch.equals("")) {
			user_name_sch = (String)request.getAttribute("user_name_sch");
		} else {
			user_name_sch = (String)dynaform.get("user_name_sch");
		}
		ack_flag_sch = (String)dynaform.get("ack_flag_sch");
		if (ack_flag_sch.equals("")) {
			ack_flag_sch = (String)request.getAttribute("ack_flag_sch");
		} else {
			ack_flag_sch = (String)dynaform.get("ack_flag_sch");
		}
		cur_pageno = (String)dynaform.get("cur_pageno");
		if (cur_pageno.equals("")) {
			cur_pageno = (String)request.getAttribute("cur_pageno");
		} else {
			cur_pageno = (String)dynaform.get("cur_pageno");
		}
		
		SysUserInfo_DTO dto = (SysUserInfo_DTO)bo.getSysUserInfoDetail(user_id);
		// The reset clears every field, so user_id is not restored; only the page number and the
		// four search fields are set back.
		dynaform.reset(mapping, request);		
		//다시 넘겨주는부분
		dynaform.set("cur_pageno",cur_pageno);
		dynaform.set("user_grp_code_sch",user_grp_code_sch);
		dynaform.set("user_id_sch",user_id_sch);
		dynaform.set("user_name_sch",user_name_sch);
		dynaform.set("ack_flag_sch",ack_flag_sch);
		
		request.setAttribute("USER_DETAIL", dto);
		return mapping.findForward("success");		
	}
}
