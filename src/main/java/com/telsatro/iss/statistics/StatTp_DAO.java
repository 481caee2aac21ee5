/*
 * Reads and writes statistics-type records in ISS_STAT_TYPE: a count and a paged listing that
 * share a caller-supplied WHERE clause, a single-record lookup, next-id generation, insert, update
 * and delete, plus a check whether ISS_STAT_PAGE_INFO uses a type. Each method builds its SQL in a
 * StringBuffer, prepares it on the caller's Connection and closes only the statement in finally,
 * leaving the connection to the caller. Insert and update lock on a per-table object from
 * getSyncObj. Some methods log errors and return a default; others log and rethrow.
 */
package com.telsatro.iss.statistics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public class StatTp_DAO {
	
	/**
	 * Holds one lock object per table name; as an instance field, its locks only serialize calls
	 * made through the same StatTp_DAO instance.
	 */
	private Hashtable hash = new Hashtable();
	
	/**
	 * Returns the stored lock for key, creating and storing a new Object the first time the key is
	 * seen, so later calls with the same table name get the same monitor.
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
	 * Left-pads str with zeros until it has digit characters, e.g. "13" with 4 gives "0013"; a
	 * string already that long or longer comes back unchanged.
	 */
	public String fillZeros(String str, int digit )
	{
		while( str.length() < digit )
		{
			if(str.length() < digit )
				str = "0" + str;
		}
		return str;
	}	
	
	/**
	 * Counts ISS_STAT_TYPE rows matching the clause; passing the same clause as getStatTpData
	 * keeps the total in step with the listed rows. Any exception is only printed, and 0 is
	 * returned.
	 */
	public int getTotalCount (Connection conn
	   ,String sql // 조회 조건절 " where ~~" 시작하도록 코딩하여 sql인자로 넘긴다. 특별한일 없으면 ""
	) throws Exception{
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;


		String table = "ISS_STAT_TYPE";
		StringBuffer stuff = new StringBuffer(); // 통 보따리		
		int totalCount = 0;
		
		try{

			stuff.append(" SELECT \t\t\t\t\t\t\n");
			stuff.append(" \t\t  count(*) totalCount   \n");
			stuff.append(" FROM   " + table + "         \n");
			stuff.append(" " + sql + " \t\t\t\t\t\n");
			
			pstmt = conn.prepareStatement( stuff.toString());
			
			rs = pstmt.executeQuery();
			
			if( rs.next() ){
				totalCount = rs.getInt("totalCount");
			}
			
		}catch(Exception e){
			System.out.println( "Exception at StatTp_DAO.getTotalCount(conn,sql):" + e );
		}finally {
			
			try{
				if(pstmt != null){
					pstmt.close();
				}
			} catch(java.sql.SQLException sqle){}
		}
		return totalCount;
	}
	

	/**	▣ 통계 템플릿 페이지 목록
	*/
	public Vector getStatTpData(Connection conn
	               ,String sql // 조회 조건절 " where ~~" 시작하도록 코딩하여 sql인자로 넘긴다. 특별한일 없으면 ""
	        	   ,int cur_pageno 			// 현재 페이지 번호
	               ,int total_rec_cnt		// 전체 레코드 건수
	               ,int MAX_LINE			// 페이지당 레코드 수
	
	) throws Exception{

		
		PreparedStatement pstmt = null;
		ResultSet rs = null;


		String table = "ISS_STAT_TYPE";

		StringBuffer stuff = new StringBuffer(); // 통 보따리		
		Vector vec = new Vector();
		StatTp_DTO dto = null;
		// 1-based row number of the first record on the page: page 3 with 10 per page gives 21.
		int fromIndex = ( (cur_pageno-1) * MAX_LINE )+1;
		// Last row number of that page: (21-1+10)/10*10 = 30. MAX_LINE must be positive; zero
		// makes this division throw ArithmeticException before the try block, so it reaches the
		// caller.
		int toIndex= (fromIndex-1+MAX_LINE)/MAX_LINE*MAX_LINE ;

		
		try{

			stuff.append(" SELECT \n");
			stuff.append("\t\t   \t stat_tp_id  \t\t\t\t\t\n");
			stuff.append("\t\t\t,stat_tp_nm  \t\t\t\t\t\n");
			stuff.append("\t\t\t,admin_url  \t\t\t\t\t\n");
			stuff.append("\t\t\t,template    \t\t\t\t\t\n");
			stuff.append("\t\t\t,stat_tp_desc\t\t\t\t\t\n");
			stuff.append("\t\t\t,rnum\t\t \t\t\t\t\t\n");
			// Oracle assigns rownum before ORDER BY in the same query block, so the sort sits in
			// the innermost subquery and the numbering in the next; the outer WHERE then filters
			// on the finished rnum.
			stuff.append(" FROM    (SELECT rownum rnum, g.*  \t\t\n");
			stuff.append(" \t\t    FROM ( SELECT * \n");
			stuff.append(" \t\t\t\t   FROM\t  " + table + "\t\t\n");
			stuff.append(" \t\t\t\t   " + sql + "          \t\n");
			stuff.append(" \t\t\t       ORDER BY stat_tp_id DESC \n");
			stuff.append(" \t\t\t\t  ) g\t\t\t\t\t\t\n");
			stuff.append(" \t\t    ) \t\t\t\t\t\t\t\t\n");
			stuff.append(" WHERE     rnum >=" + fromIndex + "\t\t\n");
			stuff.append("\t\t and rnum <=" + toIndex + "\t\t\t\n");

			
			pstmt = conn.prepareStatement( stuff.toString());
			rs = pstmt.executeQuery();
			
			// Each row becomes one StatTp_DTO carrying its rnum, appended in descending id order.
			while( rs.next() ){
				dto = new StatTp_DTO();
				String stat_tp_id = rs.getString("stat_tp_id");
				String stat_tp_nm = rs.getString("stat_tp_nm");
				String admin_url = rs.getString("admin_url");
				String template = rs.getString("template");
				String stat_tp_desc = rs.getString("stat_tp_desc");
				int rnum = rs.getInt("rnum");
				
				dto.setStat_tp_id(stat_tp_id);
				dto.setStat_tp_nm(stat_tp_nm);
				dto.setAdmin_url(admin_url);
				dto.setTemplate(template);
				dto.setStat_tp_desc(stat_tp_desc);
				dto.setRnum(rnum);
				
				vec.addElement(dto);
			}

			
		}catch(Exception e){
			// A failed query returns just like an empty page: an empty or partly filled Vector.
			System.out.println( "Exception at StatTp_DAO.getStatTpData():" + e );
		}finally {
			
			try{
				if(pstmt != null){
					pstmt.close();
				}
			} catch(java.sql.SQLException sqle){}
		}

		return vec;
	}

	/**	▣ 새로 등록할 페이지index값 부여하기
	*/
	public String maxStat_tp_id(Connection conn) throws Exception{

		
		PreparedStatement pstmt = null;
		ResultSet rs = null;


		String table = "ISS_STAT_TYPE";
		String max_stat_tp_id = "";
		StringBuffer stuff = new StringBuffer(); // 통 보따리		
		
		try{

			stuff.append(" SELECT  \n");
			stuff.append(" \t\t MAX(stat_tp_id) stat_tp_id \n");
			stuff.append(" FROM " + table + "  \t\t\t\t\n");
			
			pstmt = conn.prepareStatement( stuff.toString());
			rs = pstmt.executeQuery();
			
			// MAX yields a single row whose value is null when the table is empty; the fallback
			// below turns that into the first id.
			while( rs.next() ){
				max_stat_tp_id = rs.getString("stat_tp_id");
			}

		}catch(Exception e){
			System.out.println( "Exception at StatTp_DAO.maxStat_tp_id():" + e );
			throw e;
		}finally {
			
			try{
				if(pstmt != null){
					pstmt.close();
				}
			} catch(java.sql.SQLException sqle){}
		}
		
		

		// Builds the next id from the digits after the four-character prefix: "STTP0012" parses to
		// 12 and yields "STTP0013", and an empty table gives "STTP0001". A stored id shorter than
		// five characters or with a non-numeric suffix throws from substring or parseInt, outside
		// the try, to the caller.
		if ( max_stat_tp_id !=null  ) {
				int ser = Integer.parseInt( max_stat_tp_id.substring(4));
				if ( ser>=0 ) {
					max_stat_tp_id ="STTP" + fillZeros( Integer.toString(ser+1), 4);
				} else {
					max_stat_tp_id = "STTP0001";
				}	
		
		} else {
				max_stat_tp_id = "STTP0001";
		}
		
		return max_stat_tp_id;
	}
	
	/**	▣ 통계페이지 정보 INSERT
	*/
	public String insertStatTp(Connection conn
			,String stat_tp_id
			,String stat_tp_nm
			,String admin_url 
			,String template
			,String stat_tp_desc
	) throws Exception{

		
		PreparedStatement pstmt = null;



		String table = "ISS_STAT_TYPE";
		// Stays "fail" unless executeUpdate completes; on success the method returns stat_tp_nm
		// rather than the id.
		String re = "fail";
		StringBuffer stuff = new StringBuffer(); // 통 보따리
		
		// Insert and update share this monitor, so through one DAO instance they never run at
		// once.
		synchronized (getSyncObj(table)) {
		
			try{
	
				stuff.append(" INSERT INTO \t\t\t\t\t\n");
				stuff.append("  \t\t\t" + table + " \t\n");
				stuff.append(" ( stat_tp_id\t\t\t\t\t\n");
				stuff.append("  ,stat_tp_nm\t\t\t\t\t\n");
				stuff.append("  ,admin_url\t\t\t\t\t\n");
				stuff.append("  ,template\t\t\t\t\t\n");
				stuff.append("  ,stat_tp_desc\t\t\t\t\n");
				stuff.append("  ) \t\t\t\t\t\t \t\n");
				stuff.append("  values(\t?,?,?,?,?)\t\t\t\n");
				
				pstmt = conn.prepareStatement( stuff.toString());
				
				// Bind order must match the column list above; i advances once per setString.
				int i = 1;
				pstmt.setString(i++, stat_tp_id	); 	//stat_tp_id 
				pstmt.setString(i++, stat_tp_nm	); 	//stat_tp_nm
				pstmt.setString(i++, admin_url	); 	//admin_url
				pstmt.setString(i++, template	); 	//template
				pstmt.setString(i++, stat_tp_desc	); 	//stat_tp_desc
	
				pstmt.executeUpdate();		
				re = stat_tp_nm;
	
			}catch(Exception e){
				System.out.println( "Exception at StatTp_DAO.insertStatTp():" + e );
			}finally {
				
				try{
					if(pstmt != null){
						pstmt.close();
					}
				} catch(java.sql.SQLException sqle){}
			}
		}
		
		return re;
	}
	
	/**	▣ 해당페이지에 대한 정보를 조회
	 */
	public Object getStatTpDetail(Connection conn,String stat_tp_id
	) throws Exception{

		
		PreparedStatement pstmt = null;
		ResultSet rs = null;


		String table = "ISS_STAT_TYPE";

		StringBuffer stuff = new StringBuffer(); // 통 보따리		
		// Stays null when no row matches or the query fails; if several rows matched, the last one
		// read would win.
		StatTp_DTO dto = null;
		
		try{

			stuff.append(" SELECT \t\t\t\t\n");
			stuff.append(" \t\t  *\t\t\t\t\n");
			stuff.append(" FROM " + table + " \t\t\n");
			stuff.append(" WHERE stat_tp_id = ? \n");
			
			pstmt = conn.prepareStatement( stuff.toString());
			pstmt.setString(1, stat_tp_id);
			rs = pstmt.executeQuery();
			
			
			while( rs.next() ){
				dto = new StatTp_DTO();
				String stat_tp_id1 = rs.getString("stat_tp_id");
				String stat_tp_nm = rs.getString("stat_tp_nm");
				String admin_url = rs.getString("admin_url");
				String template = rs.getString("template");
				String stat_tp_desc = rs.getString("stat_tp_desc");
				
				dto.setStat_tp_id(stat_tp_id1);
				dto.setStat_tp_nm(stat_tp_nm);
				dto.setAdmin_url(admin_url);
				dto.setTemplate(template);
				dto.setStat_tp_desc(stat_tp_desc);
			}

			
		}catch(Exception e){
			System.out.println( "Exception at StatTp_DAO.getStatTpDetail():" + e );
		}finally {
			
			try{
				if(pstmt != null){
					pstmt.close();
				}
			} catch(java.sql.SQLException sqle){}
		}

		return dto;
	}

	
	/**	▣ 통계페이지 정보 UPDATE.
	 */
	public String updateStatTp(Connection conn
			, String stat_tp_id
			, String stat_tp_nm
			, String admin_url 
			, String template
			, String stat_tp_desc
	) throws Exception{

		
		PreparedStatement pstmt = null;
		String table = "ISS_STAT_TYPE";
		// Returns stat_tp_id once executeUpdate completes, even if no row had that id, since the
		// update count is not checked; any exception leaves "fail".
		String re = "fail";
		StringBuffer stuff = new StringBuffer(); // 통 보따리
		
		synchronized (getSyncObj(table)) {		
		
			try{
	
				stuff.append(" UPDATE \t\t\t\t\t\n");
				stuff.append(" \t\t " + table + "  \t\n");
				stuff.append(" SET    \t\t\t\t\t\n");
				stuff.append(" \t\t  stat_tp_nm = ?\t\n");
				stuff.append(" \t\t ,admin_url\t = ?\t\n");
				stuff.append(" \t\t ,template   = ?\t\n");
				stuff.append(" \t\t ,stat_tp_desc=?\t\n");
				stuff.append(" WHERE  stat_tp_id  =?\t\n"); 
	
				pstmt = conn.prepareStatement( stuff.toString());
				
				// stat_tp_id is bound last because it fills the WHERE placeholder after the four
				// SET values.
				int i = 1;
				pstmt.setString(i++, stat_tp_nm	); 	//stat_tp_nm 
				pstmt.setString(i++, admin_url	); 	//admin_url
				pstmt.setString(i++, template	); 	//template
				pstmt.setString(i++, stat_tp_desc	); 	//stat_tp_desc
				pstmt.setString(i++, stat_tp_id	); 	//stat_tp_id
				
	
				pstmt.executeUpdate();		
				re = stat_tp_id;
	
			}catch(Exception e){
				System.out.println( "Exception at StatTp_DAO.updateStatTp():" + e );
			}finally {
				
				try{
					if(pstmt != null){
						pstmt.close();
					}
				} catch(java.sql.SQLException sqle){}
			}
		}
		
		return re;
	}

	
	
	/**	▣ 해당페이지가 등록된 통계정보가 있는지 확인
	 */
	public boolean isExistInPageInfo(Connection conn
			, String stat_tp_id
	) throws Exception{

		
		PreparedStatement pstmt = null;
		ResultSet rs = null;


		// Any row in ISS_STAT_PAGE_INFO whose stat_tp equals the id makes this true; only the
		// first row is read. Errors are rethrown.
		String table = "ISS_STAT_PAGE_INFO";
		StringBuffer stuff = new StringBuffer(); // 통 보따리
		boolean exist = false;
		
		try{

			stuff.append(" SELECT * \t\t\t\n");
			stuff.append(" FROM  " + table + " \t\n");
			stuff.append(" WHERE stat_tp = ?   \t\n");
			
			pstmt = conn.prepareStatement( stuff.toString());
			pstmt.setString(1, stat_tp_id);
			rs = pstmt.executeQuery();
			
			if(rs.next() )
			{
				exist = true;
			}
			
			
		}catch(Exception e){
			System.out.println( "Exception at StatTp_DAO.isExistInPageInfo():" + e );
			throw e;
		}finally {
			
			try{
				if(pstmt != null){
					pstmt.close();
				}
			} catch(java.sql.SQLException sqle){}
		}

		
		return exist;
	}
	/**	▣ 해당페이지 정보 DELETE
	 */
	public String delStatTp(Connection conn, String stat_tp_id) throws Exception{

		
		PreparedStatement pstmt = null;;
		ResultSet rs = null;

		// Deletes by id without consulting ISS_STAT_PAGE_INFO; errors are rethrown, and the given
		// id is returned however many rows were removed.
		String table = "ISS_STAT_TYPE";
		StringBuffer stuff = new StringBuffer(); // 통 보따리
		
		try{

			stuff.append(" DELETE \n");
			stuff.append(" FROM\t  " + table + "  \n");
			stuff.append(" WHERE  stat_tp_id = ? \n");
			
			
			pstmt = conn.prepareStatement( stuff.toString());
			pstmt.setString(1, stat_tp_id);
			pstmt.executeUpdate();
			
			
		}catch(Exception e){
			System.out.println( "Exception at StatTp_DAO.delStatTp():" + e );
			throw e;
		}finally {
			
			try{
				if(pstmt != null){
					pstmt.close();
				}
			} catch(java.sql.SQLException sqle){}
		}

		return stat_tp_id;
	}
	
	

}
