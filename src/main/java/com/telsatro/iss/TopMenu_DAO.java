package com.telsatro.iss;

import com.telsatro.iss.statistics.MenuGroup_DTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Access Object</p>
 */
public class TopMenu_DAO
{
	public TopMenu_DAO()
	{
	}

	/**
	 * @param conn 데이타베이스 접속 Connection 객체이다.
	 * @param user_id String
	 * @param menu_group_type String
	 * @param isManagerUser boolean
	 * @throws Exception
	 * @return The collection of the top menu list.
	 */
	public ArrayList getTopMenuList(	Connection	conn,
										String		user_id,
										String		menu_group_type,
										boolean		isManagerUser
									)
	throws Exception
	{
		PreparedStatement	pstmt	= null;
		ResultSet			rs		= null;
		StringBuffer		query	= new StringBuffer();

		if(isManagerUser == true) // 통계관리자의 경우
		{
			query.append("SELECT B.MENU_GROUP_ID, B.MENU_GROUP_NM, B.MENU_GROUP_IMG_ON_URL, ")
				.append("		B.MENU_GROUP_IMG_OFF_URL, B.MENU_GROUP_INIT_URL ")
				.append("	FROM ISS_USER_INFO A, ISS_MENU_GROUP B, ISS_USER_GROUP C ")
				.append("	WHERE A.USER_ID = ? ")
				.append("		AND B.MENU_GROUP_TP = ? ")
				.append("		AND A.USER_GRP_CODE = C.GROUP_CD ")
				.append("		AND BITAND(B.MENU_GROUP_PERM, C.GROUP_IDX) = C.GROUP_IDX ")
				.append("	ORDER BY B.MENU_GROUP_SEQ ");
		}
		else	// 일반사용자의 경우
		{
			query
				.append("SELECT B.MENU_GROUP_ID, B.MENU_GROUP_NM, B.MENU_GROUP_IMG_ON_URL, ")
				.append("		B.MENU_GROUP_IMG_OFF_URL, B.MENU_GROUP_INIT_URL ")
				.append("	FROM ISS_USER_INFO A, ISS_MENU_GROUP B, ")
				.append("		ISS_MENU_GROUP_PLATFORM D, ISS_SVC_DESC E ")
				.append("	WHERE A.USER_ID = ? ")
				.append("		AND B.MENU_GROUP_TP = ? ")
				.append("		AND D.MENU_GROUP_ID = B.MENU_GROUP_ID ")
				.append("		AND D.PLATFORM = E.PLATFORM ")
				.append("		AND E.CP_CODE = A.CP_CODE")
				.append("	ORDER BY B.MENU_GROUP_SEQ ");
		}
		ArrayList result = new ArrayList();
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, user_id);
			pstmt.setString(2, menu_group_type);

			rs = pstmt.executeQuery();
			while(rs.next())
			{
				MenuGroup_DTO menuDTO = new MenuGroup_DTO();
				menuDTO.setMenu_group_id(rs.getString(1));
				menuDTO.setMenu_group_nm(rs.getString(2));
				menuDTO.setMenu_group_img_on_url(rs.getString(3));
				menuDTO.setMenu_group_img_off_url(rs.getString(4));
				menuDTO.setMenu_group_init_url(rs.getString(5));
				result.add(menuDTO);
			}
		}
		catch(Exception e)	{ throw e; }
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
	 * @param conn 데이타베이스 접속 Connection 객체이다.
	 * @throws java.sql.SQLException
	 * @return 사용자별 최상위 메뉴 그룹 정보 ID를 제공한다.
	 */
	public ArrayList getUserTopMenuList(	Connection	conn,
											String		user_id,
											String		menu_group_type,
											boolean		isManagerUser
											)
	throws Exception
	{
		PreparedStatement	pstmt	= null;
		ResultSet			rs		= null;

		StringBuffer query = new StringBuffer();
		query.append("SELECT A.MENU_GROUP_ID, A.MENU_GROUP_NM, A.MENU_GROUP_IMG_ON_URL, ")
			.append("	   A.MENU_GROUP_IMG_OFF_URL, A.MENU_GROUP_INIT_URL ")
			.append("	FROM ISS_MENU_GROUP A, ISS_USER_MENU_INFO B ")
			.append("	WHERE B.USER_ID = ? ")
			.append("		AND A.MENU_GROUP_TP = ? ")
			.append("		AND A.MENU_GROUP_ID = B.MENU_GROUP_ID ")
			.append("	ORDER BY B.USER_MENU_GROUP_SEQ ");

		ArrayList result = new ArrayList();
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, user_id);
			pstmt.setString(2, menu_group_type);

			rs = pstmt.executeQuery();
			while(rs.next())
			{
				MenuGroup_DTO menuDTO = new MenuGroup_DTO();
				menuDTO.setMenu_group_id(rs.getString(1));
				menuDTO.setMenu_group_nm(rs.getString(2));
				menuDTO.setMenu_group_img_on_url(rs.getString(3));
				menuDTO.setMenu_group_img_off_url(rs.getString(4));
				menuDTO.setMenu_group_init_url(rs.getString(5));
				result.add(menuDTO);
			}
		}
		catch(Exception e)	{ throw e; }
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
	 * @param conn 데이타베이스 접속 Connection 객체이다.
	 * @param user_id 메뉴 설정을 조사할 사용자의 ID이다.
	 * @throws java.sql.SQLException
	 * @return 해당 사용자의 메뉴 설정 정보가 존재하는지의 여부를 반환한다(true: 설정정보 존재).
	 */
	public boolean hasUserMenu(Connection conn, String user_id) throws Exception
	{
		PreparedStatement	pstmt	= null;
		ResultSet			rs		= null;
		String				query	= "SELECT COUNT(*) FROM ISS_USER_MENU_INFO WHERE USER_ID = ? ";
		boolean				result	= false;

		try
		{
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1, user_id);

			rs = pstmt.executeQuery();
			if(rs.next())
			{
				if(rs.getInt(1) > 0)	result = true;
			}

		}
		catch(Exception e)	{ throw e; }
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
	 * @param conn 데이타베이스 접속 Connection 객체이다.
	 * @param user_id 사용자 ID를 받아서 그 사용자가 가진 권한중 메뉴 관리 기능에 대한 부분만 추출한다.
	 * 권한이 있을 경우 true, 없을 경우 false를 반환한다.
	 * @throws java.sql.SQLException
	 * @return 해당 사용자의 메뉴 관리 버튼 이용에 대한 권한여부를 반환한다.
	 */
	public boolean hasManagementMenuPermission(Connection conn, String user_id) throws Exception
	{
		PreparedStatement	pstmt	= null;
		ResultSet			rs		= null;
		StringBuffer		query	= new StringBuffer();

		query.append("SELECT COUNT(*) ")
			.append("	   FROM ISS_USER_INFO A, ISS_MENU_GROUP B, ISS_USER_GROUP C ")
			.append("	   WHERE A.USER_ID = ? ")
			.append("			 AND B.MENU_GROUP_TP = 'C' ")
			.append("			 AND A.USER_GRP_CODE = C.GROUP_CD ")
			.append("			 AND BITAND(B.MENU_GROUP_PERM, C.GROUP_IDX) = C.GROUP_IDX ");

		boolean	result = false;

		try
		{
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, user_id);

			rs = pstmt.executeQuery();
			if(rs.next())
			{
				if(rs.getInt(1) > 0) result = true;
			}
		}
		catch(Exception e)	{ throw e; }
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
