/*
 * Registers a new user by reading the form fields and joining the phone parts. It calls
 * UserTable_BO.insertUserTable with approval flag "N". The returned string then picks the forward:
 * "success" forwards as is, and any other result becomes the "ErrorNormal" forward with an error
 * code and the registration form's address.
 */
package com.telsatro.iss.main;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Method  :사용자 등록
 */
public class UserTableRegist_ACT extends Action{
    public ActionForward execute(ActionMapping  mapping,
			ActionForm  form,
			HttpServletRequest   request,
			HttpServletResponse  response) throws Exception {

		UserTable_BO bo = UserTable_BO.getInstance();
		DynaValidatorForm dynaform = (DynaValidatorForm) form;
		String user_id			= (String)dynaform.get("user_id");
		String user_pwd			= (String)dynaform.get("user_pwd");
		String user_name		= (String)dynaform.get("user_name");
		String user_email		= (String)dynaform.get("user_email");
		String user_hp1			= (String)dynaform.get("user_hp1");    
		String user_hp2			= (String)dynaform.get("user_hp2");
		String user_hp3			= (String)dynaform.get("user_hp3");
		String user_tel1		= (String)dynaform.get("user_tel1");
		String user_tel2		= (String)dynaform.get("user_tel2");
		String user_tel3		= (String)dynaform.get("user_tel3");
		String user_co			= (String)dynaform.get("user_co");
		String user_dept		= (String)dynaform.get("user_dept");
		String user_pos			= (String)dynaform.get("user_pos"); 
		// The parts are joined with no separator, for example "010", "1234" and "5678" give
		// "01012345678".
		String user_hp = user_hp1+user_hp2+user_hp3;
		String user_tel = user_tel1+user_tel2+user_tel3;
        String ack_flag = "N";
		
		// The arguments go in the BO's parameter order, with ack_flag last.
		String re = bo.insertUserTable(user_id, user_pwd, user_name, user_email, user_hp, user_tel, user_co, user_dept, user_pos, ack_flag);

		dynaform.reset( mapping, request );
		
		// Any result other than exactly "success" sends the user to the error page, which returns
		// to the registration form.
		if(!re.equals("success")){
			request.setAttribute( "ERROR_CODE" 			, "main.0002"               );
	    	request.setAttribute( "ERROR_URL" 			, "/iss/login/user_register_form.iss"  );
			re = "ErrorNormal";
        }
        // re now holds the forward name, either "success" or "ErrorNormal", and the page can read
        // it.
        request.setAttribute( "re"             , re                                                 );

		return mapping.findForward( re );
	}
}
