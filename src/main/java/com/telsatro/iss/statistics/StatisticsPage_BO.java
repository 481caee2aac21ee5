package com.telsatro.iss.statistics;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Business Object</p>
 * <p>Description: 통계 페이지 (메뉴, 페이지 목록, 페이지 생성)</p>
 */
public class StatisticsPage_BO extends Abstract_BO
{
	private StatisticsPage_DAO dao = new StatisticsPage_DAO();

	public StatisticsPage_BO()
	{
	}

	/**
	 * @return 통계 유형(StatTp_DTO)의 목록이다.
	 */
	public ArrayList getStatisticsTypeList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getStatisticsTypeList(conn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	// ==== issue 9 : 메뉴, 페이지 목록 ====

	/**
	 * 서비스 좌측 메뉴에서 페이지 항목이 여는 통계 조회 화면이다. 뒤에 메뉴 항목 ID 가 붙는다.
	 */
	private static final String STATISTICS_VIEW_URL = "/iss/statistics/daily_statistics.iss?menu_item_id=";

	/**
	 * @return 서비스 메뉴 그룹(MenuGroup_DTO)의 목록이다.
	 */
	public ArrayList getMenuGroupList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getMenuGroupList(conn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 서비스 메뉴 그룹의 폴더와 항목(MenuItem_DTO) 목록이다.
	 */
	public ArrayList getMenuItemList() throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getMenuItemList(conn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 메뉴 폴더(isFolder) 또는 항목 정보이다. 없으면 Exception 이다.
	 */
	public MenuItem_DTO getMenuItem(String menu_item_id, boolean isFolder) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			MenuItem_DTO dto = dao.getMenuItem(conn, menu_item_id, isFolder);
			if(dto == null) throw new Exception("no menu item : " + menu_item_id);
			return dto;
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 메뉴 그룹에 폴더(MENU_ITEM_TP '1', 레벨 2)를 새 하위 그룹 ID 로 등록한다.
	 */
	public void insertMenuFolder(MenuItem_DTO dto) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			String no = dao.getNextMenuItemNo(conn);
			dto.setMenu_item_id("MI" + no);
			dto.setMenu_subgroup_id("SG" + no);
			dto.setMenu_item_tp("1");
			dto.setMenu_item_level(2);
			dto.setPage_id("");
			dto.setMenu_item_url("");
			dao.insertMenuItem(conn, dto);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 폴더 아래에 통계 페이지 메뉴 항목을 등록한다. 항목은 그 페이지의 통계 조회 화면을 연다.
	 */
	public void insertMenuItem(MenuItem_DTO dto) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			dto.setMenu_item_id("MI" + dao.getNextMenuItemNo(conn));
			dto.setMenu_item_url(STATISTICS_VIEW_URL + dto.getMenu_item_id());
			dao.insertMenuItem(conn, dto);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 메뉴 폴더 또는 항목의 이름과 순서를 수정한다.
	 */
	public void updateMenuItem(MenuItem_DTO dto) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			if(dao.updateMenuItem(conn, dto) == 0) throw new Exception("no menu item : " + dto.getMenu_item_id());
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 폴더와 그 아래의 항목을 삭제한다.
	 */
	public void deleteMenuFolder(String menu_item_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			MenuItem_DTO folder = dao.getMenuItem(conn, menu_item_id, true);
			if(folder == null) throw new Exception("no menu folder : " + menu_item_id);
			dao.deleteMenuFolder(conn, folder);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 메뉴 항목을 삭제한다.
	 */
	public void deleteMenuItem(String menu_item_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			dao.deleteMenuItem(conn, menu_item_id);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 통계 페이지(StatisticsPage_DTO) 전체 중 page 번째 화면의 rows 개이다.
	 */
	public ArrayList getPageList(int page, int rows) throws Exception
	{
		return getPageList(null, null, null, null, page, rows);
	}

	/**
	 * @return 검색 조건(null 이면 조건 없음)에 맞는 통계 페이지 중 page 번째 화면의 rows 개이다.
	 */
	public ArrayList getPageList(String page_nm, String stat_tp_id, String table_name, String reg_yn, int page, int rows) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getPageList(conn, page_nm, stat_tp_id, table_name, reg_yn, page, rows);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * @return 통계 페이지 전체의 수이다.
	 */
	public int getTotalPage() throws Exception
	{
		return getTotalPage(null, null, null, null);
	}

	/**
	 * @return 검색 조건에 맞는 통계 페이지의 수이다.
	 */
	public int getTotalPage(String page_nm, String stat_tp_id, String table_name, String reg_yn) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getTotalPage(conn, page_nm, stat_tp_id, table_name, reg_yn);
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	/**
	 * 통계 페이지(정보, 상세, 조회 조건)를 삭제한다. withMenuItems 이면 그 페이지의 메뉴 항목도 삭제한다.
	 */
	public void deleteStatisticsPage(String page_id, boolean withMenuItems) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			conn.setAutoCommit(false);
			dao.deleteStatisticsPage(conn, page_id, withMenuItems);
			conn.commit();
		}
		catch(Exception e)
		{
			if(conn != null) conn.rollback();
			throw e;
		}
		finally
		{
			try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
		}
	}

	// ==== issue 10 : 페이지 생성, 통계 조회 ====


}
