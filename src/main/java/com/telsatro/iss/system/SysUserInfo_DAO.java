/*
 * Reads and writes system user accounts and their menu-group selections through Oracle SQL
 * (rownum, sysdate, TO_CHAR) on a Connection supplied by the caller. Each method builds its SQL
 * text in a StringBuffer, prepares and runs it, and closes the statement in finally, but never
 * commits or closes the connection, so transaction control stays with the caller. Read methods
 * print any exception and return a default (0, false, null or an empty or partial collection).
 * Write methods print it and rethrow. Inserts, updates and deletes on ISS_USER_INFO are serialized
 * on a lock object kept per table name in this instance.
 */
package com.telsatro.iss.system;

import com.telsatro.iss.statistics.MenuGroup_DTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stateless apart from the lock table, so one instance can serve many calls; writes to
 * ISS_USER_INFO only exclude each other when they go through the same instance.
 */
public class SysUserInfo_DAO {

    /**
     * Maps a table name to the object used as its monitor; only ISS_USER_INFO is ever used as a
     * key here.
     */
    private Hashtable hash = new Hashtable();

	/**
	 * Returns the lock object for key, creating and storing one on the first request so later
	 * calls with the same key synchronize on the same object.
	 */
	private Object getSyncObj( String key ) {
        Object sync = hash.get(key) ;
        if ( sync == null ) {
            sync = new Object() ;
            hash.put(key, sync ) ;
        }
        return sync ;
    }

    // 지정한 자릿수가 될 때까지 앞에 0을 채움
    public String fillZeros(String str, int digit) {
    	// Prepends one zero per pass until the length reaches digit, e.g. "7" with digit 3 becomes
    	// "07", then "007".
    	while(str.length() != digit) {
    		if(str.length() < digit) {
    			str = "0" + str;
    		} else {
    			// A string already longer than digit, or any negative digit, is returned unchanged
    			// instead of looping forever.
    			break;
    		}
    	}
    	return str;
    }
    // totalcount를 가져오는 쿼리
    public int getTotalCount(Connection conn, String sql) throws Exception{
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String table = "ISS_USER_INFO";
    	StringBuffer stuff = new StringBuffer();
    	int totalCount = 0;

		try {
			stuff.append(" SELECT \t\t\t\t\t\t\n");
			stuff.append(" \t\t  count(*) totalCount   \n");
			stuff.append(" FROM   " + table + "         \n");
			// The caller's text is placed after FROM as-is, typically a WHERE clause. An empty
			// string counts every row.
			stuff.append(" " + sql + " \t\t\t\t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());
			rs = pstmt.executeQuery();

			if(rs.next()) {
				totalCount = rs.getInt("totalCount");
			}
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.getTotalCount(conn,sql):" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
    	return totalCount;
    }

    // 제어시스템 유저 리스트
    public Vector getSysUserInfo(Connection conn, String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE) throws Exception{
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String table = "ISS_USER_INFO";
    	StringBuffer stuff = new StringBuffer();
    	Vector vec = new Vector();
		SysUserInfo_DTO dto = null;

		// First row number of the requested page: page 3 with MAX_LINE 10 gives (3-1)*10+1 = 21. A
		// MAX_LINE of 0 throws ArithmeticException on the next line, before the try, so it reaches
		// the caller.
		int fromIndex = (cur_pageno-1)*MAX_LINE+1;
		// Because fromIndex-1 is already a multiple of MAX_LINE, this reduces to
		// cur_pageno*MAX_LINE. For the example above, (20+10)/10*10 = 30, so the page holds rows
		// 21 to 30.
		int toIndex = (fromIndex-1+MAX_LINE)/MAX_LINE*MAX_LINE;

		try {
			stuff.append(" SELECT \n");
			stuff.append("\t \t\t user_id       \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_pwd      \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_name     \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_email    \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_grp_code \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_hp       \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_tel      \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_co      \t \t\t\t\t\n");
			stuff.append("\t\t\t,user_dept     \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_pos      \t\t\t\t\t\n");
			stuff.append("\t\t\t,user_reg_date \t\t\t\t\t\n");
			stuff.append("\t\t\t,ack_id        \t\t\t\t\t\n");
			stuff.append("\t\t\t,cp_code       \t\t\t\t\t\n");
			stuff.append("\t\t\t,ack_flag      \t\t\t\t\t\n");
			stuff.append("\t\t\t,rnum         \t\t\t\t\t \n");
			stuff.append("\t\t\t,group_nm\t\t\t\t\t\t\n");
			// rownum is aliased to rnum inside the subquery so the outer WHERE can filter on it.
			// Oracle assigns rownum as rows are produced, so a range starting above 1 cannot be
			// tested on rownum directly.
			stuff.append(" FROM    (SELECT rownum rnum, g.*,b.group_nm  \t\t\n");
        		stuff.append(" \t\t    FROM ( SELECT * \t\t\t\t\n");
            	stuff.append(" \t\t\t\t   FROM\t  " + table + "\t\t\n");
	        	// The caller's filter is applied before ordering and numbering, so rnum counts
	        	// only matching rows, in line with getTotalCount given the same text.
	        	stuff.append(" \t\t\t\t   " + sql + "          \t\n");
				stuff.append(" \t\t\t       ORDER BY user_id DESC \t\n");
            	stuff.append(" \t\t\t\t  ) g\t\t\t\t\t\t\n");
				// The outer join keeps users whose group code has no row in iss_user_group; their
				// group_nm is null.
				stuff.append("\t\t\t\t   LEFT OUTER JOIN iss_user_group b\t\t\n");
				stuff.append("\t\t\tON g.user_grp_code = b.group_cd\t\n");
				stuff.append(" \t\t    ) \t\t\t\t\t\t\t\t\n");
     	// Both bounds are inclusive, giving at most MAX_LINE rows per page.
     	stuff.append(" WHERE     rnum >=" + fromIndex + "\t\t\n");
     	stuff.append("\t\t and rnum <=" + toIndex + "\t\t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());
			rs = pstmt.executeQuery();
			while(rs.next()){
				dto = new SysUserInfo_DTO();
				String user_id       = rs.getString("user_id");
				String user_pwd      = rs.getString("user_pwd");
				String user_name     = rs.getString("user_name");
				String user_email    = rs.getString("user_email");
				String user_grp_code = rs.getString("user_grp_code");
				String user_hp       = rs.getString("user_hp");
				String user_tel      = rs.getString("user_tel");
				String user_co       = rs.getString("user_co");
				String user_dept     = rs.getString("user_dept");
				String user_pos      = rs.getString("user_pos");
				String user_reg_date = rs.getString("user_reg_date");
				String ack_id        = rs.getString("ack_id");
				String cp_code       = rs.getString("cp_code");
				String ack_flag      = rs.getString("ack_flag");
				int    rnum          = rs.getInt("rnum");
				String group_nm      = rs.getString("group_nm");

				dto.setUser_id(user_id);
				dto.setUser_pwd(user_pwd );
				dto.setUser_name(user_name);
				dto.setUser_email(user_email);
				dto.setUser_grp_code(user_grp_code);
				dto.setUser_hp(user_hp);
				dto.setUser_tel(user_tel);
				dto.setUser_co(user_co);
				dto.setUser_dept(user_dept);
				dto.setUser_pos(user_pos);
				dto.setUser_reg_date(user_reg_date);
				dto.setAck_id(ack_id);
				dto.setCp_code(cp_code);
				dto.setAck_flag(ack_flag);
				dto.setRnum(rnum);
				dto.setGroup_nm(group_nm);
				vec.addElement(dto);
			}
			// On an exception the catch falls through to the final return, so the caller gets
			// whatever rows were read before the failure, possibly none.
			return vec;
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.getSysUserInfo():" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
    	return vec;
    }

    //아이디가 존재하는지 체크
    public boolean isExist(Connection conn, String user_id) throws Exception{
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String table = "ISS_USER_INFO";
    	StringBuffer stuff = new StringBuffer();

		try {
			stuff.append(" SELECT * \t\t  \n");
			stuff.append(" FROM " + table + " \n");
			// Any row for the id counts. A database error also yields false, so false does not
			// prove the id is free.
			stuff.append(" WHERE user_id = ?  \n");

			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1,user_id);

			rs = pstmt.executeQuery();

			if(rs.next()){
				return true;
			}
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.isExist():" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
		return false;
    }

    // 유저 생성
    public String insertUserTable(Connection conn, String user_id, String user_pwd, String user_name
									, String user_email, String user_hp, String user_tel
									, String user_co, String user_dept, String user_pos
									, String ack_flag, String user_grp_code, String ack_id, String cp_code)
                                    throws Exception {
    	PreparedStatement pstmt = null;
    	String table = "ISS_USER_INFO";
    	StringBuffer stuff = new StringBuffer();

    	// Shares the ISS_USER_INFO lock with update and delete, so these writes run one at a time
    	// within this instance.
    	synchronized (getSyncObj(table)) {
			try {
				stuff.append(" INSERT INTO\t\t\t\t  \t\n");
				stuff.append(" \t\t\t\t" + table + " \t\n");
				stuff.append("( user_id    \t\t\t\t  \t\n");
				stuff.append(" ,user_pwd  \t\t \t\t\t\n");
				stuff.append(" ,user_name  \t\t\t\t\t\n");
				stuff.append(" ,user_email\t\t\t\t\t\n");
				stuff.append(" ,user_hp    \t\t\t\t\t\n");
				stuff.append(" ,user_tel   \t\t\t\t\t\n");
				stuff.append(" ,user_co    \t\t\t\t\t\n");
				stuff.append(" ,user_dept  \t\t\t\t\t\n");
				stuff.append(" ,user_pos  \t\t\t\t\t\n");
				stuff.append(" ,user_reg_date\t\t\t\t\n");
				stuff.append(" ,ack_flag\t\t\t\t\t\n");
				stuff.append(" ,user_grp_code \t\t\t\t\n");
				stuff.append(" ,ack_id \t\t \t\t\t\t\n");
				stuff.append(" ,cp_code\t)\t\t\t\t\t\n");
				// user_reg_date takes the database time from sysdate, so 14 columns are filled by
				// 13 placeholders. The setter order below must follow the column list exactly.
				stuff.append(" VALUES(?,?,?,?,?,?,?,?,?,sysdate,?,?,?,?)  \t\n");

		    	pstmt = conn.prepareStatement(stuff.toString());
		    	int i = 1;
		    	pstmt.setString(i++,user_id);
		    	pstmt.setString(i++,user_pwd);
		    	pstmt.setString(i++,user_name);
		    	pstmt.setString(i++,user_email);
		    	pstmt.setString(i++,user_hp);
		    	pstmt.setString(i++,user_tel);
		    	pstmt.setString(i++,user_co);
		    	pstmt.setString(i++,user_dept);
		    	pstmt.setString(i++,user_pos);
		    	// These three values are stored upper-cased. A null in any of them throws
		    	// NullPointerException, which the catch prints and rethrows.
		    	pstmt.setString(i++,ack_flag.toUpperCase());
		    	pstmt.setString(i++,user_grp_code.toUpperCase());
		    	pstmt.setString(i++,ack_id);
		    	pstmt.setString(i++,cp_code.toUpperCase());
		    	pstmt.executeUpdate();
			}catch(Exception e) {
				System.out.println("Exception at SysUserInfo_DAO.insertUserTable():" + e);
				// Unlike the read methods, write failures propagate so the caller can roll back.
				throw e;
			}finally {
				try{
					if(pstmt != null) pstmt.close( );
				}catch(SQLException sqle) { }
			}
		} //end of synchronized
		// Reached only when executeUpdate returned without an exception.
		return "success";
    }
    // 유저 상세보기
    public SysUserInfo_DTO getSysUserInfoDetail(Connection conn, String user_id){
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String table = "ISS_USER_INFO";
		String groupTable = "ISS_USER_GROUP";

    	StringBuffer stuff = new StringBuffer();
    	SysUserInfo_DTO dto = null;
		try {
			stuff.append(" SELECT\t\t\t\t\t\t\t\t\t\t\n");
			stuff.append("\t\t\t a.user_id\t\t\tuser_id      \t\n");
			stuff.append("\t\t\t,a.user_pwd\t\t\tuser_pwd     \t\n");
			stuff.append("\t\t\t,a.user_name\t\tuser_name    \t\n");
			stuff.append("\t\t\t,a.user_email\t\tuser_email   \t\n");
			stuff.append("\t\t\t,a.user_grp_code\tuser_grp_code\t\n");
			stuff.append("\t\t\t,a.user_hp\t\t\tuser_hp      \t\n");
			stuff.append("\t\t\t,a.user_tel\t\t\tuser_tel     \t\n");
			stuff.append("\t\t\t,a.user_co\t\t\tuser_co      \t\n");
			stuff.append("\t\t\t,a.user_dept\t\tuser_dept    \t\n");
			stuff.append("\t\t\t,a.user_pos\t\t\tuser_pos     \t\n");
			// The date comes back already formatted as text. Oracle's hh is 12-hour with no AM/PM
			// marker, so morning and evening times look alike.
			stuff.append("\t\t\t,TO_CHAR(a.user_reg_date,'YYYY-MM-DD hh:mi') \tuser_reg_date\t\n");
			stuff.append("\t\t\t,a.ack_id\t\t\tack_id       \t\n");
			stuff.append("\t\t\t,a.cp_code\t\t\tcp_code      \t\n");
			stuff.append("\t\t\t,a.ack_flag\t\t\tack_flag     \t\n");
			stuff.append("\t\t\t,b.group_nm\t\t\tgroup_nm\t\t\n");
			stuff.append(" FROM   " + table + " a\t\t\t\t\t\t\n");
			// Outer join so a user with an unknown group code is still found, with a null
			// group_nm.
			stuff.append("\t\t LEFT OUTER JOIN " + groupTable + " b\t\t\t\t\t\t\n");
			stuff.append(" ON\t\ta.user_grp_code = b.group_cd\t\n");
			stuff.append(" WHERE\t  a.user_id = ?\t\t\t\t\t\n");

	    	pstmt = conn.prepareStatement(stuff.toString());
	    	pstmt.setString(1,user_id);
			rs = pstmt.executeQuery();


			// The dto stays null when the id has no row. Callers must handle null, which is also
			// returned after a printed error.
			if(rs.next()){
				dto = new SysUserInfo_DTO();
				String dtoUserId = rs.getString("user_id");
				String user_pwd = rs.getString("user_pwd");
				String user_name = rs.getString("user_name");
				String user_email = rs.getString("user_email");
				String user_grp_code = rs.getString("user_grp_code");
				String user_hp = rs.getString("user_hp");
				String user_tel = rs.getString("user_tel");
				String user_co = rs.getString("user_co");
				String user_dept = rs.getString("user_dept");
				String user_pos = rs.getString("user_pos");
				String user_reg_date = rs.getString("user_reg_date");
				String ack_id = rs.getString("ack_id");
				String cp_code = rs.getString("cp_code");
				String ack_flag = rs.getString("ack_flag");
				String group_nm   = rs.getString("group_nm");
				dto.setUser_id(dtoUserId);
				dto.setUser_pwd(user_pwd);
				dto.setUser_name(user_name);
				dto.setUser_email(user_email);
				dto.setUser_grp_code(user_grp_code);
				dto.setUser_hp(user_hp);
				dto.setUser_tel(user_tel);
				dto.setUser_co(user_co);
				dto.setUser_dept(user_dept);
				dto.setUser_pos(user_pos);
				dto.setUser_reg_date(user_reg_date);
				dto.setAck_id(ack_id);
				dto.setCp_code(cp_code);
				dto.setAck_flag(ack_flag);
				dto.setGroup_nm(group_nm);
			}
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.getSysUserInfoDetail():" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
		return dto;
    }

    // 유저 정보 수정
    public String[] updateUserTable(Connection conn, String user_id, String user_pwd, String user_name
							, String user_email, String user_hp
							, String user_tel, String user_co, String user_dept
							, String user_pos, String ack_flag,String user_grp_code,String ack_id,String cp_code) throws Exception {
		PreparedStatement pstmt = null;
		String[] re = new String[2];
    	String table = "ISS_USER_INFO";
		StringBuffer stuff = new StringBuffer();

		// Same per-table lock as insertUserTable and delSysUserInfo.
		synchronized (getSyncObj(table)) {
		try {
			stuff.append("UPDATE\t\t\t\t\t\t\n");
			stuff.append("\t\t" + table + "\t\t\t\n");
			// The setters below follow this SET order, not the order of the method parameters. For
			// example, user_grp_code is bound fourth although it comes later in the signature.
			stuff.append("SET\t\t user_pwd     =?\t\n");
			stuff.append("\t\t\t,user_name    =?\t\n");
			stuff.append("\t\t\t,user_email   =?\t\n");
			stuff.append("\t\t\t,user_grp_code=?\t\n");
			stuff.append("\t\t\t,user_hp      =?\t\n");
			stuff.append("\t\t\t,user_tel     =?\t\n");
			stuff.append("\t\t\t,user_co      =?\t\n");
			stuff.append("\t\t\t,user_dept    =?\t\n");
			stuff.append("\t\t\t,user_pos     =?\t\n");
			stuff.append("\t\t\t,ack_id       =?\t\n");
			stuff.append("\t\t\t,cp_code      =?\t\n");
			stuff.append("\t\t\t,ack_flag     =?\t\n");
			stuff.append("WHERE      user_id      =?\t\n");

	    	pstmt = conn.prepareStatement(stuff.toString());
	        int i = 1;
    		pstmt.setString(i++, user_pwd);
    		pstmt.setString(i++, user_name);
    		pstmt.setString(i++, user_email);
    		// Group code, cp_code and ack_flag are upper-cased as on insert, so stored values stay
    		// comparable. A null in any of them throws NullPointerException, which is rethrown.
    		pstmt.setString(i++, user_grp_code.toUpperCase());
    		pstmt.setString(i++, user_hp);
    		pstmt.setString(i++, user_tel);
 		    pstmt.setString(i++, user_co);
 		    pstmt.setString(i++, user_dept);
 		    pstmt.setString(i++, user_pos);
			pstmt.setString(i++, ack_id);
			pstmt.setString(i++, cp_code.toUpperCase());
			pstmt.setString(i++, ack_flag.toUpperCase());
			pstmt.setString(i++, user_id);
			// The affected-row count is not checked, so an id with no row still reports success.
			pstmt.executeUpdate();

		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.updateUserTable():" + e);
			throw e;
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
		} //end of synchronized
		// The two-element result carries the id back with the status text.
		re[0] = user_id;
		re[1] = "success";
		return re;
    }

    // 유저 삭제
    public String delSysUserInfo(Connection conn, String user_id) throws Exception {
    	PreparedStatement pstmt = null;
    	String table = "ISS_USER_INFO";
    	StringBuffer stuff = new StringBuffer();

    	// Serialized with insert and update on the same lock object.
    	synchronized (getSyncObj(table)) {
	    	try {
	    		stuff.append("\tDELETE \n");
				stuff.append("\tFROM   " + table + " \n");
				// Only the account row is removed. Menu rows in ISS_USER_MENU_INFO are left as
				// they are.
				stuff.append("\tWHERE  user_id = ?\t \n");

				pstmt = conn.prepareStatement(stuff.toString());
				pstmt.setString(1,user_id);
				pstmt.executeUpdate();
	    	}catch(Exception e) {
	    		System.out.println("Exception at SysUserInfo_DAO.delSysUserInfo():" + e);
	    		throw e;
	    	}finally {
				try{
					if(pstmt != null) pstmt.close( );
				}catch(SQLException sqle) { }
			}
    	} //end of synchronized
    	return "success";
    }

   /**
    * Same check as the two-argument isExist but against any table with a user_id column. It is not
    * synchronized and returns false on error.
    */
   public boolean isExist(Connection conn, String user_id, String table){
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;

    	StringBuffer stuff = new StringBuffer();

		try {
			stuff.append(" SELECT *\n");
			// The table name is inserted as text, because a placeholder cannot stand for a table.
			stuff.append(" FROM   " + table + " \n");
			stuff.append(" WHERE user_id = ?   \n");

			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1, user_id);
			rs = pstmt.executeQuery();
			if(rs.next()){
				return true;
			}
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.isExist():" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
		return false;
    }

    // 사용자가 선택한 메뉴 이름 가져오는 쿼리
    public ArrayList getUsersMenuGroup(Connection conn, String user_id, String table) {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	StringBuffer stuff = new StringBuffer();
    	MenuGroup_DTO dto = null;
    	ArrayList alist = new ArrayList();

		try {
			// The query depends on an exact, case-sensitive match of the table name. A null name
			// throws inside the try and yields an empty list.
			if(table.equals("ISS_MENU_GROUP")) {
			stuff.append(" SELECT \t\t\t\t\t\t\t\t\t\t\n");
			stuff.append("\t\t \tmenu_group_id \t\t\t\t\t\t\n");
			stuff.append("\t\t   ,menu_group_nm \t\t\t\t\t\t\n");
			stuff.append(" FROM  " + table + " \t\t\t\t\t\t\t\t\n");
			// Grouping on both columns lists each distinct menu group once for every user, with no
			// user filter and no parameter.
			stuff.append(" GROUP BY menu_group_id\t\t\t\t\t\t\n");
			stuff.append("         ,menu_group_nm\t\t\t\t\t\t\n");
			} else if (table.equals("ISS_USER_MENU_INFO")) {
			stuff.append(" SELECT \t\t\t\t\t\t\t\t  \t\t\n");
			stuff.append("\t\t\tb.menu_group_id menu_group_id \t\t\n");
			stuff.append("\t\t   ,b.menu_group_nm menu_group_nm \t\t\n");
			stuff.append(" FROM   " + table + "       a \t\t  \t\t\n");
			stuff.append(" \t\t\t ,ISS_MENU_GROUP  b\t\t\t  \t\t\n");
			// Returns only the groups the user has selected, ordered by the seq value stored by
			// insertUserMenu.
			stuff.append(" WHERE      a.menu_group_id = b.menu_group_id \n");
			stuff.append(" \t\t  and a.user_id = ? \t\t\t\t\t\n");
			stuff.append(" ORDER BY a.USER_MENU_GROUP_SEQ\t\t\t\t\n");
			}
			// For any other table name the statement text stays empty. Any exception from
			// preparing or running it is printed, and an empty list is returned.
			pstmt = conn.prepareStatement(stuff.toString());

			// Only the per-user query has a placeholder, so binding it in the other branch would
			// fail.
			if(table.equals("ISS_USER_MENU_INFO")){
				pstmt.setString(1,user_id);
			}
			rs = pstmt.executeQuery();

			while(rs.next()){
				dto = new MenuGroup_DTO();

				String menu_group_id = rs.getString("menu_group_id");
				String menu_group_nm = rs.getString("menu_group_nm");

				dto.setMenu_group_id(menu_group_id);
				dto.setMenu_group_nm(menu_group_nm);
				alist.add(dto);
			}
			return alist;
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.getUsersMenuGroup():" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
		return alist;
    }

    public void deleteUserMenu(Connection conn, String user_id, String[] user_menu) throws Exception {
    	PreparedStatement pstmt = null;
    	String table = "ISS_USER_MENU_INFO";
    	StringBuffer stuff = new StringBuffer();

		try {
			stuff.append(" DELETE\t\t\t\t\n");
			stuff.append(" FROM\t\t" + table + "\n");
			// Removes every menu row of the user. It is not synchronized, and failures are
			// rethrown.
			stuff.append(" WHERE   user_id = ? \n");

	    	pstmt = conn.prepareStatement(stuff.toString());
	    	pstmt.setString(1,user_id);
	    	pstmt.executeUpdate();
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.deleteUserMenu():" + e);
			throw e;
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
    }
/**
 * 사용자의 메뉴 선택에 따라 DB에 반영.
 * @param conn
 * @param user_id
 * @param menu_group_id
 * @param seq
 */
    public void insertUserMenu(Connection conn, String user_id, String menu_group_id, int seq) throws Exception {
    	PreparedStatement pstmt = null;
    	String table = "ISS_USER_MENU_INFO";
    	StringBuffer stuff = new StringBuffer();
		try {
			stuff.append(" INSERT INTO\t" + table + "\t\t\t\t\t \n");
			stuff.append(" (user_id, menu_group_id, user_menu_group_seq)   \n");
			stuff.append(" VALUES(?,?,?)\t\t\t\t\t\t\t \n");

	    	pstmt = conn.prepareStatement(stuff.toString());
	    	pstmt.setString(1,user_id);
	    	pstmt.setString(2,menu_group_id);
	    	// seq is stored as user_menu_group_seq, which getUsersMenuGroup uses to order this
	    	// user's groups.
	    	pstmt.setInt   (3,seq);
	    	pstmt.executeUpdate();
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.insertUserMenu():" + e);
			throw e;
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
    }

    // 사용자 그룹이 UGRP0004 이면 false, 그 외 그룹이면 true
    // 사용자가 없거나 오류가 나면 false
    public boolean isCp(Connection conn, String user_id) {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;

    	StringBuffer stuff = new StringBuffer();
		try {
			stuff.append("  SELECT a.user_id      user_id                 \n");
			stuff.append("        ,a.user_name    user_name               \n");
			stuff.append("        ,b.group_cd     group_cd                 \n");
			stuff.append("        ,b.group_nm     group_nm                 \n");
			stuff.append("  FROM   iss_user_info  a                        \n");
			stuff.append("  \t  LEFT OUTER JOIN iss_user_group b                    \t\t\n");
			stuff.append("  ON     \t\tb.group_cd = a.user_grp_code\t\t\n");
			stuff.append("         WHERE a.user_id=?                   \t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1, user_id);

			rs = pstmt.executeQuery();

			if(rs.next()){
				// The comparison is exact and case-sensitive. A user whose group code has no
				// iss_user_group row gets a null group_cd, so equals throws, the catch prints it,
				// and the result is false.
				if ( rs.getString("group_cd").equals("UGRP0004") )
					return false;
				return true;
			}
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.isCp():" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
		return false;
    }

	public ArrayList getUsersMenuGroupCp(Connection conn, String user_id) {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String table = "ISS_USER_MENU_INFO";
    	StringBuffer stuff = new StringBuffer();
    	ArrayList alist = new ArrayList();
		MenuGroup_DTO dto = null;

		try {
			// DISTINCT collapses repeats from platforms shared by several cp rows and from the
			// outer join below.
			stuff.append("SELECT  distinct                                                               \n");
			stuff.append("\t\tg.menu_group_id        menu_group_id                                              \n");
			stuff.append("\t   ,g.menu_group_nm        menu_group_nm                                                  \n");
			stuff.append("FROM   (                                                                       \n");
			stuff.append("\t\tSELECT\t distinct                                                    \n");
			stuff.append("\t\t\t\t c.user_id          user_id                          \n");
			stuff.append("\t\t \t\t,f.menu_group_id    menu_group_id                    \n");
			stuff.append("\t\t\t\t,f.menu_group_nm    menu_group_nm                    \n");
			// Subquery c links the user through cp_code to iss_cp_code_info and iss_svc_desc to
			// get their platforms. These are inner joins, so a cp_code missing from either table
			// leaves the result empty.
			stuff.append("\t\tFROM    (SELECT  a.user_id                                           \n");
			stuff.append("        \t\t \t\t,a.user_name                                 \n");
			stuff.append("\t\t\t\t \t\t,a.cp_code                           \n");
			stuff.append("\t\t\t\t \t\t,b.cp_name                           \n");
			stuff.append("\t\t\t\t \t\t,c.platform                          \n");
			stuff.append("\t\t \t     FROM    iss_user_info      a                            \n");
			stuff.append("\t   \t\t\t \t\t,iss_cp_code_info   b                \n");
			stuff.append("\t   \t\t\t \t\t,iss_svc_desc       c                \n");
			stuff.append("\t\t \t\t WHERE      b.cp_code = a.cp_code                    \n");
			stuff.append("\t\t \t\t\t\tand c.cp_code = a.cp_code    \t ) c \n");
			// Subquery f lists each menu group with every platform it is assigned to in
			// iss_menu_group_platform.
			stuff.append("\t   \t\t   ,(SELECT                                                  \n");
			stuff.append("\t             \t\td.menu_group_id                                      \n");
			stuff.append("\t                   ,d.menu_group_nm                                          \n");
			stuff.append("\t            \t   ,e.platform                                               \n");
			stuff.append("\t     \t\t FROM    iss_menu_group\t\t     d                       \n");
			stuff.append("\t     \t\t\t    ,iss_menu_group_platform e                       \n");
			stuff.append("\t     \t\t WHERE   e.menu_group_id = d.menu_group_id   ) f             \n");
			// A menu group qualifies when one of its platforms equals one of the user's platforms.
			stuff.append("\t\tWHERE            f.platform = c.platform                             \n");
			stuff.append("\t                                                                ) g          \n");
			// The outer join to ISS_USER_MENU_INFO keeps groups that nobody has selected. No ORDER
			// BY is given, so row order is left to the database.
			stuff.append("      LEFT OUTER JOIN (SELECT                                                                 \n");
			stuff.append("      \t\t\t menu_group_id                                       \n");
			stuff.append("      \t\t\t,user_menu_group_seq                                 \n");
			stuff.append("      \t\t\t,user_id                                             \n");
			stuff.append("        FROM    ISS_USER_MENU_INFO                                             \n");
			stuff.append("     \t\t\t\t\t\t\t\t\t\t) h  \n");
			stuff.append("ON        h.menu_group_id = g.menu_group_id                                            \n");
			// The user filter is applied to g after all users' platform matches have been built.
			stuff.append("WHERE   g.user_id = ?                                               \n");


			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1,user_id);
			rs = pstmt.executeQuery();

			while(rs.next()){
				dto = new MenuGroup_DTO();

				String menu_group_id = rs.getString("menu_group_id");
				String menu_group_nm = rs.getString("menu_group_nm");

				dto.setMenu_group_id(menu_group_id);
				dto.setMenu_group_nm(menu_group_nm);
				alist.add(dto);
			}
		// On success the full list is returned. After an error the later return gives the rows
		// read so far.
		return alist;
		}catch(Exception e) {
			System.out.println("Exception at SysUserInfo_DAO.getUsersMenuGroupCp():" + e);
		}finally {
			try{
				if(pstmt != null) pstmt.close( );
			}catch(SQLException sqle) { }
		}
		return alist;
   }

}
