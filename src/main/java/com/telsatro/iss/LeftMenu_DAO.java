/*
 * Reads left-menu data from the database into DTOs. getMenuGroup loads one group's header row,
 * while the two list methods run a joined query and fill in sequence fields row by row. Those
 * fields depend on the query's ORDER BY, which lists rows by subgroup and then by ascending level.
 * The results are then copied into an array and sorted with the first element as the Comparator.
 * The caller owns the Connection, and each method closes only its own statement and result set.
 */
package com.telsatro.iss;

import com.telsatro.iss.statistics.MenuGroup_DTO;
import com.telsatro.iss.statistics.MenuItem_DTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Access Object</p>
 */
public class LeftMenu_DAO
{
	public LeftMenu_DAO()
	{
	}

	/**
	 * @param conn 데이타베이스 접속 Connection 객체이다.
	 * @param menu_group_id 가져오고자 하는 메뉴 그룹의 ID 값이다.
	 * @throws java.lang.Exception
	 * @return 메뉴 정보를 반환한다.
	 */
	public MenuGroup_DTO getMenuGroup(Connection conn, String menu_group_id) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();

		query.append("SELECT MENU_GROUP_NM, MENU_GROUP_IMG_URL, MENU_GROUP_TP ")
			.append("	FROM ISS_MENU_GROUP ")
			.append("	WHERE MENU_GROUP_ID = ? ");

		MenuGroup_DTO	result = new MenuGroup_DTO();

		try
		{
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, menu_group_id);
			rs = pstmt.executeQuery();

			// If no row matches, an empty DTO with no id is returned rather than null.
			if(rs.next())
			{
				result.setMenu_group_id(menu_group_id);
				result.setMenu_group_nm(rs.getString(1));
				result.setMenu_group_img_url(rs.getString(2));
				result.setMenu_group_tp(rs.getString(3));
			}
		}
		catch(Exception e)
		{
			// Rethrown unchanged, unlike the list methods, which swallow errors.
			throw e;
		}
		finally
		{
			try {
				// Closing the statement first also closes its result set under JDBC, so the second
				// close is redundant; close failures are ignored.
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
			} catch (SQLException sqle) {}
		}

		return result;
	}

	/**
	 * @param conn 데이타베이스 접속 Connection 객체이다.
	 * @param menu_group_id 해당 서비스 좌측 메뉴에 해당하는 메뉴 그룹의 ID이다.
	 * @return 해당 서비스의 좌측 메뉴들의 정보를 배열(MenuItem_DTO)로 반환한다.
	 */
	public MenuItem_DTO[] getServiceLeftMenuList(Connection conn, String menu_group_id)
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();

		// DISTINCT is needed because the OR branch for type '1' level-2 items places no condition
		// on B, so without it such an item would repeat once per ISS_STAT_PAGE_INFO row.
		query.append("SELECT DISTINCT A.MENU_ITEM_NM, A.MENU_ITEM_TP, A.MENU_SUBGROUP_ID, A.PAGE_ID, ")
			.append("	A.MENU_ITEM_URL, A.MENU_ITEM_SEQ, A.MENU_ITEM_LEVEL ")
			.append("	FROM ISS_MENU_ITEM A, ISS_STAT_PAGE_INFO B ")
			.append("	WHERE A.MENU_GROUP_ID = ? ")
			.append("		AND A.MENU_ITEM_VSB = 'Y' ")
			.append("		AND ((A.PAGE_ID = B.PAGE_ID AND (B.PAGE_USER = '1' OR B.PAGE_USER = '2')) ")
			.append("		OR ( A.MENU_ITEM_TP = '1' AND A.MENU_ITEM_LEVEL = 2)) ")

			.append("	ORDER BY A.MENU_SUBGROUP_ID, A.MENU_ITEM_LEVEL ");

		@SuppressWarnings("unchecked")
		ArrayList buffer = new ArrayList();
		MenuItem_DTO[] result = null;
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, menu_group_id);
			rs = pstmt.executeQuery();
			// Holds the seq of the most recent level-2 row, which relies on the ORDER BY placing
			// it before deeper rows of the same subgroup.
			int subGroupSeq = 0;
			while(rs.next())
			{
				MenuItem_DTO menuItem = new MenuItem_DTO();
				menuItem.setMenu_item_nm(rs.getString(1));
				menuItem.setMenu_item_tp(rs.getString(2));
				menuItem.setMenu_subgroup_id(rs.getString(3));
				menuItem.setPage_id(rs.getString(4));
				menuItem.setMenu_item_url(rs.getString(5));
				menuItem.setMenu_item_seq(rs.getInt(6));
				menuItem.setMenu_item_level(rs.getInt(7));

				if(menuItem.getMenu_item_level() == 2)
				{
					subGroupSeq = menuItem.getMenu_item_seq();
				}
				else
				if(menuItem.getMenu_item_level() > 2)
				{
					menuItem.setMenu_subgroup_seq(menuItem.getMenu_item_seq());
					menuItem.setMenu_item_seq(subGroupSeq);
				}

				buffer.add(menuItem);
			}
			result = new MenuItem_DTO[buffer.size()];
			for(int i = 0; i < buffer.size(); i++)
				result[i] = (MenuItem_DTO)buffer.get(i);
			// MenuItem_DTO serves as the Comparator that defines the final order. The length guard
			// keeps result[0] from being read on an empty result, which returns a zero-length
			// array.
			if(result.length > 0) Arrays.sort(result, result[0]);
		}
		catch(Exception e)
		{
			// Errors are only printed, so the caller may receive null.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
			} catch (SQLException sqle) {}
		}

		return result;
	}

	/**
	 * @param menu_group_id 해당 관리 좌측 메뉴에 해당하는 메뉴 그룹의 ID이다.
	 * @return 해당 관리의 좌측 메뉴들의 정보를 배열(MenuItem_DTO)로 반환한다.
	 * @param user_id String
	 */
	public MenuItem_DTO[] getManagementLeftMenuList(Connection conn, String menu_group_id, String user_id)
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();

		// A row is visible if the user's group bit is set in MENU_ITEM_PERM or a granted function
		// maps to the item. For example, with GROUP_IDX 4, MENU_ITEM_PERM 6 gives BITAND 4 and is
		// allowed, while 3 gives 0 and is not. user_id fills both placeholders.
		query.append("SELECT DISTINCT A.MENU_ITEM_NM, A.MENU_ITEM_TP, A.MENU_SUBGROUP_ID, ")
			.append("	A.PAGE_ID, A.MENU_ITEM_URL, A.MENU_ITEM_SEQ, A.MENU_ITEM_LEVEL ")
			.append(" 	FROM ISS_MENU_ITEM A, ISS_USER_INFO B, ISS_USER_GROUP C, ")
			.append("		ISS_USER_FUNCTION D, ISS_FUNCTION_MENU E ")
			.append("	WHERE A.MENU_GROUP_ID = ? AND A.MENU_ITEM_VSB = 'Y' ")
			.append("		AND ( (B.USER_ID = ? AND B.USER_GRP_CODE  = C.GROUP_CD ")
			.append("			AND BITAND(A.MENU_ITEM_PERM, C.GROUP_IDX) = C.GROUP_IDX ) ")
			.append("		OR	(D.USER_ID = ? AND D.FUNCTION_ID = E.FUNCTION_ID ")
			.append("			AND A.MENU_ITEM_ID = E.MENU_ITEM_ID) ) ")
			.append("	ORDER BY A.MENU_SUBGROUP_ID, A.MENU_ITEM_LEVEL ");

		@SuppressWarnings("unchecked")
		ArrayList buffer = new ArrayList();
		MenuItem_DTO[] result = null;
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, menu_group_id);
			pstmt.setString(2, user_id);
			pstmt.setString(3, user_id);

			rs = pstmt.executeQuery();
			int subGroupSeq = 0;
			while(rs.next())
			{
				MenuItem_DTO menuItem = new MenuItem_DTO();
				menuItem.setMenu_item_nm(rs.getString(1));
				menuItem.setMenu_item_tp(rs.getString(2));
				menuItem.setMenu_subgroup_id(rs.getString(3));
				menuItem.setPage_id(rs.getString(4));
				menuItem.setMenu_item_url(rs.getString(5));
				menuItem.setMenu_item_seq(rs.getInt(6));
				menuItem.setMenu_item_level(rs.getInt(7));

				// Here item_seq is left unchanged, and every row gets the latest level-2 seq as
				// subgroup_seq. Rows that come before any level-2 row get 0.
				if(menuItem.getMenu_item_level() == 2)
				{
					subGroupSeq = menuItem.getMenu_item_seq();
					menuItem.setMenu_subgroup_seq(subGroupSeq);
				}
				else
				{
					menuItem.setMenu_subgroup_seq(subGroupSeq);
				}

				buffer.add(menuItem);
			}

			result = new MenuItem_DTO[buffer.size()];
			for(int i = 0; i < buffer.size(); i++)
				result[i] = (MenuItem_DTO)buffer.get(i);
			// Sorted with the same Comparator as the service menu list.
			if(result.length > 0) Arrays.sort(result,result[0]);

		}
		catch(Exception e)
		{
			// As in the service list, a failure can leave the result null.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
			} catch (SQLException sqle) {}
		}

		return result;
	}
}
