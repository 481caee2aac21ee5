/*
 * Reads and writes rows of the ISS_STAT_COLUMN_INFO table over a JDBC Connection supplied by the
 * caller, building each SQL statement in a StringBuffer and mapping result rows into
 * CfgStatColumn_DTO objects. A base column row carries special_type 0, and a row whose col_name is
 * the base name prefixed with SUB_ serves as its twin. The read queries left-join each base row to
 * that twin, and insertCfgStatColumnST writes both rows in one transaction. Writes run inside a
 * per-table lock obtained from getSyncObj, and col_name and code_category are upper-cased before
 * they reach the database. The count, list and detail reads log failures to standard output and
 * return 0, partial or empty results, while isExist and the write methods rethrow.
 */
package com.telsatro.iss.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CfgStatColumn_DAO{
	/**
	 * Maps each key to the lock object handed out by getSyncObj. Because this is an instance
	 * field, only callers using the same DAO instance share these locks, and entries are never
	 * removed.
	 */
	private Hashtable hash = new Hashtable(); // sync object storage
	
    /**
    *동기화를 위한 synchronized(obj) {...} Object를 얻는다.
    */
    private synchronized Object  getSyncObj(String  key) {
        // The method is synchronized on this DAO, so two threads asking for the same key at once
        // get the same Object rather than each creating one. Example: the first call with
        // ISS_STAT_COLUMN_INFO creates and stores a new Object, and every later call with that key
        // returns that same Object.
        Object  sync  = hash.get(key);
        if (sync == null) hash.put(key,(sync = new Object()));
        return sync;
    }
    
    /**
	* fillZeros
	* ex)fillZeros("77",4);==> "0077" return
	*/	
	public String fillZeros(String str, int digit) {
	    // Prepends one 0 per pass until the length reaches digit. A string already at or beyond
	    // digit, or a digit of zero or less, comes back unchanged. Example: ("7",3) gives "07" and
	    // then "007".
	    while (str.length() < digit) {
	        if (str.length() < digit) {
	            str = "0" + str;
	        }
	    }
	    return str;
	}
	
    	/**
    		전체 row count;
    	*/
    	@SuppressWarnings("resource")
    	public int getTotalCount(Connection conn, String sql) throws Exception {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	String table = "ISS_STAT_COLUMN_INFO";
    	StringBuffer stuff = new StringBuffer();
    	int totalCount = 0;
    	
    	try {
    	    // sql is pasted after the derived table, so it must be text that is valid there, such
    	    // as a WHERE clause over col_name, alias or data_type. The filter b.special_type = 0
    	    // counts only base rows, not SUB_ twins stored with special_type 1.
    	    stuff.append(" SELECT    \t\t\t\t    \t\t\t\t\t\t\n")
    			 .append("   \t\tcount(*) totalCount \t\t\t\t\t\t\n")
            .append(" FROM  \t\t\t\t\t\t\t\t\t\t\t\t\n")
            .append("\t\t(SELECT \t\t\t\t\t\t\t\t\t\t\n")
            .append("\t\t\t\t  b.col_name     col_name               \n")
            .append("\t\t\t\t ,b.alias        alias     \t\t\t\t\n")
            .append("\t\t\t\t ,b.data_type    data_type              \n")
            .append("\t\t FROM\t").append(table).append(" b     \t\t\t\t\t\t\n")
            .append("\t\t\t\tLEFT OUTER JOIN ").append(table).append(" a ON a.col_name = concat('SUB_',b.col_name) \t\n")
            .append("       WHERE  \tb.special_type = 0 \t\t\t\t\t\t   \n")
    	    .append("\t\t )\t\t\t\t\t\t\t\t\t\t\t\t\n")
    	    .append(" ").append(sql).append("\t\t\t\t\t\t\t\t\t\t\t\n");
    		
    	    pstmt = conn.prepareStatement(stuff.toString());
    	    rs = pstmt.executeQuery();
    	 
    	    // A count query returns one row. The catch below logs any failure and leaves
    	    // totalCount at 0, so callers cannot tell an error from an empty result.
    	    if (rs.next()) {
    	        totalCount = rs.getInt("totalCount");
    	    }
    	} catch (Exception e) {
    	System.out.println("Exception at CfgStatColumn_DAO.getTotalCount(conn,sql):" + e);
    	} finally {
    		try {
    			if (pstmt != null) pstmt.close();
    		} catch (SQLException sqle) {
    			
    		}
    	}
    	 return totalCount;
    	}
	 
    	    /**
    	    조회
    	    */
    	    @SuppressWarnings("resource")
    		public Vector getCfgStatColumnData(Connection conn, String sql,int cur_pageno, int total_rec_cnt, int MAX_LINE) throws Exception {
    	    PreparedStatement pstmt = null;
    	    ResultSet rs = null;
    	    String table = "ISS_STAT_COLUMN_INFO";
    	    StringBuffer stuff = new StringBuffer();
    	    Vector vec = new Vector();
    	    
    	    
    	    CfgStatColumn_DTO dto = null;
    	    
    	    // Converts a 1-based page number into the first rownum of an inclusive window.
    	    // Example: cur_pageno 3 with MAX_LINE 10 gives fromIndex 21.
    	    int fromIndex = (cur_pageno - 1)*MAX_LINE + 1;
    	    // Continuing the example, (20+10)/10*10 gives 30; in general this works out to
    	    // cur_pageno*MAX_LINE. A MAX_LINE of 0 throws ArithmeticException here, before the try
    	    // block, so that exception reaches the caller.
    	    int toIndex =((fromIndex - 1) + MAX_LINE)/MAX_LINE *MAX_LINE;
    	    
    	    try {

    			// The innermost query picks base rows and sets special_type through Oracle DECODE:
    			// 1 when the joined twin has special_type 1, and 0 when no twin joins. Any other
    			// twin value yields null, which getInt reads as 0. The caller's sql then filters
    			// that set. The next level orders by col_name and numbers the rows with Oracle
    			// rownum, and the outermost level keeps only rnum inside the page window, so
    			// numbering happens after sorting.
    			stuff.append(" SELECT \t\t\t\t\t\t\t\t\t\n")
    			 .append("\t\t   \tcol_name\t \t\t\t\t\t\n")
    			 .append("\t\t\t,alias \t\t\t\t\t\t\t\n")
    			 .append("\t\t\t,len\t\t  \t\t\t\t\t\n")
    			 .append("\t\t\t,data_type    \t\t\t\t\t\n")
    			 .append("\t\t\t,format\t\t\t\t\t\t\t\n")
    			 .append("\t\t\t,special_type\t\t\t\t\t\n")
    			 .append("\t\t\t,code_category\t \t\t\t\t\n")
    	         .append(" \t\t\t,rnum \t\t\t\t\t\t\t\n")
    	      	.append(" FROM    (SELECT rownum rnum, g.*  \t\t\n")
    	      	.append(" \t\t    FROM ( SELECT *\t \t\t\t\t\n")
    	      	.append("\t\t\t\t   FROM ( SELECT \t\t\t\t\t\t\t\t\t\n")
    	      	.append("\t\t\t\t\t\t  \t\t b.col_name      col_name\t\t\t\n")
    	      	.append("\t\t\t\t\t\t\t\t,b.alias\t      alias\t\t\t\t\n")
    	        .append("\t\t\t\t\t\t\t\t,b.data_type     data_type\t\t\t\n")
    	        .append("\t\t\t\t\t\t\t\t,b.len\t\t     len\t\t\t\t\n")
    	        .append("\t\t\t\t\t\t\t\t,b.format        format\t\t\t\t\n")
            .append("\t\t\t\t\t\t\t\t,DECODE(a.special_type,1,1,null,0)  special_type\t\t\n")
    	      	.append("\t\t\t\t\t\t\t\t,b.code_category code_category   \t\n")
    	      	.append(" \t\t\t\t   \t\t FROM ").append(table).append(" b LEFT OUTER JOIN ").append(table).append(" a\t\t    \n")
    	      	.append("\t\t\t\t\t\t ON \t\ta.col_name=concat('SUB_',b.col_name)\t\n")
    	      	.append("\t\t\t\t\t\t WHERE \tb.special_type = 0   \t\t\t\t\t\n")
    	        .append("\t\t\t\t\t\t ORDER BY b.col_name  \t\t\t\t\t\t\t\n")
    	        .append("\t\t\t\t\t\t )\t\t\t\t\t\n")
    	        .append(" \t\t\t\t   ").append(sql).append("          \t\n")
    	      	.append(" \t\t\t       ORDER BY col_name  \t\n")
     	        .append(" \t\t\t\t  ) g \t\t\t\t\t\t\n")
    	      	.append(" \t\t    ) \t\t\t\t\t\t\t\t\n")
    	      	.append(" WHERE rnum >=").append(fromIndex).append("\t\t\n")
    	      	.append("\t\t and rnum <=").append(toIndex).append("\t\t\t\n");
    		
    	    pstmt = conn.prepareStatement(stuff.toString());
    	    rs = pstmt.executeQuery();
    	 
    	    // Each row becomes a new DTO appended in rnum order. If a later row fails, the rows
    	    // already added stay in the Vector, because the catch only logs.
    	    while ( rs.next() ) {
    	    	dto = new CfgStatColumn_DTO();
    	    	String col_name = rs.getString("col_name");
    	        String alias = rs.getString("alias");
    	        int len = rs.getInt("len");
    	        int data_type = rs.getInt("data_type");
    	        String format = rs.getString("format");
    	        int special_type = rs.getInt("special_type");
    	        String code_category = rs.getString("code_category");
    	        int rnum = rs.getInt("rnum");

    	        dto.setCol_name(col_name);
    	        dto.setAlias(alias);
    	        dto.setLen(len);
    	        dto.setData_type(data_type);
    	        dto.setFormat(format);
    	        dto.setSpecial_type(special_type);
    	        dto.setCode_category(code_category);
    	        dto.setRnum(rnum);
    	        vec.addElement(dto);
    	    }
    	 
    	} catch (Exception e) {
    	System.out.println("Exception at CfgStatColumn_DAO.getCfgStatColumnData():" + e);
    	} finally {
    		try {
    			if (pstmt != null) pstmt.close();
    		} catch (SQLException sqle) {
    			
    		}
    	}
        return vec;
    	}
    	    /**
    	    code_category, data_type 조회
    	    */
    	    @SuppressWarnings("resource")
			public ArrayList getData_type(Connection conn, String sql) throws Exception {
    	    PreparedStatement pstmt = null;
    	    ResultSet rs = null;
    	    String table = "ISS_STAT_COLUMN_INFO";
    	    StringBuffer stuff = new StringBuffer();
    	    ArrayList values = new ArrayList();

    	    CfgStatColumn_DTO dto = null;
    	    try {

    			// sql is used as a column name in both the select list and GROUP BY, giving one
    			// row per distinct value of that column. Example: "data_type" yields one row per
    			// distinct data_type.
    			stuff.append(" SELECT \t\t\t\t  \n")
    			 			.append(" \t\t   ").append(sql).append("\t\t  \n")
    			 			.append(" FROM   ").append(table).append(" \t  \n")
    			 			.append(" GROUP BY ").append(sql).append("\t\t  \n");
    			
    			    pstmt = conn.prepareStatement(stuff.toString());
    			    rs = pstmt.executeQuery();
    			    while ( rs.next() ) {
    			    	dto = new CfgStatColumn_DTO();
    			    	// Only the names code_category and data_type fill a field. Any other
    			    	// column name still adds one DTO per row, with none of these fields set.
    			    	if(sql.equals("code_category")){
    			    		String code_category = rs.getString("code_category");
    			    		dto.setCode_category(code_category);
    			    	} else if(sql.equals("data_type")){
    			    		int data_type = rs.getInt("data_type");
    			    		dto.setData_type(data_type);
    			    	}
    			    	values.add(dto);
    			    }
    			} catch (Exception e) {
    			System.out.println("Exception at CfgStatColumn_DAO.getData_type():" + e);
    			} finally {
    				try {
    					if (pstmt != null) pstmt.close();
    				} catch (SQLException sqle) {
    					
    				}
    			}
    	        return values;
    	}
    	    /**
    	    상세조회
    	    */
    	    @SuppressWarnings("resource")
			public Object getCfgStatColumnDetail(Connection conn, String col_name) throws Exception {
    	        PreparedStatement pstmt = null;
    	        ResultSet rs = null;
    	        String table = "ISS_STAT_COLUMN_INFO";
    	        StringBuffer stuff = new StringBuffer();
    	        CfgStatColumn_DTO dto = null;
    	        try {
    	            // Uses the same join and DECODE as the list query but looks up one name
    	            // without the special_type filter, so a SUB_ name can be fetched too.
    	            stuff.append(" SELECT \t\t\t\t\t\t\t\t\t\t\t\t\t\n")
    	                    .append(" \t\t\tb.col_name\t\t\tcol_name\t\t\t\t\t\n")
    	                    .append(" \t\t   ,b.alias\t\t\t\talias\t\t\t\t\t\t\n")
    	                    .append(" \t\t   ,b.len\t\t\t\tlen\t\t\t\t\t\t\t\n")
    	                    .append(" \t\t   ,b.data_type\t\t\tdata_type\t\t\t\t\t\n")
    	                    .append(" \t\t   ,b.format\t\t\tformat\t\t\t\t\t\t\n")
    	                    .append(" \t\t   ,DECODE(a.special_type,1,1,null,0) special_type\t\n")
    	                    .append(" \t\t   ,b.code_category\t\tcode_category\t\t\t\t\n")
    	                    .append(" FROM   ").append(table).append(" b\t\t\t\t\t\t\t\t\t\n")
    	                    .append("\t\t LEFT OUTER JOIN ").append(table).append(" a ON a.col_name = concat('SUB_',b.col_name) \t\t\n")
    	                    .append("WHERE      b.col_name = ?\t\t\t\t\t\t\t\t\t\n");
    	                pstmt = conn.prepareStatement(stuff.toString());
    	                // Upper-cased to match how the insert methods store col_name. A null
    	                // col_name throws here inside the try, so the method logs it and returns
    	                // null.
    	                pstmt.setString(1,col_name.toUpperCase());
    	                rs = pstmt.executeQuery();
    	            // If several rows match, each one overwrites dto and the last is returned.
    	            // With no rows, dto stays null.
    	            while ( rs.next() ) {
    	                dto = new CfgStatColumn_DTO();
    	                String row_col_name = rs.getString("col_name");
    	                String alias = rs.getString("alias");
    	                int len = rs.getInt("len");
    	                int data_type = rs.getInt("data_type");
    	                String format = rs.getString("format");
    	                int special_type = rs.getInt("special_type");
    	                String code_category = rs.getString("code_category");

    	                dto.setCol_name(row_col_name);
    	                dto.setAlias(alias);
    	                dto.setLen(len);
    	                dto.setData_type(data_type);
    	                dto.setFormat(format);
    	                dto.setSpecial_type(special_type);
    	                dto.setCode_category(code_category);
    	            }
    	        } catch (Exception e) {
    	            System.out.println("Exception at CfgStatColumn_DAO.getCfgStatColumnDetail():" + e);
    	        } finally {
    	            try {
    	                if (pstmt != null) pstmt.close();
    	            } catch (SQLException sqle) {
    	            }
    	        }
    	        return dto;
    	}
    	    /**
    	     * 해당아이디중복조회
    	     */
    		@SuppressWarnings("resource")
		public boolean isExist(Connection conn, String col_name, String table) throws Exception{
    	        PreparedStatement pstmt = null;
    	        ResultSet rs = null;
    	        StringBuffer stuff = new StringBuffer();
    	        try {
    	            // table comes from the caller, so this check can target any table that has a
    	            // col_name column. The name is upper-cased like the stored keys.
    	            stuff.append(" SELECT \t\t\t\t\n")
    	                    .append(" \t\t  * \t\t\t\n")
    	                    .append(" FROM\t  ").append(table).append(" \t\n")
    	                    .append(" WHERE  col_name = ? \t\n");
    	            pstmt = conn.prepareStatement(stuff.toString());
    	            pstmt.setString(1,col_name.toUpperCase());
    	            rs = pstmt.executeQuery();
    	            // Any matching row is enough. The finally block still closes the statement
    	            // after this return.
    	            if (rs.next()) {
    	                return true;
    	            }
    	        } catch (Exception e) {
    	            System.out.println("Exception at CfgStatColumn_DAO.isExist():" + e);
    	            // Unlike the other reads, this method rethrows the failure, so false means the
    	            // query ran and found no row.
    	            throw e;
    	        } finally {
    	            try {
    	                if (pstmt != null) pstmt.close();
    	            } catch (SQLException sqle) {

    	            }
    	        }
    	        return false;
    	}
    	    /**
    		* 등록 (col_name 과 SUB_col_name 을 한 트랜잭션으로)
    		*/
		public String insertCfgStatColumnST(Connection conn, String col_name, 
												  String alias, 
												  int len, 
												  int data_type, 
												  String format, 
												  int special_type, 
												  String code_category) throws Exception {
        	PreparedStatement pstmt = null;
        	ResultSet rs = null;
        	String table = "ISS_STAT_COLUMN_INFO";
        	StringBuffer stuff = new StringBuffer();
			boolean is_db_error = false;
			// The lock guards both inserts and the commit against other calls on this DAO instance
			// that lock the same table name.
			synchronized(getSyncObj(table)) {
				try {
					// Autocommit is switched off so the base row and its SUB_ twin commit together
					// at the end. This method does not switch it back on, so the connection stays
					// in manual-commit mode for the caller.
					conn.setAutoCommit(false);
					stuff.append(" INSERT INTO \t\t\t\t\t\n")
						.append(" \t\t\t   ").append(table).append(" \t\n")
						.append(" ( col_name     \t\t\t\t\n")
						.append("  ,alias        \t\t\t\t\n")
						.append("  ,len          \t\t\t\t\n")
						.append("  ,data_type    \t\t\t\t\n")
						.append("  ,format       \t\t\t\t\n")
						.append("  ,special_type \t\t\t\t\n")
						.append("  ,code_category)\t\t\t\t\n")
						.append(" VALUES ( ?,?,?,?,?,?,?) \t\t\n");

					pstmt = conn.prepareStatement(stuff.toString());
					int i = 1;
					pstmt.setString(i++, col_name.toUpperCase());
					pstmt.setString(i++, alias);
					pstmt.setInt(i++,len);
					pstmt.setInt(i++,data_type);
					pstmt.setString(i++, format);
					// The base row is stored with special_type 0 whatever value was passed, which
					// is what the b.special_type = 0 filter in the read queries selects.
					pstmt.setInt(i++,0);				
					// A null code_category throws NullPointerException here, and the catch turns
					// it into a rollback and a wrapped Exception.
					pstmt.setString(i++, code_category.toUpperCase());
					pstmt.executeUpdate();
			} catch (Exception e) {
				try {
					conn.rollback();
				} catch(Exception e2) {
					System.out.println("Exception at CfgStatColumn_DAO.insertCfgStatColumnST()1- rollback: " + e2);
					throw new Exception("Exception at CfgStatColumn_DAO.insertCfgStatColumnST()1- - rollback: " + e2);
				}
				// is_db_error records that the catch has already closed the statement, so the
				// finally block skips closing it again. If the rollback itself fails, the throw
				// above leaves the flag false and finally does the closing.
				is_db_error = true;
				if (rs != null) try {rs.close();} catch (SQLException e1) {}
				if (pstmt != null) try {pstmt.close();} catch (SQLException sqle1) {}
				System.out.println("Exception at CfgStatColumn_DAO.insertCfgStatColumnST()1: " + e);
				throw new Exception(
					"Exception at CfgStatColumn_DAO.insertCfgStatColumnST()1: " + e);
			} finally {
				if (!is_db_error) {
					if (rs != null) try {rs.close();} catch (SQLException sqle) {}
					if (pstmt != null) try {pstmt.close();} catch (SQLException sqle) {}
				}
			}
		
			// Reached only when the first insert succeeded, since every failure path above throws.
			// The first statement is already closed, so pstmt is reused for the twin.
			stuff = new StringBuffer();
			
			try {
				stuff.append(" INSERT INTO \t\t\t\t\t\n")
					.append(" \t\t\t   ").append(table).append(" \t\n")
					.append(" ( col_name     \t\t\t\t\n")
					.append("  ,alias        \t\t\t\t\n")
					.append("  ,len          \t\t\t\t\n")
					.append("  ,data_type    \t\t\t\t\n")
					.append("  ,format       \t\t\t\t\n")
					.append("  ,special_type \t\t\t\t\n")
					.append("  ,code_category)\t\t\t\t\n")
					.append(" VALUES ( ?,?,?,?,?,?,?) \t\t\n");
				
					pstmt = conn.prepareStatement(stuff.toString());
					int i = 1;
					// The twin row has the same attributes under the name SUB_ plus the
					// upper-cased base name, with special_type 1, and the read queries join to it
					// through concat('SUB_', col_name). Example: col_name "cnt" yields the rows
					// CNT and SUB_CNT.
					pstmt.setString(i++,"SUB_" + col_name.toUpperCase());
					pstmt.setString(i++, alias);
					pstmt.setInt(i++,len);
					pstmt.setInt(i++,data_type);
					pstmt.setString(i++, format);
					pstmt.setInt(i++,1);				
					pstmt.setString(i++, code_category.toUpperCase());
					pstmt.executeUpdate();
					// A single commit covers both rows. If this insert or the commit fails, the
					// rollback below also discards the first, still uncommitted insert.
					conn.commit();
				
				} catch (Exception e) {
					try {
						conn.rollback();
					} catch(Exception e2) {
						System.out.println("Exception at CfgStatColumn_DAO.insertCfgStatColumnST()2- rollback: " + e2);
						throw new Exception("Exception at CfgStatColumn_DAO.insertCfgStatColumnST()2- - rollback: " + e2);
					}
					System.out.println("Exception at CfgStatColumn_DAO.insertCfgStatColumnST()2: " + e);
					throw new Exception(
						"Exception at CfgStatColumn_DAO.insertCfgStatColumnST()2: " + e);
					
				} finally {
					if (rs != null) {
						try {rs.close();} catch (SQLException sqle) {}
					}
					if (pstmt != null) {
						try {pstmt.close();} catch (SQLException sqle) {}
					}
				}
			} // END OF INSERT ONE pair
	   // Returns normally only after the commit. Any failure leaves through an exception rather
	   // than a different string.
	   return "success";
	}
	
    	/**
    	 * 등록
    	 */
    		@SuppressWarnings("resource")
		public String insertCfgStatColumn(Connection conn, String col_name, 
    													  	  String alias, 
    													  	  int len, 
    													  	  int data_type, 
    													      String format, 
    													      int special_type, 
    													      String code_category) throws Exception {
    	        PreparedStatement pstmt = null;
    	        String table = "ISS_STAT_COLUMN_INFO";
    	        StringBuffer stuff = new StringBuffer();
    	        // Holds the same per-table lock as the other writers. No commit is issued, so
    	        // whether the row persists depends on the connection's autocommit mode or a later
    	        // commit by the caller.
    	        synchronized(getSyncObj(table)) {
    	        try {
    				stuff.append(" INSERT INTO \t\t\t\t\t\n")
    					.append(" \t\t\t   ").append(table).append(" \t\n")
    					.append(" ( col_name     \t\t\t\t\n")
    					.append("  ,alias        \t\t\t\t\n")
    					.append("  ,len          \t\t\t\t\n")
    					.append("  ,data_type    \t\t\t\t\n")
    					.append("  ,format       \t\t\t\t\n")
    					.append("  ,special_type \t\t\t\t\n")
    					.append("  ,code_category)\t\t\t\t\n")
    					.append(" VALUES ( ?,?,?,?,?,?,?) \t\t\n");
    				
    					pstmt = conn.prepareStatement(stuff.toString());
    					int i = 1;
    					pstmt.setString(i++, col_name.toUpperCase());
    					pstmt.setString(i++, alias);
    					pstmt.setInt(i++,len);
    					pstmt.setInt(i++,data_type);
    					pstmt.setString(i++, format);
    					// Unlike insertCfgStatColumnST, this method stores the caller's
    					// special_type as given and writes no SUB_ twin.
    					pstmt.setInt(i++,special_type);				
    					pstmt.setString(i++, code_category.toUpperCase());
    					pstmt.executeUpdate();
    	        } catch (Exception e) {
    	            System.out.println("Exception at CfgStatColumn_DAO.insertCfgStatColumn():" + e);
    	            throw e;
    	        } finally {
    	            try {
    	                if (pstmt != null) pstmt.close();
    	            } catch (SQLException sqle) {

    	            }
    	        }
    	        }
    	       return "success";
    }
	
    	/**
    	 * 수정
    	 */
    	@SuppressWarnings("resource")
		public String updateCfgStatColumn(Connection conn, String col_name, 
    														 String alias, 
    														 int len, 
    														 int data_type,
    														 String format, 
    														 int special_type, 
    														 String code_category) throws Exception {
    	        PreparedStatement pstmt = null;
    	        String table = "ISS_STAT_COLUMN_INFO";
    	        StringBuffer stuff = new StringBuffer();
    	        synchronized(getSyncObj(table)) {
    	        try {
    	            // Updates the row whose col_name equals the upper-cased name, and only that
    	            // row, not its SUB_ twin. No commit is issued here.
    	            stuff.append(" UPDATE \t\t\t\t\t\t\n")
    	                    .append(" \t\t  ").append(table).append(" \t\t\n")
    	                    .append(" SET    alias \t\t= ?\t\t\n")
    	                    .append(" \t\t ,len\t\t\t=?\t\t\n")
    	                    .append(" \t\t ,data_type\t\t=?\t\t\n")
    	                    .append(" \t\t ,format\t\t=?\t\t\n")
    	                    .append(" \t\t ,special_type\t=?\t\t\n")
    	                    .append(" \t\t ,code_category\t=?\t\t\n")
    	                    .append(" WHERE col_name \t\t= ?\t\t\n");
    	                pstmt = conn.prepareStatement(stuff.toString());
    	                int i = 1;
    	                pstmt.setString(i++,alias);
    	                pstmt.setInt(i++,len);
    	                pstmt.setInt(i++,data_type);
    	                pstmt.setString(i++,format);
    	                pstmt.setInt(i++,special_type);
    	                pstmt.setString(i++,code_category.toUpperCase());
    	                pstmt.setString(i++,col_name.toUpperCase());
    	                // The update count is not checked, so a name that matches no row still
    	                // returns success.
    	                pstmt.executeUpdate();
    	        } catch (Exception e) {
    	            System.out.println("Exception at CfgStatColumn_DAO.updateCfgStatColumn():" + e);
    	            throw e;
    	        } finally {
    	            try {
    	                if (pstmt != null) pstmt.close();
    	            } catch (SQLException sqle) {

    	            }
    	        }
    	        }
    	        return "success";
    }
	
    	/**
    	삭제
    	*/
    	@SuppressWarnings("resource")
		public String delCfgStatColumn(Connection conn, String col_name) throws Exception {
    	        PreparedStatement pstmt = null;
    	        String table = "ISS_STAT_COLUMN_INFO";
    	        StringBuffer stuff = new StringBuffer();
    	        synchronized(getSyncObj(table)) {
    	        try {
    				// Removes only the row with this exact upper-cased name. A SUB_ twin has its
    				// own col_name, so it is removed only by a call with that name. No commit is
    				// issued here.
    				stuff.append(" DELETE \t\t\t\t\n")
    					.append(" FROM   ").append(table).append(" \n")
    					.append(" WHERE  col_name = ?\t\n");
    				pstmt = conn.prepareStatement(stuff.toString());
    				pstmt.setString(1,col_name.toUpperCase());
    				pstmt.executeUpdate();
    	        } catch (Exception e) {
    	            System.out.println("Exception at CfgStatColumn_DAO.delCfgStatColumn():" + e);
    	            throw e;
    	        } finally {
    	            try {
    	                if (pstmt != null) pstmt.close();
    	            } catch (SQLException sqle) {

    	            }
    	        }
    	        }
    	       return "success";
    }
}
