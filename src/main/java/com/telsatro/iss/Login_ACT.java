/*
 * Prepares the login page. It loads notice data from Notice_BO with two raw SQL condition strings
 * and stores the resulting Vector under noticeMainData before forwarding to "LoginForm".
 */
package com.telsatro.iss;

import com.telsatro.iss.main.Notice_BO;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class Login_ACT extends Action
{
	public ActionForward execute(	ActionMapping 		mapping,
									ActionForm			form,
									HttpServletRequest	request,
									HttpServletResponse	response
								)	throws Exception
	{


		Notice_BO bo = Notice_BO.getInstance();

		//공지사항 정보 가져오기
		String sql1 = "WHERE   notice_tp='B' and ( user_level='O' or user_level='A')";
		// The first string selects type 'B' notices for user levels 'O' or 'A'; the second uses
		// Oracle's rownum to keep rows numbered 1 to 4.
		String sql2 = "WHERE   rownum < 5 ";
		Vector vec = bo.getMainNoticeData(sql1, sql2);
		request.setAttribute("noticeMainData",vec);

		return mapping.findForward("LoginForm");

	}
}
