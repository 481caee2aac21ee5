/*
 * Reads and changes rows of the ISS_CODE_INFO table over a JDBC Connection supplied by the caller,
 * which also owns and closes it. The read methods build SQL text, run it, and copy each row into a
 * CfgCode_DTO that the caller receives in a Vector or ArrayList. The insert, update and delete
 * methods upper-case the key columns and take a lock object shared through the hash field, keyed
 * by table name. Some methods rethrow exceptions and others log them and return an empty or
 * partial result.
 */
package com.telsatro.iss.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CfgCode_DAO {

    /**
     * Maps a table name to the lock object used by the write methods, so writes through this
     * instance that name the same table run one at a time.
     */
    private Hashtable hash = new Hashtable();

    /**
     * Returns the lock object stored for key, creating and storing one on first request so later
     * calls with the same key get the same object.
     */
    private Object getSyncObj(String key) {

        Object sync = hash.get(key);

        if (sync == null) {
            sync = new Object();
            hash.put(key, sync);
        }

        return sync;

    } // end for make sync obj using Hash Table

    /**
     * Pads value on the left with '0' until its length reaches digit, e.g. ("7", 3) gives "007". A
     * value already digit characters long or longer comes back unchanged, and a null value fails
     * on length().
     */
    public String fillZeros(String value, int digit) {

        // total digit : digit
        // fill zero : to left

        while (value.length() < digit) {
            if (value.length() < digit) {
                value = "0" + value;
            }
        }

        return value;
    } // end function fillZeros()

    /**
     * Counts ISS_CODE_INFO rows. sql is appended as raw text after the FROM clause, so it must be
     * empty or a full clause such as a WHERE condition. Returns 0 if the query yields no row, and
     * rethrows any failure after logging it.
     */
    public int getTotalCount(Connection conn,
                             String sql) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        String table = "ISS_CODE_INFO";

        StringBuffer stuff = new StringBuffer();
        int totalCount = 0;

        try {
            stuff.append(" SELECT    \t\t\t\t    \n");
            stuff.append("   \t\tcount(*) totalCount \n");
            stuff.append(" FROM   " + table + "\t\t\t\n");
            stuff.append(" " + sql + "\t\t\t\t\t\n");

            pstmt = conn.prepareStatement(stuff.toString());
            rs = pstmt.executeQuery();

            if (rs.next()) {
                totalCount = rs.getInt("totalCount");
            }

        } catch (Exception e) {

            System.out.println("Exception at CfgCode_DAO.getTotalCount(conn,sql):" + e);
            throw e;

        } finally {
            // Closing the statement also closes its ResultSet under JDBC, which is why rs is never
            // closed on its own.
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException sqle) {
            }
        }
        return totalCount;
    } // end function to get total ISS-INFO Count

    /**
     * Returns one page of rows as CfgCode_DTO objects, ordered by code_category descending. sql is
     * appended after FROM as in getTotalCount, so both calls can share one filter. total_rec_cnt
     * is not read here.
     */
    public Vector getCfgCodeData(Connection conn,
                                 String sql,
                                 int cur_pageno,
                                 int total_rec_cnt,
                                 int MAX_LINE) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        String table = "ISS_CODE_INFO";

        StringBuffer stuff = new StringBuffer();
        Vector vec = new Vector();

        CfgCode_DTO dto = null;

        // Page bounds are 1-based row numbers. With cur_pageno 3 and MAX_LINE 10, fromIndex is 21
        // and toIndex is ((20 + 10) / 10) * 10 = 30. A MAX_LINE of 0 throws ArithmeticException
        // here, before the try, so it reaches the caller.
        int fromIndex = ((cur_pageno - 1) * MAX_LINE) + 1;
        int toIndex = ((fromIndex - 1 + MAX_LINE) / MAX_LINE) * MAX_LINE;

        try {

            stuff.append(" SELECT \t\t\t\t\t\t\t\t\t\n");
            stuff.append("\t\t   \t code_category \t\t\t\t\t\n");
            stuff.append("\t\t\t,code  \t\t\t\t\t\t\t\n");
            stuff.append("\t\t\t,name\t\t  \t\t\t\t\t\n");
            stuff.append("\t\t\t,code_type    \t\t\t\t\t\n");
            stuff.append("\t\t\t,source\t\t\t\t\t\t\t\n");
            stuff.append("\t\t\t,code_desc\t \t\t\t\t\t\n");
            stuff.append(" \t\t\t,rnum \t\t\t\t\t\t\t\n");

            // The inner query sorts the rows, the middle one numbers them with rownum, and the
            // outer WHERE filters on that number. The numbering has to follow the sort, or the
            // page would be cut from unsorted rows.
            stuff.append(" FROM    (SELECT rownum rnum, g.*  \t\t\n");
            stuff.append(" \t\t    FROM ( SELECT * \t\t\t\t\n");

            stuff.append(" \t\t\t\t   FROM\t  " + table + "\t\t\n");
            stuff.append(" \t\t\t\t   " + sql + "          \t\n");
            stuff.append(" \t\t\t       ORDER BY code_category DESC \n");
            stuff.append(" \t\t\t\t  ) g\t\t\t\t\t\t\n");
            stuff.append(" \t\t    ) \t\t\t\t\t\t\t\t\n");

            stuff.append(" WHERE     rnum >=" + fromIndex + "\t\t\n");
            stuff.append("\t\t and rnum <=" + toIndex + "\t\t\t\n");

            pstmt = conn.prepareStatement(stuff.toString());
            rs = pstmt.executeQuery();

            while (rs.next()) {
                dto = new CfgCode_DTO();

                String code_category = rs.getString("code_category");
                String code = rs.getString("code");
                String name = rs.getString("name");
                String code_type = rs.getString("code_type");
                String source = rs.getString("source");
                String code_desc = rs.getString("code_desc");
                int rnum = rs.getInt("rnum");

                dto.setCode_category(code_category);
                dto.setCode(code);
                dto.setName(name);
                dto.setCode_type(code_type);
                dto.setSource(source);
                dto.setCode_desc(code_desc);
                dto.setRnum(rnum);

                vec.addElement(dto);
            }

            return vec;

        } catch (Exception e) {
            System.out.println("Exception at CfgCode_DAO.getCfgCodeData():" + e);

        } finally {
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException sqle) {
            }
        }
        return vec;

    } // end function getCfgCodeData()

    /**
     * sql is used as a column name, both in the SELECT list and in GROUP BY, so each distinct
     * value comes back once. Only code_category, code and code_type are copied into the DTO. Any
     * other column name yields DTOs with no fields set, one per distinct value.
     */
    public ArrayList getCode_Category(Connection conn,
                                      String sql) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        String table = "ISS_CODE_INFO";

        StringBuffer stuff = new StringBuffer();
        ArrayList values = new ArrayList();

        CfgCode_DTO dto = null;

        try {

            stuff.append(" SELECT \t\t\t\t  \n");
            stuff.append(" \t\t   " + sql + "\t\t  \n");
            stuff.append(" FROM   " + table + " \t  \n");
            stuff.append(" GROUP BY " + sql + "\t\t  \n");

            pstmt = conn.prepareStatement(stuff.toString());
            rs = pstmt.executeQuery();

            while (rs.next()) {
                dto = new CfgCode_DTO();

                if (sql.equals("code_category")) {
                    String code_category = rs.getString("code_category");
                    dto.setCode_category(code_category);

                } else if (sql.equals("code")) {
                    String code = rs.getString("code");
                    dto.setCode(code);

                } else if (sql.equals("code_type")) {
                    String code_type = rs.getString("code_type");
                    dto.setCode_type(code_type);
                }

                values.add(dto);
            }

            return values;

        } catch (Exception e) {
            System.out.println("Exception at CfgCode_DAO.getCode_Category():" + e);

        } finally {
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException sqle) {
            }
        }
        return values;

    } // end function getCode_Category()

    /**
     * Looks up one row by its three key columns, each upper-cased to match how insertCfgCode
     * stores them. If several rows match, the DTO from the last row read is returned. The result
     * is null when nothing matches or when the query fails before any row is read, since
     * exceptions are only logged here.
     */
    public Object getCfgCodeDetail(Connection conn,
                                   String code_category,
                                   String code,
                                   String code_type) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        String table = "ISS_CODE_INFO";

        StringBuffer stuff = new StringBuffer();
        CfgCode_DTO dto = null;

        try {
            stuff.append("SELECT \t\t\t\t\t\t\n");
            stuff.append("\t\t code_category\t\t\t\n");
            stuff.append("\t\t,code\t\t\t\t\t\n");
            stuff.append("\t\t,name\t\t\t\t\t\n");
            stuff.append("\t\t,code_type\t\t\t\t\n");
            stuff.append("\t\t,source\t\t\t\t\t\n");
            stuff.append("\t\t,code_desc\t\t\t\t\n");
            stuff.append("FROM " + table + "\t\t\t\t\n");
            stuff.append("WHERE     code_category = ?\t\n");
            stuff.append("\t\tand code\t\t  = ?\t\n");
            stuff.append("\t\tand code_type\t  = ?\t\n");
            stuff.append("ORDER BY code DESC\t\t\t\n");

            pstmt = conn.prepareStatement(stuff.toString());

            int i = 1;

            pstmt.setString(i++, code_category.toUpperCase());
            pstmt.setString(i++, code.toUpperCase());
            pstmt.setString(i++, code_type.toUpperCase());

            rs = pstmt.executeQuery();

            String detailCategory = "";
            String detailCode = "";
            String name = "";
            String detailType = "";
            String source = "";
            String code_desc = "";

            while (rs.next()) {
                dto = new CfgCode_DTO();

                detailCategory = rs.getString("code_category");
                detailCode = rs.getString("code");
                name = rs.getString("name");
                detailType = rs.getString("code_type");
                source = rs.getString("source");
                code_desc = rs.getString("code_desc");

                dto.setCode_category(detailCategory);
                dto.setCode(detailCode);
                dto.setName(name);
                dto.setCode_type(detailType);
                dto.setSource(source);
                dto.setCode_desc(code_desc);
            }

            return dto;

        } catch (Exception e) {
            System.out.println("Exception at CfgCode_DAO.getCfgCodeDetail():" + e);

        } finally {
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException sqle) {
            }
        }
        return dto;

    } // end function getCfgCodeDetail()

    /**
     * Inserts one row while holding the lock for ISS_CODE_INFO. category, code, name and type are
     * stored upper-cased, while source and code_desc are stored as given. Any failure is logged
     * and rethrown. On success the result holds the arguments as passed, not upper-cased, followed
     * by "success".
     */
    public String[] insertCfgCode(Connection conn,
                                 String code_category,
                                 String code,
                                 String name,
                                 String code_type,
                                 String source,
                                 String code_desc) throws Exception {

        PreparedStatement pstmt = null;

        String table = "ISS_CODE_INFO";
        String[] re = new String[4];

        StringBuffer stuff = new StringBuffer();

        synchronized(getSyncObj(table)) {

            try {
                stuff.append(" INSERT INTO \t\t\t\t\t\n");
                stuff.append(" \t\t\t   " + table + " \t\n");
                stuff.append(" ( code_category\t\t\t\t\n");
                stuff.append("  ,code\t\t\t\t\t\t\n");
                stuff.append("  ,name\t\t\t\t\t\t\n");
                stuff.append("  ,code_type\t\t\t\t\t\n");
                stuff.append("  ,source\t\t\t\t\t\t\n");
                stuff.append("  ,code_desc)\t\t\t\t\t\n");
                stuff.append(" VALUES(?,?,?,?,?,?)\t\t\t\n");

                pstmt = conn.prepareStatement(stuff.toString());

                int i = 1;

                pstmt.setString(i++, code_category.toUpperCase());
                pstmt.setString(i++, code.toUpperCase());
                pstmt.setString(i++, name.toUpperCase());
                pstmt.setString(i++, code_type.toUpperCase());
                pstmt.setString(i++, source);
                pstmt.setString(i++, code_desc);

                pstmt.executeUpdate();

            } catch (Exception e) {
                System.out.println("Exception at CfgCode_DAO.insertCfgCode():" + e);
                throw e;

            } finally {
                try {
                    if (pstmt != null)
                        pstmt.close();
                } catch (SQLException sqle) {
                }
            }
        }

        re[0] = code_category;
        re[1] = code;
        re[2] = code_type;
        re[3] = "success";

        return re;

    } // end function insertCfgCode()


    /**
     * True when at least one row matches all three key values after upper-casing. Failures are
     * logged and rethrown.
     */
    public boolean isExist(Connection conn,
                           String code_category,
                           String code, String code_type) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String table = "ISS_CODE_INFO";

        StringBuffer stuff = new StringBuffer();
        boolean isExist = false;

        try {
            stuff.append(" SELECT  \t\t\t\t\t\t\n");
            stuff.append(" \t\t * \t\t\t\t\t\t\n");
            stuff.append(" FROM  " + table + "\t\t\t\n");
            stuff.append(" WHERE      code_category\t=? \t\n");
            stuff.append(" \t\t  and code\t\t\t=?\t\n");
            stuff.append(" \t\t  and code_type\t\t=?\t\n");

            pstmt = conn.prepareStatement(stuff.toString());

            int i = 1;
            pstmt.setString(i++, code_category.toUpperCase());
            pstmt.setString(i++, code.toUpperCase());
            pstmt.setString(i++, code_type.toUpperCase());

            rs = pstmt.executeQuery();
            if (rs.next())
            	isExist = true;

            return isExist;

        } catch (Exception e) {
            System.out.println("Exception at CfgCode_DAO.isExist():" + e);
            throw e;

        } finally {
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException sqle) {
            }
        }
    } // end function isExist()

    /**
     * Checks any table named by the caller for a row whose code_category equals the upper-cased
     * argument. The name is spliced into the SQL text. Failures are logged and produce false
     * rather than an exception.
     */
    public boolean isExist(Connection conn,
                           String table,
                           String code_category) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        StringBuffer stuff = new StringBuffer();
        boolean isExist = false;

        try {
            stuff.append(" SELECT  \t\t\t\t\t\t\n");
            stuff.append(" \t\t * \t\t\t\t\t\t\n");
            stuff.append(" FROM  " + table + "\t\t\t\n");
            stuff.append(" WHERE      code_category\t=? \t\n");

            pstmt = conn.prepareStatement(stuff.toString());

            int i = 1;
            pstmt.setString(i++, code_category.toUpperCase());

            rs = pstmt.executeQuery();
            if (rs.next())
            	isExist = true;

            return isExist;

        } catch (Exception e) {
            System.out.println("Exception at CfgCode_DAO.isExist()2:" + e);

        } finally {
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException sqle) {
            }
        }
        return isExist;
    } // end function isExist()

    /**
     * Same check with code_type as a second condition. The table comes first and the connection
     * last, which sets this overload apart from the one taking (conn, table, code_category).
     * Failures also produce false.
     */
    public boolean isExist(String table, String code_category, String code_type,
    		Connection conn) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        StringBuffer stuff = new StringBuffer();
        boolean isExist = false;

        try {
            stuff.append(" SELECT  \t\t\t\t\t\t\n");
            stuff.append(" \t\t * \t\t\t\t\t\t\n");
            stuff.append(" FROM  " + table + "\t\t\t\n");
            stuff.append(" WHERE      code_category\t=? \t\n");
            stuff.append("\t\t and  code_type\t\t=?  \n");

            pstmt = conn.prepareStatement(stuff.toString());

            int i = 1;
            pstmt.setString(i++, code_category.toUpperCase());
            pstmt.setString(i++, code_type.toUpperCase());

            rs = pstmt.executeQuery();
            if (rs.next())
            	isExist = true;
          
            return isExist;

        } catch (Exception e) {
            System.out.println("Exception at CfgCode_DAO.isExist()2:" + e);

        } finally {
            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException sqle) {
            }
        }
        return isExist;
    } // end function isExist()
    

    /**
     * Changes only name, source and code_desc for the row matching the upper-cased keys; the key
     * columns stay as they are. The returned "success" does not depend on how many rows changed,
     * so a missing row also gives "success". Failures are logged and rethrown.
     */
    public String updateCfgCode(Connection conn,
                              String code_category,
                              String code,
                              String name,
                              String code_type,
                              String source,
                              String code_desc) throws Exception {

        PreparedStatement pstmt = null;

        String table = "ISS_CODE_INFO";

        StringBuffer stuff = new StringBuffer();

        synchronized(getSyncObj(table)) {

            try {
                stuff.append(" UPDATE " + table + " \t\t\t\n");
                stuff.append(" SET\t    name \t\t\t\t= ?\t\n");
                stuff.append(" \t\t   ,source \t\t\t\t= ? \n");
                stuff.append(" \t\t   ,code_desc\t\t\t= ?\t\n");
                stuff.append(" WHERE        code_category \t= ?\t\n");
                stuff.append(" \t\t   and  code \t\t\t= ?\t\n");
                stuff.append(" \t\t   and  code_type\t\t= ? \n");

                pstmt = conn.prepareStatement(stuff.toString());

                int i = 1;

                // Parameter order must follow the placeholders: the three SET values first, then
                // the three WHERE keys.
                pstmt.setString(i++, name.toUpperCase());
                pstmt.setString(i++, source);
                pstmt.setString(i++, code_desc);
                pstmt.setString(i++, code_category.toUpperCase());
                pstmt.setString(i++, code.toUpperCase());
                pstmt.setString(i++, code_type.toUpperCase());

                pstmt.executeUpdate();

            } catch (Exception e) {
                System.out.println("Exception at CfgCode_DAO.updateCfgCode():" + e);
                throw e;

            } finally {
                try {
                    if (pstmt != null)
                        pstmt.close();
                } catch (SQLException sqle) {
                }
            }
        }


        return "success";

    } // end function updateCfgCode()

    /**
     * Deletes the rows matching the upper-cased keys while holding the same lock as insert and
     * update. "success" is returned even if no row matched, and failures are logged and rethrown.
     */
    public String delCfgCode(Connection conn,
                             String code_category,
                             String code,
                             String code_type) throws Exception {

        PreparedStatement pstmt = null;

        String table = "ISS_CODE_INFO";

        StringBuffer stuff = new StringBuffer();

        synchronized(getSyncObj(table)) {

            try {
                stuff.append(" DELETE \n");
                stuff.append(" FROM   " + table + " \n");
                stuff.append(" WHERE  \t  code_category = ? \n");
                stuff.append(" \t\t  and code      \t= ? \n");
                stuff.append(" \t\t  and code_type\t\t= ? \n");

                pstmt = conn.prepareStatement(stuff.toString());

                int i = 1;

                pstmt.setString(i++, code_category.toUpperCase());
                pstmt.setString(i++, code.toUpperCase());
                pstmt.setString(i++, code_type.toUpperCase());

                pstmt.executeUpdate();

            } catch (Exception e) {
                System.out.println("Exception at CfgCode_DAO.delCfgCode():" + e);
                throw e;

            } finally {
                try {
                    if (pstmt != null)
                        pstmt.close();
                } catch (SQLException sqle) {
                }
            }
        }


        return "success";
    } // end function delCfgCode()
    
    /**
     * Returns a code and name pair for each row selected by sql, which is appended after FROM.
     * This method declares no exception, so any failure is logged and the list read so far is
     * returned.
     */
    public ArrayList getCodeForSvcPlatForm(Connection conn, String sql) {
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
    	String table = "ISS_CODE_INFO";
    	
    	StringBuffer stuff = new StringBuffer();
    	ArrayList alist = new ArrayList();
    	CfgCode_DTO dto = null;
    	
    	try {
    		stuff.append(" SELECT *\t\t\t\t\n");
    		stuff.append(" FROM   " + table + "\t\n");
    		stuff.append(" " + sql + " \t\t\t\n");
    		
    		pstmt = conn.prepareStatement(stuff.toString());
    		rs = pstmt.executeQuery();
    		
    		while (rs.next()) {
    			dto = new CfgCode_DTO();
    			dto.setCode(rs.getString("code"));
    			dto.setName(rs.getString("name"));
    			
    			alist.add(dto);
    		}
    		
    		return alist;
    	} catch (Exception e) {
    		System.out.println("Exception at CfgCode_DAO.getCodeForSvcPlatForm():" + e);
    	} finally {
    		try {
				if (pstmt != null) pstmt.close();
			} catch (SQLException sqle) {}
    	}
    	return alist;
    } // end function getCodeForSvcPlatForm()
    
} // end class CfgCode_DAO
