/*
 * Fetches the list the business object returns for the category named by the "type" request
 * parameter. It puts that list on the request as select_data and forwards to "success".
 */
package com.telsatro.iss.config;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CfgCodeSelect_ACT extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
    HttpServletRequest request, HttpServletResponse response)
    throws Exception {

    	// The parameter is not checked, so a missing "type" passes null to getCode_Category.
    	String type = request.getParameter("type");
    	CfgCode_BO bo = CfgCode_BO.getInstance();
    	ArrayList categories  = bo.getCode_Category(type);

    	request.setAttribute("select_data", categories);

    	return mapping.findForward("success");
    }
}
