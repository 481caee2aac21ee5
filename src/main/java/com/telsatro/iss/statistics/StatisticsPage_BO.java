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


	// ==== issue 10 : 페이지 생성, 통계 조회 ====


}
