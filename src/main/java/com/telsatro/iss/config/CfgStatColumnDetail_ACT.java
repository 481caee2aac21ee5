/*
 * Struts action that loads one statistics column by its upper-cased col_name through
 * CfgStatColumn_BO and refills the form with the stored values. It also keeps the list-search
 * fields and page number across a form reset, and puts the DTO in the request as COL_DETAIL.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * 통계 컬럼 상세보기
 */
public class CfgStatColumnDetail_ACT extends Action{
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		CfgStatColumn_BO bo = CfgStatColumn_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;
		String col_name = ((String) dynaform.get("col_name")).toUpperCase();
		String alias = (String) dynaform.get("alias");
		String len = (String) dynaform.get("len");
		String data_type = (String) dynaform.get("data_type");
		String format = (String) dynaform.get("format");
		String special_type = (String) dynaform.get("special_type");
		String code_category = (String) dynaform.get("code_category");
		
		// 리스트 검색을 위한 인자 (뒤로가기용)
		String col_name_search = (String) dynaform.get("col_name_search");
		String data_type_search = (String) dynaform.get("data_type_search");
		String alias_search = (String) dynaform.get("alias_search");
		// An empty page number becomes "1", so "" yields "1" and "4" stays "4".
		String cur_pageno = ((String) dynaform.get("cur_pageno")).equals("") ? "1":(String) dynaform.get("cur_pageno");
		
		CfgStatColumn_DTO dto = (CfgStatColumn_DTO)bo.getCfgStatColumnDetail(col_name);
		
		// reset
	
		dynaform.reset(mapping, request);
		// The reset above cleared every form property, which is why the search fields were read
		// into locals first and are written back below.
		dynaform.set("col_name",dto.getCol_name());
		dynaform.set("alias",dto.getAlias());
		// len, data_type and special_type are ints on the DTO, so they are stored in the form as
		// their decimal strings.
		dynaform.set("len",Integer.toString(dto.getLen()));
		dynaform.set("data_type",Integer.toString(dto.getData_type()));
		dynaform.set("format",dto.getFormat());
		dynaform.set("special_type",Integer.toString(dto.getSpecial_type()));
		dynaform.set("code_category",dto.getCode_category());
		
		// for search
		dynaform.set("col_name_search", col_name_search);
		dynaform.set("data_type_search", data_type_search);
		dynaform.set("alias_search", alias_search);
		dynaform.set("cur_pageno", cur_pageno);
		
		
		request.setAttribute("COL_DETAIL",dto);

		return mapping.findForward("success");
	}
}
