package com.telsatro.iss.statistics;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

/************************************************************

* ASB        : SttServInquery_BO
* Description: 서비스 메뉴 그룹(ISS_MENU_GROUP)과 그 플랫폼에 관련된 Logic 구현

************************************************************/

public class SttServInquery_BO extends Abstract_BO{
	private SttServInquery_DAO dao = new SttServInquery_DAO();
	private static SttServInquery_BO bo;
	private SttServInquery_BO(){}
	public static SttServInquery_BO getInstance(){
		if(bo==null){
			bo = new SttServInquery_BO();
		}
		return bo;
	}
	/**
	* 목적 : 	검색 조건(" and ~~")에 맞는 메뉴 그룹 수
	*/
	public int getTotalCount(String sql) throws Exception{
		Connection conn = null;
		try{
			conn = this.getDBConnection();
			return dao.getTotalCount(conn, sql);
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
	}
	/**
	* 목적 : 	메뉴 그룹 리스트 (페이지 단위)
	* return :	MenuGroup_DTO 를 담은 Vector
	*/
	public Vector getSttServInquery(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE) throws Exception{
		Connection conn = null;
		try{
			conn = this.getDBConnection();
			return dao.getSttServInquery(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE);
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
	}
	/**
	* 목적 : 	메뉴 그룹 상세 정보
	*/
	public Vector getSttMenuGrpDetail(String menu_group_id) throws Exception{
		Connection conn = null;
		try{
			conn = this.getDBConnection();
			return dao.getSttMenuGrpDetail(conn, menu_group_id);
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
	}
	/**
	* 목적 : 	메뉴 그룹에 포함된 통계 페이지 (StatisticsPage_DTO)
	*/
	public Vector getSttMenuPageDetail(String menu_group_id) throws Exception{
		Connection conn = null;
		try{
			conn = this.getDBConnection();
			return dao.getSttMenuPageDetail(conn, menu_group_id);
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
	}
	/**
	* 목적 : 	메뉴 그룹의 플랫폼 (CfgCode_DTO)
	*/
	public ArrayList getSttMenuPlatform(String menu_group_id) throws Exception{
		Connection conn = null;
		try{
			conn = this.getDBConnection();
			return dao.getSttMenuPlatform(conn, menu_group_id);
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
	}
	/**
	* 목적 : 	새 아이디와 순서로 서비스 메뉴 그룹과 그 플랫폼을 한 트랜잭션으로 등록한다.
	* return :	success or fail
	*/
	public String insertMenu_group(String menu_group_nm, String menu_group_img_url, String menu_group_img_on_url,
									String menu_group_img_off_url, String menu_group_desc, String[] code){
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			conn.setAutoCommit(false);
			String menu_group_id = dao.getGroup_id(conn);
			long menu_group_seq = dao.getGroup_seq(conn);
			dao.insertMenu_group(conn, menu_group_id, menu_group_nm, "S", menu_group_img_url, menu_group_img_on_url,
									menu_group_img_off_url, menu_group_seq, menu_group_desc);
			for(int i = 0; code != null && i < code.length; i++){
				dao.insertPlatform(conn, menu_group_id, code[i]);
			}
			conn.commit();
			re = "success";
		}catch(Exception e){
			try{
				if(conn!=null) conn.rollback();
			}catch(SQLException e1){}
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return re;
	}
	/**
	* 목적 : 	메뉴 그룹과 그 플랫폼을 한 트랜잭션으로 수정한다.
	* return :	메뉴 그룹 아이디 or fail
	*/
	public String updateMenuGroup(String menu_group_id, String menu_group_nm, String menu_group_img_url, String menu_group_img_on_url,
									String menu_group_img_off_url, String menu_group_desc, String[] code){
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			conn.setAutoCommit(false);
			String id = dao.updateMenuGroup(conn, menu_group_id, menu_group_nm, menu_group_img_url, menu_group_img_on_url,
											menu_group_img_off_url, menu_group_desc);
			dao.deleteMenuGrpPlatform(conn, menu_group_id);
			for(int i = 0; code != null && i < code.length; i++){
				dao.insertPlatform(conn, menu_group_id, code[i]);
			}
			conn.commit();
			re = id;
		}catch(Exception e){
			try{
				if(conn!=null) conn.rollback();
			}catch(SQLException e1){}
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return re;
	}
	/**
	* 목적 : 	메뉴 그룹을 삭제한다. 메뉴 항목이 있는 그룹은 삭제하지 않는다.
	* return :	re[0] 이 success or fail
	*/
	public String[] delMenu_group(String menu_group_id, String menu_group_nm){
		Connection conn = null;
		String[] re = { "fail", menu_group_id, menu_group_nm };
		try{
			conn = this.getDBConnection();
			if(!dao.existMenu_Item(conn, menu_group_id)){
				conn.setAutoCommit(false);
				dao.deleteMenuGrpPlatform(conn, menu_group_id);
				re = dao.delMenu_group(conn, menu_group_id);	// 그룹, 사용자 메뉴 정보 삭제 후 commit
			}
		}catch(Exception e){
			try{
				if(conn!=null) conn.rollback();
			}catch(SQLException e1){}
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null) conn.close();
			}catch(SQLException sqle){}
		}
		return re;
	}
}
