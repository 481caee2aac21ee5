/*
 * Keeps one lazily created instance. Each call opens a connection, lets SysUserGroup_DAO read the
 * user groups, and closes the connection in finally.
 */
package com.telsatro.iss.system;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 시스템 관련 BO
 *
 */
public class SysUserGroup_BO extends Abstract_BO {
	private SysUserGroup_DAO dao = new SysUserGroup_DAO();	
	private static SysUserGroup_BO bo;
	private SysUserGroup_BO()
	{
	}
	public static SysUserGroup_BO getInstance()
	{
		if(bo == null)
		{
			bo = new SysUserGroup_BO();
		}
		return bo;
	}
	
	/**
	 * 사용자 그룹을 전부불러오는 메소드
	 *
	 */
	public ArrayList getUserGrpGroupBy()
	{		
		Connection conn = null;
		ArrayList alist = null;		
		try
		{
			conn = getDBConnection();
			
			alist = dao.getUserGrpGroupBy(conn);
			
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
		// This is null if the connection could not be obtained; otherwise it is whatever list the
		// DAO returned.
		return alist;
	}
}
