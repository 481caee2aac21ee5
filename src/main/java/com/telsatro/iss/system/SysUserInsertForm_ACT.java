/*
 * Prepares the blank new-user form. It loads the user group list from the user group business
 * object, puts it in the request for the view, and always forwards to success.
 */
package com.telsatro.iss.system;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SysUserInsertForm_ACT extends Action
{
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception
	{		
		SysUserGroup_BO bo = SysUserGroup_BO.getInstance();	
		ArrayList userGrpList = bo.getUserGrpGroupBy();

		// The list and modify-form actions use this same attribute name for the group list.
		request.setAttribute("USER_GRP",userGrpList);
	
		return mapping.findForward("success");
	}
}
