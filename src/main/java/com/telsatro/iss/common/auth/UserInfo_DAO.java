package com.telsatro.iss.common.auth;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Access Object</p>
 * <p>Description: 사용자 인증 (계정, 로그인 세션, 접근 권한)</p>
 */
public class UserInfo_DAO
{
	public UserInfo_DAO()
	{
	}

	/**
	 * @return 사용자 계정 정보이다. 계정이 없으면 빈 값의 정보를 반환한다.
	 */
	public UserInfo_DTO getUserInfo(Connection conn, String user_id) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();

		query.append("SELECT USER_ID, USER_PWD, USER_NAME, USER_EMAIL, USER_GRP_CODE, USER_HP, USER_TEL, ")
			.append("		USER_CO, USER_DEPT, USER_POS, TO_CHAR(USER_REG_DATE, 'YYYY-MM-DD'), ACK_ID, ACK_FLAG, CP_CODE ")
			.append("	FROM ISS_USER_INFO ")
			.append("	WHERE USER_ID = ? ");

		UserInfo_DTO result = new UserInfo_DTO();
		result.setUser_pwd("");
		result.setAck_flag("");
		try
		{
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, user_id);
			rs = pstmt.executeQuery();

			if(rs.next())
			{
				result.setUser_id(rs.getString(1));
				result.setUser_pwd(rs.getString(2));
				result.setUser_name(rs.getString(3));
				result.setUser_email(rs.getString(4));
				result.setUser_grp_code(rs.getString(5));
				result.setUser_hp(rs.getString(6));
				result.setUser_tel(rs.getString(7));
				result.setUser_co(rs.getString(8));
				result.setUser_dept(rs.getString(9));
				result.setUser_pos(rs.getString(10));
				result.setUser_reg_date(rs.getString(11));
				result.setAck_id(rs.getString(12));
				result.setAck_flag(rs.getString(13));
				result.setCp_code(rs.getString(14));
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
	 * 로그인 정보(LOGIN_INFO)를 등록한다.
	 */
	public void insertLogonInfo(Connection conn, String user_id, String session_id, String remote_host) throws Exception
	{
		String query = "INSERT INTO ISS_LOGIN_INFO (USER_ID, SESSION_ID, REMOTE_HOST, LAST_URL, LAST_ACCESS_TIME) VALUES (?, ?, ?, ?, ?) ";
		executeUpdate(conn, query, new Object[]{ user_id, session_id, remote_host, "", new Timestamp(System.currentTimeMillis()) });
	}

	/**
	 * 로그인 정보(LOGIN_INFO)를 삭제한다.
	 */
	public void deleteLogonInfo(Connection conn, String user_id, String session_id) throws Exception
	{
		String query = "DELETE FROM ISS_LOGIN_INFO WHERE USER_ID = ? AND SESSION_ID = ? ";
		executeUpdate(conn, query, new Object[]{ user_id, session_id });
	}

	/**
	 * @return 해당 세션으로 로그인 상태인지의 여부이다.
	 */
	public boolean isLogon(Connection conn, String user_id, String session_id) throws Exception
	{
		String query = "SELECT COUNT(*) FROM ISS_LOGIN_INFO WHERE USER_ID = ? AND SESSION_ID = ? ";
		return selectInt(conn, query, new Object[]{ user_id, session_id }) > 0;
	}

	/**
	 * @return 로그인 상태인지의 여부이다.
	 */
	public boolean isLogon(Connection conn, String user_id) throws Exception
	{
		String query = "SELECT COUNT(*) FROM ISS_LOGIN_INFO WHERE USER_ID = ? ";
		return selectInt(conn, query, new Object[]{ user_id }) > 0;
	}

	/**
	 * 마지막 접근 후 sessionTime(초)이 지나지 않은 로그인 정보의 URL과 접근 시각을 갱신한다.
	 * @return 갱신된 로그인 정보의 개수이다.
	 */
	public int updateLogonInfo(Connection conn, String user_id, String session_id, String url, int sessionTime) throws Exception
	{
		long now = System.currentTimeMillis();
		String query = "UPDATE ISS_LOGIN_INFO SET LAST_URL = ?, LAST_ACCESS_TIME = ? "
					+ "	WHERE USER_ID = ? AND SESSION_ID = ? AND LAST_ACCESS_TIME >= ? ";
		return executeUpdate(conn, query, new Object[]{ url, new Timestamp(now), user_id, session_id,
					new Timestamp(now - sessionTime * 1000L) });
	}

	/**
	 * @return 사용자 그룹의 index(GROUP_IDX)이다. 사용자가 없으면 Integer.MAX_VALUE이다.
	 */
	public int getGroupIndex(Connection conn, String user_id) throws Exception
	{
		String query = "SELECT C.GROUP_IDX FROM ISS_USER_INFO A, ISS_USER_GROUP C "
					+ "	WHERE A.USER_ID = ? AND A.USER_GRP_CODE = C.GROUP_CD ";
		int result = selectInt(conn, query, new Object[]{ user_id });
		return result < 0 ? Integer.MAX_VALUE : result;
	}

	/**
	 * @return 사용자의 그룹이 해당 메뉴 항목의 권한(MENU_ITEM_PERM)을 가졌는지의 여부이다.
	 */
	public boolean hasMenuPermission(Connection conn, String user_id, String menu_item_id) throws Exception
	{
		String query = "SELECT COUNT(*) FROM ISS_MENU_ITEM A, ISS_USER_INFO B, ISS_USER_GROUP C "
					+ "	WHERE A.MENU_ITEM_ID = ? AND B.USER_ID = ? AND B.USER_GRP_CODE = C.GROUP_CD "
					+ "		AND BITAND(A.MENU_ITEM_PERM, C.GROUP_IDX) = C.GROUP_IDX ";
		return selectInt(conn, query, new Object[]{ menu_item_id, user_id }) > 0;
	}

	/**
	 * URL을 가진 메뉴 항목이 없으면 로그인한 모든 사용자가 접근할 수 있다.
	 * @return 사용자의 그룹이 해당 URL의 메뉴 항목 권한을 가졌는지의 여부이다.
	 */
	public boolean hasURLPermission(Connection conn, String user_id, String url) throws Exception
	{
		String query = "SELECT COUNT(*) FROM ISS_MENU_ITEM WHERE MENU_ITEM_URL = ? ";
		if(selectInt(conn, query, new Object[]{ url }) <= 0) return true;

		query = "SELECT COUNT(*) FROM ISS_MENU_ITEM A, ISS_USER_INFO B, ISS_USER_GROUP C "
			+ "	WHERE A.MENU_ITEM_URL = ? AND B.USER_ID = ? AND B.USER_GRP_CODE = C.GROUP_CD "
			+ "		AND BITAND(A.MENU_ITEM_PERM, C.GROUP_IDX) = C.GROUP_IDX ";
		return selectInt(conn, query, new Object[]{ url, user_id }) > 0;
	}

	/**
	 * 업무기능(ISS_USER_FUNCTION, ISS_FUNCTION_MENU)으로 받은 권한을 확인한다.
	 * @param menu_item_id 메뉴 항목 ID (null이면 url로 확인)
	 * @param url 메뉴 항목 URL
	 * @return 사용자가 해당 메뉴 항목의 업무기능을 가졌는지의 여부이다.
	 */
	public boolean hasFunctionPermission(Connection conn, String user_id, String menu_item_id, String url) throws Exception
	{
		StringBuffer query = new StringBuffer();
		query.append("SELECT COUNT(*) FROM ISS_USER_FUNCTION D, ISS_FUNCTION_MENU E, ISS_MENU_ITEM A ")
			.append("	WHERE D.USER_ID = ? AND D.FUNCTION_ID = E.FUNCTION_ID AND E.MENU_ITEM_ID = A.MENU_ITEM_ID ");
		if(menu_item_id != null)
			query.append("		AND A.MENU_ITEM_ID = ? ");
		else
			query.append("		AND A.MENU_ITEM_URL = ? ");
		return selectInt(conn, query.toString(), new Object[]{ user_id, menu_item_id != null ? menu_item_id : url }) > 0;
	}

	/**
	 * @return 첫 행의 첫 컬럼 값이다. 행이 없으면 -1이다.
	 */
	private int selectInt(Connection conn, String query, Object[] args) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = conn.prepareStatement(query);
			for(int i = 0; i < args.length; i++) pstmt.setObject(i + 1, args[i]);
			rs = pstmt.executeQuery();
			return rs.next() ? rs.getInt(1) : -1;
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

	private int executeUpdate(Connection conn, String query, Object[] args) throws Exception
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
}
