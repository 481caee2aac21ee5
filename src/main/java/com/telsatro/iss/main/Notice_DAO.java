/*
 * Reads and writes rows of the ISS_NOTICE table over a JDBC Connection supplied by the caller,
 * turning each fetched row into a Notice_DTO and collecting list results in Vectors. Each method
 * builds its SQL text in a StringBuffer, prepares it, binds any parameters, runs it and closes the
 * statement in a finally block; the connection is left open for the caller. Three methods splice
 * caller-supplied SQL fragments (WHERE clauses or row-number filters) straight into the text. The
 * only shared state is a Hashtable of lock objects keyed by table name; the update, read-count and
 * delete methods synchronize on it, so those writes through one DAO instance run one at a time.
 * Most methods print any exception and return a default or partly filled result instead of
 * throwing.
 */
package com.telsatro.iss.main;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Notice 테이블에 대한 데이터 액세스 객체
 */
public class Notice_DAO {

	/**
	 * 키별 동기화 객체를 저장하기 위한 Hashtable입니다.
	 */
  private Hashtable hash = new Hashtable();

	/**
   * hash 테이블에서 key와 같은 이름을 가진 동기화 객체를 리턴하거나
   * 키가 없을 경우는 새로운 객체를 만들고 해쉬테이블에 저장시킵니다.
   * 
   * @param key 동기화 키 이름
   * @return Object 동기화 객체
   */
  private Object getSyncObj(String key) {
    // Keyed by the table name passed in, so every writer passing the same name shares one lock
    // object for the life of this DAO instance; another DAO instance has its own Hashtable and
    // therefore its own locks.
    Object sync = hash.get(key);
    // The first request for a key creates the lock and stores it, so later calls with that key get
    // the same object back.
    if (sync == null) {
      sync = new Object();
      hash.put(key,sync);
    }
    return sync;
  }
  
  /**
   * 작성자명, 제목, 내용 중 비어있지 않은 첫 조건으로 공지사항을 조회한다.
   * 조건 값은 prompt_content로 바인딩된다.
   */
  public Vector getNoticeData(Connection conn,String user_nm,String notice_title,String notice_content,String prompt_content) {
  	PreparedStatement pstmt = null;
  	ResultSet rs = null;
  	Vector vec = new Vector();
  	String table = "ISS_NOTICE";
  	StringBuffer stuff = new StringBuffer();
  	Notice_DTO dto = null;
  	try{
  		stuff.append("SELECT \t\t\t\t\t\n"); 
  		stuff.append("          no \t\t\t\t\n");			
			stuff.append("\t\t\t,user_id \t\t\n");			
		  stuff.append("\t\t\t,user_nm \t\t\n");			
	    stuff.append("\t\t\t,writer_email\t\n");	 
	    stuff.append("\t\t\t,user_pwd \t\t\n");			
	    stuff.append("\t\t\t,notice_title\t\n");	 
	    stuff.append("\t\t\t,notice_content\t\n");
	    stuff.append("\t\t\t,user_tp\t\t\n");   		     
	    stuff.append("\t\t\t,reg_dt\t\t\t\n");			  
	    stuff.append("\t\t\t,user_level\t\t\n");			
	    stuff.append("\t\t\t,notice_tp\t\t\n");			
	    stuff.append("          ,read_cnt       \n");
  		stuff.append("FROM ").append(table).append("    \t    \n"); 
			// Only the first non-empty of user_nm, notice_title and notice_content adds a WHERE
			// clause. For example, user_nm "" and notice_title "abc" gives "where notice_title=?".
			// If all three are empty, no WHERE is added and every row is returned. A null filter
			// throws NullPointerException from equals, and the catch below turns that into an
			// empty Vector.
			if(!user_nm.equals(""))
  		stuff.append("where user_nm=? \t\t\n"); 
  		else if(!notice_title.equals(""))
  		stuff.append("where notice_title=? \t\n");
  		else if(!notice_content.equals(""))
  		stuff.append("where notice_content=?\n");
  		// Ascending by no here, while the other list queries sort newest first.
  		stuff.append("order by no \t\t\t\t\n");
			pstmt = conn.prepareStatement(stuff.toString());
			// The placeholder exists only when a filter is non-empty, and it is bound only when
			// prompt_content is non-empty, so callers must keep the two in step. If they do not
			// match, the statement either has an unbound ? or no ? to bind, the call throws, and
			// the method returns an empty Vector.
			if(!prompt_content.equals(""))
				pstmt.setString(1,prompt_content);
			
      rs = pstmt.executeQuery();       
      
      // Each row becomes a new Notice_DTO. reg_dt is read here as a raw string in the driver's
      // default form, because this query does not wrap it in TO_CHAR.
      while(rs.next()) {
      	dto = new Notice_DTO();
      	int no = rs.getInt("no");
      	String row_user_nm = rs.getString("user_nm");
      	String user_id = rs.getString("user_id");
      	String writer_email	 = rs.getString("writer_email");
      	String user_pwd = rs.getString("user_pwd");
      	String row_notice_title = rs.getString("notice_title");
      	String row_notice_content = rs.getString("notice_content");
      	String reg_dt = rs.getString("reg_dt");
      	String user_level = rs.getString("user_level");
      	String notice_tp = rs.getString("notice_tp");
      	long read_cnt = rs.getLong("read_cnt");      	
      	      		
	      dto.setNo(no);
	      dto.setUser_nm(row_user_nm);
	      dto.setUser_id(user_id);         
	      dto.setWriter_email(writer_email);     
	      dto.setUser_pwd(user_pwd);     	      
	      dto.setNotice_title(row_notice_title);
       	dto.setNotice_content(row_notice_content);
       	dto.setReg_dt(reg_dt);
       	dto.setUser_level(user_level);
       	dto.setNotice_tp(notice_tp);       	
       	dto.setRead_cnt(read_cnt);       	

       	vec.addElement(dto);       	
	    }
  		
      // Returned on success. The finally block still runs and closes the statement, and under JDBC
      // that also closes its ResultSet.
      return vec;
  	}catch(Exception e){
  		System.out.println("Exception at Notice_DAO.getNoticeData(conn):"+e);
  	}finally{
			try {
				if (pstmt != null)pstmt.close();				
			} catch (SQLException sqle) {			
			}
    }
  	// Reached only after a caught exception; vec holds whatever rows were added before the
  	// failure.
  	return vec;
  }
  
  /**
   * 게시판 서치를 수행한다. paging처리한 것
   * @param conn
   * @param sql
   * @param cur_pageno
   * @param total_rec_cnt
   * @param MAX_LINE
   * @return
   */
  public Vector getNoticeData(Connection conn,String sql,int cur_pageno,int total_rec_cnt,int MAX_LINE){ 	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
  	Vector vec = new Vector();
	  String table = "ISS_NOTICE";	
	  StringBuffer stuff = new StringBuffer();	   
		// First row number of the requested page, counting from 1. For example, page 3 with
		// MAX_LINE 10 gives (3-1)*10+1 = 21.
		int fromIndex = (cur_pageno-1)*MAX_LINE+1;		  		
		// fromIndex-1 is always a multiple of MAX_LINE, so this works out to fromIndex-1+MAX_LINE,
		// the last row of the page: (21-1+10)/10*10 = 30. Both lines sit outside the try, so a
		// MAX_LINE of 0 throws an ArithmeticException that escapes the method.
		int toIndex = ((fromIndex-1+MAX_LINE)/MAX_LINE)*MAX_LINE;	
		try{  		
      stuff.append("SELECT \t\t\t\t\t\t\t\n");
  		stuff.append("\t\t\t\t no                                  \n"); 
  		stuff.append("\t\t\t\t,user_id                             \n");
  		stuff.append("\t\t\t\t,user_nm                             \n");
  		stuff.append("\t\t\t\t,writer_email                        \n");
  		stuff.append("\t\t\t\t,user_pwd                            \n");
  		stuff.append("\t\t\t\t,notice_title                        \n");
  		stuff.append("\t\t\t\t,notice_content                      \n");
  		stuff.append("\t\t\t\t,TO_CHAR(reg_dt,'YYYY-MM-DD hh:mi') reg_dt \n");			 
  		stuff.append("\t\t\t\t,user_level                          \n");
  		stuff.append("\t\t\t\t,notice_tp                           \n");
  		stuff.append("\t\t\t\t,read_cnt                            \n");
      stuff.append("\t\t\t\t,rnum\t\t\t\t\t\t\t\t\n");      
  		// Oracle assigns ROWNUM in this middle query after the inner ORDER BY, so rnum 1 is the
  		// highest no. The page filter must sit one level further out, because a ROWNUM >= n test
  		// at the level where ROWNUM is assigned matches no rows for n above 1.
  		stuff.append("FROM (SELECT rownum rnum, g.*  \t\n");
  		stuff.append("\t\tFROM (SELECT *     \t    \t\n");
  		stuff.append("\t\t\t  FROM ").append(table).append("\t \t\n");  		
  		// The fragment goes verbatim between FROM and ORDER BY, so it must be empty or a complete
  		// WHERE clause. getTotalCount takes the same kind of fragment, so its count can describe
  		// the same rows.
  		stuff.append(" \t\t").append(sql).append("\t\t\t\t\t\t\n");
  		stuff.append("\t\t\t  ORDER BY  no desc) g\t\t\n");
  		stuff.append("\t\t)\t\t\t\t\t\t\t\n");  		
  		// The page bounds are appended as literals rather than bound, so this statement has no
  		// placeholders.
  		stuff.append(" WHERE     rnum >=").append(fromIndex).append("\n");
  		stuff.append("\t\t and rnum <=").append(toIndex).append("\t\n");		
			pstmt = conn.prepareStatement(stuff.toString());			
			
	    rs = pstmt.executeQuery();       
	    
	    while(rs.next()) {
      	Notice_DTO dto = new Notice_DTO();
      	int no = rs.getInt("no");
      	String user_id = rs.getString("user_id");
      	String user_nm = rs.getString("user_nm");
      	String writer_email	= rs.getString("writer_email");
      	String user_pwd = rs.getString("user_pwd");
      	String notice_title = rs.getString("notice_title");
      	String notice_content = rs.getString("notice_content");
      	String reg_dt= rs.getString("reg_dt");
      	String user_level = rs.getString("user_level");
      	String notice_tp = rs.getString("notice_tp");
      	long read_cnt = rs.getLong("read_cnt");
        // rnum, the row's 1-based position in the newest-first order, is also copied into the DTO.
        int rnum = rs.getInt("rnum");
      	
      	      		
	      dto.setNo(no);
	      dto.setUser_nm(user_nm);
	      dto.setUser_id(user_id);         
	      dto.setWriter_email(writer_email);     
	      dto.setUser_pwd(user_pwd);     	      
	      dto.setNotice_title(notice_title);
       	dto.setNotice_content(notice_content);
       	dto.setReg_dt(reg_dt);
       	dto.setUser_level(user_level);
       	dto.setNotice_tp(notice_tp);
       	dto.setRead_cnt(read_cnt);
        dto.setRnum(rnum);

       	vec.addElement(dto);
       	
	    }
	    
	    return vec;
	}catch(Exception e){
		System.out.println("Exception at Notice_DAO.getNoticeData(conn,string,int*4):"+e);
	}finally{
		try {
			if (pstmt != null)pstmt.close();				
		} catch (SQLException sqle) {			
		}
  }
	return vec;  	
  }
  
  
  /**
   * 모든 게시판을 조회한다.
   * @param conn
   * @return
   */
  public Vector getNoticeData(Connection conn){  
		PreparedStatement pstmt = null;
		ResultSet rs = null;
  	Vector vec = new Vector();
	  String table = "ISS_NOTICE";  	
	  StringBuffer stuff = new StringBuffer();
	  Notice_DTO dto = null;
		try{  		
			stuff.append("SELECT \t\t\t\t\t\n");   			
  		stuff.append("\t\t\t\t no                                  \n");			
  		stuff.append("\t\t\t\t,user_id                             \n");			
  		stuff.append("\t\t\t\t,user_nm                             \n");			
  		stuff.append("\t\t\t\t,writer_email                        \n");	
  		stuff.append("\t\t\t\t,user_pwd                            \n");			
  		stuff.append("\t\t\t\t,notice_title                        \n");	
  		stuff.append("\t\t\t\t,notice_content                      \n");
  		// Formats the date on the database side, so the DTO receives text down to the minute.
  		stuff.append("\t\t\t\t,TO_CHAR(reg_dt,'YYYY-MM-DD hh:mi') reg_dt \n");			 
  		stuff.append("\t\t\t\t,user_level                          \n");			 
  		stuff.append("\t\t\t\t,notice_tp                           \n");
  		stuff.append("\t\t\t\t,read_cnt                            \n");			 
      	stuff.append("FROM ").append(table).append("    \t    \n");
		// Newest first, since a higher no is a later notice.
		stuff.append("order by no desc\t\t\t\n");
      
			pstmt = conn.prepareStatement(stuff.toString());		
			
	    rs = pstmt.executeQuery();       
	    
	    while(rs.next()) {
      	dto = new Notice_DTO();
      	int no = rs.getInt("no");
      	String user_nm = rs.getString("user_nm");
      	String user_id = rs.getString("user_id");
      	String writer_email	 = rs.getString("writer_email");
      	String user_pwd = rs.getString("user_pwd");
      	String notice_title = rs.getString("notice_title");
      	String notice_content = rs.getString("notice_content");
      	String reg_dt = rs.getString("reg_dt");
      	String user_level = rs.getString("user_level");
      	String notice_tp = rs.getString("notice_tp");
      	long read_cnt = rs.getLong("read_cnt");
	      dto.setNo(no);
	      dto.setUser_nm(user_nm);
	      dto.setUser_id(user_id);         
	      dto.setWriter_email(writer_email);     
	      dto.setUser_pwd(user_pwd);     	      
	      dto.setNotice_title(notice_title);
       	dto.setNotice_content(notice_content);
       	dto.setReg_dt(reg_dt);
       	dto.setUser_level(user_level);
       	dto.setNotice_tp(notice_tp);       	
       	dto.setRead_cnt(read_cnt);
        vec.addElement(dto);
        
	    }
	    
	    // On success the full Vector is returned; after an exception it holds only the rows read
	    // before the failure.
	    return vec;
	}catch(Exception e){
		System.out.println("Exception at Notice_DAO.getNoticeData(Connection conn):"+e);
	}finally{
		try {
			if (pstmt != null)pstmt.close();				
		} catch (SQLException sqle) {			
		}
    }
	return vec;  	
  }
  
  /**
   * 게시판의 총 row수를 구한다.
   * @param sql
   * @return
   */
  public int getTotalCount(Connection conn,String sql) throws Exception{  	
		PreparedStatement pstmt = null;
		ResultSet rs = null;	
	  String table = "ISS_NOTICE";  	
	  StringBuffer stuff = new StringBuffer();
	  int totalCount = 0;
		try{  		
			stuff.append(" SELECT count(*) totalCount\t\n"); 
			stuff.append(" FROM ").append(table).append(" \t\t\t\n");
			// The fragment is appended as-is after the table name. An empty string counts every
			// row; a WHERE clause counts only the matching rows.
			stuff.append(" ").append(sql).append(" \t\t\t\t\t\n");			
		
			pstmt = conn.prepareStatement(stuff.toString());			
    
			rs = pstmt.executeQuery();       
			
			// count(*) always returns one row. If the query fails, the catch logs the error and 0
			// is returned even though the method declares throws.
			if(rs.next()) {
				totalCount = rs.getInt("totalCount");
			}		
    
    	return totalCount;
		}catch(Exception e){
			System.out.println("Exception at Notice_DAO.getTotalCount(Connection conn):"+e);
		}finally{
			try {
				if (pstmt != null)pstmt.close();				
			} catch (SQLException sqle) {			
			}
    }
		return totalCount;  		
  }  
  
  /**
   * notice테이블에 한row를 insert
   * @param conn
   * @param user_nm
   * @param notice_title
   * @param writer_email
   * @param user_level
   * @param notice_tp
   * @param notice_content
   * @param user_pwd
   * @param no
   * @param user_id
   * @return
   * @throws Exception
   */
  public int insertNotice(Connection conn,String user_nm,String notice_title,String writer_email,String user_level,String notice_tp,
  		String notice_content,String user_pwd,int no,String user_id) throws Exception{  	
  	PreparedStatement pstmt = null;
		ResultSet rs = null;	
  	String table = "ISS_NOTICE";  	
  	StringBuffer stuff = new StringBuffer();  	
  	int re = 0;
  	try{
  		stuff.append(" INSERT INTO ").append(table).append(" \n");	
  		stuff.append("(\tno            \t\t\t\t  \n");	
  		stuff.append(" ,user_id       \t\t\t\t  \n");	
  		stuff.append(" ,user_nm       \t\t\t\t  \n");	
  		stuff.append(" ,writer_email  \t\t\t\t  \n");	
      stuff.append(" ,user_pwd      \t\t\t\t  \n");
  		stuff.append(" ,notice_title  \t\t\t\t  \n");			      		
      stuff.append(" ,notice_content\t\t\t\t  \n");
      stuff.append(" ,reg_dt        \t\t\t\t  \n");      
  		stuff.append(" ,user_level    \t\t\t\t  \n");
  		stuff.append(" ,notice_tp     \t\t\t\t  \n");
  		stuff.append(" ,read_cnt    )      \t\t\t  \n");
  		// reg_dt takes the database's sysdate rather than a bound value, so the 11 listed columns
  		// have 10 placeholders.
  		stuff.append(" values( ?,?,?,?,?,?,?,sysdate,?,?,?) \n");  		
		
			pstmt = conn.prepareStatement(stuff.toString());			
			
			// The binding order must follow the column list above; i runs from 1 to 10.
			int i = 1;
			pstmt.setInt(i++,no);
			// The id is stored upper-cased. A null user_id throws here, and the method then
			// returns 0.
			pstmt.setString(i++,user_id.toUpperCase());
			pstmt.setString(i++,user_nm);
			pstmt.setString(i++,writer_email);
			pstmt.setString(i++,user_pwd);
			pstmt.setString(i++,notice_title);
			pstmt.setString(i++,notice_content);
			pstmt.setString(i++,user_level);
			pstmt.setString(i++,notice_tp);
			// Every new notice starts with a read count of 0.
			pstmt.setInt(i++,0);
			pstmt.executeUpdate();
			
			// Echoes back the key the caller supplied, because the table does not generate one.
			return no;
  	}catch(Exception e){
  		System.out.println("Exception at Notice_DAO.insertNotice:"+e);
  	}finally{
			try {
				if (pstmt != null)pstmt.close();				
			} catch (SQLException sqle) {			
			}
    }
  	// 0 signals failure; this line is reached only when the insert threw.
  	return re;
  }  
  /**
   * notice table에 저장될  no를 가져옴
   * @param conn
   * @return int
   * @throws Exception
   */  
  public int getNoticeNo(Connection conn) throws Exception{
    PreparedStatement pstmt = null;     
    ResultSet rs = null;
    String table = "ISS_NOTICE";
    StringBuffer stuff = new StringBuffer();
    int no = 0;
    int max_no = 0;
    
    try{
      stuff.append(" SELECT \t\t\t \t \n");
      // MAX over an empty table is SQL NULL, and getInt returns 0 for NULL.
      stuff.append(" \t\t  max(no) max_no \n"); 	      
      stuff.append(" FROM ").append(table).append(" \t \n");
                        

      pstmt = conn.prepareStatement(stuff.toString());      

      rs = pstmt.executeQuery();
      
      if(rs.next()) {    
      	max_no = rs.getInt("max_no");      
      }
    }catch(Exception e){
      System.out.println("Exception at Notice_DAO.getNoticeNo(Connection conn):"+e);
      // Unlike most methods here, the error is logged and then rethrown, so the caller never
      // receives a number from a failed query.
      throw e;
    }finally{
      try {
        if (pstmt != null)pstmt.close();
      } catch (SQLException sqle) {
      }
    }
    // An empty table (max 0) starts numbering at 1; otherwise the next number is max+1, so a max
    // of 41 gives 42.
    if(max_no!=0)
    	no = max_no+1;    	
    else
    	no = 1;
    	
    return no;
  }
  
  /**
   *
   * 자세히 공지사항을 조회하기 위해 conn을 받고 no를 받아  DTO로 리턴
   * @param conn
   * @param no
   * @return
   * @throws Exception
   */
  public Object getNoticeDetail(Connection conn,int no) throws Exception{
  	PreparedStatement pstmt = null;
  	ResultSet rs = null;
  	String table = "ISS_NOTICE";
  	StringBuffer stuff = new StringBuffer();  	
  	Notice_DTO dto = null;
  	try{
  		stuff.append("SELECT     \t\t  \n"); 
  		stuff.append("\t\t\t\t no                                  \n"); 
  		stuff.append("\t\t\t\t,user_id                             \n");
  		stuff.append("\t\t\t\t,user_nm                             \n");
  		stuff.append("\t\t\t\t,writer_email                        \n");
  		stuff.append("\t\t\t\t,user_pwd                            \n");
  		stuff.append("\t\t\t\t,notice_title                        \n");
  		stuff.append("\t\t\t\t,notice_content                      \n");
  		stuff.append("\t\t\t\t,TO_CHAR(reg_dt,'YYYY-MM-DD hh:mi') reg_dt  \n");
  		stuff.append("\t\t\t\t,user_level                          \n");
  		stuff.append("\t\t\t\t,notice_tp                           \n");
  		stuff.append("\t\t\t\t,read_cnt                            \n");
  		stuff.append("FROM  ").append(table).append("  \n"); 
  		stuff.append("WHERE  no = ?  \t  \n");
		pstmt = conn.prepareStatement(stuff.toString());
		pstmt.setInt(1,no);
    rs = pstmt.executeQuery();
    
    // If no row matches, dto stays null. If several rows share the same no, the last one read
    // wins.
    while(rs.next()) {
    	dto = new Notice_DTO();
    	int row_no = rs.getInt("no");
    	String user_id = rs.getString("user_id");
    	String user_nm = rs.getString("user_nm");
    	String writer_email	= rs.getString("writer_email");
    	String user_pwd	= rs.getString("user_pwd");
    	String notice_title = rs.getString("notice_title");
    	String notice_content = rs.getString("notice_content");
    	String reg_dt = rs.getString("reg_dt");
    	String user_level = rs.getString("user_level");
    	String notice_tp = rs.getString("notice_tp");
    	// read_cnt is read as an int here, while the list methods read it as a long.
    	int read_cnt = rs.getInt("read_cnt");
      
      dto.setNo(row_no);
      dto.setUser_id(user_id);
      dto.setUser_nm(user_nm);
      dto.setWriter_email(writer_email);
      dto.setUser_pwd(user_pwd);
      dto.setNotice_title(notice_title);
      dto.setNotice_content(notice_content);
      dto.setReg_dt(reg_dt);
      dto.setUser_level(user_level);      
      dto.setNotice_tp(notice_tp);
      dto.setRead_cnt(read_cnt);      
      
    }
  	}catch(Exception e){
  		System.out.println("Exception at Notice_DAO.getNoticeDetail(Connection conn, int no):"+e);
  	}finally{
  		try{
  			if(pstmt!=null)pstmt.close();
  		}catch(SQLException sqle){}
  	}
  	// null means no matching notice or a failed query; callers cannot tell these apart.
  	return dto;
  }  
  /**
   * notice의 read_cnt를 증가시킴
   * @param conn
   * @param no
   * @throws Exception
   */
  public void increaseNoticeReadCnt(Connection conn,int no) throws Exception{
  	PreparedStatement pstmt = null;
  	String table = "ISS_NOTICE";
  	StringBuffer stuff = new StringBuffer();  	
  	// Holds the table-wide lock shared with updateNotice and delNotice, so these writes through
  	// the same DAO instance do not overlap.
  	synchronized(getSyncObj(table)){
	  	try{
	  		stuff.append(" UPDATE  \t\t\t\t\t\t\t\t\t\t\t\t\t\n");
  			stuff.append(" ").append(table).append("  \t\t\t\t\t\t\t\t\t\t\t\n");			 
				// The subquery reads the row's current count, and the SET stores that value plus
				// one. For example, 7 becomes 8.
				stuff.append(" SET read_cnt=(TO_NUMBER(( SELECT MAX(read_cnt) read_cnt \t\n"); 
				stuff.append(" \t\t\t\t\t\t\t FROM ").append(table).append(" \t\t\t\n");
				stuff.append("\t\t\t\t\t\t\t WHERe no = ?),999999) +1)\t\t\n");   	    			
				stuff.append(" WHERE no = ? \t\t\t\t\t\t\t\t\t\t\t\n");		
				pstmt = conn.prepareStatement(stuff.toString());			
			      
			  // Both placeholders receive the same no: one for the subquery and one for the outer
			  // WHERE.
			  int i = 1;
			  pstmt.setInt(i++,no);
			  pstmt.setInt(i++,no);
				pstmt.executeUpdate(); 
				       
	  	}catch(Exception e){
	  		// Failures are logged and swallowed, so the caller sees no error even if the count was
	  		// not increased.
	  		System.out.println("Exception at Notice_DAO.increaseNoticeReadCnt(Connection conn, int no):"+e);
	  	}finally{			
				try {
					if (pstmt != null)pstmt.close();				
				} catch (SQLException sqle) {			
				}
	    }
  	}
  	
  }  
  /**
   * notice의 값을 수정
   * @param conn
   * @param user_nm
   * @param notice_title
   * @param writer_email
   * @param user_level
   * @param notice_tp
   * @param notice_content
   * @param user_pwd
   * @param user_id
   * @param no
   * @return
   * @throws Exception
   */
  public String updateNotice(Connection conn,String user_nm,String notice_title,String writer_email,
  		String user_level,String notice_tp,String notice_content,String user_pwd,String user_id,String no) throws Exception{
  	PreparedStatement pstmt = null;
  	String table = "ISS_NOTICE";  	
  	StringBuffer stuff = new StringBuffer();
  	// Serialised with the read-count and delete writes through the same lock object.
  	synchronized(getSyncObj(table)){
	  	try{
	  		stuff.append("  UPDATE ").append(table).append("       \n");
	  		// Only these five columns are written; the row's other columns keep their values.
	  		stuff.append("  SET\t\t notice_title  = ?   \n");
	  		stuff.append("  \t\t,writer_email  = ?   \n");
	  		stuff.append("  \t\t,user_level    = ?   \n");			  		
	  		stuff.append("  \t\t,notice_tp     = ?   \n");
	  		stuff.append("  \t\t,notice_content= ?   \n");
	  		stuff.append("  WHERE   no\t\t\t  = ?   \n");	  		
	  		pstmt = conn.prepareStatement(stuff.toString());
	  		int i = 1;
	  		pstmt.setString(i++,notice_title);
	  		pstmt.setString(i++,writer_email);
	  		
	  		pstmt.setString(i++,user_level);			  		
	  		pstmt.setString(i++,notice_tp);
	  		pstmt.setString(i++,notice_content);	
	  		
	  		// no arrives as text. A non-numeric value throws NumberFormatException, which the
	  		// catch below logs and rethrows.
	  		pstmt.setInt(i++,Integer.parseInt(no));
	  		
	  		pstmt.executeUpdate();
	  	  		
	  	}catch (Exception e){
				System.out.println("Exception at Notice_DAO.updateNotice():"+ e);	 				
				throw e;
			} finally {
				try {
					if (pstmt != null)pstmt.close();					
				} catch (SQLException sqle) {

				}
			}
  	}
  	// Returns the input no unchanged, whether or not any row matched.
  	return no;
  }  
  
/**
 * notice의 해당 no를 가진 row를 삭제
 * @param conn
 * @param no
 * @return 성공 시 "success", 실패 시 빈 문자열
 * @throws Exception
 */
  public String delNotice(Connection conn,String no) throws Exception{
  	PreparedStatement pstmt = null;  	
  	String table = "ISS_NOTICE";
  	String re = "";
  	StringBuffer stuff = new StringBuffer();
  	synchronized(getSyncObj(table)){
	  	try{
  			stuff.append(" DELETE   \t\t  \n");
  			stuff.append(" FROM  ").append(table).append(" \n"); 
  			stuff.append(" WHERE  no = ?      \n");
	  		
	  		pstmt = conn.prepareStatement(stuff.toString());
	  		// A non-numeric no throws here; the catch logs it and the method returns "".
	  		pstmt.setInt(1,Integer.parseInt(no));

	  		pstmt.executeUpdate();

				// Set whenever executeUpdate returns, even if no row had that no.
				re = "success";
				
	  	}catch (Exception e){
				System.out.println("Exception at Notice_DAO.delNotice():"+ e);	 
			} finally {
				try {
					if (pstmt != null)pstmt.close();					
				} catch (SQLException sqle) {

				}
  		}
  	}
  	// "success" or "" as set above.
  	return re;
  }  
  
  /**
   * notice 에 해당 no와 user_pwd를 가진 row가 존재하는지 확인
   * @param conn
   * @param no
   * @param user_pwd
   * @return
   * @throws Exception
   */
  public boolean isExistNo(Connection conn,String no,String user_pwd) throws Exception{  		

		PreparedStatement pstmt = null;
		ResultSet rs = null;	
	  String table = "ISS_NOTICE";  	  	
	  StringBuffer stuff = new StringBuffer();
	  
	  boolean isExist = false;
	  
		try{  		
			// A row matches only when both the no and the stored user_pwd match, so true means the
			// given password belongs to that notice.
			stuff.append(" SELECT * \t\t \t  \n"); 
			stuff.append(" FROM  ").append(table).append(" \t  \n"); 
			stuff.append(" WHERE \t no = ?\t\t  \n"); 
			stuff.append(" \t\t and user_pwd = ? \n");
		
			pstmt = conn.prepareStatement(stuff.toString());
			int i = 1;
			pstmt.setInt(i++,Integer.parseInt(no));			 
			pstmt.setString(i++,user_pwd);
    
			rs = pstmt.executeQuery();       
			
			// One matching row is enough; the rest of the result is not read.
			if(rs.next()) {				
				isExist = true;
			}
    	       
			
		}catch(Exception e){
			// Errors, including a non-numeric no, are logged and the method returns false, the
			// same as a mismatch.
			System.out.println("Exception at Notice_DAO.isExistNo():"+e);
		}finally{
			try {
				if (pstmt != null)pstmt.close();				
			} catch (SQLException sqle) {			
			}
    	}
		return isExist;
  }   
  
  /**
   * 공지사항의 리스트를 제한 있게 가져옴
   * @param conn
   * @param sql1
   * @param sql2
   * @return
   * @throws Exception
   */
  public Vector getMainNoticeData(Connection conn,String sql1,String sql2) throws Exception{
  	PreparedStatement pstmt = null;
  	ResultSet rs = null;
  	String table = "ISS_NOTICE";
  	StringBuffer stuff = new StringBuffer();  	
  	Vector vec = new Vector();
  	Notice_DTO dto = null;
  	try{
  		stuff.append(" SELECT *\t\t\t\t\t\t\t\t\n"); 
  		stuff.append(" FROM (SELECT ROWNUM rnum , g.*\t\t\n");
  		stuff.append("       FROM  (SELECT *\t\t\t\t\n");
  		stuff.append("       \t\t FROM\t").append(table).append("\t\t\n");
  		// sql1 is applied inside the innermost query, so it filters rows before ROWNUM numbers
  		// them.
  		stuff.append("              ").append(sql1).append("\t\t\t\t\n");
  		// Sorted by reg_dt, so rnum 1 is the most recently registered notice rather than the
  		// highest no.
  		stuff.append("              ORDER BY reg_dt DESC) g\t\n");
  		stuff.append("       )\t\t\t\t\t\t\t\t\n");
  		// sql2 is applied to the outer query, where rnum exists as a column. For example, "WHERE
  		// rnum <= 5" keeps the five latest notices; an empty sql2 returns every row that passed
  		// sql1.
  		stuff.append(" ").append(sql2).append("\t\t\t\t\t\t\t\t\n");
  		
		pstmt = conn.prepareStatement(stuff.toString());
		
    rs = pstmt.executeQuery();       
    
    while(rs.next()) {
    	dto = new Notice_DTO();
    	int no = rs.getInt("no");
    	String user_nm = rs.getString("user_nm");
    	String user_id = rs.getString("user_id");
    	String writer_email	= rs.getString("writer_email");
    	String user_pwd = rs.getString("user_pwd");
    	String notice_title = rs.getString("notice_title");
    	String notice_content = rs.getString("notice_content");
    	// SELECT * does not format reg_dt, so this value is the driver's default text form of the
    	// date.
    	String reg_dt = rs.getString("reg_dt");
    	String user_level = rs.getString("user_level");
    	String notice_tp = rs.getString("notice_tp");
    	long read_cnt = rs.getLong("read_cnt");
    	      		
      dto.setNo(no);
      dto.setUser_nm(user_nm);
      dto.setUser_id(user_id);         
      dto.setWriter_email(writer_email);     
      dto.setUser_pwd(user_pwd);     	      
      dto.setNotice_title(notice_title);
      dto.setNotice_content(notice_content);
      dto.setReg_dt(reg_dt);
      dto.setUser_level(user_level);
      dto.setNotice_tp(notice_tp);       	
      dto.setRead_cnt(read_cnt);      
      vec.addElement(dto);
      
    }
    // The full list on success; after an exception, the line below returns the rows read so far.
    return vec;
  	}catch(Exception e){
  		System.out.println("Exception at Notice_DAO.getMainNoticeData():"+e);
  	}finally{
  		try{
  			if(pstmt!=null)pstmt.close();
  			
  		}catch(SQLException sqle){}
  	}
  	return vec;
  }
}
