/*
 * Lists base codes one page at a time. Search fields from the form are upper-cased and turned into
 * a WHERE clause, which CfgCode_BO uses both to count matches and to fetch the rows of the current
 * page. The page number falls back to 1 when it lies past the last page, and the category list is
 * loaded as well. Count, page, page size, rows and categories go to the request for the "success"
 * view.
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

public class CfgCodeList_ACT extends Action {
   /**
    * 기본코드 리스트를 보여준다.
    */
    public ActionForward execute (ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response)
                                                         throws Exception {

        CfgCode_BO bo = CfgCode_BO.getInstance();
        DynaValidatorForm dynaform = (DynaValidatorForm)form;

        // 검색어는 SQL 문자열에 들어가므로 작은따옴표를 이스케이프한다.
        String code_category_search = ((String)dynaform.get("code_category_search")).toUpperCase().replaceAll("'", "''");
        // Only the code search is trimmed, so leading or trailing spaces in the category or name
        // search stay part of the match.
        String code_search = ((String)dynaform.get("code_search")).trim().toUpperCase().replaceAll("'", "''");
        String name_search = ((String)dynaform.get("name_search")).toUpperCase().replaceAll("'", "''");

        // An empty page number means the first page; any other text must parse as an integer
        // below, or parseInt throws.
        String cur_pageno = dynaform.get("cur_pageno").equals("") ? "1" : (String)dynaform.get("cur_pageno");
        // Ten rows per page, kept as a string because it is also handed to the view.
        String MAX_LINE = "10";

        String sql = "";
        // Each mix of filled and empty search fields gets its own clause: category must match
        // exactly, while code and name match as substrings with LIKE '%…%'. When all three are
        // empty no branch is taken and sql stays empty, and that empty string is passed as is to
        // the count and the fetch.
        if(!(code_category_search.equals("")) && !(code_search.equals("")) && !(name_search.equals(""))) {
            sql = " WHERE code_category='"
             		  + code_category_search
             		  + "' and code like '%"
             		  + code_search.toUpperCase()
             		  + "%' and name like '%"
             		  + name_search
             		  + "%' ";
        }else if(!(code_category_search.equals("")) && !(code_search.equals("")) && name_search.equals("") ) {
            sql = " WHERE code_category='"
                  + code_category_search
                  + "' and  code like '%"
                  + code_search.toUpperCase()
                  + "%' ";
        }else if(!(code_category_search.equals("")) && code_search.equals("") && !(name_search.equals(""))) {
            sql = " WHERE code_category='"
                  + code_category_search
                  + "' and  name like '%"
                  + name_search
                  + "%' ";
        }else if(code_category_search.equals("") && !(code_search.equals("")) && !(name_search.equals(""))) {
            sql = " WHERE code like '%"
                  + code_search.toUpperCase()
                  + "%' and name like '%"
                  + name_search
                  + "%' ";
        }else if(code_category_search.equals("") && !(code_search.equals("")) && name_search.equals("")) {
            sql = " WHERE code like '%"
                  + code_search.toUpperCase()
                  + "%'";
        }else if(code_category_search.equals("") && code_search.equals("") && !(name_search.equals(""))){
            sql = " WHERE name like '%"
                  + name_search.toUpperCase()
                  + "%'";
        }else if(!(code_category_search.equals("")) && code_search.equals("") && name_search.equals("")){
            sql = " WHERE code_category = '"
                  + code_category_search.toUpperCase()
                  + "'";
        }

        String total_rec_cnt = Integer.toString(bo.getTotalCount(sql));
        // cur_data is the row count up to the end of the requested page. With 10 rows a page and
        // 15 matches, page 3 gives 30 - 15 = 15 >= 10 and falls back to page 1, while page 2 gives
        // 20 - 15 = 5 and stays.
        int cur_data = Integer.parseInt(cur_pageno) * Integer.parseInt(MAX_LINE);
        int total_rec_cnt_int = Integer.parseInt(total_rec_cnt);
        if( (cur_data - total_rec_cnt_int) >= Integer.parseInt(MAX_LINE) ) {
          cur_pageno = "1";
        }

        // The fetch gets the same WHERE clause as the count, together with the page, the total and
        // the page size.
        Vector codeList  = bo.getCfgCodeData(sql, Integer.parseInt(cur_pageno), Integer.parseInt(total_rec_cnt), Integer.parseInt(MAX_LINE));
        // The category list is read regardless of the search, using the code_category key.
        ArrayList categories  = bo.getCode_Category("code_category");
        // The form is cleared only after its search values have been used; the view gets its data
        // from the request attributes set below.
        dynaform.reset(mapping, request);

        request.setAttribute("total_rec_cnt" , total_rec_cnt);
        request.setAttribute("cur_pageno"    , cur_pageno );
        request.setAttribute("MAX_LINE"      , MAX_LINE);
        request.setAttribute("CODE_LIST"     , codeList);
        request.setAttribute("CATEGORY_LIST" , categories);

        return mapping.findForward("success");
   }
}
