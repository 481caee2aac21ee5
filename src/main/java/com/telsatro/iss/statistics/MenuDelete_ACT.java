/*
 * Deletes one menu item whose id comes from the submitted form and forwards to the delete-success
 * view. On any exception it sets an error code and a return address and forwards to the shared
 * error view.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class MenuDelete_ACT extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		try{
			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			
			StatisticsPage_BO bo = new StatisticsPage_BO();
			
			bo.deleteMenuItem((String)dynaForm.get("menu_item_id"));
			
			return mapping.findForward("DeleteSuccess");
		}catch(Exception e){
			// The exception itself is not kept; only this code and the return address reach the
			// error view.
			request.setAttribute("ERROR_CODE", "statistics.1502");
			request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
			return mapping.findForward("ErrorNormal");
		}

	}
}
