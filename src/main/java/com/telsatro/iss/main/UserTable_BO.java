/*
 * Runs user-table work through one shared instance that owns one UserTable_DAO. Each public method
 * opens its own connection from Abstract_BO.getDBConnection, hands it to the DAO, and closes it in
 * finally, so the DAO calls only use it. Results are the strings success or fail rather than
 * exceptions: an exception is printed and the initial fail is returned.
 */
package com.telsatro.iss.main;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Method  :사용자 테이블 처리용 클래스
 */
public class UserTable_BO extends Abstract_BO
{
    /**
     * The DAO is created with the instance and reused by every call.
     */
    private UserTable_DAO dao = new UserTable_DAO();
    private static UserTable_BO bo;
    private UserTable_BO() {}
    public static UserTable_BO getInstance()
    {
        if( bo == null )
        {
            bo = new UserTable_BO();
        }
    return bo;
    }

/**
 * Method  :사용자를 등록한다.
 *          1.해당 Id를 가진 사용자가 존재하는 지 확인 
 * 			   - dao의 함수를 이용한다.(isExist)
 * 		    2.존재하지 않는다면 INSERT
 * 	 		  - dao의 함수를 이용한다.( insertUserTable ) 	
 * input   :각각의 변수
 * return  :성공/예외
 */
  public String insertUserTable(
  					  String user_id,
  					  String user_pwd,
  					  String user_name,
  					  String user_email,
  					  String user_hp,
  					  String user_tel,
  					  String user_co,
  					  String user_dept,
  					  String user_pos,
  					  String ack_flag)
    {
    	Connection conn = null;
        String re = "fail";        
        try
        {
        	conn = getDBConnection();
        
        	// The existence check runs on the same connection before the insert, so an id already
        	// present returns fail without attempting the INSERT.
        	if(!dao.isExist( conn, user_id  )){
        		re = dao.insertUserTable( conn,user_id , user_pwd , user_name , user_email , user_hp , 
										  user_tel , user_co , user_dept , user_pos , ack_flag);
        	}else{
	    		re = "fail";
	    	}
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                if (conn != null){
                    conn.close();
                }

            }catch(SQLException sqle){
            }
        }
        return re;
    }
 
 /**
  * Method :사용자 아이디의 유효성을 검사한다. 
  * 		 1.아이디가 존재하는지 
  * 		 2.한글이 들어가 있는지
  */		
  public String isExist(String user_id)
  {
      Connection conn = null;
      String re = "fail";
      try{
          // A null id throws here before any connection is opened; the catch prints it and the
          // method returns fail.
          int user_id_length = user_id.length();
          // getBytes uses the platform default charset. Under a multibyte charset such as UTF-8,
          // an id with a non-ASCII character has more bytes than chars: "abc" gives 3 and 3 and
          // passes, while a one-character Korean id gives 1 and 3 and fails.
          int user_id_byte = user_id.getBytes().length;
      	conn = getDBConnection();
     
      	if(!dao.isExist( conn, user_id ) && user_id_length == user_id_byte) {
      	 		re = "success";
      	 } else {
      	       	re = "fail";
      	}
      }catch (Exception e){
          e.printStackTrace();
      }finally{
          try{
              if (conn != null){
                  conn.close();
              }

          }catch(SQLException sqle){
          }
      }
      return re;
  }
}
