/*
 * Serves generated statistics pages at run time through a lazily created singleton that delegates
 * database work to a stateless StatisticsPage_DAO. Each public method that touches the database
 * takes a connection from the inherited getDBConnection and closes it in finally, so no two calls
 * share a transaction. The service builds code lists limited to a statistics table's platform,
 * resolves the physical table for a period type, rewrites stored queries for previous-period
 * comparison, and runs a page query. Each result cell is formatted to a string. The string helpers
 * at the end need no connection.
 */
package com.telsatro.iss.statistics;

import com.telsatro.iss.Abstract_BO;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Business Object</p>
 * <p>Description: 통계 조회 (생성된 통계 페이지가 사용)</p>
 */
public class StatisticsService_BO extends Abstract_BO
{
	/**
	 * Created on the first getInstance call. getInstance is synchronized, so concurrent first
	 * calls still produce only one instance.
	 */
	private static StatisticsService_BO instance = null;

	/**
	 * The DAO keeps no state, so the single service instance can share it across threads.
	 */
	private StatisticsPage_DAO dao = new StatisticsPage_DAO();

	/**
	 * CP / 서비스 목록 : 통계 테이블의 플랫폼에 속한 것
	 */
	private static final String PLATFORM_OF_TABLE = "(SELECT PLATFORM FROM ISS_STAT_TABLE_INFO WHERE TABLE_ID = ?) ";

	private StatisticsService_BO()
	{
	}

	public static synchronized StatisticsService_BO getInstance()
	{
		if(instance == null) instance = new StatisticsService_BO();
		return instance;
	}

	/**
	 * Close errors are ignored so they cannot replace the method's result or exception.
	 */
	private void close(Connection conn)
	{
		try { if(conn != null) conn.close(); } catch(SQLException sqle) {}
	}

	private ArrayList getCodeList(String query, String[] args) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getCodeList(conn, query, args);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * @return 메뉴 항목과 그 통계 페이지의 정보(page_id, page_user, table_id)
	 */
	public MenuItem_DTO getPageMenuInfo(String menu_item_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getPageMenuInfo(conn, menu_item_id);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * @return 사용자가 코드로 입력하는 조건(StatisticsPageCondition_DTO)의 목록
	 */
	public ArrayList getPageCodeInfo(String page_id) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return dao.getPageCondition(conn, page_id, true);
		}
		finally
		{
			close(conn);
		}
	}

	public ArrayList getCPList(String table_id) throws Exception
	{
		return getCPList(table_id, null);
	}

	/**
	 * @param cpCode null 이 아니면 그 CP 만
	 */
	public ArrayList getCPList(String table_id, String cpCode) throws Exception
	{
		// PLATFORM_OF_TABLE supplies the first placeholder (table_id), so a cpCode, when given, is
		// bound second. DISTINCT is needed because the join yields one row per service of each CP.
		return getCodeList("SELECT DISTINCT A.CP_CODE, A.CP_NAME FROM ISS_CP_CODE_INFO A INNER JOIN ISS_SVC_DESC B ON A.CP_CODE = B.CP_CODE "
			+ "WHERE B.PLATFORM IN " + PLATFORM_OF_TABLE + (cpCode == null ? "" : "AND A.CP_CODE = ? ") + "ORDER BY A.CP_CODE ",
			cpCode == null ? new String[] { table_id } : new String[] { table_id, cpCode });
	}

	public ArrayList getServiceList(String table_id) throws Exception
	{
		return getServiceList(table_id, null);
	}

	public ArrayList getServiceList(String table_id, String cpCode) throws Exception
	{
		return getCodeList("SELECT SVC_CODE, NAME FROM ISS_SVC_DESC WHERE PLATFORM IN " + PLATFORM_OF_TABLE
			+ (cpCode == null ? "" : "AND CP_CODE = ? ") + "ORDER BY SVC_CODE ",
			cpCode == null ? new String[] { table_id } : new String[] { table_id, cpCode });
	}

	public ArrayList getCPServiceList(String table_id) throws Exception
	{
		return getCPServiceList(table_id, null);
	}

	/**
	 * @return 서비스 목록 (code_category 에 서비스의 CP 코드, name 에 "CP명 / 서비스명")
	 */
	public ArrayList getCPServiceList(String table_id, String cpCode) throws Exception
	{
		// The left join keeps services with no CP row. Oracle's || treats NULL as empty, so the
		// name of such a service starts with " / ".
		return getCodeList("SELECT A.SVC_CODE, B.CP_NAME || ' / ' || A.NAME, A.CP_CODE FROM ISS_SVC_DESC A "
			+ "LEFT OUTER JOIN ISS_CP_CODE_INFO B ON A.CP_CODE = B.CP_CODE WHERE A.PLATFORM IN " + PLATFORM_OF_TABLE
			+ (cpCode == null ? "" : "AND A.CP_CODE = ? ") + "ORDER BY A.CP_CODE, A.SVC_CODE ",
			cpCode == null ? new String[] { table_id } : new String[] { table_id, cpCode });
	}

	public ArrayList getCodeList(String code_category) throws Exception
	{
		return getCodeList("SELECT DISTINCT CODE, NAME FROM ISS_CODE_INFO WHERE CODE_CATEGORY = ? ORDER BY CODE ", new String[] { code_category });
	}

	/**
	 * @return 통계 페이지의 테이블에서 기간 유형에 맞는 실제 테이블명
	 */
	public String getTableName(String page_id, String dt_tp, String inqr_begin_dt, boolean isDataQuery) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			// Looks up the page's TABLE_ID, then resolves the physical table on the same
			// connection.
			String table_id = dao.selectString(conn, "SELECT TABLE_ID FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = ? ", page_id);
			return getTableName(conn, table_id, dt_tp, inqr_begin_dt, isDataQuery);
		}
		finally
		{
			close(conn);
		}
	}

	public String getTableNameWithTableID(String table_id, String dt_tp, String inqr_begin_dt, boolean isDataQuery) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = getDBConnection();
			return getTableName(conn, table_id, dt_tp, inqr_begin_dt, isDataQuery);
		}
		finally
		{
			close(conn);
		}
	}

	/**
	 * DailyQueryMaker_BO.makeFromClause 와 같은 규칙 : 데이터는 3, 6 을 하나 줄이고, 요약은 하나 큰 기간(최대 6)
	 */
	private String getTableName(Connection conn, String table_id, String dt_tp, String inqr_begin_dt, boolean isDataQuery) throws Exception
	{
		// dt_tp must be numeric; "02" parses to 2.
		int tp = Integer.parseInt(dt_tp);
		// Summary queries read the next coarser period, capped at 6: type 2 reads 3, and 6 stays
		// 6. Data queries read the same period, except that 3 and 6 drop to 2 and 5; for example,
		// 4 reads 4.
		if(!isDataQuery)
		{
			tp++;
			if(tp > 6) tp = 6;
		}
		else if(tp == 3 || tp == 6)
		{
			tp--;
		}
		String tableName = dao.getTableName(conn, table_id, tp);
		// The check runs only when the resolved type is 1, after the lookup. With base name T and
		// an eight-digit begin date D, the result is T_D.
		if(tp == 1 && !inqr_begin_dt.matches("\\d{8}")) throw new Exception("inqr_begin_dt : " + inqr_begin_dt); // 테이블명에 붙는 조회일 YYYYMMDD
		if(tp == 1) tableName = tableName + "_" + inqr_begin_dt;
		return tableName;
	}

	/**
	 * @return 기간 유형의 날짜 형식 (${DATE_FORMAT})
	 */
	public String getQueryDateFormat(String dt_tp)
	{
		// Any code not listed here, including "3" without its leading zero, falls through to
		// YYYYMMDD.
		if(dt_tp.equals("03") || dt_tp.equals("04")) return "YYYYMM";
		if(dt_tp.equals("05")) return "YYYY";
		return "YYYYMMDD";
	}

	/**
	 * 전기 대비 : #{B.컬럼} 을 기간 유형에 맞는 이전 기간으로 바꾼다.
	 */
	public String convertPreviousCompare(String query, String dt_tp)
	{
		int idx;
		// Replaces one #{B.…} token per pass until none remain; each pass removes its marker, so
		// the loop ends. A token with no closing brace makes substring throw.
		while((idx = query.indexOf("#{B.")) > -1)
		{
			int end = query.indexOf('}', idx);
			// idx + 2 skips only "#{", so the column keeps its B. prefix; #{B.CNT} becomes B.CNT.
			String column = query.substring(idx + 2, end);
			String previous = column + "+1";
			// By default 1 is added to the column; "02" adds 7, and "03", "04" and "05" shift by
			// 1, 3 and 12 months. For example, with "04", #{B.DT} becomes ADD_MONTHS(B.DT,3).
			if(dt_tp.equals("02")) previous = column + "+7";
			else if(dt_tp.equals("03")) previous = "ADD_MONTHS(" + column + ",1)";
			else if(dt_tp.equals("04")) previous = "ADD_MONTHS(" + column + ",3)";
			else if(dt_tp.equals("05")) previous = "ADD_MONTHS(" + column + ",12)";
			query = query.substring(0, idx) + previous + query.substring(end + 1);
		}
		return query;
	}

	/**
	 * 통계 데이터를 조회한다.
	 * 컬럼명이 아닌 항목(사용자 정의 항목의 식)은 조회 결과 위에서 계산하고, 전기 대비 값(PC_컬럼)은 괄호 안에 붙인다.
	 * @return 행마다 columnNames 순서의 값(String) 목록
	 */
	public ArrayList getStatisticsData(String query, String[] args, String[] columnNames, String[] dataTypes, String[] formats) throws Exception
	{
		StringBuffer expressions = new StringBuffer();
		for(int i = 0; i < columnNames.length; i++)
		{
			// Any non-empty name that is not a single word of letters, digits or underscores is
			// treated as an SQL expression and aliased by its index. For example, "A+B" at index 2
			// adds ", (A+B) AS UD_2".
			if(columnNames[i].length() > 0 && !columnNames[i].matches("\\w+"))
				expressions.append(", (").append(columnNames[i]).append(") AS UD_").append(i);
		}
		// Wrapping the original query as X lets those expressions use its output columns by name.
		if(expressions.length() > 0) query = "SELECT X.*" + expressions + " FROM (" + query + ") X";

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList result = new ArrayList();
		try
		{
			conn = getDBConnection();
			pstmt = conn.prepareStatement(query);
			for(int i = 0; args != null && i < args.length; i++) pstmt.setString(i + 1, args[i]);
			rs = pstmt.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			HashSet labels = new HashSet();
			// Labels are upper-cased into a set, so a name that is missing from the result yields
			// an empty cell instead of an SQLException.
			for(int i = 1; i <= md.getColumnCount(); i++) labels.add(md.getColumnLabel(i).toUpperCase());
			while(rs.next())
			{
				ArrayList row = new ArrayList();
				for(int i = 0; i < columnNames.length; i++)
				{
					String name = columnNames[i].matches("\\w+") ? columnNames[i].toUpperCase() : "UD_" + i;
					// formats may be null or shorter than columnNames; a missing entry means no
					// format.
					String format = formats != null && i < formats.length ? formats[i] : "";
					String value = labels.contains(name) ? format(rs.getObject(name), format) : "";
					// When the query also returns PC_<name>, its value is appended in parentheses,
					// as in "120 (100)". Expression columns look for PC_UD_<index>.
					if(labels.contains("PC_" + name)) value = value + " (" + format(rs.getObject("PC_" + name), format) + ")";
					row.add(value);
				}
				result.add(row);
			}
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch(SQLException sqle) {}
			close(conn);
		}
		return result;
	}

	private String format(Object value, String format)
	{
		if(value == null) return "";
		// Dates use the given pattern or yyyy-MM-dd, and numbers go through DecimalFormat only
		// when a pattern exists. An unformatted BigDecimal drops trailing zeros and never shows an
		// exponent: 12.500 prints 12.5, and 1E+3 prints 1000.
		if(value instanceof java.util.Date) return new SimpleDateFormat(format.length() > 0 ? format : "yyyy-MM-dd").format(value);
		if(value instanceof Number && format.length() > 0) return new DecimalFormat(format).format(value);
		if(value instanceof BigDecimal) return ((BigDecimal) value).stripTrailingZeros().toPlainString();
		return value.toString();
	}

	/**
	 * @return 그래프의 초기 데이터 (행 개수만큼의 0, 쉼표로 구분)
	 */
	public String makeGraphInitData(int count)
	{
		StringBuffer sb = new StringBuffer();
		// A count of 3 gives "0,0,0"; a count of zero or less gives "".
		for(int i = 0; i < count; i++) sb.append(i > 0 ? "," : "").append("0");
		return sb.toString();
	}

	/**
	 * @return 사용자 입력 조건 중에 CP 코드 조건이 있는지
	 */
	public boolean hasCPUserInput(StatisticsPageDetail_DTO[] spdDTO, StatisticsPageCondition_DTO[] spcDTO)
	{
		// Returns true on the first pairing of a user-input condition ('Y') with a detail column
		// of the same id whose data type is "1" and code category "CP". A null field in either
		// array makes the equals call throw.
		for(int j = 0; j < spcDTO.length; j++)
		{
			for(int i = 0; i < spdDTO.length; i++)
			{
				if(spdDTO[i].getCol_id().equals(spcDTO[j].getCndtn_col_id()) && spcDTO[j].getCndtn_usr_inpt().equals("Y")
					&& spdDTO[i].getData_type().equals("1") && spdDTO[i].getCode_category().equals("CP")) return true;
			}
		}
		return false;
	}
}
