/*
 * Struts action that saves an edited menu group and reloads it for display. Form fields and the
 * checked "code" values go to the business object's update call. That call returns a string which
 * is either "fail" or the key used for the detail and page reloads. The platform list is loaded
 * with the submitted id instead. The forward is "success", or "ErrorNormal" with an error code and
 * return URL.
 */
package com.telsatro.iss.statistics;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class UpdateMenuGrp_ACT extends Action 
{

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		SttServInquery_BO bo = SttServInquery_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;
		
		String menu_group_id				= (String)dynaform.get("menu_group_id");
			String menu_group_nm					= (String)dynaform.get("menu_group_nm");
			String menu_group_img_url			= (String)dynaform.get("menu_group_img_url");
			String menu_group_img_on_url		= (String)dynaform.get("menu_group_img_on_url");
			String menu_group_img_off_url		= (String)dynaform.get("menu_group_img_off_url");
			String menu_group_desc				= (String)dynaform.get("menu_group_desc");
			// getParameterValues returns null when no check box was ticked, and that null is
			// passed on to the update unchanged.
			String[]	code = request.getParameterValues("code");	// check box 값

		String re		= bo.updateMenuGroup(menu_group_id
										,menu_group_nm
										,menu_group_img_url
										,menu_group_img_on_url
										,menu_group_img_off_url
										,menu_group_desc
										,code);

		ArrayList	platformList	= bo.getSttMenuPlatform(menu_group_id);
		// The detail and page lookups run with the returned string before it is checked, so they
		// also run with "fail" after a failed update.
		Vector		vec		= bo.getSttMenuGrpDetail(re);
		Vector		pageVec	= bo.getSttMenuPageDetail(re);
		
		String		result	= "fail";
		if( re.equals("fail") ){
			result	= "ErrorNormal";
			// The error page reads this message key and the URL to go back to.
			request.setAttribute("ERROR_CODE","statistics.1003");
			request.setAttribute("ERROR_URL"	,"/iss/statistics/stat_grp_ifr.iss");
		}else{
			result	= "success";
		}
		request.setAttribute("PLATFORM_LIST",platformList);
		request.setAttribute("group_info"	,vec );
		request.setAttribute("page_info"	,pageVec);

		return mapping.findForward(result);
	}
}
