/*
 * Serves the statistics-column list page. It reads three search filters and a page number from the
 * form and turns the non-empty filters into a WHERE clause. It then asks CfgStatColumn_BO for the
 * matching row count and one page of rows, along with the list of data-type choices. The results
 * go into request attributes for the "success" view.
 */
package com.telsatro.iss.config;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/************************************************************

* ASB        : CfgStatColumnList_ACT
* Description: 통계 컬럼 리스트 Action

************************************************************/
public class CfgStatColumnList_ACT extends Action{

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
		CfgStatColumn_BO bo = CfgStatColumn_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm)form;
		String col_name_search = (String)dynaform.get("col_name_search");
		String data_type_search = (String)dynaform.get("data_type_search");
		String alias_search = (String)dynaform.get("alias_search");
		// An empty page number means the first page.
		String cur_pageno = ((String)dynaform.get("cur_pageno")).equals("") ? "1" : (String)dynaform.get("cur_pageno");
		String MAX_LINE = "10";
		String sql = "";
		
		// 검색어의 작은따옴표를 이스케이프하여 SQL 문자열 밖으로 나가지 않게 한다
		col_name_search = col_name_search.replaceAll("'", "''");
		data_type_search = data_type_search.replaceAll("'", "''");
		alias_search = alias_search.replaceAll("'", "''");
		
		// The seven branches cover every mix in which at least one filter is set. When all three
		// are empty, sql stays "" and no filter applies. col_name is always upper-cased. data_type
		// is upper-cased only when it is the sole filter, and alias is never changed.
		if(!data_type_search.equals("") && !col_name_search.equals("") && !alias_search.equals("")){
			sql = " WHERE data_type='" + data_type_search + "' and col_name like '%" + col_name_search.toUpperCase() + "%' and alias like '%" + alias_search + "%' ";
		}else if(!data_type_search.equals("") && !col_name_search.equals("") && alias_search.equals("")){
			sql = " WHERE data_type='" + data_type_search + "' and  col_name like '%" + col_name_search.toUpperCase() + "%' ";
		}else if(!data_type_search.equals("") && col_name_search.equals("") && !alias_search.equals("")){
			sql = " WHERE data_type='" + data_type_search + "' and  alias like '%" + alias_search + "%' ";
		}else if(data_type_search.equals("") && !col_name_search.equals("") && !alias_search.equals("")){
			sql = " WHERE col_name like '%" + col_name_search.toUpperCase() + "%' and alias like '%" + alias_search + "%' ";
		}else if(data_type_search.equals("") && !col_name_search.equals("") && alias_search.equals("")){
			sql = " WHERE col_name like '%" + col_name_search.toUpperCase() + "%'";
		}else if(data_type_search.equals("") && col_name_search.equals("") && !alias_search.equals("")){
			sql = " WHERE alias like '%" + alias_search + "%'";
		}else if(!data_type_search.equals("") && col_name_search.equals("") && alias_search.equals("")){
			sql = " WHERE data_type = '" + data_type_search.toUpperCase() + "'";
		}
		
		// The count is turned into a string here and parsed back to an int below.
		String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));
		int cur_data = Integer.parseInt(cur_pageno) * Integer.parseInt(MAX_LINE);
		int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
		
		// This sends a page that lies wholly past the results back to page 1. For example, page 5
		// with 10 lines gives cur_data 50. With 35 rows, 50 - 35 = 15 >= 10, so the page resets.
		// With 42 rows, the gap is 8 and page 5 is kept, showing rows 41 to 42.
		if(cur_data - total_rec_cnt_int >= Integer.parseInt(MAX_LINE)){
			cur_pageno = "1";
		}
		
		// The same WHERE clause and the corrected page number are used, so the rows match the
		// count reported to the view.
		Vector vec = bo.getCfgStatColumnData(sql,Integer.parseInt(cur_pageno),Integer.parseInt(total_rec_cnt),Integer.parseInt(MAX_LINE));
		ArrayList dataTypes = bo.getData_type("data_type");
		// The form is cleared after its filters are read, and col_name is set to an empty string
		// for the view.
		dynaform.reset(mapping, request);
		dynaform.set("col_name", "");
		
        request.setAttribute("total_rec_cnt", total_rec_cnt);
        request.setAttribute("cur_pageno", cur_pageno);
        request.setAttribute("MAX_LINE", MAX_LINE);
        request.setAttribute("COLUMN_LIST",vec);
        request.setAttribute("DATA_TYPE",dataTypes);
        
		return ( mapping.findForward("success"));
	}
}
