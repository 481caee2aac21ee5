/*
 * Wraps CfgSvc_DAO in a single shared instance. Each data method opens a connection through
 * getDBConnection, hands it to a DAO call, and closes it in finally. Exceptions are printed and
 * turned into a default return value: 0, null or "fail". insertIntoSvcDesc, updateSvcDesc and
 * deleteCfgSvc turn off auto-commit so that their several DAO calls commit together or roll back
 * together. The other methods leave the connection's commit mode as it is.
 */
package com.telsatro.iss.config;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/************************************************************

* ASB        : CfgSvc_BO
* Description: Service 컨텐츠에 관련된 Logic 구현 

************************************************************/

public class CfgSvc_BO extends Abstract_BO{
	/**
	 * Since only one instance exists, every caller shares this one DAO.
	 */
	private CfgSvc_DAO dao = new CfgSvc_DAO();
	private static CfgSvc_BO bo;
	private CfgSvc_BO(){}
	/**
	 * The instance is created on the first call and the same one is returned after that.
	 */
	public static CfgSvc_BO getInstance(){
		if(bo==null){
			bo = new CfgSvc_BO();
		}
		return bo;
	}
	/**
	* 목적 : 	리스트 조회시 필요한 총 레코드 갯수를 가져온다
	* return :	총 레코드 갯수
	*/	
	public int getTotalCount(String name_sch, String svc_code_sch, String cp_name_sch, String cp_code_sch, String table){
		Connection conn = null;
		// Stays 0 when the connection or query fails, so callers then see an empty list.
		int totalCount=0;
		try{
			conn = this.getDBConnection();
			totalCount = dao.getTotalCount(conn,name_sch, svc_code_sch, cp_name_sch, cp_code_sch,table);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}
		}	
		return totalCount;		
	}	
	/**
	* 목적 : 	리스트 조회 
	* return :	조회한 정보를 Vec에담아 반환한다.
	*/	
	public Vector getCfgSvcData(String name_sch, String svc_code_sch, String cp_name_sch, String cp_code_sch, int cur_pageno, int total_rec_cnt, int MAX_LINE, String table){
		Connection conn = null;
		// Stays null when anything fails, so callers receive null rather than an empty Vector.
		Vector vec=null;
		try{
			conn = this.getDBConnection();
			vec = dao.getCfgSvcData(conn,name_sch, svc_code_sch, cp_name_sch, cp_code_sch,cur_pageno,total_rec_cnt,MAX_LINE,table);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}
		}		
		return vec;	
	}	
	/**
	* 목적 : 	Service Sub 정보를 등록한다.
	* return :	success or fail
	*/	
	public String insertCfgSvcSub(int svc_id, String name, String svc_code, String table){
		Connection conn = null;
		// Holds whatever string the DAO returns. It stays "fail" only if an exception occurs
		// first.
		String re = "fail";
		try{
			conn = this.getDBConnection();
			re = dao.insertCfgSvcSub(conn,svc_id, name, svc_code, table);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return re;		
	}
	/**
	* 목적 : 	Service 정보를 등록한다.
	*/	
	public String insertIntoSvcDesc(String name, String svc_code, String cp_code, String cp_name, String platform, String open_date, int operator_id, String operator_name, String charge_tel, String charge_email,String[] target_table,String in_out_svc,
									String is_editable , String bill_status, String svc_desc, String svc_url,String charge_hp){		
		Connection conn = null;
		String re = "fail";
		int svc_id = 0;
		try{
			conn = this.getDBConnection();
			// Auto-commit is off so that the id lookup, the service row and every user-org link
			// are saved as one unit.
			conn.setAutoCommit(false);
			// The new svc_id from the DAO is the key for every insert that follows.
			svc_id = dao.getSvc_id(conn);
			dao.insertCfgSvcTable(conn, svc_id, name, platform, svc_code, cp_code, open_date, in_out_svc, svc_url, bill_status, is_editable, svc_desc);
			// An operator_id of zero or less means no operator. The operator link and the
			// contact-details update are then skipped.
			if (operator_id > 0) {
				dao.insertCfgSvcUserOrg(conn, svc_id, operator_id);
				dao.updateCfgSvc(conn, operator_id, charge_tel, charge_email, charge_hp);
			}
			if (target_table != null && target_table.length > 0) {
				// Each entry is parsed as an int and linked as another user-org row. A non-numeric
				// entry throws, which rolls back the whole registration.
				for (int i = 0 ; i < target_table.length ; i++ ) {
					dao.insertCfgSvcUserOrg(conn, svc_id, Integer.parseInt(target_table[i]));
				}
			}
			conn.commit();
			re="success";
		}catch(Exception e){
			try{
				if(conn!=null){
					conn.rollback();
				}
				// "fail" is set again here, and the rollback undoes even the service row itself.
				re = "fail";
			}catch(SQLException e1){}
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return re;	
	}


	
	/**
	* 목적 : 	이미 등록된 서비스 코드인지 확인한다
	* return :	success or fail
	*/	
	public String isExist(String svc_code) {
		Connection conn = null;
		String re = "fail";
		try {
			// The char count is compared with the byte count in the platform default charset.
			// Under UTF-8, "AB1" gives 3 and 3, while a single Hangul character gives 1 and 3.
			int svc_code_length = svc_code.length();
			int svc_code_byte = svc_code.getBytes().length;
			conn = this.getDBConnection();
			// "success" only when the code is not yet stored and every character takes one byte.
			// The DB lookup runs first, and the byte check is evaluated only if the lookup finds
			// nothing.
			if (dao.isExist(conn,svc_code) || svc_code_length != svc_code_byte)
				re = "fail";
			else 
				re = "success";
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return re;	
	}
	/**
	* 목적 : 	서비스 정보 하나를 조회한다.
	* return :	CfgSvc_DTO
	*/	
	public CfgSvc_DTO getCfgSvcDetail(int svc_id, String table){
		Connection conn = null;
		// Stays null when the lookup fails.
		CfgSvc_DTO dto = null;
		try{
			conn = this.getDBConnection();
			dto = dao.getCfgSvcDetail(conn, svc_id, table);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return dto;	
	}
	/**
	* 목적 : 	서비스에 대한 책임자를 조회한다.
	* return :	Vector
	*/	
	public Vector getCfgSvcKTFOperators(int svc_id, String table){
		Connection conn = null;
		// Stays null on failure.
		Vector vec=null;
		try{
			conn = this.getDBConnection();
			vec = dao.getCfgSvcKTFOperators(conn, svc_id, table);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}
		}		
		return vec;	
	}
	/**
	* 목적 : 	관련 테이블이 조회하여 결과를 반환한다.
	* return :	Vector
	*/	
	public Vector getCfgSvcData(int svc_id, String svc_code, String table){
		Connection conn = null;
		Vector vec=null;
		try{
			conn = this.getDBConnection();
			vec = dao.getCfgSvcData(conn, svc_id, svc_code, table);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}
		}		
		return vec;	
	}
	/**
	* 목적 : 	Sub Service 정보 하나를 조회한다.
	* return :	CfgSvc_DTO
	*/	
	public CfgSvc_DTO getSvcSubDetail(String svc_id, String svc_code){
		Connection conn = null;
		CfgSvc_DTO dto = null;
		try{
			conn = this.getDBConnection();
			// svc_id is passed through as a string, without the int parsing that updateSvcSub
			// does.
			dto = dao.getSvcSubDetail(conn, svc_id, svc_code);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return dto;	
	}
	/**
	* 목적 : 	별명을 수정한다.
	* return :	success or fail
	*/	
	public String updateSvcSub(String svc_id, String svc_code, String name){	
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			// A non-numeric svc_id throws here and the method returns "fail". "success" means only
			// that the DAO call returned without an exception.
			dao.updateSvcSub(conn, Integer.parseInt(svc_id), svc_code, name);
			re="success";
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return re;	
	}
	/**
	* 목적 : 	Service Sub Service 정보를 삭제한다.
	* return :	success or fail
	*/	
	public String deleteCfgSvcSub(String svc_id, String svc_code){
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			// As in updateSvcSub, "success" means the DAO call returned without an exception.
			dao.deleteCfgSvcSub(conn, svc_id, svc_code);
			re="success";
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return re;	
	}
	/**
	* 목적 : 	수정된 Service 정보를 저장한다
	* return :	success or fail
	*/	
	public String updateSvcDesc(int svc_id, String name, String svc_code, String cp_code, String cp_name, String platform, String open_date, int operator_id, String operator_name, String charge_tel, String charge_email,String[] target_table,String in_out_svc,
			String is_editable , String bill_status, String svc_desc, String svc_url,String charge_hp){		
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			conn.setAutoCommit(false);
			dao.updateCfgSvcTable(conn, svc_id, name, platform, svc_code, cp_code, open_date, in_out_svc, svc_url, bill_status, is_editable, svc_desc);
			// Existing user-org links are removed first and then rebuilt from operator_id and
			// target_table. The submitted set replaces the old one rather than adding to it.
			if (dao.isExist(conn, svc_id, "ISS_SVC_USER_ORG")) {
				dao.deleteCfgSvcUser(conn, svc_id);
			}
			if (operator_id > 0) {
				dao.insertCfgSvcUserOrg(conn, svc_id, operator_id);
				dao.updateCfgSvc(conn, operator_id, charge_tel, charge_email, charge_hp);
			}
			if (target_table != null && target_table.length > 0) {
				for (int i = 0 ; i < target_table.length ; i++ ) {
					dao.insertCfgSvcUserOrg(conn, svc_id, Integer.parseInt(target_table[i]));
				}
			}
			conn.commit();
			re="success";
		}catch(Exception e){
			// The rollback undoes the service-row update and the link deletion together, leaving
			// the old links in place.
			re = "fail";
			try{
				if(conn!=null){
					conn.rollback();
				}
			}catch(SQLException e1){}
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return re;	
	}	
	/**
	* 목적 : 	Service 정보를 삭제한다
	* return :	success or fail
	*/		
	public String deleteCfgSvc(String svc_id){		
		Connection conn = null;
		String re = "fail";
		try{
			conn = this.getDBConnection();
			conn.setAutoCommit(false);
			// Nothing is deleted unless the main ISS_SVC_DESC row exists. Its user-org links and
			// sub-service rows are then removed only when present.
			if (dao.isExist(conn,Integer.parseInt(svc_id),"ISS_SVC_DESC")) {
				dao.deleteCfgSvc(conn, Integer.parseInt(svc_id),"ISS_SVC_DESC");
				if (dao.isExist(conn,Integer.parseInt(svc_id),"ISS_SVC_USER_ORG")) {
					dao.deleteCfgSvcUser(conn, Integer.parseInt(svc_id));
				}
				if (dao.isExist(conn,Integer.parseInt(svc_id),"ISS_SVC_DESC_SUB")) {
					dao.deleteCfgSvc(conn, Integer.parseInt(svc_id),"ISS_SVC_DESC_SUB");
				}
				re="success";
			}else {
				re = "fail";
			}
			// Commit runs in both branches. When the service was not found, nothing had changed
			// and the result is "fail".
			conn.commit();
		}catch(Exception e){
			re = "fail";
			try{
				if(conn!=null){
					conn.rollback();
				}
			}catch(SQLException e1){}
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){
					conn.close();
				}
			}catch (SQLException sqle){
			}//end of try
		}
		
		return re;	
	}		
}
