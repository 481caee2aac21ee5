/*
 * Business layer for operator records kept in a table whose name the caller passes in, such as the
 * per-session temporary table used on the provider registration screen. Every public method gets a
 * connection, calls CfgCpCharge_DAO with it, and closes it in finally. Any exception becomes a
 * printed stack trace plus a fallback value: 0, null or "fail". Paged screens first ask for a
 * count, either plain or joined with provider info, and then pass that total to the matching list
 * method with the same sql and table. Write methods return a status string, which is "fail"
 * whenever an exception reaches this class.
 */
package com.telsatro.iss.config;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

public class CfgCpCharge_BO extends Abstract_BO {

	//DAO 정의
	private CfgCpCharge_DAO dao = new CfgCpCharge_DAO();

	//하나의 객체만 생성하여 재사용함.
	private CfgCpCharge_BO() {}
	/**
	 * Created on the first getInstance call and shared after that. The private constructor leaves
	 * getInstance as the only source.
	 */
	private static CfgCpCharge_BO bo;
	public static CfgCpCharge_BO getInstance() {
		if (bo == null) {
			bo = new CfgCpCharge_BO();
		}
		return bo;
	}

	//담당자 조회 수를 리턴
	public int getTotalCount(String sql, String table) {
		Connection conn = null;
		int totalCount = 0;
		try {
			conn = getDBConnection();
			// The table name goes to the DAO unchanged, so one method counts whichever operator
			// table the caller names.
			totalCount = dao.getTotalCount(conn, sql, table);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return totalCount;
	}

	//담당자 리스트 리턴
	public Vector getCfgCpChargeData(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE, String table) {
		Connection conn = null;
		Vector vec = null;
		try {
			conn = getDBConnection();
			// cur_pageno, total_rec_cnt and MAX_LINE go to the DAO together. total_rec_cnt is the
			// value getTotalCount returned for the same sql and table.
			vec = dao.getCfgCpChargeData(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE, table);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return vec;
	}

	//제공업체와 조인한 담당자 조회 수를 리턴
	public int getTotalCountJoinCpInfo(String sql, String table) {
		Connection conn = null;
		int totalCount = 0;
		try {
			conn = getDBConnection();
			// Pairs with getCfgCpChargeDataJoinCpCode the same way getTotalCount pairs with
			// getCfgCpChargeData.
			totalCount = dao.getTotalCountJoinCpInfo(conn, sql, table);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return totalCount;
	}

	//제공업체명을 포함한 담당자 리스트 리턴
	public Vector getCfgCpChargeDataJoinCpCode(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE, String table) {
		Connection conn = null;
		Vector vec = null;
		try {
			conn = getDBConnection();
			vec = dao.getCfgCpChargeDataJoinCpCode(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE, table);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return vec;
	}

	//담당자 상세정보 리턴
	public Object getCfgCpChargeDetail(String operator_id, String table) {
		Connection conn = null;
		Object dto = null;
		try {
			conn = getDBConnection();
			// operator_id arrives as text. A non-numeric value throws NumberFormatException inside
			// try, so the method returns null instead of failing the caller.
			dto = dao.getCfgCpChargeDetail(conn, Integer.parseInt(operator_id), table);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return dto;
	}

	//담당자 수정
	public String updateCfgCpCharge(int operator_id, String operator_name, String operator_type, String cp_code,
									String charge_team, String charge_tel, String charge_hp,
									String charge_email, String charge_position, String charge_memo, String table) {
		Connection conn = null;
		String re = "fail";
		try {
			conn = getDBConnection();
			re = dao.updateCfgCpCharge(operator_id, operator_name, operator_type, cp_code, charge_team, charge_tel,
									   charge_hp, charge_email, charge_position, charge_memo, table, conn);
		} catch (Exception e) {
			// Reset here so the result is "fail" whenever any exception reaches this block.
			re = "fail";
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return re;
	}

	//담당자를 ISS_SVC_OPERATOR_INFO 에 등록 (같은 업체, 이름, 소속의 담당자가 있으면 fail)
	public String insertIntoRealOper(String operator_name, String operator_type, String cp_code,
									 String charge_team, String charge_tel, String charge_hp,
									 String charge_email, String charge_position, String charge_memo) {
		Connection conn = null;
		String re = "fail";
		try {
			conn = getDBConnection();
			// A null cp_code throws here and yields "fail". The duplicate check uses the
			// upper-cased cp_code, while the insert receives cp_code as given. "success" is set
			// only when no match was found and the insert returned without throwing.
			if (!dao.isExist(conn, operator_name, operator_type, cp_code.toUpperCase())) {
				dao.insertIntoRealOper(operator_name, operator_type, cp_code, charge_team, charge_tel,
									   charge_hp, charge_email, charge_position, charge_memo, conn);
				re = "success";
			}
		} catch (Exception e) {
			re = "fail";
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return re;
	}

	//담당자를 세션별 임시 테이블에 등록 (제공업체 등록 화면)
	public String insertCfgCpChargeTemp(String operator_name, String operator_type, String charge_team,
									  String charge_tel, String charge_hp, String charge_email,
									  String charge_position, String charge_memo, String cp_code,
									  String table, String session_id) {
		Connection conn = null;
		String re = "fail";
		try {
			conn = getDBConnection();
			// The new row's operator_id comes from getMaxOperator_id in a separate call before the
			// insert, on the same connection.
			int operator_id = dao.getMaxOperator_id(conn, table);
			re = dao.insertCfgCpChargeTemp(operator_name, operator_type, charge_team, charge_tel, charge_hp,
										 charge_email, charge_position, charge_memo, table, operator_id,
										 cp_code, conn, session_id);
		} catch (Exception e) {
			re = "fail";
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return re;
	}

	//cp_code 기준 담당자 리스트 리턴
	public Vector getCfgCpChargeData(String cp_code, String table) {
		Connection conn = null;
		Vector vec = null;
		try {
			conn = getDBConnection();
			// Overload without paging arguments that returns the operators the DAO finds for
			// cp_code in the named table, or null on failure.
			vec = dao.getCfgCpChargeData(conn, cp_code, table);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return vec;
	}

	//서비스 화면의 운영담당자 목록 리턴
	public ArrayList getCfgCpChargeDataToSvc(String sql) {
		Connection conn = null;
		ArrayList alist = null;
		try {
			conn = getDBConnection();
			// sql is a caller-built fragment passed to the DAO as is.
			alist = dao.getCfgCpChargeDataToSvc(conn, sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return alist;
	}

	//담당자 삭제 (임시 테이블)
	public String delCfgCpChargePop(String operator_id, String table) {
		Connection conn = null;
		String re = "fail";
		try {
			conn = getDBConnection();
			// operator_id is parsed here, so a non-numeric id ends as "fail" and no delete is
			// attempted.
			re = dao.delCfgCpCharge(conn, Integer.parseInt(operator_id), table);
		} catch (Exception e) {
			re = "fail";
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
		}
		return re;
	}

	//담당자 삭제 (operator_id 로 삭제한다)
	public String delCfgCpChargePop(String operator_id, String operator_name, String operator_type,
								   String cp_code, String table) {
		// Delegates to the two-argument form, so the row is chosen by operator_id and table alone.
		return delCfgCpChargePop(operator_id, table);
	}
}
