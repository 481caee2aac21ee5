/*
 * Creates a menu item by copying seven form fields into a MenuItem_DTO and passing it to
 * StatisticsPage_BO.insertMenuItem. It then forwards to Success, or on any exception to the shared
 * error view with code statistics.1508.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class MenuInsert_ACT extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		try{
			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			MenuItem_DTO dto = new MenuItem_DTO();
	
			dto.setMenu_item_nm((String) dynaForm.get("menu_item_nm"));
			dto.setMenu_item_tp((String) dynaForm.get("menu_item_tp"));
			// Level and sequence are cast to Integer, so the form must declare them with that
			// type; a mismatch throws ClassCastException and ends in the error view.
			dto.setMenu_item_level((Integer) dynaForm.get("menu_item_level"));
			dto.setMenu_group_id((String) dynaForm.get("menu_group_id"));
			dto.setMenu_subgroup_id((String) dynaForm.get("menu_subgroup_id"));
			dto.setPage_id((String) dynaForm.get("page_id"));
			dto.setMenu_item_seq((Integer) dynaForm.get("menu_item_seq"));
	
			StatisticsPage_BO bo = new StatisticsPage_BO();
			bo.insertMenuItem(dto);
	
			return mapping.findForward("Success");
		}catch(Exception e){
			request.setAttribute("ERROR_CODE", "statistics.1508");
			request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
			return mapping.findForward("ErrorNormal");
		}

	}

}
