/*
 * Reads and writes the statistics page, menu and lookup tables over a JDBC Connection that the
 * caller supplies; no method here opens, commits or closes it. Each query method prepares its
 * statement, binds arguments by position, copies rows into DTOs or String arrays, and then closes
 * its ResultSet and PreparedStatement in a finally block. The generic select helper returns every
 * row as a String array with NULL read as "", and most metadata readers below build on it. Writes
 * go through executeMenuSql or update. Multi-statement operations such as savePage and
 * deleteStatisticsPage run on the one connection, so their transaction scope is whatever the
 * caller set on it.
 */
package com.telsatro.iss.statistics;

import com.telsatro.iss.config.Code_DTO;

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
	/**
	 * Holds no state, so one instance can serve any number of callers and connections.
	 */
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
			// Each row becomes one StatTp_DTO, with columns read by position, so the setter order
			// must follow the SELECT list.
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
			// Close failures are swallowed so they cannot replace an exception thrown in the try
			// block or discard the computed result.
			try
			{
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
		}
		return result;
	}

	// ==== 메뉴, 페이지 목록 ====

	/**
	 * @return 서비스 메뉴 그룹(MenuGroup_DTO)의 목록이다.
	 */
	public ArrayList getMenuGroupList(Connection conn) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Only groups of type 'S' are listed, and MENU_GROUP_ID breaks ties between groups that
		// share a MENU_GROUP_SEQ.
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
				// Under JDBC getInt, a NULL MENU_GROUP_SEQ reads as 0.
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

	/**
	 * Shared column list for readMenuItem, which reads these nine columns by position, so a change
	 * here must be mirrored there. Callers append joins or a WHERE clause after the trailing
	 * space.
	 */
	private static final String MENU_ITEM_SELECT = "SELECT A.MENU_ITEM_ID, A.MENU_ITEM_NM, A.MENU_ITEM_TP, A.MENU_ITEM_LEVEL, A.MENU_GROUP_ID, "
		+ "A.MENU_SUBGROUP_ID, A.PAGE_ID, A.MENU_ITEM_SEQ, A.MENU_ITEM_URL FROM ISS_MENU_ITEM A ";

	/**
	 * Maps the current row of a MENU_ITEM_SELECT query without moving the cursor, so the caller
	 * must already have called next() and seen true.
	 */
	private MenuItem_DTO readMenuItem(ResultSet rs) throws SQLException
	{
		MenuItem_DTO dto = new MenuItem_DTO();
		dto.setMenu_item_id(rs.getString(1));
		dto.setMenu_item_nm(rs.getString(2));
		dto.setMenu_item_tp(rs.getString(3));
		dto.setMenu_item_level(rs.getInt(4));
		dto.setMenu_group_id(rs.getString(5));
		dto.setMenu_subgroup_id(rs.getString(6));
		// A NULL PAGE_ID becomes "", so callers can compare page ids without a null check.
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
		// F joins each row to the level-2 folder row (type '1') of the same group and subgroup.
		// Sorting by F.MENU_ITEM_SEQ therefore orders whole subgroup blocks by their folder's
		// sequence, and MENU_ITEM_LEVEL then places the folder ahead of its items. Because the
		// join is outer, rows with no such folder still appear, with a NULL F.MENU_ITEM_SEQ, which
		// Oracle sorts after non-null values by default.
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
		// isFolder selects rows of type '1'; otherwise any other type matches. A folder id asked
		// for as an item therefore returns null, and so does an item id asked for as a folder. A
		// row with a NULL MENU_ITEM_TP matches neither form, because <> '1' is not true for NULL.
		String query = MENU_ITEM_SELECT + " WHERE A.MENU_ITEM_ID = ? AND A.MENU_ITEM_TP " + (isFolder ? "= '1' " : "<> '1' ");
		try
		{
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1, menu_item_id);
			rs = pstmt.executeQuery();
			// Returns null when no row matches. The finally block still runs after the return
			// value has been built from the open ResultSet.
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
			// Draws the next value of the ISS_MENU_ITEM_SEQ sequence. Each call consumes a number
			// even if no insert follows, so ids can have gaps.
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
		// New rows are created visible ('Y') with MENU_ITEM_PERM 4294967295, which is 2^32-1:
		// every bit of a 32-bit mask is set.
		String query = "INSERT INTO ISS_MENU_ITEM (MENU_ITEM_ID, MENU_ITEM_NM, MENU_ITEM_TP, MENU_ITEM_LEVEL, MENU_GROUP_ID, "
			+ "MENU_SUBGROUP_ID, PAGE_ID, MENU_ITEM_SEQ, MENU_ITEM_URL, MENU_ITEM_VSB, MENU_ITEM_PERM) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'Y', 4294967295) ";
		// Values are bound in placeholder order. The ints are boxed because executeMenuSql binds
		// with setObject. The caller must fill MENU_ITEM_ID, since this method does not generate
		// it.
		executeMenuSql(conn, query, new Object[] { dto.getMenu_item_id(), dto.getMenu_item_nm(), dto.getMenu_item_tp(),
			Integer.valueOf(dto.getMenu_item_level()), dto.getMenu_group_id(), dto.getMenu_subgroup_id(),
			dto.getPage_id(), Integer.valueOf(dto.getMenu_item_seq()), dto.getMenu_item_url() });
	}

	/**
	 * 메뉴 폴더 또는 항목의 이름과 순서를 수정한다.
	 */
	public int updateMenuItem(Connection conn, MenuItem_DTO dto) throws Exception
	{
		// Only the name and sequence change; group, subgroup, level, type and page stay as they
		// are. Returns the updated row count, which is 0 for an unknown id.
		return executeMenuSql(conn, "UPDATE ISS_MENU_ITEM SET MENU_ITEM_NM = ?, MENU_ITEM_SEQ = ? WHERE MENU_ITEM_ID = ? ",
			new Object[] { dto.getMenu_item_nm(), Integer.valueOf(dto.getMenu_item_seq()), dto.getMenu_item_id() });
	}

	/**
	 * 폴더 아래의 항목(같은 메뉴 그룹, 같은 MENU_SUBGROUP_ID)과 폴더를 삭제한다.
	 */
	public int deleteMenuFolder(Connection conn, MenuItem_DTO folder) throws Exception
	{
		// Matches on group and subgroup rather than on id, so the folder row and every row sharing
		// its MENU_SUBGROUP_ID in that group are removed in one statement. The returned count
		// includes the folder itself.
		return executeMenuSql(conn, "DELETE FROM ISS_MENU_ITEM WHERE MENU_GROUP_ID = ? AND MENU_SUBGROUP_ID = ? ",
			new Object[] { folder.getMenu_group_id(), folder.getMenu_subgroup_id() });
	}

	/**
	 * 메뉴 항목을 삭제한다.
	 */
	public int deleteMenuItem(Connection conn, String menu_item_id) throws Exception
	{
		// Returns 0 when the id does not exist.
		return executeMenuSql(conn, "DELETE FROM ISS_MENU_ITEM WHERE MENU_ITEM_ID = ? ", new Object[] { menu_item_id });
	}

	/**
	 * 통계 페이지의 정보, 상세, 조회 조건을 삭제하고, withMenuItems 이면 그 페이지의 메뉴 항목도 삭제한다.
	 */
	public void deleteStatisticsPage(Connection conn, String page_id, boolean withMenuItems) throws Exception
	{
		// One argument array is reused, because each of the four statements binds only PAGE_ID.
		Object[] args = new Object[] { page_id };
		// Conditions and details are removed first, then the ISS_STAT_PAGE_INFO row. Nothing is
		// committed here, so whether the four deletes stand together depends on the caller's
		// connection settings.
		executeMenuSql(conn, "DELETE FROM ISS_STAT_PAGE_CONDITION WHERE PAGE_ID = ? ", args);
		executeMenuSql(conn, "DELETE FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = ? ", args);
		executeMenuSql(conn, "DELETE FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = ? ", args);
		// When withMenuItems is false, menu items that point at this PAGE_ID are left in place.
		if(withMenuItems) executeMenuSql(conn, "DELETE FROM ISS_MENU_ITEM WHERE PAGE_ID = ? ", args);
	}

	/**
	 * Binds each element with setObject at 1-based positions and returns the row count from
	 * executeUpdate. args must be non-null, and its length must equal the number of placeholders.
	 */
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
		// WHERE 1 = 1 lets every optional filter start with AND, and it still yields valid SQL
		// when all filters are null.
		query.append("	WHERE 1 = 1 ");
		if(page_nm != null)
		{
			// The name is wrapped in %, so for example "log" becomes "%log%" and matches anywhere
			// in PAGE_NM. Any % or _ the caller passes keeps its LIKE meaning.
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
			// The page row stores only TABLE_ID, so a table-name search goes through
			// ISS_STAT_TABLE_INFO.
			query.append("	AND P.TABLE_ID IN (SELECT T.TABLE_ID FROM ISS_STAT_TABLE_INFO T WHERE T.TABLE_NAME LIKE ?) ");
			args.add("%" + table_name + "%");
		}
		// "N" keeps pages that no menu item references. Any other non-null value, not only "Y",
		// keeps pages with at least one. This branch binds nothing, so args stays aligned with the
		// placeholders.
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
		// Oracle ROWNUM paging: the innermost query sorts, the middle one numbers rows up to the
		// upper bound, and the outer one drops rows up to the lower bound. Numbering must happen
		// outside the ORDER BY, or ROWNUM would be assigned before sorting.
		query.append("SELECT * FROM (SELECT ROWNUM RNUM, X.* FROM ( ")
			.append("SELECT P.PAGE_ID, P.PAGE_NM, P.TABLE_ID, P.STAT_TP, S.STAT_TP_NM, P.PAGE_USER, P.PAGE_DESC, ")
			.append("	(SELECT MAX(T.TABLE_NAME) FROM ISS_STAT_TABLE_INFO T WHERE T.TABLE_ID = P.TABLE_ID) TABLE_NAME, ")
			.append("	(SELECT COUNT(*) FROM ISS_MENU_ITEM M WHERE M.PAGE_ID = P.PAGE_ID) MENU_CNT ")
			.append("	FROM ISS_STAT_PAGE_INFO P LEFT OUTER JOIN ISS_STAT_TYPE S ON S.STAT_TP_ID = P.STAT_TP ");
		appendPageCondition(query, args, page_nm, stat_tp_id, table_name, reg_yn);
		// The two paging placeholders come after all filter placeholders, which matches the order
		// in which args is filled.
		query.append("	ORDER BY P.PAGE_ID DESC) X WHERE ROWNUM <= ?) WHERE RNUM > ? ");
		// page is 1-based. For example, page 3 with rows 10 binds 30 and 20 and returns RNUM 21 to
		// 30. Page 0 binds 0 and -10, so it returns nothing.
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
				// reg_yn is derived here rather than stored: one or more menu items referencing
				// the page gives "Y".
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
		// Uses the same appendPageCondition filters as getPageList, so the count agrees with the
		// listed pages. The result is the number of matching pages, not the number of screens.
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

	// ==== 페이지 생성, 통계 조회 ====
	/**
	 * 질의 결과를 행마다 String[] 로 돌려준다. (NULL 은 "")
	 */
	public ArrayList select(Connection conn, String query, String[] args) throws Exception
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList result = new ArrayList();
		try
		{
			pstmt = conn.prepareStatement(query);
			// args may be null when the query has no placeholders. Every argument is bound as a
			// string.
			for(int i = 0; args != null && i < args.length; i++) pstmt.setString(i + 1, args[i]);
			rs = pstmt.executeQuery();
			// The column count is read once, so every row array has the same length, even when all
			// its values are NULL.
			int count = rs.getMetaData().getColumnCount();
			while(rs.next())
			{
				String[] row = new String[count];
				// NULL becomes "", so callers such as getColumnList can test length() instead of
				// checking for null.
				for(int i = 0; i < count; i++) row[i] = rs.getString(i + 1) == null ? "" : rs.getString(i + 1);
				result.add(row);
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
	 * @return 첫 행 첫 컬럼의 값, 없으면 null
	 */
	public String selectString(Connection conn, String query, String arg) throws Exception
	{
		// A null arg means no bind parameters, so the query must then have no placeholders.
		ArrayList al = select(conn, query, arg == null ? null : new String[] { arg });
		// Returns null only when there is no row. A row whose first column is NULL returns "",
		// because select already converted it.
		return al.size() > 0 ? ((String[]) al.get(0))[0] : null;
	}

	/**
	 * Works like executeMenuSql but binds every value as a string. args must be non-null. Returns
	 * the affected row count.
	 */
	public int update(Connection conn, String query, String[] args) throws Exception
	{
		PreparedStatement pstmt = null;
		try
		{
			pstmt = conn.prepareStatement(query);
			for(int i = 0; i < args.length; i++) pstmt.setString(i + 1, args[i]);
			return pstmt.executeUpdate();
		}
		finally
		{
			try { if(pstmt != null) pstmt.close(); } catch (SQLException sqle) {}
		}
	}

	public String getColumnName(Connection conn, String col_id) throws Exception
	{
		// Returns null when no row has this COL_ID.
		return selectString(conn, "SELECT COL_NAME FROM ISS_STAT_TABLE_INFO WHERE COL_ID = ? ", col_id);
	}

	public int getColumnType(Connection conn, String col_name) throws Exception
	{
		String type = selectString(conn, "SELECT DATA_TYPE FROM ISS_STAT_COLUMN_INFO WHERE COL_NAME = ? ", col_name);
		// Missing column info and an empty DATA_TYPE both map to 0. A non-numeric value throws
		// NumberFormatException.
		return type == null || type.length() == 0 ? 0 : Integer.parseInt(type);
	}

	/**
	 * @return 기간 유형(1 일자별 테이블 ~ 6 연간)의 실제 테이블명
	 */
	public String getTableName(Connection conn, String table_id, int dt_tp) throws Exception
	{
		// dt_tp is bound as its plain decimal string; for example, 2 is sent as "2".
		ArrayList al = select(conn, "SELECT TABLE_NAME FROM ISS_STAT_TABLE_TERM WHERE TABLE_ID = ? AND DT_TP = ? ",
			new String[] { table_id, String.valueOf(dt_tp) });
		// A missing mapping throws instead of returning null, so no SQL is built with a null table
		// name.
		if(al.size() == 0) throw new Exception("no table for " + table_id + " / " + dt_tp);
		return ((String[]) al.get(0))[0];
	}

	/**
	 * @return 코드 목록(Code_DTO: code, name, code_category)
	 */
	public ArrayList getCodeList(Connection conn, String query, String[] args) throws Exception
	{
		// Each row must have at least a code and a name column. A third column, when the query
		// selects one, fills code_category.
		ArrayList al = select(conn, query, args);
		ArrayList result = new ArrayList();
		for(int i = 0; i < al.size(); i++)
		{
			String[] row = (String[]) al.get(i);
			Code_DTO dto = new Code_DTO();
			dto.setCode(row[0]);
			dto.setName(row[1]);
			if(row.length > 2) dto.setCode_category(row[2]);
			result.add(dto);
		}
		return result;
	}

	public ArrayList getDataList(Connection conn) throws Exception
	{
		// Groups the per-column rows into one entry per table, with MAX picking a single alias and
		// platform. The alias is what goes into table_name.
		ArrayList al = select(conn, "SELECT TABLE_ID, MAX(TABLE_ALIAS), MAX(PLATFORM) FROM ISS_STAT_TABLE_INFO GROUP BY TABLE_ID ORDER BY TABLE_ID ", null);
		ArrayList result = new ArrayList();
		for(int i = 0; i < al.size(); i++)
		{
			String[] row = (String[]) al.get(i);
			ServiceTable_DTO dto = new ServiceTable_DTO();
			dto.setTable_id(row[0]);
			dto.setTable_name(row[1]);
			dto.setPlatform_code(row[2]);
			result.add(dto);
		}
		return result;
	}

	public ArrayList getColumnList(Connection conn, String table_id) throws Exception
	{
		// The left join keeps columns that have no ISS_STAT_COLUMN_INFO row. select turns their
		// alias and type into "", so the alias falls back to COL_NAME and the data type to 0.
		ArrayList al = select(conn, "SELECT A.COL_ID, A.COL_NAME, B.ALIAS, B.DATA_TYPE, B.CODE_CATEGORY, B.FORMAT "
			+ "FROM ISS_STAT_TABLE_INFO A LEFT OUTER JOIN ISS_STAT_COLUMN_INFO B ON A.COL_NAME = B.COL_NAME "
			+ "WHERE A.TABLE_ID = ? ORDER BY A.COL_SEQ ", new String[] { table_id });
		ArrayList result = new ArrayList();
		for(int i = 0; i < al.size(); i++)
		{
			String[] row = (String[]) al.get(i);
			StatisticsColumn_DTO dto = new StatisticsColumn_DTO();
			dto.setCol_id(row[0]);
			dto.setCol_name(row[1]);
			dto.setAlias(row[2].length() > 0 ? row[2] : row[1]);
			dto.setData_type(row[3].length() > 0 ? Integer.parseInt(row[3]) : 0);
			dto.setCode_category(row[4]);
			dto.setFormat(row[5]);
			result.add(dto);
		}
		return result;
	}

	public StatisticsPage_DTO getPageInfo(Connection conn, String page_id) throws Exception
	{
		// The fifteen columns are read by position into the DTO. QUERY1 and QUERY2 hold the
		// summary and data queries that savePage stored.
		ArrayList al = select(conn, "SELECT PAGE_ID, PAGE_NM, TABLE_ID, STAT_TP, DT_COL_ID, DT_TP, DT_TP_USR_INPUT, DT_USR_INPUT, "
			+ "INQR_BEGIN_DT, INQR_END_DT, PREV_COMP, PAGE_USER, PAGE_DESC, QUERY1, QUERY2 FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = ? ",
			new String[] { page_id });
		// Unlike getMenuItem, a missing page throws instead of returning null.
		if(al.size() == 0) throw new Exception("no page " + page_id);
		String[] row = (String[]) al.get(0);
		StatisticsPage_DTO dto = new StatisticsPage_DTO();
		dto.setPage_id(row[0]);
		dto.setPage_nm(row[1]);
		dto.setTable_id(row[2]);
		dto.setStat_tp(row[3]);
		dto.setDt_col_id(row[4]);
		dto.setDt_tp(row[5]);
		dto.setDt_tp_usr_input(row[6]);
		dto.setDt_usr_input(row[7]);
		dto.setInqr_begin_dt(row[8]);
		dto.setInqr_end_dt(row[9]);
		dto.setPrev_comp(row[10]);
		dto.setPage_user(row[11]);
		dto.setPage_desc(row[12]);
		dto.setQuery1(row[13]);
		dto.setQuery2(row[14]);
		return dto;
	}

	public ArrayList getPageDetail(Connection conn, String page_id) throws Exception
	{
		// Rows come back ordered by SEQ, and every value, including DATA_TYPE and SEQ, stays a
		// string.
		ArrayList al = select(conn, "SELECT FIELD_NM, COL_ID, COL_NAME, DATA_TYPE, CODE_CATEGORY, TABLE_VSB, GRAPH_VSB, USER_DEFINED_INFO, "
			+ "USER_DEFINED_INFO_YN, FORMAT, SEQ, GROUP_FIELD, GROUP_FUNC FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = ? ORDER BY SEQ ",
			new String[] { page_id });
		ArrayList result = new ArrayList();
		for(int i = 0; i < al.size(); i++)
		{
			String[] row = (String[]) al.get(i);
			StatisticsPageDetail_DTO dto = new StatisticsPageDetail_DTO();
			dto.setField_nm(row[0]);
			dto.setCol_id(row[1]);
			dto.setCol_name(row[2]);
			dto.setData_type(row[3]);
			dto.setCode_category(row[4]);
			dto.setTable_vsb(row[5]);
			dto.setGraph_vsb(row[6]);
			dto.setUser_defined_info(row[7]);
			dto.setUser_defined_info_yn(row[8]);
			dto.setFormat(row[9]);
			dto.setSeq(row[10]);
			dto.setGroup_field(row[11]);
			dto.setGroup_func(row[12]);
			result.add(dto);
		}
		return result;
	}

	/**
	 * @param codeOnly true 이면 사용자 입력이고 코드인 조건만
	 */
	public ArrayList getPageCondition(Connection conn, String page_id, boolean codeOnly) throws Exception
	{
		// codeOnly keeps only the conditions the user fills in ('Y') that also have a code
		// category. The result is ordered by CNDTN_INDEX.
		ArrayList al = select(conn, "SELECT CNDTN_COL_ID, CNDTN_COL_NAME, CNDTN_CONDITION, CNDTN_VALUE, CNDTN_USR_INPT, CNDTN_INDEX, CNDTN_CODE_CATEGORY "
			+ "FROM ISS_STAT_PAGE_CONDITION WHERE PAGE_ID = ? "
			+ (codeOnly ? "AND CNDTN_USR_INPT = 'Y' AND CNDTN_CODE_CATEGORY IS NOT NULL " : "") + "ORDER BY CNDTN_INDEX ",
			new String[] { page_id });
		ArrayList result = new ArrayList();
		for(int i = 0; i < al.size(); i++)
		{
			String[] row = (String[]) al.get(i);
			StatisticsPageCondition_DTO dto = new StatisticsPageCondition_DTO();
			dto.setCndtn_col_id(row[0]);
			dto.setCndtn_col_name(row[1]);
			dto.setCndtn_condition(row[2]);
			dto.setCndtn_value(row[3]);
			dto.setCndtn_usr_inpt(row[4]);
			dto.setCndtn_index(row[5]);
			dto.setCndtn_code_category(row[6]);
			result.add(dto);
		}
		return result;
	}

	public MenuItem_DTO getPageMenuInfo(Connection conn, String menu_item_id) throws Exception
	{
		// The inner join means a menu item without a matching page row is treated like a missing
		// item and throws.
		ArrayList al = select(conn, "SELECT A.MENU_ITEM_ID, A.MENU_ITEM_NM, A.PAGE_ID, B.PAGE_USER, B.TABLE_ID "
			+ "FROM ISS_MENU_ITEM A INNER JOIN ISS_STAT_PAGE_INFO B ON A.PAGE_ID = B.PAGE_ID WHERE A.MENU_ITEM_ID = ? ",
			new String[] { menu_item_id });
		if(al.size() == 0) throw new Exception("no page menu " + menu_item_id);
		String[] row = (String[]) al.get(0);
		MenuItem_DTO dto = new MenuItem_DTO();
		dto.setMenu_item_id(row[0]);
		dto.setMenu_item_nm(row[1]);
		dto.setPage_id(row[2]);
		dto.setPage_user(row[3]);
		dto.setTable_id(row[4]);
		return dto;
	}

	/**
	 * 페이지 정보, 컬럼, 조건을 저장한다. (같은 PAGE_ID 의 기존 행은 지운다)
	 */
	public void savePage(Connection conn, StatisticsPage_DTO spDTO, StatisticsPageDetail_DTO[] spdDTO,
		StatisticsPageCondition_DTO[] spcDTO, String summaryQuery, String dataQuery) throws Exception
	{
		// Existing rows for this PAGE_ID are deleted first, so saving again replaces the whole
		// page instead of adding duplicates. Nothing is committed here.
		String[] id = { spDTO.getPage_id() };
		update(conn, "DELETE FROM ISS_STAT_PAGE_INFO WHERE PAGE_ID = ? ", id);
		update(conn, "DELETE FROM ISS_STAT_PAGE_DETAIL WHERE PAGE_ID = ? ", id);
		update(conn, "DELETE FROM ISS_STAT_PAGE_CONDITION WHERE PAGE_ID = ? ", id);
		// summaryQuery is stored as QUERY1 and dataQuery as QUERY2, the columns getPageInfo reads
		// back.
		update(conn, "INSERT INTO ISS_STAT_PAGE_INFO (PAGE_ID, PAGE_NM, TABLE_ID, STAT_TP, DT_COL_ID, DT_TP, DT_TP_USR_INPUT, DT_USR_INPUT, "
			+ "INQR_BEGIN_DT, INQR_END_DT, PREV_COMP, PAGE_USER, PAGE_DESC, QUERY1, QUERY2) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
			new String[] { spDTO.getPage_id(), spDTO.getPage_nm(), spDTO.getTable_id(), spDTO.getStat_tp(), spDTO.getDt_col_id(),
				spDTO.getDt_tp(), spDTO.getDt_tp_usr_input(), spDTO.getDt_usr_input(), spDTO.getInqr_begin_dt(), spDTO.getInqr_end_dt(),
				spDTO.getPrev_comp(), spDTO.getPage_user(), spDTO.getPage_desc(), summaryQuery, dataQuery });
		// One INSERT runs per column definition. SEQ comes from each DTO, not from its position in
		// the array.
		for(int i = 0; i < spdDTO.length; i++)
		{
			StatisticsPageDetail_DTO d = spdDTO[i];
			update(conn, "INSERT INTO ISS_STAT_PAGE_DETAIL (PAGE_ID, SEQ, FIELD_NM, COL_ID, COL_NAME, DATA_TYPE, CODE_CATEGORY, FORMAT, TABLE_VSB, "
				+ "GRAPH_VSB, USER_DEFINED_INFO, USER_DEFINED_INFO_YN, GROUP_FIELD, GROUP_FUNC) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
				new String[] { spDTO.getPage_id(), d.getSeq(), d.getField_nm(), d.getCol_id(), d.getCol_name(), d.getData_type(),
					d.getCode_category(), d.getFormat(), d.getTable_vsb(), d.getGraph_vsb(), d.getUser_defined_info(),
					d.getUser_defined_info_yn(), d.getGroup_field(), d.getGroup_func() });
		}
		// One INSERT runs per condition. An empty array leaves the page with no conditions.
		for(int i = 0; i < spcDTO.length; i++)
		{
			StatisticsPageCondition_DTO c = spcDTO[i];
			update(conn, "INSERT INTO ISS_STAT_PAGE_CONDITION (PAGE_ID, CNDTN_INDEX, CNDTN_COL_ID, CNDTN_COL_NAME, CNDTN_CONDITION, CNDTN_VALUE, "
				+ "CNDTN_USR_INPT, CNDTN_CODE_CATEGORY) VALUES (?, ?, ?, ?, ?, ?, ?, ?) ",
				new String[] { spDTO.getPage_id(), c.getCndtn_index(), c.getCndtn_col_id(), c.getCndtn_col_name(), c.getCndtn_condition(),
					c.getCndtn_value(), c.getCndtn_usr_inpt(), c.getCndtn_code_category() });
		}
	}


}
