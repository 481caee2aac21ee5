/*
 * Serves the basic-code screens, keyed by code_category, code and code_type, through one shared
 * instance. Each public method gets a connection from getDBConnection, passes it and its arguments
 * to CfgCode_DAO, and closes it in finally. Failures are printed and swallowed, so callers get a
 * fallback value instead of an exception: 0 for counts, null for lists and details, and "fail" for
 * writes. Several methods take a caller-built SQL fragment and pass it on unchanged. The paged
 * list needs the total count, so callers get it from getTotalCount first.
 */
package com.telsatro.iss.config;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

public class CfgCode_BO extends Abstract_BO {

	//DAO 정의
	private CfgCode_DAO dao = new CfgCode_DAO();

	//하나의 객체만 생성하여 재사용함.
	private CfgCode_BO() {}
	/**
	 * Created on the first getInstance call and reused after that. The constructor is private, so
	 * getInstance is the only way to obtain it.
	 */
	private static CfgCode_BO bo;
	public static CfgCode_BO getInstance() {
		if (bo == null) {
			bo = new CfgCode_BO();
		}
		return bo;
	}

	//기본코드 조회 수를 리턴
	public int getTotalCount(String sql) {
		Connection conn = null;
		// Stays 0 when connecting or counting throws, so to the caller a failure looks the same as
		// an empty result.
		int totalCount = 0;
		try {
			conn = getDBConnection();
			totalCount = dao.getTotalCount(conn, sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Close errors are ignored so they cannot replace the result already decided in try.
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return totalCount;
	}

	//기본코드 리스트 리턴 ( 조회시 )
	public Vector getCfgCodeData(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE) {
		Connection conn = null;
		// The result is null, not an empty Vector, when the query fails.
		Vector vec = null;
		try {
			conn = getDBConnection();
			vec = dao.getCfgCodeData(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return vec;
	}

	//code_category, code, code_type 중 하나의 값 목록을 리턴
	public ArrayList getCode_Category(String sql) {
		Connection conn = null;
		ArrayList values = null;
		try {
			conn = getDBConnection();
			values = dao.getCode_Category(conn, sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return values;
	}

	//기본코드 상세정보 리턴
	public Object getCfgCodeDetail(String code_category, String code, String code_type) {
		Connection conn = null;
		Object dto = null;
		try {
			conn = getDBConnection();
			dto = dao.getCfgCodeDetail(conn, code_category, code, code_type);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return dto;
	}

	//기본코드 등록 ( 이미 존재하는 코드는 re[3] 이 "fail" )
	public String[] insertCfgCode(String code_category, String code, String name,
			String code_type, String source, String code_desc) {
		Connection conn = null;
		// Starts as the key plus "fail", so a duplicate key or an exception returns the key with
		// re[3] = "fail". Only a successful DAO insert replaces the array.
		String[] re = { code_category, code, code_type, "fail" };
		try {
			conn = getDBConnection();
			// The existence check and the insert are two separate calls on the same connection.
			if (!dao.isExist(conn, code_category, code, code_type)) {
				re = dao.insertCfgCode(conn, code_category, code, name, code_type, source, code_desc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return re;
	}

	//기본코드 수정
	public String updateCfgCode(String code_category, String code, String name,
			String code_type, String source, String code_desc) {
		Connection conn = null;
		// Returned unchanged if the DAO call throws.
		String re = "fail";
		try {
			conn = getDBConnection();
			re = dao.updateCfgCode(conn, code_category, code, name, code_type, source, code_desc);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return re;
	}

	//기본코드 삭제
	public String delCfgCode(String code_category, String code, String code_type) {
		Connection conn = null;
		String re = "fail";
		try {
			conn = getDBConnection();
			re = dao.delCfgCode(conn, code_category, code, code_type);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return re;
	}

	//서비스 등록/수정 화면의 플랫폼 코드 목록
	public ArrayList getCodeForSvcPlatForm(String sql) {
		Connection conn = null;
		ArrayList alist = null;
		try {
			conn = getDBConnection();
			alist = dao.getCodeForSvcPlatForm(conn, sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return alist;
	}
}
