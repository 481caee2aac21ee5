/*
 * Struts action that loads one menu group's detail and page records for an edit screen. It takes
 * the group id from the form or a request attribute, queries both lists through the shared
 * business object, then clears the form and refills only the image URL from the first group
 * record. Both lists and the form go into request attributes before forwarding to "success".
 */
package com.telsatro.iss.statistics;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SttGrpDetail_ACT extends Action 
{

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		SttServInquery_BO bo = SttServInquery_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;

		
		String menu_group_id = ((String)dynaform.get("menu_group_id")).equals("") ? (String)request.getAttribute("menu_group_id") : (String)dynaform.get("menu_group_id");	// 폼 값이 비어 있으면 요청 속성의 그룹 아이디 사용

		Vector	vec	= bo.getSttMenuGrpDetail(menu_group_id);
		Vector	pageVec = bo.getSttMenuPageDetail(menu_group_id);

		// The reset runs after the id is read, because it clears every form field, so the id must
		// be taken first.
		dynaform.reset(mapping,request);
		
		// Vector.firstElement throws NoSuchElementException when the group query returns no rows.
		MenuGroup_DTO dto = (MenuGroup_DTO)vec.firstElement();

			String menu_group_img_url			= dto.getMenu_group_img_url();
			dynaform.set("menu_group_img_url"	, menu_group_img_url);
		
		
		request.setAttribute("group_info",vec);
		request.setAttribute("page_info",pageVec);
		// The refilled form is exposed under the name the forwarded page reads.
		request.setAttribute("SttGrpUpdateForm",dynaform);
		
		return mapping.findForward("success");
		
	}
}
