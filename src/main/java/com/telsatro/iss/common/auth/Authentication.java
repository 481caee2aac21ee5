package com.telsatro.iss.common.auth;

import com.telsatro.iss.Abstract_BO;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.sql.Connection;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Authentication extends Abstract_BO{

	private static Authentication auth = null;
	
	/**
	 * Cookie Key : 사용자 ID
	 */
	protected static final String COOKIE_USER_ID = "KTF_ISS_USER_ID";
	/**
	 * Cookie Key : 세션 SEQ
	 */
	protected static final String COOKIE_USER_SESSION = "KTF_ISS_USER_SESSION";
	/**
	 * 사용자 로그인 성공
	 */
	public static final int LOGON_SUCESS = 1;
	/**
	 * 사용자 로그오프 성공
	 */
	public static final int LOGOFF_SUCESS = 2;
	/**
	 * 비밀번호오류
	 */
	public static final int PASSWORD_NOT_MATCH = 10;
	/**
	 * 다른 세션 아이디가 존재함
	 */
	public static final int HAS_ANOTHER_SESSION = 11;
	/**
	 * 로그온 시도 중 오류
	 */
	public static final int LOGON_FAILURE = 12;
	/**
	 * 로그오프 시도 중 오류
	 */
	public static final int LOGOFF_FAILURE = 13;
	/**
	 * 본부장 그룹 index
	 */
	public static final int MANAGER_GROUP_INDEX = 10;
	

	/**
	 * 사용자 정보 DAO
	 */
	private UserInfo_DAO userInfoDAO = new UserInfo_DAO();
	/**
	 * 싱글톤 생성자
	 */
	private Authentication(){
	}
	/**
	 * Authentication객체를 반환한다.
	 * @return Authentication 객체
	 */
	public static Authentication getInstance(){

		if(auth == null){
			auth = new Authentication();
		}
		return auth;
	}
	/**
	 * 사용자로그인
	 * @param res
	 * @param user_id
	 * @param user_pwd
	 * @param remote_host
	 * @return 
	 */
	public int logon(HttpServletResponse res, String user_id, String user_pwd, String remote_host){

		Connection conn = null;

		try{
			conn = getDBConnection();

			UserInfo_DTO userInfoDTO = userInfoDAO.getUserInfo(conn, user_id);

			if( userInfoDTO.getUser_pwd().equals(user_pwd) 
			&& userInfoDTO.getAck_flag().equals("Y") ){

				String sessionID = createSessionID();
				userInfoDAO.insertLogonInfo(conn, user_id, sessionID, remote_host);

				Cookie cookie = new Cookie(COOKIE_USER_ID, user_id);
				res.addCookie(cookie);
				
				cookie = new Cookie(COOKIE_USER_SESSION, sessionID);
				res.addCookie(cookie);
				return LOGON_SUCESS;
			} else {
				return PASSWORD_NOT_MATCH;
			}
		} catch(Exception e){
			log.error(e.getMessage(), e);
			try{
				if( conn != null ) conn.rollback();
			} catch(Exception e22){}
			return LOGON_FAILURE;
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
	}
	/**
	 * 사용자 로그오프
	 * @param res
	 * @param user_id
	 * @param session_id
	 * @return
	 */
	public int logoff(HttpServletResponse res, String user_id, String session_id){

		Connection conn = null;

		try{
			conn = getDBConnection();

			userInfoDAO.deleteLogonInfo(conn, user_id, session_id);

			Cookie cookie = new Cookie(COOKIE_USER_ID, "");
			cookie.setMaxAge(0);
			res.addCookie(cookie);
			
			cookie = new Cookie(COOKIE_USER_SESSION, "");
			cookie.setMaxAge(0);
			res.addCookie(cookie);
			return LOGOFF_SUCESS;
		} catch(Exception e){
			log.error(e.getMessage(), e);
			try{
				if( conn != null ) conn.rollback();
			} catch(Exception e22){}
			return LOGOFF_FAILURE;
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
	}
	/**
	 * 로그인 상태 여부 확인
	 * @param user_id
	 * @param session_id
	 * @return true : 로그인상태 , false :로그오프상태
	 */
	public boolean isLogon(String user_id, String session_id){
		Connection conn = null;
		try{
			conn = getDBConnection();
			return userInfoDAO.isLogon(conn, user_id, session_id);
		} catch(Exception e){
			log.error(e.getMessage(), e);
			return false;
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
	}
	/**
	 * 로그인 상태 여부 확인
	 * @param user_id
	 * @return true : 로그인 상태 , false : 로그오프 상태
	 */
	public boolean isLogon(String user_id){
		Connection conn = null;
		try{
			conn = getDBConnection();
			return this.isLogon(conn, user_id);
		} catch(Exception e){
			log.error(e.getMessage(), e);
			return false;
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
	}
	/**
	 * 로그인 상태 여부 확인
	 * @param conn
	 * @param user_id
	 * @return true : 로그인 상태 , false : 로그오프 상태
	 * @throws Exception
	 */
	private boolean isLogon(Connection conn, String user_id) throws Exception{
		
		return userInfoDAO.isLogon(conn, user_id);
	}
	/**
	 * 사용자 계정 정보 조회
	 * @param user_id
	 * @return 계정정보
	 */
	public UserInfo_DTO getUserInfo(String user_id){

		Connection conn = null;

		try{
			conn = getDBConnection();
			return userInfoDAO.getUserInfo(conn, user_id);
		} catch(Exception e){
			log.error(e.getMessage(), e);
			return null;
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
	}
	/**
	 * 사용자 인증
	 * @param user_id
	 * @return 
	 */
	public boolean acknowledgeUser(String user_id){
		return false;
	}
	/**
	 * 사용자 등록
	 * @return
	 */
	public boolean registerUser(){
		return false;
	}
	/**
	 * 사용자 삭제
	 * @return
	 */
	public boolean deleteUser(){
		return false;
	}
	/**
	 * 사용자 정보 갱신
	 * @return
	 */
	public boolean updateUser(){
		return false;
	}
	/**
	 * 세션 아이디를 생성한다.
	 * @return 세션 아이디
	 */
	public String createSessionID(){
		return "KTF_ISS_"+new BigInteger(130, new SecureRandom()).toString(32);
	}
	/**
	 * 해당 페이지에 접근권한이 있는지 알려준다.
	 * @param user_id 접근하려는 유저ID
	 * @param menu_item_id 접근하려는 페이지의 아이디 
	 * @return
	 */
	public boolean hasMenuPermission(String user_id, String menu_item_id){
		Connection conn = null;
		boolean result = false;
		try{
			conn = getDBConnection();
			result = userInfoDAO.hasMenuPermission(conn, user_id, menu_item_id);
			if( !result ) result = userInfoDAO.hasFunctionPermission(conn, user_id, menu_item_id, null);
		} catch(Exception e){
			log.error(e.getMessage(), e);
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
		
		return result;
	}
	/**
	 * 해당 페이지에 접근권한이 있는지 알려준다. 업무기능별메뉴 기준이 아닌 URL 자체가 기준일 경우사용한다.
	 * @param user_id 접근하려는 유저ID
	 * @param url 접근하려는 페이지의 URL
	 * @return
	 */
	public boolean hasURLPermission(String user_id, String url){
		Connection conn = null;
		boolean result = false;
		try{
			conn = getDBConnection();
			result = userInfoDAO.hasURLPermission(conn, user_id, url);
			if( !result ) result = userInfoDAO.hasFunctionPermission(conn, user_id, null, url);
		} catch(Exception e){
			log.error(e.getMessage(), e);
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
		
		return result;		
	}
	/**
	 * LOGIN_INFO 갱신
	 * @param user_id
	 * @param session_id
	 * @param url
	 * @return 갱신에 성공한 LOGIN_INFO의 개수
	 */
	public int updateLogonInfo(String user_id, String session_id, String url, int sessionTime){
		int result = -1;
		
		Connection conn = null;
		try{
			conn = getDBConnection();
			result = userInfoDAO.updateLogonInfo(conn, user_id, session_id, url, sessionTime);
		} catch(Exception e){
			log.error(e.getMessage(), e);
		} finally{
			try{
				if( conn != null ) conn.close();
			} catch(Exception e){}
		}
		
		return result;
	}
	/**
	 * 클라이언트의 ID를 반환한다.
	 * @param req
	 * @return ID (단, 인증되지 않았을 경우 null반환)
	 */
	public String getUser_id(HttpServletRequest req){
		Cookie[] cookies = req.getCookies();
		String user_id = null;
		
		if( cookies != null ){
			for(int i=0; i<cookies.length; i++){
				if(cookies[i].getName().equals(COOKIE_USER_ID)) user_id = cookies[i].getValue();
			}
		} else{
			return null;
		}
		
		return user_id;
	}
	/**
	 * 클라이언트의 세션 키값을 반환한다.
	 * @param req
	 * @return SESSION ID (단, 인증되지 않았을 경우 null반환)
	 */
	public String getSession_id(HttpServletRequest req){
		Cookie[] cookies = req.getCookies();
		String session_id = null;
		
		if( cookies != null ){
			for(int i=0; i<cookies.length; i++){
				if(cookies[i].getName().equals(COOKIE_USER_SESSION)) session_id = cookies[i].getValue();
			}
		} else{
			return null;
		}
		
		return session_id;
	}
    
    /**
     * 본부장 이상의 유저인지 판단( group_index가 10 이하 )
     * @param user_id
     * @return
     */
    public boolean isManagerUser(String user_id){
        boolean result = false;
        Connection conn = null;
        
        try{
            conn = getDBConnection();
            int groupIndex = userInfoDAO.getGroupIndex(conn, user_id);
            if( groupIndex <= MANAGER_GROUP_INDEX ){
                result = true;
            }
        } catch(Exception e){
            log.error(e.getMessage(), e);
        } finally{
            try{ if( conn != null ) conn.close(); } catch(Exception e){}
        }
        
        return result;
    }    
}
