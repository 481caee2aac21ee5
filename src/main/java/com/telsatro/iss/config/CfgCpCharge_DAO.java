/*
 * Data access for operator contact records: listing, counting, paging, detail lookup, insert,
 * update and delete against a table name the caller passes in. Most methods build their SQL by
 * appending lines to a StringBuffer, run one PreparedStatement and copy each row into a
 * CfgCpCharge_DTO. Writes that take the per-table lock from getSyncObj are serialized per table
 * name within one instance. A staging flow is keyed by the upper-cased session id: rows go into a
 * table with a session_id column, are read back from ISS_SVC_OPERATOR_INFO_TEMP, are copied into
 * ISS_SVC_OPERATOR_INFO with ids from the iss_oper_seq sequence, and are then deleted by session.
 * The caller owns the Connection, which no method closes or commits.
 */
package com.telsatro.iss.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CfgCpCharge_DAO {
	
	/**
	 * Maps a table name to the lock object used by the synchronized write methods. It lives per
	 * DAO instance, so only callers sharing one instance are serialized against each other.
	 */
	private Hashtable hash = new Hashtable();// 동기화처리하기 위함임.
	
	
	/**
	 * Returns the lock for a key, creating and storing a new Object on the first request. Later
	 * calls with an equal string get that same object, so every synchronized block on one table
	 * name shares a monitor.
	 */
	private Object getSyncObj(String key){
		
		Object sync=hash.get(key);
		
		if(sync==null){	sync=new Object(); hash.put(key, sync); }
		
		return sync;
	}

	
	
	// 빈칸을 채워주는 메소드
	public String fillZeros(String str, int digit)
	{
		
		// Left-pads with zeros until the length reaches digit, for example "7" with digit 3
		// becomes "007". A string already at or past digit is returned unchanged, and a null str
		// throws NullPointerException.
		while(str.length() < digit)
		{
			if (str.length() < digit) //최대 자릿수보다 길이가 작으면 0을 붙인다.
			{
				str = "0" + str;
			} 
		}
		return str;		 
	}
	

	/**
	 * 전체 rec cnt 출력
	 */
	
	
	public int getTotalCount(Connection conn, String sql,String table){
		

		// Counts rows of table, narrowed by sql, which is appended verbatim after the FROM clause.
		// sql must therefore be empty or a complete clause such as a WHERE condition.
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		StringBuffer stuff = new StringBuffer();		
		int totalCount=0;
		
		try{
			
			stuff.append(" SELECT    \t\t\t\t    \n");
			stuff.append("   \t\tcount(*) totalCount \n");
			stuff.append(" FROM   " + table+"\t\t\t\n");
			stuff.append(" "+sql+"\t\t\t\t\t\n");
			
			pstmt = conn.prepareStatement(stuff.toString());
			rs = pstmt.executeQuery();
			
			// count(*) always returns one row; the guard leaves the result at 0 if none comes
			// back.
			if(rs.next()){
				totalCount=rs.getInt("totalCount");
			}
			
			
		}catch (Exception e) {
			// Any failure is only printed, so callers cannot tell an error from an empty table:
			// both give 0.
			System.out.println("Exception at CfgCpCharge_DAO.getTotalCount(conn,sql):"+e);
		}finally {
			// Only the statement is closed here; the Connection passed in stays open for the
			// caller.
			try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		}
		
		return totalCount;
		
		
	}


	/**
	 * 담당자 리스트 출력
	 */
	
	public Vector getCfgCpChargeData(Connection conn, String sql,int cur_pageno, int total_rec_cnt,int MAX_LINE, String table){
		
			// Returns one page of rows from table, narrowed by sql, as CfgCpCharge_DTO objects
			// ordered by operator_name descending. cur_pageno starts at 1 and MAX_LINE is the page
			// size.
			PreparedStatement pstmt = null;
		    ResultSet         rs    = null;
		    StringBuffer      stuff = new StringBuffer();
		    Vector            vec   = new Vector();
		    CfgCpCharge_DTO dto=null;
		    
		    
			 //조회할 rnum 범위를 구한다.
			int fromIndex=(cur_pageno-1)*MAX_LINE+1;
			// Rounds up to a multiple of MAX_LINE, which always equals cur_pageno*MAX_LINE.
			// Example: page 3 with MAX_LINE 10 gives fromIndex 21 and toIndex ((20+10)/10)*10 =
			// 30. A MAX_LINE of 0 throws ArithmeticException here, before the try, so it reaches
			// the caller.
			int toIndex=((fromIndex-1+MAX_LINE)/MAX_LINE)*MAX_LINE; 				   
			
		    
		    try{
		    	
		    	stuff.append(" SELECT \t\t\t\t\t\t\t\t\t\t\n");
		    	stuff.append("\t\t   \t operator_id \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,operator_name  \t\t\t\t\t\n");
		    	stuff.append("\t\t\t,operator_type\t\t  \t\t\t\t\n");
		    	stuff.append("\t\t\t,cp_code    \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_team\t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_tel\t \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_hp\t \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_email\t \t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_position\t \t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_memo\t \t\t\t\t\t\n");
		    	stuff.append(" \t\t\t,rnum \t\t\t\t\t\t\t\t\n");
		    	// In Oracle, rownum is assigned as rows leave a query. Sorting in the innermost
		    	// subquery and numbering one level out makes rnum follow the sorted order, and the
		    	// outer WHERE can then filter on the alias.
		    	stuff.append(" FROM    (SELECT rownum rnum, g.*  \t\t\t\n");
		    	stuff.append(" \t\t    FROM ( SELECT * \t\t\t\t\t\n");
		    	stuff.append(" \t\t\t\t   FROM\t  "+table+"\t\t\t\n");
		    	stuff.append(" \t\t\t\t   "+sql+"          \t\t\n");
		    	stuff.append(" \t\t\t       ORDER BY operator_name DESC \t\n");
		    	stuff.append(" \t\t\t\t  ) g\t\t\t\t\t\t\t\n");
		    	stuff.append(" \t\t    ) \t\t\t\t\t\t\t\t\t\n");
		    	// Both bounds are inclusive, so each page holds at most MAX_LINE rows.
		    	stuff.append(" WHERE     rnum >="+fromIndex+"\t\t\t\n");
		    	stuff.append("\t\t and rnum <="+toIndex+"\t\t\t\t\n");
		    	
		    	pstmt = conn.prepareStatement(stuff.toString());//쿼리 변수 셋팅.
		    	    
		    	rs = pstmt.executeQuery();
		    	
		    	
		    	
		    	// Each row becomes a new DTO that also carries its rnum, the 1-based position in
		    	// the sorted result.
		    	while (rs.next()) {
		    			
		    			dto=new CfgCpCharge_DTO();
		    		
			          int operator_id = rs.getInt("operator_id");
			          String operator_name = rs.getString("operator_name");
			          String operator_type = rs.getString("operator_type");
			          String cp_code = rs.getString("cp_code");
			          String charge_team = rs.getString("charge_team");
			          String charge_tel = rs.getString("charge_tel");
			          String charge_hp = rs.getString("charge_hp");
			          String charge_email = rs.getString("charge_email");
			          String charge_position = rs.getString("charge_position");
			          String charge_memo = rs.getString("charge_memo");
			          int rnum = rs.getInt("rnum");
			          

			          dto.setOperator_id(operator_id);
			          dto.setOperator_name(operator_name);
			          dto.setOperator_type(operator_type);
			          dto.setCp_code(cp_code);
			          dto.setCharge_team(charge_team);
			          dto.setCharge_tel(charge_tel);
			          dto.setCharge_hp(charge_hp);
			          dto.setCharge_email(charge_email);
			          dto.setCharge_position(charge_position);
			          dto.setCharge_memo(charge_memo);
			          dto.setRnum(rnum);

			          vec.addElement(dto); 
		    		
		    	}
		    	
		    	// Normal exit. If an exception interrupts the loop, the catch only logs it and the
		    	// later return hands back whatever rows were read so far.
		    	return vec;
		    	
		    }catch (Exception e) {
		    	System.out.println("Exception at CfgCpCharge_DAO.getCfgCpChargeData():"+e);
		    }finally {
		    	try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		    }
		
		
		return vec;
		
	}
	/**
	 * operator_id 의 maxvalue 출력
	 */
	public int getMaxOperator_id(Connection conn,String table){
		
		
		
		// Proposes the next operator_id as the current maximum in table plus one.
		PreparedStatement pstmt = null;
	    ResultSet         rs    = null;
	    StringBuffer      stuff = new StringBuffer();
	    int operator_id=0;
	    int max_operator_id=0;
	    
	    try{
	    	
	    	stuff.append(" SELECT \t\t\t\t\t\t\t\t\t \n");
	    	stuff.append("\t\t\tMAX(operator_id) max_operator_id \n");
	    	stuff.append(" FROM  " +table +"                       \n");
	    	
	    	
	    	
	    	pstmt = conn.prepareStatement(stuff.toString());//쿼리 변수 셋팅.
	    	    
	    	rs = pstmt.executeQuery();
	    	
	    	
	    	
	    	if(rs.next()){
	    		
		          // getInt returns 0 for SQL NULL, which is what MAX gives on an empty table.
		          max_operator_id = rs.getInt("max_operator_id");
		          
	    	}
	    	
	    	
	    }catch (Exception e) {
	    	System.out.println("Exception at CfgCpCharge_DAO.getMaxOperator_id():"+e);
	    }finally {
	    	try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    }
	    
	    // Example: maximum 41 gives 42. An empty table, a maximum of 0 or a failed query all give
	    // 0 here, and the result is then 1.
	    if(max_operator_id !=0){
	    	operator_id=max_operator_id+1;
	    }else{
	    	operator_id=1;
	    }
	    
		
		return operator_id;
	}
	
	/**
	 * 담당자 등록
	 */
	
	public String insertCfgCpChargeTemp(String operator_name,String operator_type,
			String charge_team,String charge_tel,String charge_hp,
			String charge_email,String charge_position,String charge_memo,
			String table,int operator_id,String cp_code,Connection conn,String session_id) throws Exception{
		
		// Inserts one row with the caller's operator_id and an upper-cased session_id into the
		// given table, holding that table's lock. It returns "success" only when no exception
		// occurred.
		PreparedStatement pstmt = null;
		StringBuffer      stuff = new StringBuffer();
		
		
		// Serializes this insert with other locked writes to the same table name on this instance.
		synchronized(getSyncObj(table)){
			
			try{
				
				stuff.append(" INSERT INTO\t\t\t\t\t\n");
				stuff.append("\t\t\t    " +table+" \t\n");
				stuff.append(" ( operator_id\t\t\t\t\n");
				stuff.append("\t,operator_name \t\t\t\t\n");
				stuff.append("  ,operator_type\t\t\t\t\n");
				stuff.append("\t,cp_code\t\t\t\t\t\n");
				stuff.append("\t,charge_team\t\t\t\t\n");
				stuff.append("\t,charge_tel\t\t\t\t\t\n");
				stuff.append("\t,charge_hp\t\t\t\t\t\n");
				stuff.append("\t,charge_email\t\t\t\t\n");
				stuff.append("\t,charge_position\t\t\t\n");
				stuff.append("\t,charge_memo\t\t\t\t\n");
				stuff.append("\t,session_id)\t\t\t\t\n");
				// Eleven placeholders, bound below in exactly the column order listed above.
				stuff.append(" VALUES(?,?,?,?,?,?,?,?,?,?,?) \t\n");
				
				pstmt = conn.prepareStatement(stuff.toString());//쿼리 변수 셋팅.
				
				int i=1;
				pstmt.setInt     (i++, operator_id);
				pstmt.setString  (i++, operator_name);
				pstmt.setString  (i++, operator_type);
				// cp_code and session_id are upper-cased before storage. A null in either throws
				// NullPointerException, which the catch logs and rethrows.
				pstmt.setString  (i++, cp_code.toUpperCase());
				pstmt.setString  (i++, charge_team);
				pstmt.setString  (i++, charge_tel);
				pstmt.setString  (i++, charge_hp);
				pstmt.setString  (i++, charge_email);
				pstmt.setString  (i++, charge_position);
				pstmt.setString  (i++, charge_memo);
				// Upper-casing here matches the upper-cased lookups in selectOperatorInfoTemp and
				// delCfgCpChargeTemp, so the same session id in any case finds these rows.
				pstmt.setString  (i++, session_id.toUpperCase());
				
				pstmt.executeUpdate();
				
				
				
				
			}catch (Exception e) {
				System.out.println("Exception at CfgCpCharge_DAO.insertCfgCpChargeTemp():"+e);
				// Rethrown after logging, so the caller can roll back or report the failure.
				throw e;
			}finally {
	            try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	        }
			
		}
		
		
		
		return "success";
	}
	
	
	/**
	 * 담당자 상세정보 출력 
	 */
	
	public Object getCfgCpChargeDetail(Connection conn, int operator_id,String table){
		
		// Loads one record by operator_id, together with a display label for its type and the
		// cp_name from ISS_CP_CODE_INFO. It returns null when no row matches or the query fails.
		PreparedStatement pstmt = null;
	    ResultSet         rs    = null;
	    StringBuffer      stuff = new StringBuffer();
	    CfgCpCharge_DTO dto=null;
	    
	    try{
	    	
	    	stuff.append(" SELECT \t\t\t\t\t\n");
	    	stuff.append("\t\t   \t a.operator_id \toperator_id\t\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.operator_name  operator_name\t\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.operator_type\toperator_type\t  \t\t\t\t\n");
	    	// DECODE maps the three known operator_type codes to display labels, and every other
	    	// value, including NULL, falls through to the last default label.
	    	stuff.append("\t\t\t,DECODE(a.operator_type,'KTF_OPER','KTF운영팀','KTF_BIZ','KTF사업팀','CP','CP','소속구분없음') operator_type_name \n");
	    	stuff.append("\t\t\t,a.cp_code   cp_code \t\t\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.charge_team\tcharge_team\t\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.charge_tel\tcharge_tel \t\t\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.charge_hp\tcharge_hp \t\t\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.charge_email\t charge_email\t\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.charge_position\t charge_position\t\t\t\t\n");
	    	stuff.append("\t\t\t,a.charge_memo charge_memo, b.cp_name\tcp_name\t\t\t\t\t\n");
	    	// The outer join keeps the operator row even without a matching cp_code entry; cp_name
	    	// is then null.
	    	stuff.append(" FROM   "+table	+" a LEFT OUTER JOIN ISS_CP_CODE_INFO b\t\t\n");
	    	stuff.append(" ON\t  b.cp_code = a.cp_code    \n");
	    	stuff.append(" WHERE\t  a.operator_id = ? \t\t\t\t\t\t\n");
	    	
	    		pstmt = conn.prepareStatement(stuff.toString());////쿼리 변수 셋팅.
	    		pstmt.setInt(1, operator_id);//파라메터 셋팅
	    		rs=pstmt.executeQuery();
	    	
	    	// The first matching row is used; if operator_id were duplicated, any later rows would
	    	// be ignored.
	    	if(rs.next()){
	    		
	    		dto=new CfgCpCharge_DTO();
	            
	          int operatorId = rs.getInt("operator_id");
	          String operator_name = rs.getString("operator_name");
	          String operator_type = rs.getString("operator_type");
	          String operator_type_name = rs.getString("operator_type_name");
	          String cp_code = rs.getString("cp_code");
	          String charge_team = rs.getString("charge_team");
	          String charge_tel = rs.getString("charge_tel");
	          String charge_hp = rs.getString("charge_hp");
	          String charge_email = rs.getString("charge_email");
	          String charge_position = rs.getString("charge_position");
	          String charge_memo = rs.getString("charge_memo");
	          String cp_name = rs.getString("cp_name");
	          
	          
	          
	          dto.setOperator_id(operatorId);
	          dto.setOperator_name(operator_name);
	          dto.setOperator_type(operator_type);
	          dto.setOperator_type_name(operator_type_name);
	          dto.setCp_code(cp_code);
	          dto.setCharge_team(charge_team);
	          dto.setCharge_tel(charge_tel);
	          dto.setCharge_hp(charge_hp);
	          dto.setCharge_email(charge_email);
	          dto.setCharge_position(charge_position);
	          dto.setCharge_memo(charge_memo);
	          dto.setCp_name(cp_name);
	    		
	    	}
	    	
	    }catch (Exception e) {
			System.out.println("Exception at CfgCpCharge_DAO.getCfgCpChargeDetail():"+e);
		}finally {
	        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    }
	    
	    
	    
		return dto;
	}
	
	
	
	/**
	 * 
	 * 담당자 수정
	 * */
	
	public String updateCfgCpCharge(int operator_id, String operator_name, String operator_type, String cp_code,
			  String charge_team, String charge_tel, String charge_hp,
			  String charge_email, String charge_position, String charge_memo,
			  String table,Connection conn) throws Exception{
		
		// Overwrites every editable column of the row with operator_id, holding the table lock.
		// operator_id itself is never changed.
		PreparedStatement pstmt = null;
	    
	    StringBuffer      stuff = new StringBuffer();
	    
	    synchronized(getSyncObj(table)){
	    	
	    	try{
		    	
		    	stuff.append(" UPDATE\t\t\t\t\t\t\t\n");
		    	stuff.append("\t\t   "+table+"\t\t\t\n");
		    	stuff.append("\t\t SET\t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t\t operator_name  =?  \n");
		    	stuff.append("\t\t\t\t,operator_type  =?\t\n");
		    	stuff.append("\t\t\t\t,cp_code        =?\t\n");
		    	stuff.append("\t\t\t\t,charge_team    =?\t\n");
		    	stuff.append("\t\t\t\t,charge_tel     =?\t\n");
		    	stuff.append("\t\t\t\t,charge_hp      =?\t\n");
		    	stuff.append("\t\t\t\t,charge_email   =?\t\n");
		    	stuff.append("\t\t\t\t,charge_position=?\t\n");
		    	stuff.append("\t\t\t\t,charge_memo    =?\t\n");
		    	// An operator_id that matches no row updates nothing and raises no error, so
		    	// "success" is still returned.
		    	stuff.append(" WHERE  operator_id = ?\t\t\t\n");
		    	    	
		    		pstmt = conn.prepareStatement(stuff.toString());//쿼리 셋팅.
		    		
		    		int i =1;
		    		
		    		pstmt.setString(i++, operator_name);
		    		pstmt.setString(i++, operator_type);
		    		// Upper-cased to match how inserts store cp_code; a null cp_code throws
		    		// NullPointerException and is rethrown.
		    		pstmt.setString(i++, cp_code.toUpperCase());
		    		pstmt.setString(i++, charge_team);
		    		pstmt.setString(i++, charge_tel);
		    		pstmt.setString(i++, charge_hp);
		    		pstmt.setString(i++, charge_email);
		    		pstmt.setString(i++, charge_position);
		    		pstmt.setString(i++, charge_memo);
		    		// The id is bound last because its placeholder is in the WHERE clause after
		    		// the nine SET placeholders.
		    		pstmt.setInt(i++, operator_id);//파라메터 셋팅.
		    		
		    		
		    		pstmt.executeUpdate();
		    	
		    	
		    }catch (Exception e) {
				System.out.println("Exception at CfgCpCharge_DAO.updateCfgCpCharge():"+e);
				throw e;
			}finally {
		        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		    }    		
	    	
	    }
	    
	    
		return "success";
	}
	

	/**
	 * 담당자 정보 삭제
	 */
	 
	public String delCfgCpCharge(Connection conn, int operator_id,String table) throws Exception{
		
		// Deletes the row with operator_id from table, under that table's lock, and rethrows any
		// failure after logging it.
		PreparedStatement pstmt = null;
	    StringBuffer      stuff = new StringBuffer();
	    
	    synchronized(getSyncObj(table)){
	    	
	    	try{
		    	
		    	stuff.append(" DELETE\t\t\t\t\t\n");
		    	stuff.append(" FROM\t\t\t\t\t\t\n");
		    	stuff.append("\t\t "+table+"\t\t\n");
		    	stuff.append(" WHERE  operator_id = ? \t\n");
		    	
		    	pstmt = conn.prepareStatement(stuff.toString());//쿼리 변수 셋팅.
		    	pstmt.setInt(1, operator_id);//파라메터 셋팅
		    	
	   		    	
		    	// The affected row count is ignored, so deleting an id that is not there still
		    	// returns "success".
		    	pstmt.executeUpdate();
		    	
		    	
		    }catch (Exception e) {
				System.out.println("Exception at CfgCpCharge_DAO.delCfgCpCharge():"+e);
				throw e;
			}finally {
		        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		    }
	    	
	    }
	    
	    
	    return "success";
	}
	
	/**
	 * 임시테이블에서 데이타 선별
	 */
	
	public Vector selectOperatorInfoTemp(Connection conn,String session_id){
		
		// Reads all staged rows for a session from the fixed temporary table. An empty vector
		// means no rows or a failed query.
		PreparedStatement pstmt = null;
	    ResultSet         rs    = null;
	    StringBuffer      stuff = new StringBuffer();
	    Vector vec=new Vector();
	    
	    String table="ISS_SVC_OPERATOR_INFO_TEMP";    
	    
	    CfgCpCharge_DTO dto=null;
	    
	    try{
	    	
	    	stuff.append(" SELECT \t\t\t\t\t\n");
	    	stuff.append(" \t\t\t* \t\t\t\t\n");
	    	stuff.append(" FROM\t\t"+table+" \t\t\n");
	    	stuff.append(" WHERE  session_id = ? \t\n");
	    	
	    	pstmt=conn.prepareStatement(stuff.toString());//쿼리변수셋팅
	    	// The session id is upper-cased the same way insertCfgCpChargeTemp stores it.
	    	pstmt.setString(1, session_id.toUpperCase());//파라메터 셋팅
	    	rs=pstmt.executeQuery();
	    	
	    	while(rs.next()){
	    		dto=new CfgCpCharge_DTO();
	    		
	    		// Only the descriptive fields are copied; operator_id and cp_code stay unset in
	    		// these DTOs, so insertIntoOperInfo supplies both itself.
	    		dto.setOperator_name(rs.getString("operator_name"));
	    		dto.setOperator_type(rs.getString("operator_type")); 
	    		dto.setCharge_team(rs.getString("charge_team")); 
	    		dto.setCharge_tel(rs.getString("charge_tel")); 
	    		dto.setCharge_hp(rs.getString("charge_hp")); 
	    		dto.setCharge_email(rs.getString("charge_email")); 
	    		dto.setCharge_position(rs.getString("charge_position")); 
	    		dto.setCharge_memo(rs.getString("charge_memo")); 
	    		
	    		vec.addElement(dto);
	    		
	    		
	    	}//while end
	    	
	    	
	    }catch (Exception e) {
	    	System.out.println("Exception at CfgCpCharge_DAO.selectOperatorInfoTemp():"+e);
	    }finally {
	        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    }
	    
		return vec;
	}
	
	/**
	 * 임시테이블에서 선별한 데이타 삽입
	 */
	public void insertIntoOperInfo(Connection conn,String cp_code,Object data){
		
		// Copies one staged DTO into ISS_SVC_OPERATOR_INFO under a fresh sequence id and the
		// cp_code argument, holding that table's lock.
		PreparedStatement pstmt = null;
	    StringBuffer      stuff = new StringBuffer();
	    String table="ISS_SVC_OPERATOR_INFO";   
	    
	    // This cast runs before the try, so passing anything but a CfgCpCharge_DTO throws
	    // ClassCastException to the caller.
	    CfgCpCharge_DTO dto=(CfgCpCharge_DTO)data; 
	    
	    
		// The lock key is the literal table name, so this insert is serialized with other locked
		// writes naming ISS_SVC_OPERATOR_INFO on this instance.
		synchronized(getSyncObj(table)){
			
			try{
				
				stuff.append(" INSERT INTO\t\t\t\t\t\t\t\t\t\n");
				stuff.append("\t\t\t\t"+table+" \t\t\t\t\t\n");
				stuff.append(" (operator_id\t\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,operator_name\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,operator_type\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,cp_code\t\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,charge_team\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,charge_tel\t\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,charge_hp\t\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,charge_email\t\t\t\t\t\t\t\t\n");
				stuff.append("\t,charge_position\t\t\t\t\t\t\t\n");
				stuff.append("\t,charge_memo)\t\t\t\t\t\t\t\t\n");
				stuff.append("\tVALUES(? \n");
				stuff.append("\t\t  ,?,?,?,?,?,?,?,?,?)\t\t\t\t\t\n");
				
				pstmt = conn.prepareStatement(stuff.toString());//쿼리 변수 셋팅.
				
				int i=1;
				
				// Each call draws a new value from the sequence. If that query fails,
				// getOperator_id returns 0 and that 0 is inserted as the id.
				pstmt.setInt(i++, getOperator_id(conn));
				pstmt.setString(i++, dto.getOperator_name());
				pstmt.setString(i++, dto.getOperator_type());
				pstmt.setString(i++, cp_code.toUpperCase());
				pstmt.setString(i++, dto.getCharge_team());
				pstmt.setString(i++, dto.getCharge_tel());
				pstmt.setString(i++, dto.getCharge_hp());
				pstmt.setString(i++, dto.getCharge_email());
				pstmt.setString(i++, dto.getCharge_position());
				pstmt.setString(i++, dto.getCharge_memo());
				
				//				 파라메터 셋팅

				pstmt.executeUpdate();    		
				
			}catch (Exception e) {
				
				// Failures are only logged and not rethrown, so the caller gets no signal that
				// this row was not copied.
				System.out.println("Exception at CfgCpCharge_DAO.insertIntoOperInfo():"+e);
			
			}finally {
				try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
			}
			
		}
	}
	
	/**
	 * 임시테이블에서 선별한 데이타 삭제
	 */
	
	public void delCfgCpChargeTemp(Connection conn,String session_id){
		
		// Removes every staged row for the session from the temporary table, under that table's
		// lock, and only logs any failure.
		PreparedStatement pstmt = null;
	    StringBuffer      stuff = new StringBuffer();
	    
	    String table="ISS_SVC_OPERATOR_INFO_TEMP";
	    
	    
	    synchronized(getSyncObj(table)){
	    	
	    	try{
		    	
		    	stuff.append(" DELETE\t\t\t\t\n");
		    	stuff.append(" FROM "+table+" \t\n");
		    	stuff.append(" WHERE session_id = ? \n");
		    	
		    	pstmt= conn.prepareStatement(stuff.toString());
		    	
		    	
		    	// Upper-cased to match how the staged rows were stored.
		    	pstmt.setString(1, session_id.toUpperCase());
		    	
		    	pstmt.executeUpdate();
		    			    	
		    	
		    }catch (Exception e) {
				System.out.println("Exception at CfgCpCharge_DAO.delCfgCpChargeTemp():"+e);
			}finally {
		        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		    }
	    	
	    	
	    }
	    
	}
	
	
	/**
	 * 담당자 시퀀스(iss_oper_seq) 다음값 출력
	 */
	public int getOperator_id(Connection conn){
		
		// Returns the next value of the iss_oper_seq sequence, or 0 if the query fails.
		PreparedStatement pstmt = null;
	    ResultSet         rs    = null;
	    StringBuffer      stuff = new StringBuffer();
	    int operator_id=0;
	    
	    try{
	    	
	    	// Oracle's one-row DUAL table makes nextval come back as a single row; each call
	    	// advances the sequence even if the value is later not used.
	    	stuff.append(" select iss_oper_seq.nextval from dual \n");
	    	
	    	pstmt = conn.prepareStatement(stuff.toString());
	    	
	    	rs = pstmt.executeQuery();
	    	
	    	
	    	// The query yields one row, so the loop keeps that single value.
	    	while(rs.next()){
	    		operator_id =rs.getInt(1);
	    		
	    	}
	    	
	    	
	    	
	    	
	    }catch (Exception e) {
			System.out.println("Exception at CfgCpCharge_DAO.getOperator_id():"+e);
		}finally {
	        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    }
	    
		
		return operator_id;
	}
	
	
	
	/**
	 * cp코드 기준 담당자 맵리스트 출력
	 */
	public Vector getCfgCpChargeData(Connection conn, String cp_code,String table){
		
			// Returns every row of table whose cp_code equals the upper-cased argument, without
			// paging or ordering.
			PreparedStatement pstmt = null;
		    ResultSet         rs    = null;
		    StringBuffer      stuff = new StringBuffer();
		    Vector            vec   = new Vector();
		    CfgCpCharge_DTO dto=null;
		    
		    try{
		    	
		    	stuff.append(" SELECT  \t\t\t\t\n");
		    	stuff.append(" \t\t   *\t\t\t\n");
		    	stuff.append(" FROM   "+table+" \t\n");
		    	stuff.append(" WHERE  cp_code = ?   \n");
		    	
		    	pstmt = conn.prepareStatement(stuff.toString());//쿼리 변수 셋팅.
		    	// Stored cp_code values are upper-cased on write, so the argument is upper-cased
		    	// to match them in any input case.
		    	pstmt.setString(1, cp_code.toUpperCase());//파라메터 셋팅.
		    	
		    	
		    	rs = pstmt.executeQuery();
		    	
		    	
		    	
		    	while (rs.next()) {
		    			
		    			dto=new CfgCpCharge_DTO();
		    		
			          int operator_id = rs.getInt("operator_id");
			          String operator_name = rs.getString("operator_name");
			          String operator_type = rs.getString("operator_type");
			          // Named differently from the parameter so the DTO gets the value stored in
			          // the row.
			          String row_cp_code = rs.getString("cp_code");
			          String charge_team = rs.getString("charge_team");
			          String charge_tel = rs.getString("charge_tel");
			          String charge_hp = rs.getString("charge_hp");
			          String charge_email = rs.getString("charge_email");
			          String charge_position = rs.getString("charge_position");
			          String charge_memo = rs.getString("charge_memo");
			          

			          dto.setOperator_id(operator_id);
			          dto.setOperator_name(operator_name);
			          dto.setOperator_type(operator_type);
			          dto.setCp_code(row_cp_code);
			          dto.setCharge_team(charge_team);
			          dto.setCharge_tel(charge_tel);
			          dto.setCharge_hp(charge_hp);
			          dto.setCharge_email(charge_email);
			          dto.setCharge_position(charge_position);
			          dto.setCharge_memo(charge_memo);

			          vec.addElement(dto); 
		    		
		    	}
		    	
		    	return vec;
		    	
		    }catch (Exception e) {
		    	// Any failure leaves vec with only the rows read before it, which the final return
		    	// hands back.
		    	System.out.println("Exception at CfgCpCharge_DAO.getOperator_id():"+e);
		    }finally {
		    	try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		    }
		
		
		return vec;
		
	}
	
	/**
	 * 새로 등록된 운영담당자를 ISS_SVC_OPERATOR_INFO 테이블에 등록한다 
	 */
	
	public void insertIntoRealOper(String operator_name, String operator_type, String cp_code,
			String charge_team, String charge_tel, String charge_hp,
			String charge_email, String charge_position, String charge_memo,Connection conn) throws Exception{
		
		// Inserts a new row into ISS_SVC_OPERATOR_INFO under the next sequence id. No table lock
		// is taken here, and failures are rethrown after logging.
		PreparedStatement pstmt = null;
	    String table="ISS_SVC_OPERATOR_INFO";
	    StringBuffer      stuff = new StringBuffer();
	    
	    
	    try{
	    	
	    	stuff.append(" INSERT INTO\t\t\t\t\n");
			stuff.append("\t\t\t\t"+table+" \t\n");
			stuff.append(" ( operator_id\t\t\t\n");
			stuff.append("  ,operator_name\t\t\t\n");
			stuff.append("\t,operator_type\t\t\t\n");
			stuff.append("\t,cp_code\t\t\t\t\n");
			stuff.append("\t,charge_team\t\t\t\n");
			stuff.append("\t,charge_tel\t\t\t\t\n");
			stuff.append("\t,charge_hp\t\t\t\t\n");
			stuff.append("\t,charge_email\t\t\t\n");
			stuff.append("\t,charge_position\t\t\n");
			stuff.append("\t,charge_memo)\t\t\t\n");
			stuff.append("\tVALUES(?,?,?,?,?,?,?,?,?,?) \n");
	    	
	    	
	    	pstmt = conn.prepareStatement(stuff.toString());
	    	
	    	int i=1;
	    	

	    	// The id comes from the sequence, not from getMaxOperator_id, so rows from this path
	    	// and from insertIntoOperInfo draw from the same counter.
	    	pstmt.setInt(i++, getOperator_id(conn));
			pstmt.setString(i++, operator_name);
			pstmt.setString(i++, operator_type);
			pstmt.setString(i++, cp_code.toUpperCase());
			pstmt.setString(i++, charge_team);
			pstmt.setString(i++, charge_tel);
			pstmt.setString(i++, charge_hp);
			pstmt.setString(i++, charge_email);
			pstmt.setString(i++, charge_position);
			pstmt.setString(i++, charge_memo);
	    	
	    	
	    	pstmt.executeUpdate();
	    	
	    	
	    	
	    	
	    }catch (Exception e) {
			System.out.println("Exception at CfgCpCharge_DAO.insertIntoRealOper():"+e);
			throw e;
		}finally {
	        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    } 
	    
		
	}
	
	/**
	 * cp_code 와 operator_name, operator_type으로 이전에 같은게 등록되어있는지 체크한다.
	 */
	
	public boolean isExist(Connection conn,String operator_name,String operator_type,String cp_code){
		
		// Reports whether ISS_SVC_OPERATOR_INFO already has a row with exactly this name, type and
		// cp_code. A failed query reports false.
		PreparedStatement pstmt = null;
	    ResultSet         rs    = null;
	    String table="ISS_SVC_OPERATOR_INFO";
	    StringBuffer      stuff = new StringBuffer();
	    
	    
	    try{
	    	
	    	stuff.append(" SELECT \t\t\t\t\n");
	    	stuff.append("\t\t\t* \t\t\t\n");
	    	stuff.append(" FROM "+table+" \t\n");
	    	stuff.append(" WHERE  \t\toperator_name = ? \t\n");
	    	stuff.append(" \t\t\tand operator_type = ?   \n");
	    	stuff.append(" \t\t\tand cp_code\t\t  = ?   \n");
	    	
	    	
	    	pstmt = conn.prepareStatement(stuff.toString());
	    	
	    	int i=1;
	    	
	    	pstmt.setString(i++, operator_name);
	    	pstmt.setString(i++, operator_type);
	    	// The three values are compared exactly as passed, with no case change here.
	    	pstmt.setString(i++, cp_code);
	      	
	    	rs=pstmt.executeQuery();
	    	
	    	// One row is enough; the rest of the result is not read.
	    	if(rs.next()){
	    		return true;
	    	}
	    	
	    	
	    	
	    }catch (Exception e) {
	    	System.out.println("Exception at CfgCpCharge_DAO.isExist():"+e);
	    }finally {
	        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    }
	    	
		
		
		return false;
	}
	/**
	 * 같은 operator_id 가 있는지 확인한다
	 */
	public boolean isExist(Connection conn,int operator_id,String table){
		
		// Reports whether any row in table has this operator_id; a failed query also reports
		// false.
		PreparedStatement pstmt = null;
	    ResultSet         rs    = null;
	   
	    StringBuffer      stuff = new StringBuffer();
	    
	    
	    try{
	    	
	    	stuff.append(" SELECT \t\t\t\t\n");
	    	stuff.append("\t\t\t* \t\t\t\n");
	    	stuff.append(" FROM "+table+" \t\n");
	    	stuff.append(" WHERE  operator_id = ? \t\n");
	    	
	    	
	    	pstmt = conn.prepareStatement(stuff.toString());
	    	
	    	pstmt.setInt(1,operator_id);
	    	
	    	rs=pstmt.executeQuery();
	    	
	    	if(rs.next()){
	    		
	    		return true;
	    		
	    	}
	    	
	    }catch (Exception e) {
	    	System.out.println("Exception at CfgCpCharge_DAO.isExist2():"+e);
	    }finally {
	        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    }
	    
		return false;
	} 
		 
	
	
	/**
	 * 담당자 리스트 출력
	 */
	
	public Vector getCfgCpChargeDataJoinCpCode(Connection conn, String sql,int cur_pageno, int total_rec_cnt,int MAX_LINE, String table){
		
			// Same paging as getCfgCpChargeData, but over rows joined with ISS_CP_CODE_INFO so
			// each DTO also carries cp_name. The page bounds below follow the same rule: page 2
			// with MAX_LINE 15 covers rnum 16 to 30.
			PreparedStatement pstmt = null;
		    ResultSet         rs    = null;
		    String cp_table="ISS_CP_CODE_INFO";
		    StringBuffer      stuff = new StringBuffer();
		    Vector            vec   = new Vector();
		    CfgCpCharge_DTO dto=null;
		    
		    
			 //조회할 rnum 범위를 구한다.
			int fromIndex=(cur_pageno-1)*MAX_LINE+1;
			int toIndex=((fromIndex-1+MAX_LINE)/MAX_LINE)*MAX_LINE; 				   
			
		    
		    try{
		    	
		    	stuff.append(" SELECT \t\t\t\t\t\t\t\t\t\t\n");
		    	stuff.append("\t\t   \t operator_id \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,operator_name  \t\t\t\t\t\n");
		    	stuff.append("\t\t\t,operator_type\t\t  \t\t\t\t\n");
		    	stuff.append("\t\t\t,cp_code    \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_team\t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_tel\t \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_hp\t \t\t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_email\t \t\t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_position\t \t\t\t\t\n");
		    	stuff.append("\t\t\t,charge_memo\t \t\t\t\t\t\n");
		    	stuff.append(" \t\t\t,rnum \t\t\t\t\t\t\t\t\n");
		    	stuff.append(" \t\t\t,cp_name\t\t\t\t\t\t\t\n");
		    	stuff.append(" FROM    (SELECT rownum rnum, g.*\t\t\t\t\n");
		    	stuff.append(" \t\t    FROM ( SELECT * \t\t\t\t\t\n");
		    	stuff.append(" \t\t\t\t   FROM\t (SELECT a.*, b.cp_name\t\n");
		    	// The comma join with an equality condition is an inner join, so operator rows
		    	// whose cp_code has no entry in the code table are left out of the list.
		    	stuff.append("\t\t\t\t\t\t  FROM   "+table +" a, "+cp_table+" b \n");
		    	stuff.append("\t\t\t\t\t\t  WHERE  a.cp_code = b.cp_code )    \n");
		    	// sql is applied to the joined subquery, so a WHERE clause here may filter on
		    	// cp_name as well as on operator columns.
		    	stuff.append(" \t\t\t\t   "+sql+"          \t\t\n");
		    	stuff.append(" \t\t\t       ORDER BY operator_name DESC \t\n");
		    	stuff.append(" \t\t\t\t  ) g\t\t\t\t\t\t\t\n");
		    	stuff.append(" \t\t    ) \t\t\t\t\t\t\t\t\t\n");
		    	stuff.append(" WHERE     rnum >="+fromIndex+"\t\t\t\n");
		    	stuff.append("\t\t and rnum <="+toIndex+"\t\t\t\t\n");
		    	
		    	pstmt = conn.prepareStatement(stuff.toString());//쿼리 변수 셋팅.
		    	    
		    	rs = pstmt.executeQuery();
		    	
		    	
		    	
		    	while (rs.next()) {
		    			
		    			dto=new CfgCpCharge_DTO();
		    		
			          int operator_id = rs.getInt("operator_id");
			          String operator_name = rs.getString("operator_name");
			          String operator_type = rs.getString("operator_type");
			          String cp_code = rs.getString("cp_code");
			          String charge_team = rs.getString("charge_team");
			          String charge_tel = rs.getString("charge_tel");
			          String charge_hp = rs.getString("charge_hp");
			          String charge_email = rs.getString("charge_email");
			          String charge_position = rs.getString("charge_position");
			          String charge_memo = rs.getString("charge_memo");
			          int rnum = rs.getInt("rnum");
			          String cp_name = rs.getString("cp_name");

			          dto.setOperator_id(operator_id);
			          dto.setOperator_name(operator_name);
			          dto.setOperator_type(operator_type);
			          dto.setCp_code(cp_code);
			          dto.setCharge_team(charge_team);
			          dto.setCharge_tel(charge_tel);
			          dto.setCharge_hp(charge_hp);
			          dto.setCharge_email(charge_email);
			          dto.setCharge_position(charge_position);
			          dto.setCharge_memo(charge_memo);
			          dto.setRnum(rnum);
			          dto.setCp_name(cp_name);

			          vec.addElement(dto); 
		    		
		    	}
		    	
		    	return vec;
		    	
		    }catch (Exception e) {
		    	System.out.println("Exception at CfgCpCharge_DAO.getCfgCpChargeDataJoinCpCode():"+e);
		    }finally {
		    	try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		    }
		
		
		return vec;
		
	}

	
	/**
	 * 전체 rec cnt 출력
	 */
	
	
	public int getTotalCountJoinCpInfo(Connection conn, String sql,String table){
		

		// Counts the rows the joined list would show, using the same inner join, so the total
		// matches getCfgCpChargeDataJoinCpCode for the same sql.
		PreparedStatement pstmt = null;
		ResultSet         rs    = null;
		String cp_table="ISS_CP_CODE_INFO";
		StringBuffer stuff = new StringBuffer();		
		int totalCount=0;
		
		try{
			
			stuff.append("\tSELECT \t\t\t\t\t\t\n");
			stuff.append("\t\t\tcount(*) totalCount \n");
			// The subquery exposes only cp_code, operator_name and cp_name, so the sql clause
			// appended below can refer to those columns only.
			stuff.append("\tFROM   (SELECT a.cp_code cp_code ,a.operator_name operator_name , b.cp_name cp_name FROM "+ table+" a, "+cp_table+" b \t\n");
			stuff.append("\t\t\t WHERE a.cp_code = b.cp_code  )\t\t\t\t\t\t\n");
			stuff.append("\t "+sql+" \n");
			
	
			
			pstmt = conn.prepareStatement(stuff.toString());
			
			
			rs = pstmt.executeQuery();
			
			if(rs.next()){
				totalCount=rs.getInt("totalCount");
			}
			
			
			
		}catch (Exception e) {
			System.out.println("Exception at CfgCpCharge_DAO.getTotalCountJoinCpInfo():"+e);
		}finally {
			try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
		}
		
		return totalCount;
	
	
	}
	
	/**
	 * svc 테이블에서 운영담당자 목록 출력
	 */
	
	public ArrayList getCfgCpChargeDataToSvc(Connection conn, String sql){
		
		// Lists ISS_SVC_OPERATOR_INFO rows narrowed by sql, which is appended after the FROM
		// clause, as DTOs in an ArrayList.
		PreparedStatement pstmt = null;
	    ResultSet         rs    = null;
	    String table="ISS_SVC_OPERATOR_INFO";
	    StringBuffer      stuff = new StringBuffer();
	    ArrayList alist=new ArrayList();
	    
	    CfgCpCharge_DTO dto=null; 
	    
	    try{
	    	
	    	
	    	
	    	stuff.append(" SELECT * \t\t\t\n");
	    	stuff.append(" FROM   "+table+" \t\n");
	    	stuff.append(" "+sql+"\t\t\t \t\n");
	    	
	    	
	    	pstmt=conn.prepareStatement(stuff.toString());
	    	
	    	rs=pstmt.executeQuery();
	    	
	    	while(rs.next()){
	    		dto=new CfgCpCharge_DTO();
	    		
	    		// Only type, id and name are filled; the other DTO fields stay unset.
	    		dto.setOperator_type(rs.getString("operator_type"));
	    		
	    		dto.setOperator_id(rs.getInt("operator_id"));
	    		dto.setOperator_name(rs.getString("operator_name"));
	    		
	    		alist.add(dto);
	    	}
	    
	    	
	    }catch (Exception e) {
			System.out.println("Exception at CfgCpCharge_DAO.getCfgCpChargeDataToSvc():"+e);
		}finally {
	        try { if(pstmt != null) pstmt.close(); } catch(SQLException sqle) { }
	    }
	    
		
		// An empty list means no rows matched or the query failed; a failure partway through keeps
		// the rows already added.
		return alist;
	}
	

}
