/*
 * Prepares the edit view for one statistics page. It loads the page record and its column list
 * from StatisticsPage_BO by the form's page_id. It then attaches a code list for each code-type
 * column, followed by the page's conditions, the table alias and a padded start date, all as
 * request attributes. The forward name comes from the admin URL of the page's statistics type, so
 * the target view depends on stored data rather than a fixed name. Any exception along the way
 * sends the request to the generic error forward.
 */
package com.telsatro.iss.statistics;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class PageModifyDetail_ACT extends Action {
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response ) 
    throws Exception {
        try {
            DynaValidatorForm dynaform = (DynaValidatorForm) form;

            String page_id = (String)dynaform.get("page_id");
            StatisticsPage_BO spBO = new StatisticsPage_BO();
            StatisticsPage_DTO spDTO = spBO.getPageInfo(page_id);
            request.setAttribute( "PAGE_INFO", spDTO);

            ArrayList al = spBO.getPageDetail(page_id);
            request.setAttribute("COLUMN_LIST", al);

            // Each column whose data_type is "1" gets its own option list, stored under the column
            // name plus "_LIST"; for example, a column named STATUS yields STATUS_LIST.
            for (int i = 0; i < al.size(); i++) {

                StatisticsPageDetail_DTO dto = (StatisticsPageDetail_DTO) al.get(i);
                if (dto.getData_type().equals("1")) {
                    // 공통코드와 프로그램코드 구분
                    if(dto.getCode_category() != null && dto.getCode_category().equals("CP")){
                        // The "CP" and "SERVICE" categories are looked up by the page's table id,
                        // not by the category itself.
                        ArrayList codeList = spBO.getCPList(spDTO.getTable_id());
                        request.setAttribute( dto.getCol_name() +"_LIST", codeList);
                    }else if(dto.getCode_category() != null && dto.getCode_category().equals("SERVICE")){
                        ArrayList codeList = spBO.getServiceList(spDTO.getTable_id());
                        request.setAttribute( dto.getCol_name() +"_LIST", codeList);
                    }else{
                        // Any other category, including a null one, is passed straight to
                        // getCodeList as the code category.
                        ArrayList codeList = spBO.getCodeList(dto.getCode_category());
                        request.setAttribute( dto.getCol_name() +"_LIST", codeList);
                    }
                }
            }
            al = spBO.getPageCondition(page_id);
            request.setAttribute("CONDITION_LIST", al);
       
            // db 테이블의 별칭을 조회한다.
            request.setAttribute("DATA",spBO.getTableAlias(spDTO.getTable_id()));       
            
            // 페이지의 통계 유형 정보를 받아온다.
            String adminURL = spBO.getStatisticsTypeAdminURL( spDTO.getStat_tp() );
            
            // 페이지의 통계 시작 날자로  날자 스트링 설정.
            if (spDTO.getInqr_begin_dt().trim().length() == 8 ) {
                // The start date is padded to eight characters: "202403" becomes "20240301" and
                // "2024" becomes "20240101". A trimmed length other than 8, 6 or 4 leaves
                // DATE_STRING unset.
                request.setAttribute( "DATE_STRING", spDTO.getInqr_begin_dt().trim());
            } else if (spDTO.getInqr_begin_dt().trim().length() == 6 ) {
                request.setAttribute( "DATE_STRING", spDTO.getInqr_begin_dt().trim() + "01" );
            } else if (spDTO.getInqr_begin_dt().trim().length() == 4 ) {
                request.setAttribute( "DATE_STRING", spDTO.getInqr_begin_dt().trim() + "0101" );
            }

            // The form receives the stored value untrimmed, unlike DATE_STRING.
            dynaform.set( "inqr_begin_dt", spDTO.getInqr_begin_dt() );

            return mapping.findForward( adminURL );
        }
        catch( Exception e ) {
        	// The error view gets a message code and a URL that leads back to the page inquiry
        	// screen.
        	request.setAttribute( "ERROR_CODE", "statistics.1517" );
			request.setAttribute( "RETURN_URL", "/iss/statistics/stat_page_inquery.iss" );
            return mapping.findForward("ErrorNormal");
            
        }
    }
}
