/*
 * Reads and writes rows of ISS_CP_CODE_INFO over a JDBC Connection supplied by the caller and left
 * open for the caller. Each method builds its SQL in a StringBuffer, runs it through a
 * PreparedStatement, and closes that statement in finally. The count and paging methods take a raw
 * clause that is appended after the table name, so the caller controls filtering. The lookup and
 * write methods bind the code as a parameter, and most of them upper-case it first. Insert, update
 * and delete each synchronize on a lock object held in this instance's hashtable, keyed by the
 * table name.
 */
package com.telsatro.iss.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public class CfgCpInfo_DAO {
	/**
	 * Maps each key to the lock object handed out by getSyncObj; an entry is added on first use
	 * and is never removed.
	 */
	private Hashtable hash = new Hashtable();
	
	/**
	 * Returns the object already stored under key, or creates and stores a new one; the write
	 * methods pass the table name, so they lock on the object stored under that name in this
	 * instance.
	 */
	private Object getSyncObj(String key){
		Object sync = hash.get(key);
		if(sync == null){
			sync = new Object();
			hash.put(key, sync);
		}
		return sync;
	}
	
	/**
	 * Left-pads str with '0' one character at a time until it reaches digit characters, so ("7",
	 * 3) gives "007"; a string already that long or longer comes back unchanged, so ("12345", 3)
	 * stays "12345".
	 */
	public String fillZeros(String str, int digit){
		while(str.length() != digit){
			if(str.length() < digit)
				str = ("0" + str);
			else
				break;
		}
		return str;
	}
	
	public int getTotalCount(Connection conn, String sql){
		PreparedStatement pstmt = null;
        ResultSet rs = null;	
    	String table = "ISS_CP_CODE_INFO";
    	StringBuffer stuff = new StringBuffer();
        int totalCount = 0;
		try {
			stuff.append(" SELECT    \t\t\t\t    \n"); 
			stuff.append("   \t\tcount(*) totalCount \n");
			stuff.append(" FROM   " + table + "\t\t\t\n");
			// sql goes straight after the table name, so it must be empty or a clause that fits
			// there, such as a WHERE condition; getCfgCpInfoList expects the same text.
			stuff.append(" " + sql + "\t\t\t\t\t\n");
			pstmt = conn.prepareStatement(stuff.toString());
			rs = pstmt.executeQuery();
			
			// count(*) yields one row, which is read by its alias; totalCount stays 0 when the
			// query fails, because the exception is printed and not rethrown.
			if(rs.next())
			{
				totalCount = rs.getInt("totalCount");
			}
		} catch(Exception e) {
			System.out.println("Exception at CfgCpInfo_DAO.getTotalCount(conn,sql):"+e);
		} finally{
            try {
                if(pstmt != null)
                    pstmt.close();
            } catch(SQLException sqle){}
		}
		return totalCount;
	}
	
	/**
	 * Returns one page of rows as CfgCpInfo_DTO objects in descending cp_code order, each carrying
	 * rnum, its position in the filtered list; an empty Vector means the page has no rows.
	 */
	public Vector getCfgCpInfoList(Connection conn, String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE) throws Exception{
		PreparedStatement pstmt = null;
        ResultSet rs = null;	
    	String table = "ISS_CP_CODE_INFO";
    	StringBuffer stuff = new StringBuffer();
    	CfgCpInfo_DTO dto = null;
    	Vector vec = new Vector();
    	// The bounds are 1-based and inclusive; for cur_pageno 3 and MAX_LINE 10, fromIndex is 21
    	// and toIndex is ((20+10)/10)*10 = 30, which works out to cur_pageno*MAX_LINE.
    	int fromIndex = (cur_pageno-1)*MAX_LINE+1;
    	int toIndex = ((fromIndex-1+MAX_LINE)/MAX_LINE)*MAX_LINE;
		
    	try {

			stuff.append(" SELECT \t\t\t\t\t\t\t\t\t\n");
			stuff.append( "\t\t   \t cp_code \t\t\t\t\t\t\n");
			stuff.append( "\t\t\t,cp_name   \t\t\t\t\t\t\n");
			stuff.append( "\t\t\t,cp_owner\t\t  \t\t\t\t\n");
			stuff.append( "\t\t\t,cp_tel      \t\t\t\t\t\n");
			stuff.append( "\t\t\t,cp_fax\t\t\t\t\t\t\t\n");
			stuff.append( "\t\t\t,cp_address\t \t\t\t\t\t\n");
			stuff.append( " \t\t\t,cp_homepage \t\t\t\t\t\n");
			stuff.append( " \t\t\t,cp_email \t\t\t\t\t\t\n");
			stuff.append( " \t\t\t,cp_comment  \t\t\t\t\t\n");
			stuff.append( " \t\t\t,rnum \t\t\t\t\t\t\t\n");
			// rownum is assigned in the middle query to rows the innermost query has already
			// sorted, so rnum follows descending cp_code and the outer WHERE can take a range of
			// it.
			stuff.append( " FROM    (SELECT rownum rnum, g.*  \t\t\n");
			stuff.append( " \t\t    FROM ( SELECT * \t\t\t\t\n");
			stuff.append( " \t\t\t\t   FROM\t  " + table + "\t\t\n");
		    stuff.append( " \t\t\t\t   " + sql + "          \t\n");
		    stuff.append( " \t\t\t       ORDER BY cp_code DESC \t\n");
		    stuff.append( " \t\t\t\t  ) g\t\t\t\t\t\t\n");
		    stuff.append( " \t\t    ) \t\t\t\t\t\t\t\t\n");
		    stuff.append( " WHERE     rnum >=" + fromIndex + "\t\t\n");
		    stuff.append( "\t\t and rnum <=" + toIndex + "\t\t\t\n");
		    
		    pstmt = conn.prepareStatement(stuff.toString());
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{
				dto = new CfgCpInfo_DTO();
				String cp_code = rs.getString("cp_code");
				String cp_name = rs.getString("cp_name");
				String cp_owner = rs.getString("cp_owner");
				String cp_tel = rs.getString("cp_tel");
				String cp_fax = rs.getString("cp_fax");
				String cp_address = rs.getString("cp_address");
				String cp_homepage = rs.getString("cp_homepage");
				String cp_email = rs.getString("cp_email");
				String cp_comment = rs.getString("cp_comment");
				int rnum = rs.getInt("rnum");
				
				dto.setCp_code(cp_code);
				dto.setCp_name(cp_name);
				dto.setCp_owner(cp_owner);
				dto.setCp_tel(cp_tel);
				dto.setCp_fax(cp_fax);
				dto.setCp_address(cp_address);
				dto.setCp_homepage(cp_homepage);
				dto.setCp_email(cp_email);
				dto.setCp_comment(cp_comment);
				dto.setRnum(rnum);
				vec.addElement(dto);
			}
			return vec;
		} catch(Exception e) {
			System.out.println("Exception at CfgCpInfo_DAO.getCfgCpInfoList():"+e);
			throw e;
		} finally{
            try {
                if(pstmt != null)
                    pstmt.close();
            } catch(SQLException sqle){}
		}
	}
	
	/**
	 * Returns true when any row has the upper-cased cp_code; failures are printed and rethrown,
	 * unlike the three-argument overload.
	 */
	public boolean isExist(Connection conn, String cp_code) throws Exception{
		PreparedStatement pstmt = null;
        ResultSet rs = null;	
    	String table = "ISS_CP_CODE_INFO";
    	StringBuffer stuff = new StringBuffer();
    	
		try {
			stuff.append(" SELECT \n");
			stuff.append("\t\t\t*\n");
			stuff.append(" FROM  " + table + "  \n");
			stuff.append(" WHERE  cp_code = ?   \n");
			
			pstmt = conn.prepareStatement(stuff.toString());
	        // Upper-casing matches the form insertCfgCpInfo stores, so a lower-case argument still
	        // finds the stored code.
	        pstmt.setString(1,cp_code.toUpperCase());
	        rs = pstmt.executeQuery();
	        
	        if(rs.next())
	        {
	        	return true;
	        }
		} catch(Exception e){
			System.out.println("Exception at CfgCpInfo_DAO.isExist():"+e);
			throw e;
		} finally{
            try {
                if(pstmt != null)
                    pstmt.close();
            } catch(SQLException sqle){}
		}
		return false;
	}
	
	/**
	 * CP 정보 등록
	 */
	public void insertCfgCpInfo(Connection conn, String cp_code, String cp_name,
						String cp_owner,String cp_tel, String cp_fax, String cp_address,
						String cp_homepage, String cp_email, String cp_comment) throws Exception{
		PreparedStatement pstmt = null;
    	String table = "ISS_CP_CODE_INFO";
    	StringBuffer stuff = new StringBuffer();
		// This lock is shared with updateCfgCpInfo and deleteCfgCpInfo on the same instance,
		// because all three pass the same table name.
		synchronized(this.getSyncObj(table)){
			try {
				stuff.append(" INSERT INTO \n");
				stuff.append("\t\t\t\t" + table + " \n");
				stuff.append(" ( cp_code\t\t\t\t\n"); 
				stuff.append("\t,cp_name\t\t\t\t\n"); 
				stuff.append("\t,cp_owner\t\t\t\t\n"); 
				stuff.append("\t,cp_tel\t\t\t\t\t\n"); 
				stuff.append("\t,cp_fax\t\t\t\t\t\n"); 
				stuff.append("\t,cp_address\t\t\t\t\n"); 
				stuff.append("\t,cp_homepage\t\t\t\n"); 
				stuff.append("\t,cp_email\t\t\t\t\n"); 
				stuff.append("\t,cp_comment)\t\t\t\n");
				stuff.append(" VALUES(?,?,?,?,?,?,?,?,?)\n");

				pstmt = conn.prepareStatement(stuff.toString());
				// i advances after each bind, so the bind order must match the column list above;
				// cp_code is stored upper-cased.
				int i=1;
				pstmt.setString(i++,cp_code.toUpperCase());
				pstmt.setString(i++,cp_name);
				pstmt.setString(i++,cp_owner);
				pstmt.setString(i++,cp_tel);
				pstmt.setString(i++,cp_fax);
				pstmt.setString(i++,cp_address);
				pstmt.setString(i++,cp_homepage);
				pstmt.setString(i++,cp_email);
				pstmt.setString(i++,cp_comment);
				pstmt.executeUpdate();
			} catch(Exception e){
				System.out.println("Exception at CfgCpInfo_DAO.insertCfgCpInfo():"+e);
				throw e;
			} finally{
	            try {
	                if(pstmt != null)
	                    pstmt.close();
	            } catch(SQLException sqle){}
	        }
		}
	}
	
	/**
	 * Returns the row for the upper-cased cp_code as a DTO, or null when no row matches or the
	 * query fails, since exceptions are printed and dto keeps its initial null.
	 */
	public CfgCpInfo_DTO getCfgCpInfoDetail(Connection conn,String cp_code){
		PreparedStatement pstmt = null;
        ResultSet rs = null;	
    	String table = "ISS_CP_CODE_INFO";
    	StringBuffer stuff = new StringBuffer();
    	CfgCpInfo_DTO dto = null;
    	try {
    		
			stuff.append(" SELECT \n");
			stuff.append("\t\t\t cp_code    \n"); 
			stuff.append("\t\t\t,cp_name    \n"); 
			stuff.append("\t\t\t,cp_owner   \n"); 
			stuff.append("\t\t\t,cp_tel     \n"); 
			stuff.append("\t\t\t,cp_fax     \n"); 
			stuff.append("\t\t\t,cp_address \n"); 
			stuff.append("\t\t\t,cp_homepage\n"); 
			stuff.append("\t\t\t,cp_email   \n"); 
			stuff.append("\t\t\t,cp_comment \n"); 
			stuff.append(" FROM " + table + "       \n");
			stuff.append(" WHERE cp_code = ?    \n");
			
			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1,cp_code.toUpperCase());
			rs = pstmt.executeQuery();
			
			// If several rows match, each one replaces dto, so the last row read is the one
			// returned.
			while(rs.next())
			{
				dto = new CfgCpInfo_DTO();
				dto.setCp_code(rs.getString("cp_code"));
				dto.setCp_name(rs.getString("cp_name"));
				dto.setCp_owner(rs.getString("cp_owner"));
				dto.setCp_tel(rs.getString("cp_tel"));
				dto.setCp_fax(rs.getString("cp_fax"));
				dto.setCp_address(rs.getString("cp_address"));
				dto.setCp_homepage(rs.getString("cp_homepage"));
				dto.setCp_email(rs.getString("cp_email"));
				dto.setCp_comment(rs.getString("cp_comment"));
			}
		} catch(Exception e) {
			System.out.println("Exception at CfgCpInfo_DAO.getCfgCpInfoDetail():"+e);
		} finally{
            try {
                if(pstmt != null)
                    pstmt.close();
            } catch(SQLException sqle){}
		}
		return dto;
	}
	
	/**
	 * Overwrites every non-key column of the row whose cp_code equals the upper-cased argument;
	 * when no row matches, nothing changes and no error is raised.
	 */
	public void updateCfgCpInfo(Connection conn, String cp_code, String cp_name,
								String cp_owner,String cp_tel, String cp_fax, String cp_address,
								String cp_email, String cp_homepage, String cp_comment) throws Exception{
		PreparedStatement pstmt = null;
    	String table = "ISS_CP_CODE_INFO";
    	StringBuffer stuff = new StringBuffer();
    	synchronized(this.getSyncObj(table)){
			try {
				stuff.append(" UPDATE\t\t\t\t\t\n");
				stuff.append("        " + table + " \t\t\n");
				stuff.append("SET\t cp_name = ?   \t\t\n");
				stuff.append("\t\t,cp_owner=?   \t\t\n");
				stuff.append("\t\t,cp_tel=?     \t\t\n");
				stuff.append("\t\t,cp_fax=?     \t\t\n");
				stuff.append("\t\t,cp_address=? \t\t\n");
				stuff.append("\t\t,cp_homepage=?\t\t\n");
				stuff.append("\t\t,cp_email=?   \t\t\n");
				stuff.append("\t\t,cp_comment=? \t\t\n");
				stuff.append("WHERE  cp_code = ?  \t\t\n");
				
				pstmt = conn.prepareStatement(stuff.toString());
				// The binds follow the SET clause, so cp_homepage is bound before cp_email even
				// though the parameter list declares cp_email first; cp_code is bound last, for
				// the WHERE clause.
				int i =1;
				pstmt.setString(i++,cp_name);
				pstmt.setString(i++,cp_owner);
				pstmt.setString(i++,cp_tel);
				pstmt.setString(i++,cp_fax);
				pstmt.setString(i++,cp_address);
				pstmt.setString(i++,cp_homepage);
				pstmt.setString(i++,cp_email);
				pstmt.setString(i++,cp_comment);
				pstmt.setString(i++,cp_code.toUpperCase());
				pstmt.executeUpdate();
			} catch(Exception e){
				System.out.println("Exception at CfgCpInfo_DAO.updateCfgCpInfo():"+e);
				throw e;
			} finally{
	            try {
	                if(pstmt != null)
	                    pstmt.close();
	            } catch(SQLException sqle){}
	        }
    	}
	}
		
	/**
	 * Checks for cp_code in a table the caller names; the code is bound as given, not upper-cased,
	 * and any failure is printed and reported as false.
	 */
	public boolean isExist(Connection conn, String cp_code,String table){
		PreparedStatement pstmt = null;
        ResultSet rs = null;	
    	StringBuffer stuff = new StringBuffer();
    	
		try {
			stuff.append(" SELECT *   \t\t\t\n");
			stuff.append(" FROM   " + table + " \t\n");
			stuff.append(" WHERE  cp_code=?   \t\n");
			
			pstmt = conn.prepareStatement(stuff.toString());
	        pstmt.setString(1,cp_code);
	        rs = pstmt.executeQuery();
	        
	        if(rs.next()) return true;
		} catch(Exception e){
			System.out.println("Exception at CfgCpInfo_DAO.isExist():"+e);
		} finally{
            try {
                if(pstmt != null)
                    pstmt.close();
            } catch(SQLException sqle){}
		}
		return false;
	}
	
	
	/**
	 * Deletes rows whose cp_code exactly equals the argument as passed, without upper-casing,
	 * under the same lock as insert and update; failures are printed and rethrown.
	 */
	public void deleteCfgCpInfo(Connection conn,String cp_code) throws Exception{
		PreparedStatement pstmt = null;
    	String table = "ISS_CP_CODE_INFO";
    	StringBuffer stuff = new StringBuffer();
    	
    	synchronized(this.getSyncObj(table)){
			try {
				stuff.append(" \tDELETE \t\t\t\t\t\n");
				stuff.append("\tFROM   " + table + " \n");
				stuff.append("  WHERE  cp_code = ? \t \n");
				pstmt =  conn.prepareStatement(stuff.toString());
			    pstmt.setString(1,cp_code);
			    pstmt.executeUpdate();
				
			} catch(Exception e){
				System.out.println("Exception at CfgCpInfo_DAO.deleteCfgCpInfo():"+e);
				throw e;
			} finally{
	            try {
	                if(pstmt != null)
	                    pstmt.close();
	            } catch(SQLException sqle){}
	        }
    	}
	}
}
