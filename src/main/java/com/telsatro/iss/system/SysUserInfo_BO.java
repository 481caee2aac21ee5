package com.telsatro.iss.system;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 시스템 관련 BO
 *
 */
public class SysUserInfo_BO extends Abstract_BO {
	private SysUserInfo_DAO dao = new SysUserInfo_DAO();	
	private static SysUserInfo_BO bo;
	private SysUserInfo_BO()
	{
	}
	public static SysUserInfo_BO getInstance()
	{
		if(bo == null)
		{
			bo = new SysUserInfo_BO();
		}
		return bo;
	}

	
	
	/**
	 * 전체 건수를 불러오는 메소드
	 * 
	 * @param sql 조회 쿼리
	 * @return int totalCount 토탈카운트
	 * 
	 */
	public int getTotalCount(String sql)
	{		
		Connection conn = null;
		int totalCount = 0;
		try
		{
			conn = getDBConnection();
			
			totalCount = dao.getTotalCount(conn,sql);
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}	
		return totalCount;
	}

	
	/**
	 * 해당페이지블럭에 관련된 사용자정보를 가져오는 메소드
	 * 
	 * @return Vector 해당페이지블럭에 관련된 사용자정보
	 */
	public Vector getSysUserInfo(String sql,int cur_pageno,int total_rec_cnt,int MAX_LINE)	{
		Connection conn = null;
		Vector vec = null;
		try	{
			conn = getDBConnection();
			vec = dao.getSysUserInfo(conn,sql,cur_pageno,total_rec_cnt,MAX_LINE);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle) {}
		}	
		return vec;
	}
	
	
	
	/**
	 * 시스템 사용자 정보를 저장하는 메소드
	 * @param user_id - 사용자id
	 * @param user_pwd - 사용자비밀번호
	 * @param user_name - 사용자성명
	 * @param user_email - 사용자이메일주소
	 * @param user_hp - 사용자핸드폰번호
	 * @param user_tel - 사용자전화번호
	 * @param user_co - 사용자소속회사
	 * @param user_dept - 사용자부서명
	 * @param user_pos - 사용자직책
	 * @param ack_flag - 결재여부
	 * @param user_grp_code - 사용자그룹
	 * @param ack_id - 결재자아이디
	 * @return re : 저장결과
	 * 
	 */
	
	public String insertUserTable(String user_id,String user_pwd,String user_name,String user_email,
							String user_hp,String user_tel,String user_co,String user_dept,
							String user_pos, String ack_flag, String user_grp_code,String ack_id,
							String cp_code)
	{		
		Connection conn = null;
		String re = "fail";
				
		try
		{
			conn = getDBConnection();
						
			if (dao.isExist(conn,user_id)) {
				re = "fail";
			} else {
				if(!ack_flag.equals("Y")) { 
					ack_id="";
				}
				re = dao.insertUserTable(conn,user_id,user_pwd,user_name,user_email,
								 user_hp,user_tel,user_co,user_dept,user_pos,ack_flag,
								 user_grp_code,ack_id, cp_code);			
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}	
		return re;
	}
	
	/** 
	 * 시스템 사용자 존재여부를 가져오는 메소드
	 * @param user_id - 사용자id
	 * @return re : 검사결과
	 * 
	 */
	public String isExist(String user_id)
	{		
		Connection conn = null;
		String re = "fail";
			
		try
		{
			int user_id_length = user_id.length();
			
			int user_id_byte = user_id.getBytes().length;
				
			conn = getDBConnection();
						
			// 아이디 유효성 검사 수행 (미존재 및 1바이트 문자만 허용)
			if (!dao.isExist(conn,user_id) & user_id_length == user_id_byte)
			{
				re = "success";
			}else{
				re = "fail";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}
		return re;
	}
	
	/**
	 * 해당아이디에 관련된 사용자정보를 불러오는 메소드
	 * @param user_id - 사용자id
	 * @return Object 해당아이디의 사용자정보에대한 정보를 가지고 있는 클래스
	 */
	public Object getSysUserInfoDetail(String user_id)
	{		
		Connection conn = null;
		SysUserInfo_DTO dto = null;
		try
		{
			conn = getDBConnection();
			dto = dao.getSysUserInfoDetail(conn,user_id);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}	
		return dto;
		
		
		
	}
	
	
	public String[] updateUserTableSys(String user_id,String user_pwd,String user_name,String user_email,
							String user_hp,String user_tel,String user_co,String user_dept,
							String user_pos, String ack_flag, String user_grp_code,String ack_id,
							String cp_code)
	{		
		Connection conn = null;
		String[] re = new String[2];
		try
		{
			conn = getDBConnection();							
			
			if(!ack_flag.equals("Y")) { 
				ack_id="";
			}
			re = dao.updateUserTable(conn,user_id,user_pwd,user_name,user_email,
								 user_hp,user_tel,user_co,user_dept,user_pos,ack_flag,
								 user_grp_code,ack_id,cp_code);			
			
			
		} catch (Exception e) {
			re[1] = "fail";
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}	
		return re;
	}
	
	
	/**
	 * 시스템 사용자 정보를 수정하는 메소드
	 * @param user_id - 사용자id
	 * @param user_pwd - 사용자비밀번호
	 * @param user_name - 사용자성명
	 * @param user_email - 사용자이메일주소
	 * @param user_hp - 사용자핸드폰번호
	 * @param user_tel - 사용자전화번호
	 * @param user_co - 사용자소속회사
	 * @param user_dept - 사용자부서명
	 * @param user_pos - 사용자직책
	 * @param ack_flag - 결재여부
	 * @param user_grp_code - 사용자그룹
	 * @param ack_id - 결재자아이디
	 * @param user_menu[] - 사용자 메뉴 그룹
	 * @return re : 저장결과
	 * 
	 */
	public String[] updateUserTable(String user_id,String user_pwd,String user_name,String user_email,
							String user_hp,String user_tel,String user_co,String user_dept,
							String user_pos, String ack_flag, String user_grp_code,String ack_id,String cp_code,
							String user_menu[])
	{		
		Connection conn = null;
		String[] re = new String[2];		
		try
		{
			conn = getDBConnection();
			//setAutoCommit false
			conn.setAutoCommit(false);			
			if(!ack_flag.equals("Y")) { 
				ack_id="";
			}
			
			re = dao.updateUserTable(conn,user_id,user_pwd,user_name,user_email,
								 user_hp,user_tel,user_co,user_dept,user_pos,ack_flag,
								 user_grp_code,ack_id, cp_code);
		
			dao.deleteUserMenu(conn,user_id,user_menu);
		
			for(int i=0;i<user_menu.length;i++){
				dao.insertUserMenu(conn,user_id,user_menu[i],i);
			}
			conn.commit();
					
		} catch (Exception e) {
			re[1] = "fail";
			try { if (conn != null) conn.rollback(); } catch(SQLException e1) { }
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}	
		return re;
	}
	
	
	/**
	 * 시스템 사용자정보를 삭제하는 메소드
	 * @param user_id - 사용자id	 
	 * @return re : 삭제결과
	 * 
	 */
	public String delSysUserInfo(String user_id)
	{		
		Connection conn = null;
		String re = "fail";
				
		try
		{			
			conn = getDBConnection();					
			
			if (dao.isExist(conn,user_id)) {
				re = dao.delSysUserInfo(conn,user_id);
			} else {
				re = "fail";
			}
					
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}	
		return re;
	}
	
	
	/**
	 * 메뉴를 불러오는 메소드
	 * 
	 * @param user_id - 사용자id
	 * @return arraylist 해당사용자의 그룹메뉴를 불러오는 arraylist
	 * 
	 */
	public ArrayList getMenuGrpData(String user_id)
	{		
		Connection conn = null;
		ArrayList alist = null;
		String table = "ISS_USER_MENU_INFO";
		String menuGroupTable = "ISS_MENU_GROUP";
		try
		{
			conn = getDBConnection();
			//회원인 경우
			if(!dao.isCp(conn,user_id))
			{
				//사용자메뉴개별로 등록되었을경우
				if (dao.isExist(conn,user_id,table))
				{
					alist = dao.getUsersMenuGroup(conn,user_id,table);
				}
				//안되었을 경우
				else
				{
					alist = dao.getUsersMenuGroup(conn,user_id,menuGroupTable);
				}
			}
			//고객사의 경우
			else
			{
				//개별사용자메뉴가 등록 되어 있을 경우
				if (dao.isExist(conn,user_id,table))
				{
					alist = dao.getUsersMenuGroup(conn,user_id,table);
				}
				//안되어 있을 경우
				else
				{
					alist = dao.getUsersMenuGroupCp(conn,user_id);
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle)
			{ 
			}
		}	
		return alist;
	}
}
