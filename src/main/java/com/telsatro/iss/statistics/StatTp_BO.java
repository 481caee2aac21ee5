package com.telsatro.iss.statistics;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/************************************************************

* ASB        : StatTp_BO
* Description: 통계 유형(ISS_STAT_TYPE)에 관련된 Logic 구현

************************************************************/

public class StatTp_BO extends Abstract_BO{
	private StatTp_DAO dao = new StatTp_DAO();
	private static StatTp_BO bo;
	private StatTp_BO(){}
	public static StatTp_BO getInstance(){
		if(bo==null){
			bo = new StatTp_BO();
		}
		return bo;
	}
	/**
	* 목적 : 	리스트 조회시 필요한 총 레코드 갯수를 가져온다
	* return :	총 레코드 갯수
	*/
	public int getTotalCount(String sql){
		Connection conn = null;
		int totalCount = 0;
		try{
			conn = this.getDBConnection();
			totalCount = dao.getTotalCount(conn, sql);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return totalCount;
	}
	/**
	* 목적 : 	통계 유형 리스트 조회
	* return :	StatTp_DTO 를 담은 Vector
	*/
	public Vector getStatTpData(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE){
		Connection conn = null;
		Vector vec = new Vector();
		try{
			conn = this.getDBConnection();
			vec = dao.getStatTpData(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return vec;
	}
	/**
	* 목적 : 	통계 유형 하나를 조회한다.
	* return :	StatTp_DTO
	*/
	public Object getStatTpDetail(String stat_tp_id){
		Connection conn = null;
		Object dto = null;
		try{
			conn = this.getDBConnection();
			dto = dao.getStatTpDetail(conn, stat_tp_id);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return dto;
	}
	/**
	* 목적 : 	새 아이디로 통계 유형을 등록한다.
	* return :	success or fail
	*/
	public String insertStatTp(String stat_tp_nm, String admin_url, String template, String stat_tp_desc){
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			String stat_tp_id = dao.maxStat_tp_id(conn);
			if(!dao.insertStatTp(conn, stat_tp_id, stat_tp_nm, admin_url, template, stat_tp_desc).equals("fail")){
				re = "success";
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return re;
	}
	/**
	* 목적 : 	통계 유형을 수정한다.
	* return :	success or fail
	*/
	public String updateStatTp(String stat_tp_id, String stat_tp_nm, String admin_url, String template, String stat_tp_desc){
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			if(!dao.updateStatTp(conn, stat_tp_id, stat_tp_nm, admin_url, template, stat_tp_desc).equals("fail")){
				re = "success";
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return re;
	}
	/**
	* 목적 : 	통계 유형을 삭제한다. 이 유형을 쓰는 통계 페이지가 있으면 삭제하지 않는다.
	* return :	success or fail
	*/
	public String delStatTp(String stat_tp_id){
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			if(!dao.isExistInPageInfo(conn, stat_tp_id)){
				dao.delStatTp(conn, stat_tp_id);
				re = "success";
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return re;
	}
}
