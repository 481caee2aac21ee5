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

/**
 * Method  :조건에 맞는 공지사항의 총 건수를 가져온다.
 * input   :sql - 조건(WHERE 절)
 * return  :총 건수
 */
  public int getTotalCount(String sql)
    {
        Connection conn = null;
        int cnt = 0;
        try
        {
            conn = getDBConnection();
            cnt = dao.getTotalCount(conn, sql);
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
        return cnt;
    }

/**
 * Method  :조건에 맞는 공지사항의 한 페이지를 가져온다.
 * input   :sql - 조건(WHERE 절), cur_pageno - 페이지, total_rec_cnt - 총 건수, MAX_LINE - 페이지당 행 수
 * return  :공지사항 목록(Notice_DTO)
 */
  public Vector getNoticeData(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE)
    {
        Connection conn = null;
        Vector vec = new Vector();
        try
        {
            conn = getDBConnection();
            vec = dao.getNoticeData(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE);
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

/**
 * Method  :공지사항 한 건을 가져온다. 조회수를 하나 올린다.
 * input   :no - 공지사항 번호
 * return  :공지사항(Notice_DTO)
 */
  public Object getNoticeDetail(String no)
    {
        Connection conn = null;
        Object dto = null;
        try
        {
            conn = getDBConnection();
            dao.increaseNoticeReadCnt(conn, Integer.parseInt(no));
            dto = dao.getNoticeDetail(conn, Integer.parseInt(no));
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
        return dto;
    }

/**
 * Method  :공지사항을 등록한다. 번호는 가장 큰 번호 다음 번호이다.
 * input   :각각의 변수
 * return  :등록된 번호 (실패 시 0)
 */
  public int insertNotice(String user_nm, String notice_title, String writer_email, String user_level, String notice_tp,
  		String notice_content, String user_pwd, String user_id)
    {
        Connection conn = null;
        int re = 0;
        try
        {
            conn = getDBConnection();
            int no = dao.getNoticeNo(conn);
            re = dao.insertNotice(conn, user_nm, notice_title, writer_email, user_level, notice_tp, notice_content, user_pwd, no, user_id);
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
 * Method  :공지사항을 수정한다.
 * input   :각각의 변수
 * return  :수정한 번호 (실패 시 "0")
 */
  public String updateNotice(String user_nm, String notice_title, String writer_email, String user_level, String notice_tp,
  		String notice_content, String user_pwd, String user_id, String no)
    {
        Connection conn = null;
        String re = "0";
        try
        {
            conn = getDBConnection();
            re = dao.updateNotice(conn, user_nm, notice_title, writer_email, user_level, notice_tp, notice_content, user_pwd, user_id, no);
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
 * Method  :공지사항을 삭제한다.
 * input   :no - 공지사항 번호, user_pwd - 비밀번호
 * return  :번호와 비밀번호가 맞지 않으면 "no_pwd", 아니면 dao의 결과
 */
  public String delNotice(String no, String user_pwd)
    {
        Connection conn = null;
        String re = "";
        try
        {
            conn = getDBConnection();
            if(!dao.isExistNo(conn, no, user_pwd)){
                re = "no_pwd";
            }else{
                re = dao.delNotice(conn, no);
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
