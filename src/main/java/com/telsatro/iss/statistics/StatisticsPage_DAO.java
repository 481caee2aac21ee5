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


	// ==== issue 10 : 페이지 생성, 통계 조회 ====


}
