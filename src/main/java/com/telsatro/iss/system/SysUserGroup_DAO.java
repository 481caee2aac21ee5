/*
 * Reads the distinct user group code and name pairs into SysUserGroup_DTO objects, and offers a
 * zero-padding helper and a per-key lock lookup. The caller supplies and closes the Connection;
 * only the statement is closed here.
 */
package com.telsatro.iss.system;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 시스템 관련 DAO
 *
 */
public class SysUserGroup_DAO {
	private Hashtable hash = new Hashtable();
	
	/**
	 * Repeated calls with one key return the same Object, which is created and stored on first
	 * use.
	 */
	private Object getSyncObj(String key) {
		Object sync = hash.get(key);
		if (sync == null) {
			sync = new Object(); 
			hash.put(key, sync);
		}
		return sync;
	}

	/**
	* String 문자열 정리 메소드
	* @param 	str 정리하고자하는문자열
	* @param 	digit 자리수
	* @return 	String 정리된 문자열
	* @exception	none
	*/
  public String fillZeros(String str, int digit) {
      // Pads on the left until the length reaches digit, e.g. ("7", 3) gives "007"; a string
      // already that long or longer is returned unchanged.
      while (str.length() < digit) {
        if (str.length() < digit) {
          str = "0" + str;
        }
      }
      return str;
  }
  /*사용자 그룹정보 불러오기*/
  public ArrayList getUserGrpGroupBy(Connection conn) throws Exception {
  	PreparedStatement pstmt = null;
    ResultSet rs = null;
    String table = "ISS_USER_GROUP";
    StringBuffer stuff = new StringBuffer();
    ArrayList alist = new ArrayList();
    SysUserGroup_DTO dto = null;
    try {
        stuff.append(" SELECT \t\t\t\t\t\t\n");
		stuff.append(" \t\t\tgroup_cd \t\t\t\n");
		stuff.append(" \t\t   ,group_nm \t\t\t\n");		
		stuff.append(" FROM    " + table + " \t\t\t\n" );
		// Grouping on both columns yields one row per distinct code and name pair; with no ORDER
		// BY, the row order is left to the database.
		stuff.append(" GROUP BY group_cd, group_nm \t\n");	
       
      	pstmt = conn.prepareStatement(stuff.toString());
      	rs = pstmt.executeQuery();

      	while (rs.next()) {    
      		dto = new SysUserGroup_DTO();  
      		
			String group_cd = rs.getString("group_cd");
			String group_nm = rs.getString("group_nm");
			
			dto.setGroup_cd(group_cd);
			dto.setGroup_nm(group_nm);			
			alist.add(dto);
     	}      	
      	return alist;      
   	} catch (Exception e) {
   		// Nothing is rethrown, so the caller gets the rows added before the failure, possibly an
   		// empty list.
   		System.out.println("Exception at SysUserGroup_DAO.getUserGrpGroupBy(conn,sql):" + e);
   	} finally {
   		try {
   			if (pstmt != null)
   				pstmt.close();
   		} catch (SQLException sqle) {}
   	}
   	return alist;
  }

}
