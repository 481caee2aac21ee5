/*
 * Checks each request by reading the user ID and session cookies, asking the shared Authentication
 * instance whether that user may reach the URL, and refreshing the stored logon record before
 * passing the request on. Failures forward to the login, no-permission or session-expiry page.
 * Requests under the login prefix or from the local host pass with no check. The static
 * sessionTime is set once in init and sent with every logon update.
 */
package com.telsatro.iss.common.auth;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * 해당 페이지에 대한 접근권한이 있는지 확인한다.
 *
 */
public class AuthenticationFilter implements Filter {

	/**
	 * 로그인페이지 URL
	 */
	private static final String LOGIN_PAGE = "/login.iss";
	/**
	 * 접근권한이 없을 경우 이동할 페이지의 URL
	 */
	private static final String WITHOUT_PERMISSION_PAGE = "/without_permission.jsp";
	/**
	 * 세션이 만료되었을 경우 이동할 페이지의 URL
	 */
	private static final String SESSION_EXPIRE_PAGE = "/session_expire.jsp";
	/**
	 * 권한 검사 없이 통과시키는 로그인 페이지들의 prefix
	 */
	private static final String LOGIN_PREFIX = "/iss/login";
	/**
	 * 로컬 호스트 IP 주소 : 권한 검사 없이 통과시킨다.
	 */
	private static final String LOCAL_HOST = "127.0.0.1";
	
	/**
	 * 세션시간
	 */
	private static int sessionTime = 600;
	/**
	 * 필터 초기화
	 */
	public void init(FilterConfig config) throws ServletException {
		String tmp = config.getInitParameter("SessionTime");
		try{
			// A SessionTime parameter that is not a number is ignored, so the default of 600
			// stays.
			if( tmp != null ) sessionTime = Integer.parseInt(tmp); 
		} catch(NumberFormatException e){}
	}
	/**
	 * 세션 유효성 검사
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		Authentication auth = Authentication.getInstance();
		HttpServletRequest req = (HttpServletRequest) request;
		Cookie[] cookies = req.getCookies();
		String user_id = null;
		String session_id = null;
		// With context "/iss" and servlet path "/login.iss" this gives "/iss/login.iss", which
		// matches LOGIN_PREFIX.
		String url = req.getContextPath() + req.getServletPath();
		
		if( cookies != null ){
			for(int i=0; i<cookies.length; i++){
				// If a cookie name repeats, the last value wins.
				if(cookies[i].getName().equals(Authentication.COOKIE_USER_ID)) user_id = cookies[i].getValue();
				else if(cookies[i].getName().equals(Authentication.COOKIE_USER_SESSION)) session_id = cookies[i].getValue();
			}
		}
		String remoteHost = request.getRemoteHost();
		// An empty string stands in for null so the equals checks below cannot throw.
		if( remoteHost == null ) remoteHost = "";
		
		if( user_id != null && !url.startsWith(LOGIN_PREFIX) && !remoteHost.equals(LOCAL_HOST) ){
			if(auth.hasURLPermission(user_id, url)){
				// Both zero rows updated and the -1 returned on error count as an expired session.
				if( auth.updateLogonInfo(user_id, session_id, url, sessionTime) > 0 ) // LOGIN_INFO갱신
					chain.doFilter(request, response);
				else
					request.getRequestDispatcher(SESSION_EXPIRE_PAGE).forward(request, response);
			} else{
				// A denied request is still logged with the no-permission page as its URL, and
				// this also checks that the session is live.
				if( auth.updateLogonInfo(user_id, session_id, WITHOUT_PERMISSION_PAGE, sessionTime) > 0 )
					request.getRequestDispatcher(WITHOUT_PERMISSION_PAGE).forward(request, response);
				else  // 세션 체크
					request.getRequestDispatcher(SESSION_EXPIRE_PAGE).forward(request, response);
			}
		} else if(url.startsWith(LOGIN_PREFIX) || remoteHost.equals(LOCAL_HOST)) {
			chain.doFilter(request, response);
		} else{
			// Reached when there is no user ID cookie and no exempt URL or host.
			request.getRequestDispatcher(LOGIN_PAGE).forward(request, response);
		}
	}

	public void destroy() {
	}
}
