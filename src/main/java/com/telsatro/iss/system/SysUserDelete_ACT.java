/*
 * Deletes the user named by the form's user_id through delSysUserInfo and clears the form. On
 * "success" it forwards to that name. On any other result it sets error code system.2020 and a
 * return URL to the user inquiry page, then forwards to "ErrorNormal".
 */
package com.telsatro.iss.system;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SysUserDelete_ACT extends Action {
	public ActionForward execute(ActionMapping  mapping,
								ActionForm       form, 
								HttpServletRequest request,
								HttpServletResponse response)
								throws Exception
	{
		SysUserInfo_BO bo = SysUserInfo_BO.getInstance();		
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String user_id = (String)dynaform.get("user_id");	
		String re = bo.delSysUserInfo(user_id);
		dynaform.reset(mapping, request);		
		
		if(!re.equals("success")) {
			request.setAttribute("ERROR_CODE","system.2020");
			request.setAttribute("ERROR_URL","/iss/system/sys_user_inquiry.iss");
			re = "ErrorNormal";
		}
		return mapping.findForward(re);
						
	}	

}
