/*
 * Struts action that prepares the left menu for the signed-in user. It always stores the user id
 * from Authentication in the request. When menu_group_id is present, it loads the group and that
 * group's items through Menu_BO, stores both for the view, and picks the service or management
 * page from the group's type. Without the parameter no menu data is set, and the service page is
 * used.
 */
package com.telsatro.iss;

import com.telsatro.iss.common.auth.Authentication;
import com.telsatro.iss.statistics.MenuGroup_DTO;
import com.telsatro.iss.statistics.MenuItem_DTO;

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
public class LeftMenu_ACT extends Action
{
	/**
	 * @return 해당 메뉴 그룹과 관련된 좌측 메뉴의 목록을 제공하는 Action이다.<br>
	 * 메뉴 그룹 ID(menu_group_id)값이 없을 경우, 서비스 좌측 메뉴로 처리된다.
	 */
	public ActionForward execute(	ActionMapping 		mapping,
									ActionForm			form,
									HttpServletRequest	request,
									HttpServletResponse	response
								)	throws Exception
	{
		Authentication auth = Authentication.getInstance();
		String user_id = auth.getUser_id(request);

		// Set before the branch, so both the service and management views can read USER_ID even
		// when no group was asked for.
		request.setAttribute("USER_ID", user_id);

		String menu_group_id = request.getParameter("menu_group_id");
		String menu_group_tp = "";


		Menu_BO bo = Menu_BO.getInstance();
		ActionForward rv;
		// A missing parameter and an empty one are treated alike and both fall through to the
		// service view.
		if(menu_group_id != null && menu_group_id.length() > 0)
		{
			MenuGroup_DTO	group = bo.getMenuGroup(menu_group_id);
			// The type is read first because getLeftMenuList takes it as its third argument along
			// with the group id and user id.
			menu_group_tp = group.getMenu_group_tp();

			MenuItem_DTO[]	left_menu = bo.getLeftMenuList(menu_group_id, user_id, menu_group_tp);

			request.setAttribute("MENU_ITEM_LIST", left_menu);
			request.setAttribute("MENU_GROUP", group);

			// Only the exact string "S" selects the service view; any other type, such as "M" or a
			// lowercase "s", goes to the management view.
			if(group.getMenu_group_tp().equals("S"))
				rv = mapping.findForward("LeftMenuService");
			else
				rv = mapping.findForward("LeftMenuManagement");
		}
		else
		{
			rv = mapping.findForward("LeftMenuService");
		}

		return rv;
	}
}
