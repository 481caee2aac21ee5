/*
 * Fills the statistics page creation screen with four lookup lists: platforms, data sets,
 * statistics types and statistics groups. It then forwards to the creation view. An exception in
 * any lookup forwards to the error page instead, keeping whatever lists were already set.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * <pre>
 * ACTION - statistics Page Creatation
 * 통계 페이지 생성 화면을 Display하는 길을 Advice하는 Action
 * </pre>
 * 
 *
 */
public class PageCreate_ACT extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
            StatisticsPage_BO bo = new StatisticsPage_BO();
            
            // 플랫폼 리스트
            request.setAttribute("PLATFORM_LIST", bo.getPlatformList());
            
            // 데이터 리스트
            request.setAttribute("DATA_LIST", bo.getDataList());
            
            // 통계 유형 리스트 
            request.setAttribute("TYPE_LIST", bo.getStatisticsTypeList());
            
            // 통계 그룹 리스트
            request.setAttribute("GROP_LIST", bo.getStatisticsGroupList());
        } catch (Exception e) {
            // Errors here use code statistics.1510 and link back to the page inquiry screen.
            request.setAttribute("ERROR_CODE", "statistics.1510");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_inquery.iss");
            return mapping.findForward("ErrorNormal");
        }

        // The forward sits after the try block, so it is reached only when all four lookups
        // succeed.
        return mapping.findForward("PageCreate");
    }
}
