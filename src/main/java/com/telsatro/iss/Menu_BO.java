package com.telsatro.iss;

import com.telsatro.iss.statistics.MenuGroup_DTO;
import com.telsatro.iss.statistics.MenuItem_DTO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Business Object</p>
 * <p>Description: 상단 메뉴(메뉴 그룹)와 좌측 메뉴(메뉴 항목)</p>
 */
public class Menu_BO extends Abstract_BO
{
	private static Menu_BO bo = null;
	private TopMenu_DAO topDAO = new TopMenu_DAO();
	private LeftMenu_DAO leftDAO = new LeftMenu_DAO();

	private Menu_BO()
	{
	}

	public static Menu_BO getInstance()
	{
		if(bo == null) bo = new Menu_BO();
		return bo;
	}

	/**
	 * @return 사용자가 사용할 수 있는 메뉴 그룹(MenuGroup_DTO)의 목록이다.
	 */
	public ArrayList getTopMenuList(String user_id, String menu_group_type, boolean isManagerUser) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// 사용자별 메뉴 그룹 설정이 있으면 그 설정을 따른다.
			if(topDAO.hasUserMenu(conn, user_id))
				return topDAO.getUserTopMenuList(conn, user_id, menu_group_type, isManagerUser);
			return topDAO.getTopMenuList(conn, user_id, menu_group_type, isManagerUser);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 메뉴 관리 버튼 이용 권한 여부이다.
	 */
	public boolean hasManagementMenuPermission(String user_id)
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return topDAO.hasManagementMenuPermission(conn, user_id);
		}
		catch(Exception e)
		{
			log.error(e.getMessage(), e);
			return false;
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 메뉴 그룹 정보이다.
	 */
	public MenuGroup_DTO getMenuGroup(String menu_group_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return leftDAO.getMenuGroup(conn, menu_group_id);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 좌측 메뉴 목록이다. 메뉴 그룹 형태가 'S'이면 서비스 메뉴, 그 외에는 관리 메뉴이다.
	 */
	public MenuItem_DTO[] getLeftMenuList(String menu_group_id, String user_id, String menu_group_tp) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			if("S".equals(menu_group_tp))
				return leftDAO.getServiceLeftMenuList(conn, menu_group_id);
			else
				return leftDAO.getManagementLeftMenuList(conn, menu_group_id, user_id);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}
}
