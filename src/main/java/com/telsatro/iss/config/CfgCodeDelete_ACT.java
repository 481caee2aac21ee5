/*
 * Deletes one code, keyed by category, code and type from the submitted form. It forwards to
 * "success", or to the "ErrorNormal" forward with an error code and return URL on the request when
 * the business object reports anything else.
 */
package com.telsatro.iss.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class CfgCodeDelete_ACT extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        		HttpServletRequest request, HttpServletResponse response)
        		throws Exception {

    	CfgCode_BO bo = CfgCode_BO.getInstance();
    	DynaValidatorForm dynaform = (DynaValidatorForm)form;
    	String code_category = (String) dynaform.get("code_category");
    	String code = (String) dynaform.get("code");
    	// An empty type becomes a single space, the same substitution the register and update
    	// actions make before calling the business object.
    	String code_type = ((String) dynaform.get("code_type")).equals("") ? " " : (String) dynaform.get("code_type");

    	String re = bo.delCfgCode(code_category, code, code_type);

    	// Only the exact status "success" is used as a forward name; the error attributes are set
    	// before the status is replaced.
    	if (!re.equals("success")) {
    		//삭제과정에서 에러가 발생한 경우 사용자에게 보여줄 에러메세지
    		request.setAttribute("ERROR_CODE", "config.2001");

    		request.setAttribute("ERROR_URL","/iss/config/cfg_code_inquiry.iss");
    		re = "ErrorNormal";
    	}
    	return mapping.findForward(re);
    }
}
