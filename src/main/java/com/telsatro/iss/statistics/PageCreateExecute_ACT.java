/*
 * Saves a statistics page definition built from the submitted form, together with summary and data
 * SQL generated for it, then forwards to the menu manager with the page, column and condition
 * arrays set as request attributes. The SQL is built the same way the daily test action builds it:
 * conditions are first reordered through its initCodeInfo, then passed to DailyQueryMaker_BO.
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * 
 * <pre>
 * ACTION - statistics package
 * 통계 구성 정보를 생성한다.
 * </pre>
 * 
 *
 */
public class PageCreateExecute_ACT extends AbstractPageCreate_ACT {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
        	StatisticsPage_BO bo = new StatisticsPage_BO();
            DynaValidatorForm dynaForm = (DynaValidatorForm) form;
            StatisticsPage_DTO spDTO  = makeStatisticsPage_DTO(dynaForm);
            StatisticsPageDetail_DTO[] spdDTO = makeStatisticsPageDetail_DTO(dynaForm);
            StatisticsPageCondition_DTO[] spcDTO = makeStatisticsPageCondition_DTO(dynaForm, spdDTO);
            // 쿼리는 화면이 보낸 것이 아니라 이 설정으로 테스트와 같이 만든다 (조건은 테스트의 순서로)
            StatisticsPageCondition_DTO[] order = spcDTO.clone();
            // The array clone is shallow, so only the order array is reordered, while the code
            // categories and code lists that initCodeInfo sets end up on the same condition
            // objects that spcDTO holds and saves in form order.
            new PageCreateTestDaily_ACT().initCodeInfo(spDTO, spdDTO, order, request);
            String summaryQuery = new DailyQueryMaker_BO().makeSummarySQL(spDTO, spdDTO, order);
            String dataQuery = new DailyQueryMaker_BO().makeDataSQL(spDTO, spdDTO, order);

            // Real file-system path of the directory named by the mapping parameter, which the
            // save call receives.
            String serviceDirectory = getServlet().getServletContext().getRealPath(mapping.getParameter());
            bo.saveStatisticsPage(spDTO, spdDTO, spcDTO, summaryQuery, dataQuery, serviceDirectory);    // 저장
            
            // 결과 저장하기
            request.setAttribute("PAGE_INFO", spDTO);
            request.setAttribute("COLUMN_LIST", spdDTO);
            request.setAttribute("CONDITION_LIST", spcDTO);

            return mapping.findForward("MenuManager");
        } catch (Exception e) {
            // Any exception, including one from the save, is not rethrown; the user gets error
            // code statistics.1512 and a link back to the page inquiry screen.
            request.setAttribute("ERROR_CODE", "statistics.1512");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_inquery.iss");
            return mapping.findForward("ErrorNormal");
        }
    }
}
