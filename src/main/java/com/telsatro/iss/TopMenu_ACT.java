/*
 * Builds the top menu of menu groups for the current user. The group type comes from the request
 * and defaults to "S". The user's id and manager flag go to Menu_BO, which returns the group list.
 * MANG_MENU_PERM is set to "Y" only when the user has management-menu permission and is a manager.
 * The type then chooses the service or management view and the MENU_GROUP_TYPE value the view
 * receives.
 */
package com.telsatro.iss;

import com.telsatro.iss.common.auth.Authentication;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: 국내 인터넷 서비스 통합 Action 묶음</p>
 * <p>Description: 메뉴 </p>
 */
public class TopMenu_ACT extends Action
{
	/**
	 * @return 최상위 메뉴들 (메뉴 그룹들)의 목록을 반환하는 Action이다.
	 */
	public ActionForward execute(	ActionMapping 		mapping,
									ActionForm			form,
									HttpServletRequest	request,
									HttpServletResponse	response
								)	throws Exception
	{
		// A missing or empty menu_group_type both keep the default "S".
		String menu_group_type = "S";
		if(request.getParameter("menu_group_type") != null &&
			request.getParameter("menu_group_type").length() > 0)
			menu_group_type = request.getParameter("menu_group_type");

		Menu_BO bo = Menu_BO.getInstance();
		ArrayList group_list = null;

		Authentication auth = Authentication.getInstance();
		String user_id = auth.getUser_id(request);

		// Computed once and used both for the group list query and for the menu-management flag.
		boolean isManagerUser = auth.isManagerUser(user_id);

		group_list = bo.getTopMenuList(user_id, menu_group_type, isManagerUser);
		request.setAttribute("MENU_GROUP_LIST", group_list);

		// 메뉴 관리 버튼을 사용하기 위해서...
		if(bo.hasManagementMenuPermission(user_id) && isManagerUser)
			request.setAttribute("MANG_MENU_PERM", "Y");
		else
			request.setAttribute("MANG_MENU_PERM", "N");

		// Only the exact "S" gives the service view with MENU_GROUP_TYPE "C"; any other type, such
		// as "M", gives the management view with "S".
		if(menu_group_type.equals("S"))
		{
			request.setAttribute("MENU_GROUP_TYPE", "C");
			return mapping.findForward("TopMenuService");
		}
		else
		{
			request.setAttribute("MENU_GROUP_TYPE", "S");
			return mapping.findForward("TopMenuManagement");
		}
	}
}
