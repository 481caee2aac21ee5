/*
 * Struts action that builds the page's base, column and condition DTOs from the submitted form
 * with inherited helpers, marks which user-input conditions refer to CP or SERVICE code columns,
 * and stores everything plus the two query strings in request attributes before forwarding to
 * "DailyTemplate".
 */
package com.telsatro.iss.statistics;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class StatisticsPageDailyTemplate_ACT extends AbstractPageCreate_ACT {
	
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {			
		{

			DynaValidatorForm dynaForm = (DynaValidatorForm)actionForm; // 폼으로 부터 파라메터 수신

			
			//페이지기본속성정보..
			StatisticsPage_DTO spDTO = makeStatisticsPage_DTO(dynaForm);  //공통함수로 처리..
		
			//페이지 컬럼..
			StatisticsPageDetail_DTO[] spdDTO = makeStatisticsPageDetail_DTO(dynaForm); 
		
			//페이지 검색조건
			StatisticsPageCondition_DTO[] spcDTO = makeStatisticsPageCondition_DTO(dynaForm,spdDTO);
			
			String summary_query = (String) dynaForm.get("summary_query");
			String data_query = (String) dynaForm.get("data_query");
			
			boolean hasConditionInput = false;
			boolean hasCPCondition = false;
			boolean hasServiceCondition = false;
			
			// Pairs each condition with the column whose col_id equals its cndtn_col_id,
			// considering only conditions flagged "Y" for user input; any such match sets
			// hasConditionInput.
			for(int j=0; j<spcDTO.length; j++)
			{
    			for(int i=0; i<spdDTO.length; i++) 
    			{
    				//사용자 입력 조건인 항목인경우에만 처리함...
    				if(spdDTO[i].getCol_id().equals(spcDTO[j].getCndtn_col_id()) && spcDTO[j].getCndtn_usr_inpt().equals("Y")) 
    				{
    					hasConditionInput = true;
    					
    					// Only columns with data type "1" get code handling; if several CP or
    					// SERVICE conditions match, the last one's name and condition overwrite
    					// the earlier attributes.
    					if(spdDTO[i].getData_type().equals("1")) 
    					{
							if(spdDTO[i].getCode_category().equals("CP")) {
								request.setAttribute("CP_NAME", spdDTO[i].getCol_name());
								request.setAttribute("CP_CONDITION", spcDTO[j].getCndtn_condition());
								hasCPCondition = true;
							} else if(spdDTO[i].getCode_category().equals("SERVICE")) {
								request.setAttribute("SERVICE_NAME", spdDTO[i].getCol_name());
								request.setAttribute("SERVICE_CONDITION", spcDTO[j].getCndtn_condition());
								hasServiceCondition = true;
							}
							// Copies the column's code category onto the condition for every
							// data-type "1" match, including categories other than CP and SERVICE.
							spcDTO[j].setCndtn_code_category(spdDTO[i].getCode_category());
	    				}
	    			}
    			}
			}
			
			// The booleans are autoboxed, so the view reads them as Boolean attributes.
			request.setAttribute("HAS_CP_CONDITION", hasCPCondition);
			request.setAttribute("HAS_SERVICE_CONDITION", hasServiceCondition);
			
			request.setAttribute("SUMMARY_QUERY", summary_query);
			
			request.setAttribute("DATA_QUERY", data_query);
			
			request.setAttribute("HAS_CONDITION_INPUT", hasConditionInput);
			request.setAttribute("PAGE_INFO",spDTO);
        	request.setAttribute("COLUMN_LIST",spdDTO);   
        	request.setAttribute("CONDITION_LIST",spcDTO);
				
		}

		return actionMapping.findForward("DailyTemplate");
	}
}
