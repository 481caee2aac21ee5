/*
 * Prepares the edit page for the signed-in user's own account. The user id comes from
 * Authentication and the BO supplies that user's detail and menu groups. SysUserGroup_BO supplies
 * the distinct group codes and names. These are set as USER_DETAIL, USER_MENU and USER_GRP before
 * forwarding to success.
 */
package com.telsatro.iss.system;

import com.telsatro.iss.common.auth.Authentication;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SysMyInfoModifyForm_ACT extends Action {
	public ActionForward execute(ActionMapping  mapping,
								ActionForm       form, 
								HttpServletRequest request,
								HttpServletResponse response)
								throws Exception
	{
		SysUserInfo_BO bo = SysUserInfo_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String user_id = Authentication.getInstance().getUser_id(request);
		SysUserInfo_DTO dto = (SysUserInfo_DTO)bo.getSysUserInfoDetail(user_id);
		SysUserGroup_BO bo_group = SysUserGroup_BO.getInstance();
		// This is null when no connection could be obtained; a failed query gives an empty or
		// partial list instead.
		ArrayList userGrpList = bo_group.getUserGrpGroupBy();
		ArrayList alist_menu_group = bo.getMenuGrpData(user_id);
		request.setAttribute("USER_MENU", alist_menu_group);
		request.setAttribute("USER_DETAIL", dto);
		request.setAttribute("USER_GRP", userGrpList);
		return mapping.findForward("success");		
	}
}
