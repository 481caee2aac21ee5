/*
 * Prepares the detail-input screen for a statistics page that is being defined. It builds the page
 * DTO from the form and loads the column list of the chosen table. For each code-typed column it
 * attaches a selectable code list under the column name plus "_LIST". It then adds the table alias
 * data, prefills the start date with yesterday, and forwards to a view whose name comes from the
 * statistics type. Any failure forwards to a generic error page.
 */
package com.telsatro.iss.statistics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * 
 * <pre>
 * ACTION - statistics Detail Page Creatation
 * 페이지 상세 정보를 입력하는 길을 Advice하는 Action
 * </pre>
 * 
 *
 */
public class PageCreateDetail_ACT extends AbstractPageCreate_ACT {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
            DynaValidatorForm dynaForm = (DynaValidatorForm) form;

            // 통계 페이지 정보를  form의 값을 근거로 생성
            StatisticsPage_DTO spDTO = makeStatisticsPage_DTO(dynaForm);
            request.setAttribute("PAGE_INFO", spDTO);

            StatisticsPage_BO bo = new StatisticsPage_BO();
            // The column list is stored in the request and also drives the per-column code list
            // lookups below.
            ArrayList al = bo.getColumnList(spDTO.getTable_id());
            request.setAttribute("COLUMN_LIST", al);

            // Only columns with data_type 1 get a list, and the code category picks its source.
            // "CP" and "SERVICE" lists are looked up by table id, while any other category,
            // including null, goes to getCodeList. For example, a column CP_ID with category "CP"
            // produces the attribute "CP_ID_LIST".
            for (int i = 0; i < al.size(); i++) {
                StatisticsColumn_DTO dto = (StatisticsColumn_DTO) al.get(i);

                if (dto.getData_type() == 1) {
                    if (dto.getCode_category() != null && dto.getCode_category().equals("CP")) {
                        ArrayList codeList = bo.getCPList(spDTO.getTable_id());
                        request.setAttribute(dto.getCol_name() + "_LIST", codeList);
                    } else if (dto.getCode_category() != null && dto.getCode_category().equals("SERVICE")) {
                        ArrayList codeList = bo.getServiceList(spDTO.getTable_id());
                        request.setAttribute(dto.getCol_name() + "_LIST", codeList);
                    } else {
                        ArrayList codeList = bo.getCodeList(dto.getCode_category());
                        request.setAttribute(dto.getCol_name() + "_LIST", codeList);
                    }
                }
            }

            request.setAttribute("DATA", bo.getTableAlias(spDTO.getTable_id()));

            // The statistics type's admin URL is used as the Struts forward name at the end, so
            // each statistics type can route to its own detail view.
            String adminURL = bo.getStatisticsTypeAdminURL(spDTO.getStat_tp());

            // 날짜값 전송하기
            Date yesterday = new Date();
            // Subtracts 1000*60*60*24 = 86,400,000 ms, which is one day and fits in an int, then
            // formats the result as yyyyMMdd.
            yesterday.setTime(yesterday.getTime() - (1000 * 60 * 60 * 24));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dateString = sdf.format(yesterday);
            request.setAttribute("DATE_STRING", dateString);

            // 초기 시작값 설정하기
            dynaForm.set("inqr_begin_dt", dateString);
            
            return mapping.findForward(adminURL);
            
        } catch (Exception e) {
            // Errors here use code statistics.1511 and link back to the page inquiry screen.
            request.setAttribute("ERROR_CODE", "statistics.1511");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_inquery.iss");
            return mapping.findForward("ErrorNormal");
        }
    }
}
