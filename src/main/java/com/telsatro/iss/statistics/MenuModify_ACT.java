/*
 * Shows an edit form for one statistics menu item, or saves the edited fields of that item,
 * depending on the "mode" request parameter. In form mode the item is loaded through
 * StatisticsPage_BO and placed in the request for the ModifyForm view. In modify mode the dynamic
 * form's fields are copied into a MenuItem_DTO, handed to updateMenuItem, and control forwards to
 * ModifySuccess. Any exception from either branch becomes an error page that links back to the
 * menu screen.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * 
 * <pre>
 * ACTION - statistics package
 * Menu수정
 * </pre>
 *
 *
 */
public class MenuModify_ACT extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
            /*
            * <pre>
            * mode 값이
            * - null 혹은 "form"일 경우 : Modify form display;
            * - modify : modify 완료 후 완료 페이지로 이동
            * </pre>
            */
            DynaValidatorForm dynaForm = (DynaValidatorForm) form;
            // The mode comes from the raw request parameter, not from the dynamic form bean.
            String mode = request.getParameter("mode");

            // A missing mode counts as "form", so a first visit with no parameters shows the edit
            // form. Any other value, for example "delete", matches neither branch and falls
            // through to ModifyForm without MENU_ITEM set.
            if (mode == null || mode.equals("form")) {
                StatisticsPage_BO bo = new StatisticsPage_BO();

                String menu_item_id = (String) dynaForm.get("menu_item_id");
                request.setAttribute("MENU_ITEM", bo.getMenuItem(menu_item_id,  false));
            } else if (mode != null && mode.equals("modify")) {
                MenuItem_DTO dto = new MenuItem_DTO();
                dto.setMenu_item_id((String) dynaForm.get("menu_item_id"));
                dto.setMenu_group_id((String) dynaForm.get("menu_group_id"));
                dto.setMenu_subgroup_id((String) dynaForm.get("menu_subgroup_id"));
                dto.setMenu_item_nm((String) dynaForm.get("menu_item_nm"));
                // The sequence is cast to Integer, so the form property must be configured as an
                // Integer. A String-typed property would throw ClassCastException here and end in
                // the error branch.
                dto.setMenu_item_seq((Integer) dynaForm.get("menu_item_seq"));

                StatisticsPage_BO bo = new StatisticsPage_BO();
                bo.updateMenuItem(dto);
                // ModifySuccess is reached only when updateMenuItem returns without throwing.
                return mapping.findForward("ModifySuccess");
            }

            return mapping.findForward("ModifyForm");
        } catch (Exception e) {
            // Every failure shares error code statistics.1509, whether it is a bad cast, a failed
            // lookup or a failed update.
            request.setAttribute("ERROR_CODE", "statistics.1509");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_create_menu.iss");
            return mapping.findForward("ErrorNormal");
        }
    }
}
