package com.telsatro.iss.statistics;

import java.util.ArrayList;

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
 * ACTION - statistics Page Inquery
 * 통계 페이지 목록을 조회하는 Action
 * </pre>
 * 
 *
 */
public class PageInquery_ACT extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
            DynaValidatorForm dynaForm = (DynaValidatorForm) form;

            String page_nm = (String) dynaForm.get("page_nm");
            String stat_tp_id = (String) dynaForm.get("stat_tp_id");
            String table_name = (String) dynaForm.get("table_name");
            String pageStr = (String) dynaForm.get("page");
            String rowsStr = (String) dynaForm.get("rows");
            String reg_yn = (String) dynaForm.get("reg_yn");
            String popup_yn = (String) dynaForm.get("popup_yn");

            /*
            * <pre>
            * 빈 값 체크 변환
            * pageStr과 rowStr은 값이 없을경우 디폴트값이 필요하다.
            * page : 1
            * rows : 20
            * popup_yn이 Y일 경우 Rows가 10건 출력.
            * 
            * </pre>
            */
            if (page_nm.length() == 0) page_nm = null;
            if (stat_tp_id.length() == 0) stat_tp_id = null;
            if (table_name.length() == 0) table_name = null;
            if (reg_yn.length() == 0) reg_yn = null;

            int page = 1;
            if (pageStr.length() > 0) page = Integer.parseInt(pageStr);
            int rows = 20;
            if (rowsStr.length() > 0) rows = Integer.parseInt(rowsStr);
            if (popup_yn.equals("Y")) rows = 10;

            /*
            *  <pre>
            *  1. 통계 유형
            *  2. 통계 페이지 목록
            *  3. 검색 조건을 위한 조회
            *  4. table
            *  5. 검색 후 해당 페이지 정보를 유지하기 위한 정보 전송
            *  
            *  검색된 정보가 없으면 없는대로 리턴해준다.
            *     -- 앞과 정보일치, 해당 페이지 상세 정보( 수정 페이지이동 ) 고려....
            *  </pre>
            */
            StatisticsPage_BO bo = new StatisticsPage_BO();
            ArrayList typeList = bo.getStatisticsTypeList();    // 통계 유형 리스트

            // 명시적으로 설정하지 않거나 전체를 검색할 경우
            ArrayList pageList = null;
            int totalPage = 0;
            if (page_nm == null && stat_tp_id == null && table_name == null && reg_yn == null) {
                pageList = bo.getPageList(page, rows);
                totalPage = bo.getTotalPage();
            } else {
                pageList = bo.getPageList(page_nm, stat_tp_id, table_name, reg_yn, page, rows);
                totalPage = bo.getTotalPage(page_nm, stat_tp_id, table_name, reg_yn);
            }
                
            request.setAttribute("TYPE_LIST", typeList); 
            request.setAttribute("PAGE_LIST", pageList);
            request.setAttribute("PAGE_TOTAL", String.valueOf(totalPage));
            request.setAttribute("PAGE_CURPAGE", String.valueOf(page));
            request.setAttribute("PAGE_ROWS", String.valueOf(rows));

            return mapping.findForward("PageList");
        } catch (Exception e) {
            request.setAttribute("ERROR_CODE", "statistics.1516");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_grp_ifr.iss");
            return mapping.findForward("ErrorNormal");
        }
    }
}
