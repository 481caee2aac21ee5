/*
 * Saves the signed-in user's edits to their own account. Editable fields come from the form, while
 * group, approval flag and CP code come from the stored UserInfo_DTO. The BO updates the user row
 * and replaces the menu rows in one transaction, and its result picks the forward.
 */
package com.telsatro.iss.system;

import com.telsatro.iss.common.auth.Authentication;
import com.telsatro.iss.common.auth.UserInfo_DTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SysMyInfoModify_ACT extends Action {
	public ActionForward execute(ActionMapping  mapping,
								ActionForm       form, 
								HttpServletRequest request,
								HttpServletResponse response)
								throws Exception
	{
		SysUserInfo_BO bo = SysUserInfo_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String user_id = Authentication.getInstance().getUser_id(request);
		String user_pwd = (String)dynaform.get("user_pwd");
		String user_name = (String)dynaform.get("user_name");
		String user_email = (String)dynaform.get("user_email");
		String user_hp1 = (String)dynaform.get("user_hp1");
		String user_hp2 = (String)dynaform.get("user_hp2");
		String user_hp3 = (String)dynaform.get("user_hp3");
		String user_tel1 = (String)dynaform.get("user_tel1");
		String user_tel2 = (String)dynaform.get("user_tel2");
		String user_tel3 = (String)dynaform.get("user_tel3");
		String user_co = (String)dynaform.get("user_co");
		String user_dept = (String)dynaform.get("user_dept");
		String user_pos = (String)dynaform.get("user_pos");
		// Parts are joined with no separator, e.g. "010", "1234", "5678" become "01012345678".
		String user_hp = user_hp1 + user_hp2 + user_hp3;
		String user_tel = user_tel1 + user_tel2 + user_tel3;
		// 그룹, 결재여부, CP 코드는 바꿀 수 없으므로 저장된 값을 쓴다
		UserInfo_DTO my_info = Authentication.getInstance().getUserInfo(user_id);
		String ack_flag = my_info.getAck_flag();
		String user_grp_code = my_info.getUser_grp_code() == null ? "" : my_info.getUser_grp_code();
		String cp_code = my_info.getCp_code() == null ? "" : my_info.getCp_code();
		// Menu ids are read from the request, not the form. When none are sent the array is null,
		// the BO's menu loop throws, and the whole update is rolled back and reported as fail.
		String[] user_menu = request.getParameterValues("user_menu");
		String user_grp_code_sch = (String)dynaform.get("user_grp_code_sch");
		String user_id_sch = (String)dynaform.get("user_id_sch");
		String user_name_sch =(String)dynaform.get("user_name_sch");
		String ack_flag_sch = (String)dynaform.get("ack_flag_sch");
		String cur_pageno = (String)dynaform.get("cur_pageno");
		String ack_id = "";
		Authentication auth = Authentication.getInstance();
		// The editor is the same signed-in user; the BO blanks ack_id unless ack_flag is "Y".
		ack_id = auth.getUser_id(request);
		String[] re = bo.updateUserTable(user_id,user_pwd,user_name,user_email,user_hp,
								 user_tel,user_co,user_dept,user_pos,ack_flag,
								 user_grp_code,ack_id,cp_code,user_menu);
		// Every form value needed below was already copied into locals, so clearing the form here
		// loses nothing passed on.
		dynaform.reset(mapping, request);		
		
		// re[1] is the forward name. Any value but "success", including the "fail" set after an
		// exception, is replaced by ErrorNormal with error code system.2019 and a return URL.
		if(!re[1].equals("success")) {
			request.setAttribute("ERROR_CODE","system.2019");
			request.setAttribute("ERROR_URL","/iss/system/sys_my_info_inquiry.iss");
			re[1] = "ErrorNormal";
		}
		// SysUserInfoDetail_ACT falls back to these same attribute names when its form fields are
		// empty.
		request.setAttribute("user_id",re[0]);
		request.setAttribute("user_grp_code_sch",user_grp_code_sch);
		request.setAttribute("user_id_sch",user_id_sch);
		request.setAttribute("user_name_sch",user_name_sch);
		request.setAttribute("ack_flag_sch",ack_flag_sch);
		request.setAttribute("cur_pageno",cur_pageno);
		
		return mapping.findForward(re[1]);
					
	}
}
