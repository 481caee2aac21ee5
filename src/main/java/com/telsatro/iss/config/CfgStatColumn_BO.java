/*
 * Business layer for statistics column settings. Each public method opens its own connection from
 * Abstract_BO, delegates the SQL work to one shared CfgStatColumn_DAO and closes the connection in
 * finally. The read methods catch exceptions and return 0 or null. Update and delete run several
 * DAO calls in one transaction, keeping a column and its "SUB_"-prefixed companion row in step
 * according to special_type.
 */
package com.telsatro.iss.config;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

public class CfgStatColumn_BO extends Abstract_BO {
	private CfgStatColumn_DAO dao = new CfgStatColumn_DAO();
	private static CfgStatColumn_BO bo;

	private CfgStatColumn_BO() {}

	/**
	 * The instance is created on the first call and reused, so all callers share the one DAO
	 * field.
	 */
	public static CfgStatColumn_BO getInstance() {

		if (bo == null) {
			bo = new CfgStatColumn_BO();
		}

		return bo;
	}

	/**
	 * Returns 0 both for an empty result and when getting the connection or running the count
	 * fails.
	 */
	public int getTotalCount(String sql) {
		Connection conn = null;
		int totalCount = 0;

		try {
			conn = getDBConnection();

			totalCount = dao.getTotalCount(conn, sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			}
		}
		return totalCount;
	}

	/**
	 * Returns null instead of throwing when the connection or the query fails, even though the
	 * signature declares Exception.
	 */
	public Vector getCfgStatColumnData(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE) throws Exception {
		Connection conn = null;
		Vector vec = null;
		try {
			conn = getDBConnection();
			vec = dao.getCfgStatColumnData(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			}
		}
		return vec;
	}

	public ArrayList getData_type(String sql) throws Exception {
		Connection conn = null;
		ArrayList values = null;
		try {
			conn = getDBConnection();
			values = dao.getData_type(conn, sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			}
		}
		return values;
	}

	public Object getCfgStatColumnDetail(String col_name) {
		Connection conn = null;
		Object dto = null;
		try {
			conn = getDBConnection();
			dto = dao.getCfgStatColumnDetail(conn, col_name);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			}
		}
		return dto;
	}

	public String insertCfgStatColumn(String col_name, String alias, int len, int data_type, String format,
	        int special_type, String code_category) {
		Connection conn = null;
		String re = "fail";
		String table = "ISS_STAT_COLUMN_INFO";

		try {
			conn = getDBConnection();

			// For special_type 1, the insert is refused when either the plain name or its
			// "sub_"-prefixed name already exists in ISS_STAT_COLUMN_INFO.
			if (special_type == 1) {
				if (!dao.isExist(conn, col_name, table) && !dao.isExist(conn, "sub_" + col_name, table))
					re = dao.insertCfgStatColumnST(conn, col_name, alias, len, data_type, format, special_type,
					        code_category);
				else
					re = "fail";
			} else {
				if (!dao.isExist(conn, col_name, table)) {
					re = dao.insertCfgStatColumn(conn, col_name, alias, len, data_type, format, special_type,
					        code_category);
				} else
					re = "fail";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			}
		}
		return re;
	}

	public String updateCfgStatColumn(String col_name, String alias, int len, int data_type, String format,
	        int special_type, String code_category) {
		Connection conn = null;
		String re = "fail";
		String table = "ISS_STAT_COLUMN_INFO";
		try {
			conn = getDBConnection();

			// Auto-commit is off so the base row update and the companion row change commit or
			// roll back together.
			conn.setAutoCommit(false);

			// The base row is always saved as special_type 0, and only the SUB_ row carries the
			// special type. For PRICE with special_type 1, PRICE is updated with 0 and SUB_PRICE
			// is inserted or updated with 1. The returned re is the result of the last DAO call
			// made.
			re = dao.updateCfgStatColumn(conn, col_name, alias, len, data_type, format, 0, code_category);
			if (special_type == 1) { // 특수 컬럼 등록 되는 경우
				// 1. 특수 컬럼일 경우 SUB_를 붙여서 컬럼을 추가한다.
				if (!dao.isExist(conn, "SUB_" + col_name, table)) {
					re = dao.insertCfgStatColumn(conn, "SUB_" + col_name, alias, len, data_type, format, special_type,
					        code_category);
				} else {
					re = dao.updateCfgStatColumn(conn, "SUB_" + col_name, alias, len, data_type, format, special_type,
					        code_category);
				}
			} else { // 일반 컬럼으로 등록 되는 경우
				// 1.SUB_ 가 붙은 컬럼 삭제
				// 2.기존 등록된 컬럼 정보를 일반 컬럼으로 정보를 입력
				if (dao.isExist(conn, "SUB_" + col_name, table)) {
					// Switching back to a normal column removes the stale SUB_ row; if none
					// exists, re keeps the base update's result.
					re = dao.delCfgStatColumn(conn, "SUB_" + col_name);
				}
			}

			conn.commit();

		} catch (Exception e) {
			// Any exception rolls back every change in this transaction and reports fail.
			re = "fail";
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e1) {
			}
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			}
		}
		return re;
	}

	// Cfg_Stat_Column 테이블 자료 삭제
	public String delCfgStatColumn(String col_name) {
		// A column still listed in ISS_STAT_TABLE_INFO is not deleted. Otherwise the column and
		// any SUB_ companion are removed in one transaction. Commit also runs on the refusal path,
		// where nothing has changed.
		Connection conn = null;
		String re = "fail";
		String table = "ISS_STAT_TABLE_INFO";

		try {
			conn = getDBConnection();

			conn.setAutoCommit(false);
			// ISS_STAT_TABLE_INFO에 존재 유무 체크
			// ISS_STAT_TABLE_INFO에 존재시 삭제 Fail, 미 존재시 삭제 success
			if (!dao.isExist(conn, col_name, table)) {
				re = dao.delCfgStatColumn(conn, col_name);
				// 특수 컬럼일 경우에는 ISS_STAT_COLUMN_INFO 에 SUB_ 을 붙인
				// 컬럼정보가 존재하기 때문에 해당 컬럼이 존재가 있는지 체크해서
				// 존재하면 삭제~
				if (dao.isExist(conn, "SUB_" + col_name, "ISS_STAT_COLUMN_INFO")) {
					re = dao.delCfgStatColumn(conn, "SUB_" + col_name);
				}
			} else
				re = "fail";

			conn.commit();
		} catch (Exception e) {
			re = "fail";
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e1) {
			}
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			}
		}
		return re;
	}
}
