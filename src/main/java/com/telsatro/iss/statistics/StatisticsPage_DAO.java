package com.telsatro.iss.statistics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Access Object</p>
 * <p>Description: 통계 페이지 (메뉴, 페이지 목록, 페이지 생성)</p>
 */
public class StatisticsPage_DAO
{
	public StatisticsPage_DAO()
	{
	}

	/**
	 * @return 통계 유형(StatTp_DTO)의 목록이다.
	 */
	public ArrayList getStatisticsTypeList(Connection conn) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String query = "SELECT STAT_TP_ID, STAT_TP_NM, ADMIN_URL, TEMPLATE FROM ISS_STAT_TYPE ORDER BY STAT_TP_ID ";
		ArrayList result = new ArrayList();
		try
		{
			pstmt = conn.prepareStatement(query);
			rs = pstmt.executeQuery();
			while(rs.next())
			{
				StatTp_DTO dto = new StatTp_DTO();
				dto.setStat_tp_id(rs.getString(1));
				dto.setStat_tp_nm(rs.getString(2));
				dto.setAdmin_url(rs.getString(3));
				dto.setTemplate(rs.getString(4));
				result.add(dto);
			}
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
		return result;
	}

	// ==== issue 9 : 메뉴, 페이지 목록 ====

	/**
	 * @return 서비스 메뉴 그룹(MenuGroup_DTO)의 목록이다.
	 */
	public ArrayList getMenuGroupList(Connection conn) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String query = "SELECT MENU_GROUP_ID, MENU_GROUP_NM, MENU_GROUP_SEQ FROM ISS_MENU_GROUP WHERE MENU_GROUP_TP = 'S' ORDER BY MENU_GROUP_SEQ, MENU_GROUP_ID ";
		ArrayList result = new ArrayList();
		try
		{
			pstmt = conn.prepareStatement(query);
			rs = pstmt.executeQuery();
			while(rs.next())
			{
				MenuGroup_DTO dto = new MenuGroup_DTO();
				dto.setMenu_group_id(rs.getString(1));
				dto.setMenu_group_nm(rs.getString(2));
				dto.setMenu_group_seq(rs.getInt(3));
				result.add(dto);
			}
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
		return result;
	}

	private static final String MENU_ITEM_SELECT = "SELECT A.MENU_ITEM_ID, A.MENU_ITEM_NM, A.MENU_ITEM_TP, A.MENU_ITEM_LEVEL, A.MENU_GROUP_ID, "
		+ "A.MENU_SUBGROUP_ID, A.PAGE_ID, A.MENU_ITEM_SEQ, A.MENU_ITEM_URL FROM ISS_MENU_ITEM A ";

	private MenuItem_DTO readMenuItem(ResultSet rs) throws SQLException
	{
		MenuItem_DTO dto = new MenuItem_DTO();
		dto.setMenu_item_id(rs.getString(1));
		dto.setMenu_item_nm(rs.getString(2));
		dto.setMenu_item_tp(rs.getString(3));
		dto.setMenu_item_level(rs.getInt(4));
		dto.setMenu_group_id(rs.getString(5));
		dto.setMenu_subgroup_id(rs.getString(6));
		dto.setPage_id(rs.getString(7) == null ? "" : rs.getString(7));
		dto.setMenu_item_seq(rs.getInt(8));
		dto.setMenu_item_url(rs.getString(9));
		return dto;
	}

	/**
	 * @return 서비스 메뉴 그룹의 폴더와 항목(MenuItem_DTO) 목록이다. 그룹, 폴더 순서, 폴더 다음에 항목 순서로 정렬된다.
	 */
	public ArrayList getMenuItemList(Connection conn) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer(MENU_ITEM_SELECT);
		query.append("	INNER JOIN ISS_MENU_GROUP G ON G.MENU_GROUP_ID = A.MENU_GROUP_ID ")
			.append("	LEFT OUTER JOIN ISS_MENU_ITEM F ON F.MENU_GROUP_ID = A.MENU_GROUP_ID ")
			.append("		AND F.MENU_SUBGROUP_ID = A.MENU_SUBGROUP_ID AND F.MENU_ITEM_TP = '1' AND F.MENU_ITEM_LEVEL = 2 ")
			.append("	WHERE G.MENU_GROUP_TP = 'S' ")
			.append("	ORDER BY A.MENU_GROUP_ID, F.MENU_ITEM_SEQ, A.MENU_SUBGROUP_ID, A.MENU_ITEM_LEVEL, A.MENU_ITEM_SEQ, A.MENU_ITEM_ID ");
		ArrayList result = new ArrayList();
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			rs = pstmt.executeQuery();
			while(rs.next()) result.add(readMenuItem(rs));
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
		return result;
	}

	/**
	 * @return 메뉴 폴더(isFolder) 또는 항목 정보이다. 없으면 null 이다.
	 */
	public MenuItem_DTO getMenuItem(Connection conn, String menu_item_id, boolean isFolder) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String query = MENU_ITEM_SELECT + " WHERE A.MENU_ITEM_ID = ? AND A.MENU_ITEM_TP " + (isFolder ? "= '1' " : "<> '1' ");
		try
		{
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1, menu_item_id);
			rs = pstmt.executeQuery();
			return rs.next() ? readMenuItem(rs) : null;
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
	}

	/**
	 * @return 새 메뉴 항목 번호(ISS_MENU_ITEM_SEQ)이다.
	 */
	public String getNextMenuItemNo(Connection conn) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = conn.prepareStatement("SELECT ISS_MENU_ITEM_SEQ.NEXTVAL FROM DUAL");
			rs = pstmt.executeQuery();
			rs.next();
			return rs.getString(1);
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
	}

	/**
	 * 메뉴 폴더 또는 항목을 등록한다. 모든 사용자 그룹에 보이는(MENU_ITEM_VSB 'Y', 모든 권한 비트) 항목이다.
	 */
	public void insertMenuItem(Connection conn, MenuItem_DTO dto) throws Exception
	{
		String query = "INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_ITEM_TP, MENU_ITEM_LEVEL, MENU_GROUP_ID, "
			+ "MENU_SUBGROUP_ID, PAGE_ID, MENU_ITEM_SEQ, MENU_ITEM_URL, MENU_ITEM_VSB, MENU_ITEM_PERM) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'Y', 4294967295) ";
		executeMenuSql(conn, query, new Object[] { dto.getMenu_item_id(), dto.getMenu_item_nm(), dto.getMenu_item_tp(),
			Integer.valueOf(dto.getMenu_item_level()), dto.getMenu_group_id(), dto.getMenu_subgroup_id(),
			dto.getPage_id(), Integer.valueOf(dto.getMenu_item_seq()), dto.getMenu_item_url() });
	}

	/**
	 * 메뉴 폴더 또는 항목의 이름과 순서를 수정한다.
	 */
	public int updateMenuItem(Connection conn, MenuItem_DTO dto) throws Exception
	{
		return executeMenuSql(conn, "UPDATE ISS_MENU_ITEM SET MENU_ITEM_NM = ?, MENU_ITEM_SEQ = ? WHERE MENU_ITEM_ID = ? ",
			new Object[] { dto.getMenu_item_nm(), Integer.valueOf(dto.getMenu_item_seq()), dto.getMenu_item_id() });
	}

	/**
	 * 폴더 아래의 항목(같은 메뉴 그룹, 같은 MENU_SUBGROUP_ID)과 폴더를 삭제한다.
	 */
	public int deleteMenuFolder(Connection conn, MenuItem_DTO folder) throws Exception
	{
		return executeMenuSql(conn, "DELETE FROM ISS_MENU_ITEM WHERE MENU_GROUP_ID = ? AND MENU_SUBGROUP_ID = ? ",
			new Object[] { folder.getMenu_group_id(), folder.getMenu_subgroup_id() });
	}

	/**
	 * 메뉴 항목을 삭제한다.
	 */
	public int deleteMenuItem(Connection conn, String menu_item_id) throws Exception
	{
		return executeMenuSql(conn, "DELETE FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ? ", new Object[] { menu_item_id });
	}

	/**
	 * 통계 페이지의 정보, 상세, 조회 조건을 삭제하고, withMenuItems 이면 그 페이지의 메뉴 항목도 삭제한다.
	 */
	public void deleteStatisticsPage(Connection conn, String page_id, boolean withMenuItems) throws Exception
	{
		Object[] args = new Object[] { page_id };
		executeMenuSql(conn, "DELETE FROM ISS_STAT_PAGE_CONDITION WHERE PAGE_ID = ? ", args);
		executeMenuSql(conn, "DELETE FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = ? ", args);
		executeMenuSql(conn, "DELETE FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = ? ", args);
		if(withMenuItems) executeMenuSql(conn, "DELETE FROM ISS_MENU_ITEM WHERE PAGE_ID = ? ", args);
	}

	private int executeMenuSql(Connection conn, String query, Object[] args) throws Exception
	{
		PreparedStatement pstmt = null;
		try
		{
			pstmt = conn.prepareStatement(query);
			for(int i = 0; i < args.length; i++) pstmt.setObject(i + 1, args[i]);
			return pstmt.executeUpdate();
		}
		finally
		{
			try { if(pstmt != null) pstmt.close(); } catch (SQLException sqle) {}
		}
	}

	/**
	 * 통계 페이지 목록의 검색 조건을 붙이고 그 인자를 args 에 담는다. null 인 조건은 쓰지 않는다.
	 * 통계 데이터 테이블(table_name)과 페이지 이름은 일부만 맞아도 되고, reg_yn 은 메뉴 등록 여부(Y/N)이다.
	 */
	private void appendPageCondition(StringBuffer query, ArrayList args, String page_nm, String stat_tp_id, String table_name, String reg_yn)
	{
		query.append("	WHERE 1 = 1 ");
		if(page_nm != null)
		{
			query.append("	AND P.PAGE_NM LIKE ? ");
			args.add("%" + page_nm + "%");
		}
		if(stat_tp_id != null)
		{
			query.append("	AND P.STAT_TP = ? ");
			args.add(stat_tp_id);
		}
		if(table_name != null)
		{
			query.append("	AND P.TABLE_ID IN (SELECT T.TABLE_ID FROM ISS_STAT_TABLE_INFO T WHERE T.TABLE_NAME LIKE ?) ");
			args.add("%" + table_name + "%");
		}
		if(reg_yn != null)
			query.append("	AND ").append("N".equals(reg_yn) ? "NOT " : "").append("EXISTS (SELECT 1 FROM ISS_MENU_ITEM M WHERE M.PAGE_ID = P.PAGE_ID) ");
	}

	/**
	 * @return 검색 조건에 맞는 통계 페이지(StatisticsPage_DTO) 중 page 번째 화면의 rows 개이다.
	 */
	public ArrayList getPageList(Connection conn, String page_nm, String stat_tp_id, String table_name, String reg_yn, int page, int rows) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList args = new ArrayList();
		StringBuffer query = new StringBuffer();
		query.append("SELECT * FROM (SELECT ROWNUM RNUM, X.* FROM ( ")
			.append("SELECT P.PAGE_ID, P.PAGE_NM, P.TABLE_ID, P.STAT_TP, S.STAT_TP_NM, P.PAGE_USER, P.PAGE_DESC, ")
			.append("	(SELECT MAX(T.TABLE_NAME) FROM ISS_STAT_TABLE_INFO T WHERE T.TABLE_ID = P.TABLE_ID) TABLE_NAME, ")
			.append("	(SELECT COUNT(*) FROM ISS_MENU_ITEM M WHERE M.PAGE_ID = P.PAGE_ID) MENU_CNT ")
			.append("	FROM ISS_STAT_PAGE_INFO P LEFT OUTER JOIN ISS_STAT_TYPE S ON S.STAT_TP_ID = P.STAT_TP ");
		appendPageCondition(query, args, page_nm, stat_tp_id, table_name, reg_yn);
		query.append("	ORDER BY P.PAGE_ID DESC) X WHERE ROWNUM <= ?) WHERE RNUM > ? ");
		args.add(Integer.valueOf(page * rows));
		args.add(Integer.valueOf((page - 1) * rows));
		ArrayList result = new ArrayList();
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			for(int i = 0; i < args.size(); i++) pstmt.setObject(i + 1, args.get(i));
			rs = pstmt.executeQuery();
			while(rs.next())
			{
				StatisticsPage_DTO dto = new StatisticsPage_DTO();
				dto.setRownum(rs.getInt("RNUM"));
				dto.setPage_id(rs.getString("PAGE_ID"));
				dto.setPage_nm(rs.getString("PAGE_NM"));
				dto.setTable_id(rs.getString("TABLE_ID"));
				dto.setStat_tp(rs.getString("STAT_TP"));
				dto.setStat_tp_nm(rs.getString("STAT_TP_NM"));
				dto.setPage_user(rs.getString("PAGE_USER"));
				dto.setPage_desc(rs.getString("PAGE_DESC"));
				dto.setTable_name(rs.getString("TABLE_NAME"));
				dto.setReg_yn(rs.getInt("MENU_CNT") > 0 ? "Y" : "N");
				result.add(dto);
			}
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
		return result;
	}

	/**
	 * @return 검색 조건에 맞는 통계 페이지의 수이다.
	 */
	public int getTotalPage(Connection conn, String page_nm, String stat_tp_id, String table_name, String reg_yn) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList args = new ArrayList();
		StringBuffer query = new StringBuffer("SELECT COUNT(*) FROM ISS_STAT_PAGE_INFO P ");
		appendPageCondition(query, args, page_nm, stat_tp_id, table_name, reg_yn);
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			for(int i = 0; i < args.size(); i++) pstmt.setObject(i + 1, args.get(i));
			rs = pstmt.executeQuery();
			rs.next();
			return rs.getInt(1);
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
	}

	// ==== issue 10 : 페이지 생성, 통계 조회 ====


}
