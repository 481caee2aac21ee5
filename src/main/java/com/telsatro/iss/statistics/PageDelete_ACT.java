/*
 * Deletes the statistics page definition identified by the form's page_id and returns to the page
 * inquiry view. Any failure forwards to the error page with code statistics.1515.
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
 * 통계 구성 정보를 삭제한다.
 * </pre>
 * 
 *
 */
public class PageDelete_ACT extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
            DynaValidatorForm dynaForm = (DynaValidatorForm) form;

            String page_id = (String) dynaForm.get("page_id");
            
            StatisticsPage_BO bo = new StatisticsPage_BO();
            // page_id is not checked here, so a null or empty value reaches deleteStatisticsPage
            // unchanged. Any exception it throws is handled by the catch below.
            bo.deleteStatisticsPage(page_id, true);
            
            // PageInquery is reached only after the delete call returns without throwing.
            return mapping.findForward("PageInquery");
        } catch (Exception e) {
            request.setAttribute("ERROR_CODE", "statistics.1515");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_inquery.iss");
            return mapping.findForward("ErrorNormal");
        }
    }
}
