/*
 * Loads the menu group list and the menu item list into the request and forwards to the menu
 * management view. A failure in either lookup sends the user to the error page, with a return link
 * to the group screen.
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
 * 메뉴 그룹 리스트와 메뉴 아이템 리스트를 조회하여 메뉴 관리 화면으로 이동한다.
 * </pre>
 * 
 *
 */
public class PageCreateMenu_ACT extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
        	StatisticsPage_BO bo = new StatisticsPage_BO();
            DynaValidatorForm dynaForm = (DynaValidatorForm) form;

            // 메뉴 그룹 리스트를 가져옴
            request.setAttribute("MENU_GROUP_LIST", bo.getMenuGroupList());

            // 메뉴 아이템 리스트를 가져옴
            request.setAttribute("MENU_ITEM_LIST", bo.getMenuItemList());
            
            // If the item lookup throws, the group list already set stays in the request, but the
            // error forward is taken instead.
            return mapping.findForward("PageCreateMenu");
        } catch (Exception e) {
            // This action's failures use error code statistics.1513.
            request.setAttribute("ERROR_CODE", "statistics.1513");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_grp_ifr.iss");
            return mapping.findForward("ErrorNormal");
        }        
    }
}
