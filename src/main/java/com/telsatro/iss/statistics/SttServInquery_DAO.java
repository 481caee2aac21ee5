/*
 * Reads and writes menu-group rows of type 'S' through JDBC using Oracle SQL (rownum, dual,
 * sequences, || concatenation), along with the pages, platforms and user menu rows tied to a group
 * id. Every method takes a Connection from the caller, builds its SQL in a StringBuffer, binds
 * values on a PreparedStatement and maps rows into MenuGroup_DTO, StatisticsPage_DTO or
 * CfgCode_DTO objects. Insert, update and delete methods lock on a per-table object from
 * getSyncObj, so writes to the same table name run one at a time within one instance.
 * getTotalCount and the paged getSttServInquery apply the same filter text, so a count and a page
 * agree when given the same string. Most methods log and rethrow errors; the paged list, the group
 * detail and the page list log and return what they had gathered.
 */
package com.telsatro.iss.statistics;

import com.telsatro.iss.config.CfgCode_DTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Apart from the lock table the class keeps no state; rows live in the database and in the
 * Connection each call receives, and only delMenu_group sets transaction boundaries itself.
 */
public class SttServInquery_DAO{
    //synchronize를 위한 hash table
	private Hashtable hash = new Hashtable();

	//given the table name return the sync_obj
	private Object getSyncObj(String key){
		// The first request for a key creates and stores a plain Object; later requests with an
		// equal string return that stored object, so callers synchronize on one monitor per table.
		Object sync =hash.get(key);
		if(sync==null){
			sync= new Object();
			hash.put(key,sync);
		}
		return sync;
	}//end of getSyncObj

	//파라미터로 넘어오는 문자열의 크기를 입력받은 크기로 만들기 위해서 0을 보충하는 메소드
	public String fillZeros(String str, int digit){
		// Prepends one '0' per pass until the length reaches digit: ("7", 3) gives "007", while
		// ("1234", 3) comes back unchanged because the loop never runs.
		while(str.length()<digit){
			if(str.length()<digit)
				str = "0" + str;
		}
		return str;
	} //fillZeros()

	/*
	 *	1. getSttServInquery(Connection, String)
	 *	서비스 List 가져오기
	 *	Connection conn  : 디비 커넥션 객채
	 *	Strgin menu_grp_nm :메뉴그룹이름
	 */
	public Vector getSttServInquery(Connection conn,String menu_grp_nm) throws Exception{
		// Lists every type-'S' group whose name contains menu_grp_nm, newest id first, each with
		// its row number.
		String table = "iss_menu_group";
	    StringBuffer    stuff           = new StringBuffer();
		Vector vec = new Vector();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try{
			// The innermost select sorts by menu_group_id descending, the middle one numbers those
			// rows with rownum as rnum, and the outer one filters; numbering after sorting makes
			// rnum follow the id order.
			stuff.append(" SELECT  *  \t\t\t\t\t\t\t\t\n");
            stuff.append(" FROM  (SELECT  rownum rnum\t\t\t\t\n");
            stuff.append(" \t\t  \t\t ,g.* \t\t\t\t\t\t\n");
            stuff.append(" \t\t  FROM (SELECT *  \t\t\t\t\t\n");
            stuff.append(" \t\t  \t\tFROM  "+table+" \t\t\t\n");
            stuff.append("\t\t        WHERE menu_group_tp = 'S' \t\n");
            stuff.append(" \t\t        ORDER BY menu_group_id desc\t\n");
            stuff.append(" \t\t  \t\t) g\t\t\t\t\t\t\t\n");
            stuff.append(" \t\t  )    \t\t\t\t\t\t\t\t\n");
            // The name filter sits outside the numbering, so rnum counts position among all
            // type-'S' groups, not among matches: if only the 2nd and 5th groups match, their rnum
            // values are 2 and 5.
            stuff.append("WHERE menu_group_nm like '%'||?||'%'  \n");

            pstmt = conn.prepareStatement(stuff.toString());
            // A null name makes the pattern '%%' under Oracle's null concatenation, which matches
            // every non-null menu_group_nm.
            pstmt.setString(1, menu_grp_nm);
		    rs = pstmt.executeQuery();

			while(rs.next()){
				MenuGroup_DTO dto = new MenuGroup_DTO();

				String  menu_group_id		= rs.getString("menu_group_id");
				String  menu_group_nm		= rs.getString("menu_group_nm");
				String  menu_group_tp		= rs.getString("menu_group_tp");
				String  menu_group_img_url		= rs.getString("menu_group_img_url");
				String  menu_group_img_on_url	= rs.getString("menu_group_img_on_url");
				String  menu_group_img_off_url	= rs.getString("menu_group_img_off_url");
				// JDBC getLong and getInt yield 0 when the column is SQL NULL, so a missing
				// permission or sequence arrives as 0 in the DTO.
				long    menu_group_perm		= rs.getLong("menu_group_perm");
				int     menu_group_seq 		= rs.getInt("menu_group_seq");
				String  menu_group_desc		= rs.getString("menu_group_desc");
				// rnum is read as text, matching the String setter on the DTO.
				String  rnum	= rs.getString("rnum");

				dto.setMenu_group_id(menu_group_id);
				dto.setMenu_group_nm(menu_group_nm);
				dto.setMenu_group_tp(menu_group_tp);
				dto.setMenu_group_img_url(menu_group_img_url);
				dto.setMenu_group_img_on_url(menu_group_img_on_url);
				dto.setMenu_group_img_off_url(menu_group_img_off_url);
				dto.setMenu_group_perm(menu_group_perm);
				dto.setMenu_group_seq(menu_group_seq);
				dto.setMenu_group_desc(menu_group_desc);
				dto.setRnum(rnum);

				vec.addElement(dto);
			}

			return vec;
		}catch(Exception e){
			// Unlike the paged variant below, this one passes the original exception back to the
			// caller after logging it.
			System.out.println("Exception at SttServInquery_DAO.getSttServInquery(conn):"+e);
			throw e;
		}finally{
			try{
				// Closing the statement also closes its current result set under JDBC, which is
				// why rs is not closed separately here.
				if (pstmt!=null) pstmt.close();
				
			}catch(SQLException sqle){}
		}
	}//getSttServInquery()
 /*
	*	2. getSttServInquery(Connection, String,int,int,int)
	*	페이징 처리 서비스 List 가져오기
	*	Connection conn  : 디비 커넥션 객체
	*	String sql      : 검색조건
	*	int MAX_LINE   : 한화면의 최대 라인수
	*/
	public Vector getSttServInquery(Connection conn,String sql,int    cur_pageno,int    total_rec_cnt,int    MAX_LINE){
		// Returns one page of type-'S' groups, newest id first, with sql appended as an extra
		// condition.
		String table = "iss_menu_group";
	    StringBuffer    stuff           = new StringBuffer();
		Vector vec = new Vector();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// First row number of the page: page 3 with MAX_LINE 10 gives (3-1)*10+1 = 21.
		int fromIndex  = (cur_pageno-1)*MAX_LINE+1;
		// fromIndex-1 is always a multiple of MAX_LINE, so the division is exact and the result is
		// fromIndex-1+MAX_LINE: for 21 and 10, ((20+10)/10)*10 = 30, giving rows 21 to 30.
		// MAX_LINE 0 throws ArithmeticException here, before the try, so the catch below never
		// sees it.
		int toIndex    = ((fromIndex-1+MAX_LINE)/MAX_LINE)*MAX_LINE;

		try{
			stuff.append(" SELECT  *  \t\t\t\t\t\t\t\t\n");
            stuff.append(" FROM  (SELECT  rownum rnum\t\t\t\t\n");
            stuff.append(" \t\t  \t\t ,g.* \t\t\t\t\t\t\n");
            stuff.append(" \t\t  FROM (SELECT *  \t\t\t\t\t\n");
            stuff.append(" \t\t  \t\tFROM  "+table+" \t\t\t\n");
            stuff.append("\t\t        WHERE menu_group_tp = 'S' \t\n");
            // sql lands directly after menu_group_tp = 'S' inside the numbered subquery, so it
            // must be empty or begin with AND; filtering before numbering makes rnum count matches
            // only, unlike the unpaged variant.
            stuff.append("\t\t\t\t\t  "+sql+"\t\t\t\n");
            stuff.append(" \t\t        ORDER BY menu_group_id desc\t\n");
            stuff.append(" \t\t  \t\t) g\t\t\t\t\t\t\t\n");
            stuff.append(" \t\t  )    \t\t\t\t\t\t\t\t\n");
			// Page bounds go into the text as numbers, so the statement has no placeholders and
			// nothing is bound before executeQuery.
			stuff.append(" WHERE     rnum >="+fromIndex+"       \n");
			stuff.append("\t\t and rnum <="+toIndex+"  \t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());
		    rs = pstmt.executeQuery();

			while(rs.next()){
				MenuGroup_DTO dto = new MenuGroup_DTO();

				String  menu_group_id		= rs.getString("menu_group_id");
				String  menu_group_nm		= rs.getString("menu_group_nm");
				String  menu_group_tp		= rs.getString("menu_group_tp");
				String  menu_group_img_url		= rs.getString("menu_group_img_url");
				String  menu_group_img_on_url	= rs.getString("menu_group_img_on_url");
				String  menu_group_img_off_url	= rs.getString("menu_group_img_off_url");
				long    menu_group_perm		= rs.getLong("menu_group_perm");
				int     menu_group_seq 		= rs.getInt("menu_group_seq");
				String  menu_group_desc		= rs.getString("menu_group_desc");
				String  rnum	= rs.getString("rnum");

				dto.setMenu_group_id(menu_group_id);
				dto.setMenu_group_nm(menu_group_nm);
				dto.setMenu_group_tp(menu_group_tp);
				dto.setMenu_group_img_url(menu_group_img_url);
				dto.setMenu_group_img_on_url(menu_group_img_on_url);
				dto.setMenu_group_img_off_url(menu_group_img_off_url);
				dto.setMenu_group_perm(menu_group_perm);
				dto.setMenu_group_seq(menu_group_seq);
				dto.setMenu_group_desc(menu_group_desc);
				dto.setRnum(rnum);

				vec.addElement(dto);
			}

			return vec;
		}catch(Exception e){
			// Errors are logged but not rethrown; the method falls through to the return below
			// with whatever rows were added before the failure, possibly none.
			System.out.println("Exception at SttServInquery_DAO.getSttServInquery(conn):"+e);
		}finally{
			try{
				if (pstmt!=null) pstmt.close();
			}catch(SQLException sqle){}
		}
		return vec;
	}//getSttServInquery()

	/*
	 * 	3. getSttMenuGrpDetail(Connection, String)
	 * 	서비스 상세 정보
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스아이디
	 */
	public Vector getSttMenuGrpDetail(Connection conn,String menu_group_id){
		// Fetches the group row or rows with exactly this menu_group_id, without the type-'S'
		// filter used by the list queries.
		String table = "iss_menu_group";
	    StringBuffer    stuff           = new StringBuffer();
		Vector vec = new Vector();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try{
			stuff.append(" SELECT *\t\t\t\t\t\t\t\t\t\n");
            stuff.append(" FROM  "+table+"                  \t\t\n");
            stuff.append(" WHERE   menu_group_id=?  \t\t\t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1,menu_group_id);
			rs = pstmt.executeQuery();

			// An unknown id leaves the loop unentered and the vector empty.
			while(rs.next()){
				MenuGroup_DTO dto = new MenuGroup_DTO();

                // The local gets a suffix because Java forbids a local variable that reuses the
                // parameter name menu_group_id; rnum is not selected here, so the DTO's rnum stays
                // unset.
                String  menu_group_id1		= rs.getString("menu_group_id");
                String  menu_group_nm		= rs.getString("menu_group_nm");
                String  menu_group_tp		= rs.getString("menu_group_tp");
                String  menu_group_img_url		= rs.getString("menu_group_img_url");
				String  menu_group_img_on_url		= rs.getString("menu_group_img_on_url");
				String  menu_group_img_off_url		= rs.getString("menu_group_img_off_url");
                long    menu_group_perm		= rs.getLong("menu_group_perm");
                int     menu_group_seq		= rs.getInt("menu_group_seq");
                String  menu_group_desc		= rs.getString("menu_group_desc");

                dto.setMenu_group_id(menu_group_id1);
                dto.setMenu_group_nm(menu_group_nm);
                dto.setMenu_group_tp(menu_group_tp);
				dto.setMenu_group_img_url(menu_group_img_url);
				dto.setMenu_group_img_on_url(menu_group_img_on_url);
				dto.setMenu_group_img_off_url(menu_group_img_off_url);
                dto.setMenu_group_perm(menu_group_perm);
                dto.setMenu_group_seq(menu_group_seq);
                dto.setMenu_group_desc(menu_group_desc);

                vec.addElement(dto);
			}

			return vec;
		}catch(Exception e){
			// Logs and falls through to return the rows gathered so far instead of throwing.
			System.out.println("Exception at SttServInquery_DAO.getSttServInquery(conn):"+e);
		}finally{
			try{
				if (pstmt!=null) pstmt.close();
			}catch(SQLException sqle){}
		}
		return vec;
	}//getSttMenuGrpDetail()

	/*
	 * 	4. getSttMenuPageDetail(Connection, String)
	 * 	메뉴 그룹에  포함된 페이지 조회
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스아이디
	 */
	public Vector getSttMenuPageDetail(Connection conn, String menu_group_id){
	    // Lists the statistics pages reachable from a group's menu items, numbered in page_id
	    // order.
	    StringBuffer    stuff           = new StringBuffer();
		Vector vec = new Vector();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try{
			stuff.append(" SELECT rownum rnum \t\t\t\t\t\t\t\t\n");
			stuff.append(" \t\t ,c.page_nm \t page_nm\t\t\t\t\t\n");
			stuff.append(" \t\t ,c.page_desc page_desc\t\t\t\t\t\t\n");
			stuff.append(" \t\t ,c.page_id   page_id\t\t\t\t\t\t\n");
			stuff.append(" FROM (SELECT\t\t\t\t\t\t\t\t\t\t\n");
			stuff.append(" \t\t\t\t b.page_nm\t    page_nm\t\t\t\t\n");
			stuff.append(" \t\t\t\t,b.page_desc \tpage_desc\t\t\t\n");
			stuff.append(" \t\t\t\t,b.page_id \t    page_id\t\t\t\t\n");
			stuff.append(" \t\tFROM  iss_menu_item  a\t\t\t\t\t\t\n");
			stuff.append(" \t\t\t,iss_stat_page_info  b\t\t\t\t\t\n");
			// Each menu item is matched to its page info by page_id; items whose page has no info
			// row drop out of this inner join.
			stuff.append(" \t\tWHERE \ta.page_id= b.page_id\t\t\t\t\n");
			stuff.append(" \t\t\tand a.menu_group_id= ?\t\t\t\t\t\n");
			// Several items of one group can point at the same page, and grouping on the page
			// columns folds them into one row per page.
			stuff.append(" \t\tGROUP BY b.page_nm, b.page_desc, b.page_id\t\n");
			stuff.append(" \t\tORDER BY b.page_id\t\t\t\t\t\t\t\n");
			// rownum is taken in the outer select, after the inner ORDER BY, so rnum runs 1..n in
			// page_id order.
			stuff.append(" \t\t) c \t\t\t\t\t\t\t\t\t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1,menu_group_id);

			rs = pstmt.executeQuery();

			while(rs.next()){
				StatisticsPage_DTO dto = new StatisticsPage_DTO();

				String page_nm = rs.getString("page_nm");
				String page_desc 	 = rs.getString("page_desc");
				String page_id			=rs.getString("page_id");
				// Read as int here, unlike the String rnum of the group lists, because the page
				// DTO stores it through setRownum.
				int rnum				=rs.getInt("rnum");

				dto.setPage_nm(page_nm);
				dto.setPage_desc(page_desc);
				dto.setPage_id(page_id);
				dto.setRownum(rnum);
				vec.addElement(dto);
			}

			return vec;
		}catch(Exception e){
			// On error the method logs and returns the pages read so far rather than throwing.
			System.out.println("Exception at SttServInquery_DAO.getSttMenuPageDetail(conn):"+e);
		}finally{
			try{
				if (pstmt!=null) pstmt.close();
			}catch(SQLException sqle){}
		}
		return vec;
	}//getSttMenuPageDetail()

	/*
	 * 	5. delMenu_group(Connection, String)
	 * 	삭제 처리 //  Menu_group,User_menu_info Table 삭제 처리
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스아이디
	 */
	public String[] delMenu_group(Connection conn, String menu_group_id) throws Exception{

		// Deletes a group and its user menu rows as one transaction and reports success in a
		// three-element array.
		PreparedStatement   pstmt           = null;
     	ResultSet			rs				= null;

		String	table = "ISS_MENU_GROUP";
		StringBuffer    stuff           = new StringBuffer();
		boolean is_db_error = false;
		// Only re[0] carries a status and it is always "success" when the method returns; failures
		// come back as thrown exceptions instead.
		String[] re = new String[3];

		// Holds the same lock as updateMenuGroup and insertMenu_group, so within this instance
		// none of them runs while the deletes are in progress.
		synchronized (getSyncObj(table)) {
	        try{
				// Turning off auto-commit keeps the first delete pending until the commit after
				// the second, so both deletes land together or not at all.
				conn.setAutoCommit(false);
				stuff.append(" DELETE \t\t\t  \t\t\n");
				stuff.append(" FROM   "+table+"  \t\t\n");
				stuff.append(" WHERE  menu_group_id = ? \n");

				pstmt = conn.prepareStatement(stuff.toString());

				pstmt.setString(1, menu_group_id);

				pstmt.executeUpdate();

			}catch(Exception ex){
				try{
					// If rollback itself fails, that failure is thrown and the original delete
					// error reaches only through this message text.
					conn.rollback();
				}catch(Exception e){
					System.out.println("Exception at SttServInquery_DAO.delMenu_group()1- rollback: "+e);
					throw new Exception("Exception at SttServInquery_DAO.delMenu_group()1- - rollback: "+e);
				}
				// Setting the flag tells the finally block the catch already closed the statement,
				// so it is not closed twice.
				is_db_error = true;
				if(rs != null) try{ rs.close(); }catch(SQLException e){}
				if(pstmt != null) try{ pstmt.close(); }catch(SQLException e){}
				System.out.println("Exception at SttServInquery_DAO.delMenu_group()1: "+ex);
				throw new Exception("Exception at SttServInquery_DAO.delMenu_group()1: "+ex);
			}finally{
				if(!is_db_error){
					if(rs!=null) try{ rs.close(); }catch(SQLException e){}
					if(pstmt!=null) try{ pstmt.close(); }catch(SQLException e){}
				}
			}
			// Runs only if the first delete succeeded, since the catch above always throws; pstmt
			// is reassigned here after the finally above closed the earlier statement.
			try{
				String	table1 = "ISS_USER_MENU_INFO";

				StringBuffer    stuff11           = new StringBuffer();
				stuff11.append(" DELETE \t\t\t  \t\t\n");
				stuff11.append(" FROM   "+table1+"  \t\t\n");
				stuff11.append(" WHERE  menu_group_id = ? \n");

				pstmt = conn.prepareStatement(stuff11.toString());

				pstmt.setString(1, menu_group_id);

				pstmt.executeUpdate();
				// The single commit covers both deletes; a failure in this block rolls back the
				// group delete as well.
				conn.commit();

			}catch(Exception ex){
				try{
					conn.rollback();
				}catch(Exception e){
					System.out.println("Exception at SttServInquery_DAO.delMenu_group()2- rollback: "+e);
					throw new Exception("Exception at SttServInquery_DAO.delMenu_group()2- - rollback: "+e);
				}
				is_db_error = true;
				if(rs != null) try{ rs.close(); }catch(SQLException e){}
				if(pstmt != null) try{ pstmt.close(); }catch(SQLException e){}
				System.out.println("Exception at SttServInquery_DAO.delMenu_group()2: "+ex);
				throw new Exception("Exception at SttServInquery_DAO.delMenu_group()2: "+ex);
			}finally{
				if(!is_db_error){
					if(rs!=null) try{ rs.close(); }catch(SQLException e){}
					if(pstmt!=null) try{ pstmt.close(); }catch(SQLException e){}
				}
			}
		}
		re[0] = "success";
		re[1] = "";
		re[2] = "";
		return re;
	}//end of delMenu_group()

	/*
	 * 	6. existMenu_Item(Connection,String)
	 * 	메뉴 아이템 테이블에 그룹 아이디가 존재하는지 검색
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스아이디
	 */
	public boolean existMenu_Item(Connection conn,String menu_group_id) throws Exception{
		// Reports whether any menu item still references the group id.
		PreparedStatement   pstmt           = null;
   		ResultSet       	rs			  	= null;
		String	table = "ISS_MENU_ITEM";
   		StringBuffer    stuff           = null;

		try{
			stuff = new StringBuffer();
			stuff.append(" SELECT *\t\t\t\t  \t\t\t\n");
			stuff.append(" FROM   "+table+"   \t  \t\t\t\n");
			stuff.append(" WHERE  menu_group_id=? \t\t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());

			pstmt.setString(1,menu_group_id);
			rs = pstmt.executeQuery();

			// The first row is enough, so the answer is true without reading further; the finally
			// block still closes the statement before the return completes.
			if(rs.next()){
				return true;
			}
		}catch(Exception ex){
			System.out.println("Exception at SttServInquery_DAO.existMenu_Item(String):"+ex);
			// The new exception keeps only the text of the original, not the original as its
			// cause.
			throw new Exception("Exception at SttServInquery_DAO.existMenu_Item(String):"+ex);
		}finally{
			try{
		 		if(pstmt != null) pstmt.close();
	 	    	if(rs!=null) rs.close();
	   		}catch(SQLException sqle){}
		}
		// Reached when the query returns no rows.
		return false;
	}//end of existMenu_Item()

	/*
	 * 	7. updateMenuGroup(Connection,String,String,String,String,String,String)
	 * 	메뉴 그룹 업데이트
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스아이디
	 *	String menu_group_nm : 서비스명
	 *	String menu_group_img_url : 서비스 이미지 경로
	 *	String menu_group_desc : 서비스 설명
	 */
	public String updateMenuGroup(Connection conn, String menu_group_id
				,String menu_group_nm
				,String menu_group_img_url
				,String menu_group_img_on_url
				,String menu_group_img_off_url
				,String menu_group_desc
	 			) throws Exception {
		// Overwrites the name, the three image paths and the description of one group, leaving
		// type, permission and sequence alone.
		PreparedStatement   pstmt           = null;
     	ResultSet			rs				= null;

		String re = "fail";
		String table = "ISS_MENU_GROUP";
		StringBuffer    stuff           = new StringBuffer();
		boolean is_db_error = false;

		// Same lock key as delMenu_group and insertMenu_group.
		synchronized (getSyncObj(table)) {

			try {

				stuff.append(" UPDATE \t\t\t\t\t\t\n");
				stuff.append(" \t\t\t\t"+table+" \t\t\n");
				stuff.append(" SET \t\t\t\t\t\t\t\n");
				stuff.append("\t\t menu_group_nm= ? \t\t\n");
				stuff.append("\t\t,menu_group_img_url= ? \t\n");
				stuff.append("\t\t,menu_group_img_on_url= ? \t\n");
				stuff.append("\t\t,menu_group_img_off_url= ? \t\n");
				stuff.append("\t\t,menu_group_desc = ?\t\n");
				stuff.append(" WHERE \t\t\t\t\t\t\n");
				stuff.append(" \t\t menu_group_id = ?      \n");

				pstmt = conn.prepareStatement(stuff.toString());
				// The counter walks the six placeholders in statement order: five SET values, then
				// the id in WHERE.
				int i = 1;
				pstmt.setString(i++,menu_group_nm);
				pstmt.setString(i++,menu_group_img_url);
				pstmt.setString(i++,menu_group_img_on_url);
				pstmt.setString(i++,menu_group_img_off_url);
				pstmt.setString(i++,menu_group_desc);
				pstmt.setString(i++,menu_group_id);

				// The affected-row count is ignored, so an id matching no row still returns the
				// id; no commit is issued here, so the change follows the connection's current
				// commit mode.
				pstmt.executeUpdate();
				re = menu_group_id;

			}catch(Exception ex){
				// The flag stops the finally block from closing the statement a second time after
				// this catch closed it.
				is_db_error = true;
				if(rs != null) try{ rs.close(); }catch(SQLException e){}
				if(pstmt != null) try{ pstmt.close(); }catch(SQLException e){}
				System.out.println("Exception at SttServInquery_DAO.updateMenuGroup()1: "+ex);
				throw new Exception("Exception at SttServInquery_DAO.updateMenuGroup()1: "+ex);
			}finally{
				if(!is_db_error){
					if(rs!=null) try{ rs.close(); }catch(SQLException e){}
					if(pstmt!=null) try{ pstmt.close(); }catch(SQLException e){}
				}
			}//end of finally
		}
		return re;
	}//end of updateMenuGroup()

	/*
	 * 	8. insertMenu_group(Connection,String...)
	 * 	메뉴 그룹 등록
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스 아이디
	 *	String menu_group_nm : 서비스명
	 *	String menu_group_tp : 서비스 타입
	 *	String menu_group_img_url : 이미지 경로
	 */
	public String insertMenu_group(Connection conn, String menu_group_id
			, 	String menu_group_nm
			, 	String menu_group_tp
			, 	String menu_group_img_url
			, 	String menu_group_img_on_url
			, 	String menu_group_img_off_url
			,   long    menu_group_seq
			, 	String menu_group_desc)  throws Exception{

		// Inserts one group row and returns the id the caller supplied.
		PreparedStatement   pstmt = null;
	    ResultSet			rs	  = null;

		String table = "ISS_MENU_GROUP";
		StringBuffer    stuff = new StringBuffer();

		// Same lock key as delMenu_group and updateMenuGroup.
		synchronized (getSyncObj(table)) {

			try {
				stuff.append(" INSERT INTO\t\t\t\t\n");
				stuff.append(" \t\t\t\t"+table+" \t\n");
				stuff.append(" (  menu_group_id\t\t\t\n");
				stuff.append("  , menu_group_nm\t\t\t\n");
				stuff.append("\t, menu_group_tp\t\t\t\n");
				stuff.append("\t, menu_group_img_url\t\n");
				stuff.append("\t, menu_group_img_on_url\t\n");
				stuff.append("\t, menu_group_img_off_url\t\n");
				stuff.append("\t, menu_group_perm\t\t\n");
				stuff.append("\t, menu_group_seq\t\t\n");
				stuff.append("  , menu_group_desc)  \t\n");
				stuff.append(" VALUES( ?,?,?,?,?,?\t\t\n");
				// This value is literal text, not a placeholder, so the binds below skip
				// menu_group_perm: eight ? marks, eight set calls.
				stuff.append("         ,4294967295 \n");	// BIN_TO_NUM(1 x 32)
				stuff.append("                   ,?,?  ) \n");

				pstmt = conn.prepareStatement(stuff.toString());
				int i = 1;
				pstmt.setString(i++,menu_group_id);
				pstmt.setString(i++,menu_group_nm);
				pstmt.setString(i++,menu_group_tp);
				pstmt.setString(i++,menu_group_img_url);
				pstmt.setString(i++,menu_group_img_on_url);
				pstmt.setString(i++,menu_group_img_off_url);
				// menu_group_seq is bound as a long, the type getGroup_seq returns.
				pstmt.setLong(i++,menu_group_seq);
				pstmt.setString(i++,menu_group_desc);

				pstmt.executeUpdate();

			}catch(Exception e){
				// Errors such as a duplicate id surface from executeUpdate and are rethrown with
				// only their text.
				System.out.println("Exception at SttServInquery_DAO.insertMenu_group():"+e);
				throw new Exception("Exception at SttServInquery_DAO.insertMenu_group():"+e);
			}finally{
				try{
			 		if(pstmt != null) pstmt.close();
		 	    	if(rs!=null) rs.close();
		   		}catch(SQLException sqle){}
			}
		}
		return menu_group_id;
	}//end of insertMenu_group()

	/*
	 * 	9.  getGroup_id(Connection)
	 *  메뉴그룹 아이디를 생성한다.
	 *	Connection conn  : 디비 커넥션 객체
	 */
	public String getGroup_id(Connection conn)  throws Exception{
		// Draws the next value from ISS_MGRP_SEQ and turns it into a group id string; only the
		// first column is read.
		PreparedStatement  pstmt = null;
        ResultSet          rs = null;

        String new_group_id = null;

		StringBuffer    stuff = new StringBuffer();

		try {
			stuff.append(" SELECT \n");
			// The sequence value is left-padded with '0000' and its last four characters kept: 7
			// gives '00007', then '0007', then 'MGRP0007', and 12345 gives '000012345', then
			// '2345', then 'MGRP2345'.
			stuff.append("       'MGRP'||substr('0000'||ISS_MGRP_SEQ.nextval, -4, 4), iss_mgrp_seq.currval  \n");
			stuff.append(" FROM  dual \t\t\t\t\t\t\t\t\n");

            pstmt = conn.prepareStatement(stuff.toString());
            rs = pstmt.executeQuery();

			// Returns null if the query yields no row.
			if (rs.next()){
		  		new_group_id   = rs.getString(1);
			}
		}catch(Exception e){
			System.out.println("Exception at SttServInquery_DAO.getGroup_id():"+e);
			throw new Exception("Exception at SttServInquery_DAO.getGroup_id():"+e);
		}finally{
			try{
			 	if(pstmt != null) pstmt.close();
			 	if(rs != null) rs.close();
			}catch(SQLException sqle){}
		}
		return new_group_id;
	}//end of getGroup_id()

	/*
	 *  10. getGroup_seq(Connection)
	 *  메뉴그룹 seq를 생성한다.
	 *	Connection conn  : 디비 커넥션 객체
	 */
	public long getGroup_seq(Connection conn)  throws Exception{
		// Computes the next menu_group_seq as the current maximum plus one.
		PreparedStatement  pstmt = null;
        ResultSet          rs = null;

        String table = "ISS_MENU_GROUP";
        long max_group_seq = 0;

		StringBuffer    stuff = new StringBuffer();

		try {

			stuff.append("SELECT \t\t\t\t\t\t\t\t\t \n");
			stuff.append("\t\t  max(menu_group_seq) max_group_seq  \n");
			stuff.append("FROM   "+table+"  \t\t\t\t\t\t \n");

            pstmt = conn.prepareStatement(stuff.toString());
            rs = pstmt.executeQuery();

			if (rs.next()){
		  		// getLong turns a NULL maximum, as on an empty table, into 0.
		  		max_group_seq   = rs.getLong("max_group_seq");
			}

		}catch(Exception e){
			System.out.println("Exception at SttServInquery_DAO.getGroup_seq():"+e);
			throw new Exception("Exception at SttServInquery_DAO.getGroup_seq():"+e);
		}finally{
			try{
			 	if(pstmt != null) pstmt.close();
			 	if(rs != null) rs.close();
			}catch(SQLException sqle){}
		}
		// A maximum of 5 gives 6; both an empty table and a maximum of 0 give 1.
		if(max_group_seq!=0) max_group_seq+=1;
		else max_group_seq=1;

		return max_group_seq;
	}//end of getGroup_seq()

	/*
	 *  11. getTotalCount(Connection,String)
	 *  검색에 따른 총 건수를 생성한다.
	 *	Connection conn  : 디비 커넥션 객체
	 *	String sql : menu_group_nm 검색조건
	 */
	public int getTotalCount(Connection conn,String sql)  throws Exception{
		// Counts type-'S' groups that also satisfy the condition text in sql.
		int totalCount = 0;
		PreparedStatement  pstmt = null;
        ResultSet          rs = null;

        String table = "ISS_MENU_GROUP";
		StringBuffer    stuff = new StringBuffer();

		try {

			stuff.append("SELECT  \t\t\t\t\t \n");
			stuff.append(" \t\t count(*) totalCount \n");
			stuff.append("FROM "+table+" \t\t \n");
			stuff.append("WHERE    menu_group_tp='S' \n");
			// Appended after the type filter exactly as in the paged getSttServInquery, so sql
			// must again be empty or begin with AND.
			stuff.append("      "+sql+" \t\t\t \n");

            pstmt = conn.prepareStatement(stuff.toString());
            rs = pstmt.executeQuery();
			if (rs.next()){
		  		// COUNT always yields one row, so totalCount is set whenever the query runs.
		  		totalCount   = rs.getInt("totalCount");
			}
		}catch(Exception e){
			System.out.println("Exception at SttServInquery_DAO.getTotalCount():"+e);
			throw new Exception("Exception at SttServInquery_DAO.getTotalCount():"+e);
		}finally{
			try{
			 	if(pstmt != null) pstmt.close();
			 	if(rs != null) rs.close();
			}catch(SQLException sqle){}
		}
		return totalCount;
	}//end of getTotalCount()

	/*
	 *  12. insertPlatform(Connection,String,String)
	 *  platform을 INSERT한다.
	 *	Connection conn  	: 디비 커넥션 객체
	 *	String menu_group_id: 서비스 아이디
	 *	String platform		: 플랫폼 코드
	 */
	public void insertPlatform(Connection conn,String menu_group_id,String platform)throws Exception {


		// Inserts one (menu_group_id, platform) pair; each call adds a single row.
		PreparedStatement   pstmt           = null;
	    ResultSet			rs				= null;

		String table = "ISS_MENU_GROUP_PLATFORM";
		StringBuffer    stuff           = new StringBuffer();

		// Shares its lock key with deleteMenuGrpPlatform, so within this instance an insert and a
		// delete on the platform table do not overlap.
		synchronized (getSyncObj(table)) {
			try {

				stuff.append(" INSERT INTO\t\t\t\t\t\n");
				stuff.append("\t\t\t\t"+table+" \t\n");
				stuff.append(" ( menu_group_id, platform )\t\n");
				stuff.append(" VALUES(?,?)\n");

				pstmt = conn.prepareStatement(stuff.toString());

				pstmt.setString(1, menu_group_id);
				pstmt.setString(2, platform);

				pstmt.executeUpdate();


			}catch(Exception e){
				System.out.println("Exception at SttServInquery_DAO.insertPlatform():"+e);
				throw new Exception("Exception at SttServInquery_DAO.insertPlatform():"+e);
			}finally{
				try{
					if (pstmt!=null) pstmt.close();
					if (rs!=null) rs.close();

				}catch(SQLException sqle){}
			}
		}
	}

	/*
	 * 	13. getSttMenuPlatform(Connection, String)
	 * 	서비스  플랫폼 조회
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스아이디
	 */
    public ArrayList getSttMenuPlatform(Connection conn,String menu_group_id)throws Exception{
		// Returns each platform code attached to the group together with its display name.
		PreparedStatement   pstmt           = null;
   		ResultSet       	rs			  	= null;
		String	table = "ISS_MENU_GROUP_PLATFORM";
		String	table1 = "ISS_CODE_INFO";
   		StringBuffer    stuff           = new StringBuffer();
		ArrayList platformList = new ArrayList();
		CfgCode_DTO dto = null;

		try{
			stuff.append(" SELECT\t\t\t\t\t\t\t\t\t\t\t\t\n");
			stuff.append(" \t\t a.menu_group_id \t\t\tmenu_group_id\t\t\n");
			stuff.append(" \t\t,a.platform\t\t    \t\tplatform\t\t\t\n");
			stuff.append(" \t\t,b.name\t\t\t\t\t\tplatform_name\t\t\n");
			stuff.append(" FROM \t "+table+"\t\t\t \t\t\ta\t\t\t\n");
			stuff.append(" \t\t,(SELECT\t\t\t\t\t\t\t\t\t\t\n");
			stuff.append(" \t\t\t\t*\t\t\t\t\t\t\t\t\t\t\n");
			stuff.append(" \t\t  FROM   "+table1+"\t\t\t\t\t\t\t\t\n");
			// Only code rows of category PLATFORM take part, and the inner join drops any group
			// platform whose code has no such row.
			stuff.append(" \t\t  WHERE  code_category='PLATFORM') \tb\t\t\t\n");
			stuff.append(" WHERE        a.platform = b.code\t\t\t\t\t\t\n");
			stuff.append(" \t\t AND a.menu_group_id = ?\t\t\t\t\t\n");

			pstmt = conn.prepareStatement(stuff.toString());

		   	pstmt.setString(1,menu_group_id);
			rs = pstmt.executeQuery();

			while(rs.next()){
				// Each row becomes a new CfgCode_DTO holding the code and name; no matching rows
				// give an empty list.
				dto = new CfgCode_DTO();
				dto.setCode(rs.getString("platform"));
				dto.setName(rs.getString("platform_name"));
				platformList.add(dto);
			}

	    }catch(Exception e){
			System.out.println("Exception at SttServInquery_DAO.getSttMenuPlatform():"+e);
			throw new Exception("Exception at SttServInquery_DAO.getSttMenuPlatform():"+e);
	    }finally{
	       	try{
		 		if(pstmt != null) pstmt.close();
		 	    if(rs!=null) rs.close();
	        }catch(SQLException sqle){}
	    }
	    return platformList;
    }//getSttMenuPlatform()

	/*
	 * 	14. deleteMenuGrpPlatform(Connection,String)
	 * 	  Platform삭제
	 *	Connection conn  : 디비 커넥션 객체
	 *	String menu_group_id : 서비스아이디
	 */
  	public void deleteMenuGrpPlatform(Connection conn,String menu_group_id)throws Exception{
		// Removes every platform row of the group.
		PreparedStatement   pstmt           = null;
   		ResultSet       	rs			  	= null;
		String	table = "ISS_MENU_GROUP_PLATFORM";
   		StringBuffer    stuff           = new StringBuffer();

		// Same lock key as insertPlatform.
		synchronized (getSyncObj(table)) {
			try{
				stuff.append(" DELETE \t\t\t\t\t\n");
				stuff.append(" FROM   "+table+" \t\n");
				stuff.append(" WHERE  menu_group_id = ? \n");

				pstmt = conn.prepareStatement(stuff.toString());

				pstmt.setString(1,menu_group_id);
				// The affected-row count is not checked, so a group with no platform rows
				// completes without error.
				pstmt.executeUpdate();
			}catch(Exception e){
				System.out.println("Exception at SttServInquery_DAO.deleteMenuGrpPlatform():"+e);
				throw new Exception("Exception at SttServInquery_DAO.deleteMenuGrpPlatform():"+e);
		    }finally{
		    	try{
			 		if(pstmt != null) pstmt.close();
			 	    if(rs!=null) rs.close();
		        }catch(SQLException sqle){}
		    }
	    }
  	}
}
