/*
 * Builds a statistics page definition from the submitted form, generates its data and summary SQL
 * with DailyQueryMaker_BO, runs both queries and forwards the results to the daily test view
 * without saving anything. Before the SQL is built, initCodeInfo attaches code lists to user-input
 * code conditions and moves the CP and SERVICE conditions to the front of the condition array,
 * which changes the condition order the query maker sees. When the date type is user input, table
 * and date-format placeholders are filled in before execution, but the view receives the unfilled
 * SQL text.
 */
package com.telsatro.iss.statistics;

import com.telsatro.iss.etc.util.StringUtil;

import java.util.ArrayList;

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
 * 통계 구성 정보로 쿼리를 생성하여 조회 결과를 테스트한다.
 * </pre>
 * 
 *
 */
public class PageCreateTestDaily_ACT extends AbstractPageCreate_ACT {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request
        , HttpServletResponse response) throws Exception {
        try {
            StatisticsPage_BO      bo        = new StatisticsPage_BO();
            StatisticsService_BO ssBO        = StatisticsService_BO.getInstance();
            DailyQueryMaker_BO     maker     = new DailyQueryMaker_BO();
            DynaValidatorForm      dynaForm  = (DynaValidatorForm) form;
            
            // 통계 페이지 정보, Detail, Condition 정보를 form의 값을 근거로 생성
            StatisticsPage_DTO             spDTO    = makeStatisticsPage_DTO(dynaForm);
            StatisticsPageDetail_DTO[]     spdDTO   = makeStatisticsPageDetail_DTO(dynaForm);
            StatisticsPageCondition_DTO[]  spcDTO = makeStatisticsPageCondition_DTO(dynaForm, spdDTO);
            
            // 화면에서 조회한 컬럼명을 Column ID로 변경한다.
            bo.convertFieldNameToColumnName(spdDTO);   
            
            // 사용자 입력 조건이 있는 데이터인가..? 
            boolean hasConditionInput;
            // True whenever any condition exists, whether or not it is flagged for user input.
            if (spcDTO.length > 0) hasConditionInput = true;
            else hasConditionInput = false;
            // 조건에 해당하는 사항에 해당하는 코드정보 적재
            initCodeInfo(spDTO, spdDTO, spcDTO, request);
            
            // 쿼리 생성
            String dataQuery       = maker.makeDataSQL(spDTO, spdDTO, spcDTO);
            String summaryQuery    = maker.makeSummarySQL(spDTO, spdDTO, spcDTO);
            // The statement arguments come from the same reordered condition array that both
            // queries were built from.
            String[] args          = maker.makeStatementArgument(spDTO, spcDTO, maker.makeQueryArgument(spDTO, spcDTO));
            
            // Placeholders are replaced only in these copies; the original dataQuery and
            // summaryQuery are kept for display.
            String dataQueryToRun = dataQuery;
            String summaryQueryToRun = summaryQuery;
            
            // Substitution happens only for user-input date types; otherwise both queries run
            // exactly as the query maker produced them.
            if (spDTO.getDt_tp_usr_input().equals("Y")) {
                // 검색 TABLE 이름 변경
                String dataTableName = ssBO.getTableNameWithTableID(spDTO.getTable_id(), spDTO.getDt_tp(), spDTO.getInqr_begin_dt(), true);
                dataQueryToRun = StringUtil.replace(
                    dataQueryToRun, "${TABLE}", dataTableName);         
                String summaryTableName = ssBO.getTableNameWithTableID(spDTO.getTable_id(), spDTO.getDt_tp(), spDTO.getInqr_begin_dt(), false);
                summaryQueryToRun = StringUtil.replace(
                    summaryQueryToRun, "${TABLE}", summaryTableName);         
                
                // 날짜 형식 변경
                String dateFormat = ssBO.getQueryDateFormat(spDTO.getDt_tp());
                dataQueryToRun = StringUtil.replace(
                    dataQueryToRun, "${DATE_FORMAT}", dateFormat);         
                summaryQueryToRun = StringUtil.replace(
                    summaryQueryToRun, "${DATE_FORMAT}", dateFormat);         
                
                // 전일 대비율 비교인 경우
                if (spDTO.getPrev_comp().equals("Y")) {
                    // Runs after the placeholder replacements, so the conversion sees the concrete
                    // table name and date format.
                    dataQueryToRun = ssBO.convertPreviousCompare(
                        dataQueryToRun, spDTO.getDt_tp());
                    summaryQueryToRun = ssBO.convertPreviousCompare(
                        summaryQueryToRun, spDTO.getDt_tp());
                }
                
            }
            // 조회...
            request.setAttribute("SUMMARY_QUERY", summaryQuery); 
            request.setAttribute("DATA_QUERY", dataQuery);    
            request.setAttribute("HAS_CONDITION_INPUT", Boolean.valueOf(hasConditionInput));             
            // Both queries are executed with the same args array.
            request.setAttribute("STAT_LIST", bo.getStatisticsData(dataQueryToRun, args, spdDTO));
            request.setAttribute("STAT_SUM_LIST", bo.getStatisticsData(summaryQueryToRun, args, spdDTO));
            
            // Read back from the request to size the graph's initial data; a null list gives a
            // size of zero.
            ArrayList al = (ArrayList) request.getAttribute("STAT_LIST");
            
            // 그래프 초기값 설정
            if ( al != null ) request.setAttribute("INIT_DATA", bo.makeGraphInitData(al.size()));          
            else request.setAttribute("INIT_DATA", bo.makeGraphInitData(0));
            
            // 결과 저장하기
            request.setAttribute("PAGE_INFO", spDTO);
            request.setAttribute("COLUMN_LIST", spdDTO);
            request.setAttribute("CONDITION_LIST", spcDTO);
            // Display labels for the table, statistics type, date type and term, derived from the
            // page DTO's codes.
            request.setAttribute("DATA", bo.getTableAlias(spDTO.getTable_id()));
            request.setAttribute("STAT_TYPE", bo.getStatisticsTypeName(spDTO.getStat_tp()));
            request.setAttribute("DATE_TYPE", bo.getTermName(spDTO.getDt_tp(), spDTO.getDt_tp_usr_input()));
            request.setAttribute("STAT_TERM", bo.makeTermString(spDTO.getInqr_begin_dt(), spDTO.getDt_tp(), spDTO.getDt_usr_input()));
            return mapping.findForward("PageCreateTestDaily");
        } catch (Exception e) {
            // Errors from code loading, query building or execution are not rethrown; the user
            // gets error code statistics.1514 and a link back to the page inquiry screen.
            request.setAttribute("ERROR_CODE", "statistics.1514");
            request.setAttribute("RETURN_URL", "/iss/statistics/stat_page_inquery.iss");
            return mapping.findForward("ErrorNormal");
        }
    }
    
    /**
     * 
     * <pre>
     * 1. 개요 : 
     * 조건 순서 다시 조정. 코드 데이터 세팅.
     * </pre>
     * @param spDTO      StatisticsPage_DTO
     * @param spdDTO     StatisticsPageDetail_DTO[]
     * @param spcDTO     StatisticsPageCondition_DTO[]
     * @param request    HttpServletRequest
     * @exception Exception
     */ 
    void initCodeInfo(
        StatisticsPage_DTO spDTO, 
        StatisticsPageDetail_DTO[] spdDTO, 
        StatisticsPageCondition_DTO[] spcDTO,
        HttpServletRequest request) throws Exception {
        
        StatisticsPage_BO bo = new StatisticsPage_BO();
        StatisticsService_BO ssBO = StatisticsService_BO.getInstance();

        // Decides below whether SERVICE conditions get the CP-scoped service list and whether
        // SERVICE is placed after CP or first.
        boolean hasCPInput = ssBO.hasCPUserInput(spdDTO, spcDTO);
        
        int service = -1;
        int cp      = -1;
        
        // Only conditions flagged for user input whose column matches a detail with data type 1
        // get a code list; if several CP or SERVICE conditions match, cp and service keep the
        // index of the last one.
        for (int j = 0; j < spcDTO.length; j++) {
            for (int i = 0; i < spdDTO.length; i++) {
                if (spdDTO[i].getCol_id().equals(spcDTO[j].getCndtn_col_id())
                && spcDTO[j].getCndtn_usr_inpt().equals("Y")
                && spdDTO[i].getData_type().equals("1")) {
                    
                    ArrayList codeList = null;
                    
                    if (spdDTO[i].getCode_category().equals("CP")) {
                        // CP 
                        codeList = bo.getCPList(spDTO.getTable_id());
                        cp = j;
                    } else if (spdDTO[i].getCode_category().equals("SERVICE")) {
                        // Service (CP 입력이 없으면 : 해당 테이블에서 사용자 입력으로 입력된 값들... 
                        //          CP 입력이 있으면   : CP에 속한 Service)
                        if (!hasCPInput) {
                            codeList = bo.getServiceList(spDTO.getTable_id());
                        } else {
                            codeList = bo.getCPServiceList(spDTO.getTable_id());
                        } 
                        service = j;
                    } else {
                        codeList = bo.getCodeList(spdDTO[i].getCode_category());
                    }
                    
                    spcDTO[j].setCndtn_code_category(spdDTO[i].getCode_category());
                    spcDTO[j].setCodeList(codeList);
                }
            }
        }
        
        if (cp > -1) {
            // Example: with SERVICE at index 1 and CP at index 2, service becomes 2 because the CP
            // entry is placed at index 0 ahead of it.
            if (service > -1 && service < cp) service++;    // CP를 앞으로 옮기면 그 앞의 SERVICE는 한 칸 밀린다
            shiftArray(spcDTO, cp, 0);
            cp = 0;
            request.setAttribute("CP_CODE_LIST",   spcDTO[cp]);
        }
            
        if (service > -1) {
            // With CP input the SERVICE condition goes right after CP at index 1; otherwise it
            // goes to index 0.
            if (hasCPInput) {
                shiftArray(spcDTO, service, 1);
                service = 1;
            } else {
                shiftArray(spcDTO, service, 0);
                service = 0;
            }
            request.setAttribute("SERVICE_CODE_LIST", spcDTO[service]);
        }
        
    }
}
