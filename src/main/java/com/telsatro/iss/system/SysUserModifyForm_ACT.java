/*
 * Loads one user's stored record by user_id and fills the edit form from it. The search criteria
 * and page number are first read from the incoming form into locals, and after the reset call they
 * are written back with the record's fields. The stored tel and hp strings are each split into
 * three parts by length. The list from SysUserGroup_BO is put on the request as USER_GRP, and
 * control goes to the "success" forward.
 */
package com.telsatro.iss.system;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SysUserModifyForm_ACT extends Action
{
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception
	{		
		final SysUserInfo_BO bo				= SysUserInfo_BO.getInstance();
		
		final DynaValidatorForm	dynaform	= (DynaValidatorForm)form;
		final String user_id				= (String) dynaform.get("user_id");
		final String user_grp_code_sch		= (String) dynaform.get("user_grp_code_sch");
		final String user_id_sch			= (String) dynaform.get("user_id_sch");
		final String user_name_sch			= (String) dynaform.get("user_name_sch");
		final String ack_flag_sch			= (String) dynaform.get("ack_flag_sch");
		// An empty cur_pageno becomes "1", so the list view returns to its first page.
		final String cur_pageno				= (((String) dynaform.get("cur_pageno")).equals("") ? "1" : (String) dynaform.get("cur_pageno") );
		
		// Every record field set on the form below comes from this dto.
		SysUserInfo_DTO dto	= (SysUserInfo_DTO) bo.getSysUserInfoDetail(user_id);
		dynaform.reset(mapping, request);
		
		String tel		= dto.getUser_tel();
		String hp		= dto.getUser_hp();
		
		String tel1 = "";
		String tel2 = "";
		String tel3 = "";
		String hp1  = "";
		String hp2	= "";
		String hp3	= "";

		// Only values longer than 8 characters are split. Values starting with "02" get a
		// two-character first part: 9 characters split 2-3-4, so "021234567" gives "02", "123",
		// "4567", and 10 characters split 2-4-4. Other values split 3-3-4 for 10 characters and
		// 3-4-4 for 11. Any other length leaves all three parts empty.
		if ( tel!=null &&  !tel.equals("") && tel.length() > 8 ) {
			if ( tel.startsWith("02") ) {
				if ( tel.length() == 9 ) {
					tel1	= tel.substring(0,2);
					tel2	= tel.substring(2,5);
					tel3	= tel.substring(5);
				} else if ( tel.length() == 10 ) {
					tel1	= tel.substring(0,2);
					tel2	= tel.substring(2,6);
					tel3	= tel.substring(6);
				}
			} else {
				if ( tel.length() == 10 ) {
					tel1	= tel.substring(0,3);
					tel2	= tel.substring(3,6);
					tel3	= tel.substring(6);
				} else if ( tel.length() == 11 ) {				
					tel1	= tel.substring(0,3);
					tel2	= tel.substring(3,7);
					tel3	= tel.substring(7);
				}
			}		
		}
		
		// hp must be at least 10 characters long. Ten characters split 3-3-4 and eleven split
		// 3-4-4, so "01012345678" gives "010", "1234", "5678". Any longer value leaves the parts
		// empty.
		if ( hp!=null && !hp.equals("") && hp.length() > 9 ) {
			if ( hp.length() == 10 ) {
				hp1	= hp.substring(0,3);
				hp2	= hp.substring(3,6);
				hp3	= hp.substring(6);
			} else if ( hp.length() == 11 ) {				
				hp1	= hp.substring(0,3);
				hp2	= hp.substring(3,7);
				hp3	= hp.substring(7);
			}
		}
				
		dynaform.set("user_id", dto.getUser_id());
		dynaform.set("user_pwd", dto.getUser_pwd());
		dynaform.set("user_name", dto.getUser_name());
		dynaform.set("user_email", dto.getUser_email());
		dynaform.set("user_grp_code", dto.getUser_grp_code());			
		dynaform.set("user_hp1", hp1);
		dynaform.set("user_hp2", hp2);
		dynaform.set("user_hp3", hp3);
		dynaform.set("user_tel1", tel1);
		dynaform.set("user_tel2", tel2);
		dynaform.set("user_tel3", tel3);
		dynaform.set("user_co", dto.getUser_co());
		dynaform.set("user_dept", dto.getUser_dept());
		dynaform.set("user_pos", dto.getUser_pos());
		dynaform.set("user_reg_date", dto.getUser_reg_date());	
		dynaform.set("ack_id", dto.getAck_id());
		dynaform.set("cp_code", dto.getCp_code());		
		dynaform.set("ack_flag", dto.getAck_flag());				
		// The criteria captured before the reset are put back so that SysUserModify_ACT can carry
		// them onward after saving.
		dynaform.set("user_grp_code_sch", user_grp_code_sch);
	  	dynaform.set("user_id_sch", user_id_sch);
		dynaform.set("user_name_sch", user_name_sch);
	  	dynaform.set("ack_flag_sch", ack_flag_sch);				
		dynaform.set("cur_pageno", cur_pageno);
		
		SysUserGroup_BO bo_group = SysUserGroup_BO.getInstance();
		ArrayList userGrpList 	 = bo_group.getUserGrpGroupBy();		
		
		// USER_GRP holds the list returned by getUserGrpGroupBy for the view to render.
		request.setAttribute("USER_GRP",userGrpList);
		
		return mapping.findForward("success");
	
	}
}
