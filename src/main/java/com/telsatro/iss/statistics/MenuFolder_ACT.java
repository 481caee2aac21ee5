/*
 * Handles creating, editing and deleting menu folders, with Struts dispatch choosing which method
 * runs for each request. The two form methods put a MenuItem_DTO in the MENU_ITEM attribute and
 * set MODE to the name of the matching save method, so insertForm pairs with insertFolder and
 * updateForm with updateFolder. Each method builds its own StatisticsPage_BO, and each catches
 * every exception and maps it to its own error code, 1503 to 1507, with the same return address.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.validator.DynaValidatorForm;

public class MenuFolder_ACT extends DispatchAction {
	public ActionForward insertForm(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		
		try{
			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			MenuItem_DTO dto = new MenuItem_DTO();
			// Only the group id is filled in; the other fields of the new folder stay unset until
			// insertFolder reads them from the submitted form.
			dto.setMenu_group_id((String) dynaForm.get("menu_group_id"));
			request.setAttribute("MENU_ITEM", dto);
			request.setAttribute("MODE", "insertFolder");
			return mapping.findForward("MenuFolderForm");
		}catch(Exception e){
			request.setAttribute("ERROR_CODE", "statistics.1503");
			request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
			return mapping.findForward("ErrorNormal");
		}

	}

	public ActionForward insertFolder(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		
		try{
			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			MenuItem_DTO dto = new MenuItem_DTO();
			dto.setMenu_group_id((String) dynaForm.get("menu_group_id"));
			dto.setMenu_item_nm((String) dynaForm.get("menu_item_nm"));
			// The cast needs the form property to hold an Integer; any other type throws
			// ClassCastException, which the catch below turns into error 1504.
			dto.setMenu_item_seq((Integer) dynaForm.get("menu_item_seq"));

			StatisticsPage_BO bo = new StatisticsPage_BO();
			bo.insertMenuFolder(dto);

			return mapping.findForward("MenuFolderSuccess");
		}catch(Exception e){
			request.setAttribute("ERROR_CODE", "statistics.1504");
			request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
			return mapping.findForward("ErrorNormal");
		}

	}

	public ActionForward updateForm(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		
		try{
			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			String menu_item_id = (String) dynaForm.get("menu_item_id");
			StatisticsPage_BO bo = new StatisticsPage_BO();
			// The stored item, looked up by id, prefills the edit form.
			MenuItem_DTO dto = bo.getMenuItem(menu_item_id, true);
			request.setAttribute("MENU_ITEM", dto);
			request.setAttribute("MODE", "updateFolder");
			return mapping.findForward("MenuFolderForm");
		}catch(Exception e){
			request.setAttribute("ERROR_CODE", "statistics.1505");
			request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
			return mapping.findForward("ErrorNormal");
		}

	}

	public ActionForward updateFolder(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		
		try{
			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			MenuItem_DTO dto = new MenuItem_DTO();
			dto.setMenu_group_id((String) dynaForm.get("menu_group_id"));
			// Unlike insertFolder, the existing item id is set here, so updateMenuItem gets it
			// together with the edited fields.
			dto.setMenu_item_id((String) dynaForm.get("menu_item_id"));
			dto.setMenu_item_nm((String) dynaForm.get("menu_item_nm"));
			dto.setMenu_item_seq((Integer) dynaForm.get("menu_item_seq"));

			StatisticsPage_BO bo = new StatisticsPage_BO();
			bo.updateMenuItem(dto);

			return mapping.findForward("MenuFolderSuccess");
		}catch(Exception e){
			request.setAttribute("ERROR_CODE", "statistics.1506");
			request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
			return mapping.findForward("ErrorNormal");
		}
	}

	public ActionForward deleteFolder(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		
		try{
			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			String menu_item_id = (String) dynaForm.get("menu_item_id");
			StatisticsPage_BO bo = new StatisticsPage_BO();
			// Folders are removed through deleteMenuFolder, a different call from the
			// deleteMenuItem used for single items, but both report through the DeleteSuccess
			// forward.
			bo.deleteMenuFolder(menu_item_id);

			return mapping.findForward("DeleteSuccess");
		}catch(Exception e){
			request.setAttribute("ERROR_CODE", "statistics.1507");
			request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
			return mapping.findForward("ErrorNormal");
		}
	}
}
