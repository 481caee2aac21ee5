/*
 * Runs the JDBC statements for the ISS_USER_INFO table. One method inserts a user row and the
 * other checks whether a user id is already present. Both take a Connection from the caller and
 * leave it open. Each closes the PreparedStatement it creates, and reports failure by logging it
 * and returning a fallback value rather than throwing.
 */
package com.telsatro.iss.main;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Method  :사용자 테이블 접속용 클래스
 */
public class UserTable_DAO
{
    /*Hashtable hash는 동기화를 위함*/
    private Hashtable hash = new Hashtable();
    private Object getSyncObj(String key)
    {
        Object sync = hash.get(key);
        if(sync == null)
        {
            sync = new Object();
            hash.put(key,sync);
        }
        return sync;
    }

/**
 * Method  :사용자를 등록한다.
 *
 */
    public String insertUserTable(   Connection conn,
  									 String user_id,
  									 String user_pwd,
  									 String user_name,
  									 String user_email,
  									 String user_hp,
  									 String user_tel,
  									 String user_co,
  									 String user_dept,
  									 String user_pos,
  									 String ack_flag) throws Exception
    {

        PreparedStatement pstmt = null;
        ResultSet         rs    = null;
        String re = "fail";

		String table = "ISS_USER_INFO";
        StringBuffer stuff = new StringBuffer();
        try{
			stuff.append(" INSERT INTO\t\t\t\t  \t\n");
			stuff.append(" \t\t\t\t"+table+" \t\n");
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
			stuff.append(" ,ack_flag)\t\t\t\t\t\n");
			// Ten placeholders fill eleven columns in list order. user_reg_date takes the
			// database's sysdate, so ack_flag is the tenth bound value, not the eleventh.
			stuff.append(" VALUES(?,?,?,?,?,?,?,?,?,sysdate,?)  \t\n");
			pstmt = conn.prepareStatement(stuff.toString());
			// i runs from 1 to 10, so the setString calls must keep the column order of the
			// statement.
			int i = 1;
			pstmt.setString(i++, user_id );
			pstmt.setString(i++, user_pwd );
			pstmt.setString(i++, user_name );
			pstmt.setString(i++, user_email );
			pstmt.setString(i++, user_hp );
			pstmt.setString(i++, user_tel );
			pstmt.setString(i++, user_co );
			pstmt.setString(i++, user_dept );
			pstmt.setString(i++, user_pos );
			pstmt.setString(i++, ack_flag );
			pstmt.executeUpdate();        	 
			// Set only after executeUpdate returns; an exception at any earlier step leaves re as
			// "fail".
			re = "success";
         }catch(Exception e){
              System.out.println("Exception at UserTable_DAO.insertUserTable():"+e);
         }finally{
              try{
              if(pstmt != null) pstmt.close();
              }catch(SQLException sqle){
              }
         }
         return re;
    }

/**
 * Method  :해당 Id를 가진 사용자가 존재하는 지 확인 한다.
 *
 */
    public boolean isExist(Connection conn, String user_id) throws Exception
    {
          PreparedStatement pstmt = null;
          ResultSet rs    = null;
          String table = "ISS_USER_INFO";
          StringBuffer stuff = new StringBuffer();

          try{
              stuff.append(" SELECT * " 		         		 + "\t\t  \n");
              stuff.append(" FROM " + table 					+" \n");
              stuff.append(" WHERE user_id = ? " 			+" \n");
              pstmt = conn.prepareStatement( stuff.toString() );
              pstmt.setString( 1, user_id );
              rs = pstmt.executeQuery();
              // A single matching row is enough to report the id as present; the row's columns are
              // never read.
              if (rs.next()){
                 return true;
              }else{
                 return false;
              }
          }catch(Exception e){
              // A failed query is logged and falls through to return false, the same result as an
              // id with no row.
              System.out.println("Exception at UserTable_DAO.isExist():"+e);
          }finally{
              try{
                    if(pstmt != null) pstmt.close();
              }catch(SQLException sqle){
              }
          }
          return false;
    }
} //endclass
