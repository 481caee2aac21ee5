package com.telsatro.iss.main;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Method  :공지사항 처리용 클래스
 */
public class Notice_BO extends Abstract_BO
{
    private Notice_DAO dao = new Notice_DAO();
    private static Notice_BO bo;
    private Notice_BO() {}
    public static Notice_BO getInstance()
    {
        if( bo == null )
        {
            bo = new Notice_BO();
        }
    return bo;
    }

/**
 * Method  :메인(로그인) 화면의 최근 공지사항을 가져온다.
 * input   :sql1 - 공지사항 조건, sql2 - 행 수 조건
 * return  :공지사항 목록(Notice_DTO)
 */
  public Vector getMainNoticeData(String sql1, String sql2)
    {
        Connection conn = null;
        Vector vec = new Vector();
        try
        {
            conn = getDBConnection();
            vec = dao.getMainNoticeData(conn, sql1, sql2);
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
        return vec;
    }

}
