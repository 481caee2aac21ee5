/*
 * Assembles Oracle-style SQL text with ? placeholders for a statistics page, plus the matching
 * argument arrays. makeDataSQL and makeSummarySQL open a connection and resolve the date column's
 * name through the page DAO. They then append clauses in a fixed order: SELECT, FROM, the date
 * WHERE clause, the condition AND fragments, then GROUP BY. The previous-period option turns every
 * clause into a self-join of aliases A and B. makeQueryArgument lists values only for user-input
 * placeholders, and makeStatementArgument merges those with the page's fixed values in the order
 * of the emitted ? marks.
 */
package com.telsatro.iss.statistics;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DailyQueryMaker_BO extends Abstract_BO {

	/**
	 * One DAO serves every method; its lookups run on the connection the calling method passes in.
	 */
	private StatisticsPage_DAO pageDAO = new StatisticsPage_DAO();

	/**
	 * The data query takes every visible column, the table level chosen by makeFromClause, and
	 * groups by the date column plus the flagged group fields. The connection is closed in finally
	 * on every path and a close failure is ignored; other exceptions are logged and rethrown.
	 */
	public String makeDataSQL(StatisticsPage_DTO spDTO, StatisticsPageDetail_DTO[] spdDTO,
			StatisticsPageCondition_DTO[] spcDTO) throws Exception {

		StringBuffer query = new StringBuffer();
		Connection conn = null;

		try {
			conn = getDBConnection();

			// The date column name is looked up once and reused by the date WHERE and GROUP BY
			// builders.
			String logDateFieldName = pageDAO.getColumnName(conn, spDTO.getDt_col_id());

			if (spDTO.getPrev_comp().equals("Y")) {

				makeSelectClause(query, spdDTO, true, true);
				makeFromClause(query, conn, spDTO, true, true);
				makeEventTimeWhereClause(query, logDateFieldName, spDTO, true);
				makeWhereClause(query, conn, spDTO, spcDTO, true, true);
				makeGroupByClause(query, logDateFieldName, spDTO, spdDTO, true, true);

			} else {

				makeSelectClause(query, spdDTO, true, false);
				makeFromClause(query, conn, spDTO, true, false);
				makeEventTimeWhereClause(query, logDateFieldName, spDTO, false);
				makeWhereClause(query, conn, spDTO, spcDTO, true, false);
				makeGroupByClause(query, logDateFieldName, spDTO, spdDTO, true, false);

			}

		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw e;
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle) {
			}
		}
		return query.toString();
	}

	/**
	 * Always opens the WHERE clause, so every condition fragment added later can start with AND.
	 * For a user-input date the column is compared BETWEEN two ? marks. If dt_tp_usr_input is also
	 * Y the format stays as the ${DATE_FORMAT} token; otherwise dt_tp picks it (03 and 04 give
	 * YYYYMM, 05 gives YYYY, anything else YYYYMMDD). Both flags are read with charAt(0), so an
	 * empty value throws.
	 */
	private void makeEventTimeWhereClause(StringBuffer query, String logDateFieldName, StatisticsPage_DTO spDTO, boolean isPreviousCompare) throws Exception {
		if (!isPreviousCompare) {
			query.append(" WHERE TO_CHAR(").append(logDateFieldName);
		} else {
			query.append(" WHERE TO_CHAR(A.").append(logDateFieldName);
		}

		if (spDTO.getDt_usr_input().charAt(0) == 'Y') {
			if (spDTO.getDt_tp_usr_input().charAt(0) == 'Y') {
				query.append(",'${DATE_FORMAT}') BETWEEN ? AND ? ");
			} else {
				String dateStr = "YYYYMMDD";
				if (spDTO.getDt_tp().equals("03") || spDTO.getDt_tp().equals("04")) {
					dateStr = "YYYYMM";
				} else if (spDTO.getDt_tp().equals("05")) {
					dateStr = "YYYY";
				}
				query.append(",'").append(dateStr).append("') BETWEEN ? AND ? ");
			}
		} else {
			// For a fixed date, the week and quarter forms bind the same start value twice: once
			// as the lower bound and once inside the computed upper bound. That is why
			// makeStatementArgument adds it twice for 02 and 04.
			if (spDTO.getDt_tp().equals("01")) { // 단일일자 (조회일은 ? 로 묶는다 : makeStatementArgument)
				query.append(",'YYYYMMDD')");
				query.append(" = ? ");
			} else if (spDTO.getDt_tp().equals("02")) { // 주간
				query.append(",'YYYYMMDD')");
				query.append(" BETWEEN ? ");
				query.append(" AND TO_CHAR(TO_DATE(?, 'YYYYMMDD') + 6, 'YYYYMMDD') ");
			} else if (spDTO.getDt_tp().equals("03")) { // 단일월
				query.append(",'YYYYMM')");
				query.append(" = ? ");
			} else if (spDTO.getDt_tp().equals("04")) { // 분기(3개월)
				query.append(",'YYYYMM')");
				query.append(" BETWEEN ? ");
				query.append(" AND TO_CHAR(ADD_MONTHS(TO_DATE(?, 'YYYYMM'), 2), 'YYYYMM') ");
			} else if (spDTO.getDt_tp().equals("05")) { // 단일년도
				query.append(",'YYYY')");
				query.append(" = ? ");
			}
		}
		// In previous-compare mode A is the current period and B the one before, joined by
		// shifting B's date forward one period: 1 day, 7 days, or 1, 3 or 12 months. With a
		// user-chosen date type the join uses a #{B.column} token instead, which is left
		// unsubstituted here.
		if (isPreviousCompare) {
			if (spDTO.getDt_tp_usr_input().charAt(0) == 'Y') {
				query.append(" AND A.").append(logDateFieldName).append(" = #{B.").append(logDateFieldName).append("} ");
			} else {
				if (spDTO.getDt_tp().equals("01")) { // 단일일자
					query.append(" AND A.").append(logDateFieldName).append(" = B.").append(logDateFieldName).append("+1 ");
				} else if (spDTO.getDt_tp().equals("02")) { // 주간
					query.append(" AND A.").append(logDateFieldName).append(" = B.").append(logDateFieldName).append("+7 ");
				} else if (spDTO.getDt_tp().equals("03")) { // 단일월
					query.append(" AND A.").append(logDateFieldName).append(" = ADD_MONTHS(B.").append(logDateFieldName).append(",1) ");
				} else if (spDTO.getDt_tp().equals("04")) { // 분기(3개월)
					query.append(" AND A.").append(logDateFieldName).append(" = ADD_MONTHS(B.").append(logDateFieldName).append(",3) ");
				} else if (spDTO.getDt_tp().equals("05")) { // 단일년도
					query.append(" AND A.").append(logDateFieldName).append(" = ADD_MONTHS(B.").append(logDateFieldName).append(",12) ");
				}
			}
		}
	}

	/**
	 * Without a user-chosen date type, dt_tp is parsed as an integer to pick the table level
	 * passed to the DAO. Summary queries use level plus one, capped at 6; data queries step 3 down
	 * to 2 and 6 down to 5. For example, dt_tp 01 gives level 1 for data and 2 for summary. With a
	 * user-chosen type the table stays the literal ${TABLE} token.
	 */
	private void makeFromClause(StringBuffer query, Connection conn, StatisticsPage_DTO spDTO, boolean isDataQuery, boolean isPreviousCompare)
			throws Exception {
		String tableName = "${TABLE}";
		if (!spDTO.getDt_tp_usr_input().equals("Y")) {
			int dt_tp = 1;
			try {
				dt_tp = Integer.parseInt(spDTO.getDt_tp());

				if (!isDataQuery) {
					dt_tp++;
					if (dt_tp > 6)
						dt_tp = 6;
				} else {
					if (dt_tp == 3 || dt_tp == 6 )	// 3, 6은 1씩 줄임
						dt_tp--;
				}

				tableName = pageDAO.getTableName(conn, spDTO.getTable_id(), dt_tp);
				// Level 1 tables are per day: the eight-digit inqr_begin_dt is appended after an
				// underscore, and a value of any other shape throws.
				if (dt_tp == 1) {
					if (!spDTO.getInqr_begin_dt().matches("\\d{8}")) throw new Exception("inqr_begin_dt : " + spDTO.getInqr_begin_dt()); // 테이블명에 붙는 조회일 YYYYMMDD
					tableName = tableName + "_" + spDTO.getInqr_begin_dt();
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				throw e;
			}
		}
		// Previous compare joins the table to itself as A and B; the join condition comes from
		// makeEventTimeWhereClause.
		if (!isPreviousCompare) {
			query.append(" FROM ").append(tableName);
		} else {
			query.append(" FROM ").append(tableName).append(" A, ").append(tableName).append(" B");
		}
	}

	/**
	 * Always groups by the date column. Data queries also add each column with group_field Y,
	 * skipping one whose name equals the date column so it is not listed twice.
	 */
	private void makeGroupByClause(StringBuffer query, String logDateFieldName, StatisticsPage_DTO spDTO, StatisticsPageDetail_DTO[] spdDTO,
			boolean isDataQuery, boolean isPreviousCompare) throws Exception {

		if (!isPreviousCompare) {
			query.append(" GROUP BY ").append(logDateFieldName);
		} else {
			query.append(" GROUP BY A.").append(logDateFieldName);
		}

		if (isDataQuery) {
			for (int i = 0; i < spdDTO.length; i++) {
				if (spdDTO[i].getGroup_field().equals("Y") && !spdDTO[i].getCol_name().equals(logDateFieldName)) {
					if (!isPreviousCompare) {
						query.append(", ");
					} else {
						query.append(", A.");
					}
					query.append(spdDTO[i].getCol_name());
				}
			}
		}
	}

	/**
	 * Follows makeDataSQL's clause order but with isDataQuery false. That limits SELECT to
	 * data_type 2 columns, moves FROM up one table level and groups only by date. On failure it
	 * prints the stack trace instead of logging before it rethrows.
	 */
	public String makeSummarySQL(StatisticsPage_DTO spDTO, StatisticsPageDetail_DTO[] spdDTO, StatisticsPageCondition_DTO[] spcDTO) throws Exception {
		StringBuffer query = new StringBuffer();
		Connection conn = null;
		try {
			conn = getDBConnection();
			String logDateFieldName = pageDAO.getColumnName(conn, spDTO.getDt_col_id());

			if (spDTO.getPrev_comp().equals("Y")) {
				makeSelectClause(query, spdDTO, false, true);
				makeFromClause(query, conn, spDTO, false, true);
				makeEventTimeWhereClause(query, logDateFieldName, spDTO, true);
				makeWhereClause(query, conn, spDTO, spcDTO, false, true);
				makeGroupByClause(query, logDateFieldName, spDTO, spdDTO, false, true);
			} else {
				makeSelectClause(query, spdDTO, false, false);
				makeFromClause(query, conn, spDTO, false, false);
				makeEventTimeWhereClause(query, logDateFieldName, spDTO, false);
				makeWhereClause(query, conn, spDTO, spcDTO, false, false);
				makeGroupByClause(query, logDateFieldName, spDTO, spdDTO, false, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (SQLException sqle) {
			}
		}
		return query.toString();
	}

	/**
	 * Appends one AND fragment per condition, or two in previous-compare mode (A first, then B);
	 * the placeholder count must equal what the argument builders add. A fixed IN gets one ? per
	 * comma-separated value, so 'a','b','c' gives (?, ?, ?), while a user-input IN gets a single
	 * (?). BETWEEN takes ? AND ? and every other operator one ?. A null array adds nothing.
	 */
	private void makeWhereClause(StringBuffer query, Connection conn, StatisticsPage_DTO spDTO, StatisticsPageCondition_DTO[] spcDTO,
			boolean isDataQuery, boolean isPreviousCompare) throws Exception {
		try {
			if (spcDTO != null) {
				for (int i = 0; i < spcDTO.length; i++) {
					String fieldName = pageDAO.getColumnName(conn, spcDTO[i].getCndtn_col_id());
					pageDAO.getColumnType(conn, fieldName);

					String[] alias = { "A", "B" };
					StringBuffer tmpQuery = new StringBuffer();

					for (int j = 0; j < alias.length; j++) {
						if (!isPreviousCompare) {
							tmpQuery.append(" AND ").append(fieldName).append(" ").append(spcDTO[i].getCndtn_condition());
						} else {
							tmpQuery.append(" AND ").append(alias[j]).append(".").append(fieldName).append(" ").append(spcDTO[i].getCndtn_condition());
						}
						if (spcDTO[i].getCndtn_usr_inpt().equals("N")) { // 괄호로 강제로 묶어준다. 값은 ? 로 묶는다 (makeStatementArgument)
							if (spcDTO[i].getCndtn_condition().equals("IN")) {
								tmpQuery.append(" (?");
								for (int k = 1; k < spcDTO[i].getCndtn_value().split(",").length; k++) tmpQuery.append(", ?");
								tmpQuery.append(") ");
							} else {
								if (spcDTO[i].getCndtn_condition().equals("BETWEEN")) {
									tmpQuery.append(" ? AND ? ");
								} else {
									tmpQuery.append(" ? ");
								}
							}
						} else {
							if (spcDTO[i].getCndtn_condition().equals("IN")) {
								tmpQuery.append(" (?) ");
							} else if (spcDTO[i].getCndtn_condition().equals("BETWEEN")) {
								tmpQuery.append(" ? AND ? ");
							} else {
								tmpQuery.append(" ? ");
							}
						}
						// Without previous compare only the unprefixed fragment is wanted, so the
						// alias loop stops after one pass.
						if (!isPreviousCompare) {
							break;
						}
					}
					query.append(tmpQuery);
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Selects details with user_defined_info_yn N that are visible in the table or the graph;
	 * summary queries also require data_type 2. A column with a group function becomes FUNC(col)
	 * AS col, and in compare mode it also emits FUNC(B.col) AS PC_col so the prior period gets its
	 * own name. A column without a group function is listed plainly. needComma puts separators
	 * only between emitted items.
	 */
	private void makeSelectClause(StringBuffer query, StatisticsPageDetail_DTO[] spdDTO, boolean isDataQuery, boolean isPreviousCompare)
			throws Exception {
		query.append("SELECT ");

		boolean needComma = false;
		for (int i = 0; i < spdDTO.length; i++) {
			if (spdDTO[i].getUser_defined_info_yn().equals("N")
					&& (spdDTO[i].getTable_vsb().equals("Y") || spdDTO[i].getGraph_vsb().equals("Y"))) {
				if ((isDataQuery) || (!isDataQuery && (spdDTO[i].getData_type().equals("2")))) {
					if (needComma) {
						query.append(", ");
					}
					if (spdDTO[i].getGroup_func().length() > 0) {
						if (!isPreviousCompare) {
							query.append(spdDTO[i].getGroup_func()).append("(").append(spdDTO[i].getCol_name()).append(") AS ")
									.append(spdDTO[i].getCol_name());
						} else {
							query.append(spdDTO[i].getGroup_func()).append("(A.").append(spdDTO[i].getCol_name()).append(") AS ")
									.append(spdDTO[i].getCol_name()).append(", ");
							query.append(spdDTO[i].getGroup_func()).append("(B.").append(spdDTO[i].getCol_name()).append(") AS ")
									.append("PC_").append(spdDTO[i].getCol_name());
						}
					} else {
						if (!isPreviousCompare) {
							query.append(spdDTO[i].getCol_name());
						} else {
							query.append("A.").append(spdDTO[i].getCol_name());
						}
					}
					needComma = true;
				}
			}
		}
	}

	/**
	 * Returns values for user-input placeholders only, in placeholder order: the date pair when
	 * dt_usr_input is Y, then each user-input condition, doubled for previous compare.
	 * makeStatementArgument expects userArgs in this shape.
	 */
	public String[] makeQueryArgument(StatisticsPage_DTO spDTO, StatisticsPageCondition_DTO[] spcDTO) throws Exception {

		ArrayList args = new ArrayList();

		// Event Time
		makeEventTimeArgument(args, spDTO);

		if (spDTO.getPrev_comp().equals("Y")) {
			makeWhereClauseArgument(args, spcDTO, true);
		} else {
			makeWhereClauseArgument(args, spcDTO, false);
		}

		String[] argsStrings = new String[args.size()];
		for (int i = 0; i < argsStrings.length; i++) {
			argsStrings[i] = (String) args.get(i);
		}

		return argsStrings;
	}

	/**
	 * 쿼리의 ? 순서대로의 인수 : 사용자 입력 자리는 userArgs(makeQueryArgument 의 값, 통계 화면의 arg)에서,
	 * 고정 자리(사용자 입력이 아닌 조회일과 조건의 값)는 페이지 설정에서 가져온다.
	 */
	public String[] makeStatementArgument(StatisticsPage_DTO spDTO, StatisticsPageCondition_DTO[] spcDTO, String[] userArgs) throws Exception {
		// Walks the placeholders in emit order: index -1 is the date clause, then each condition
		// follows. For each part it rebuilds that part's user arguments only to count them, then
		// takes that many entries from userArgs in sequence. userArgs must therefore be at least
		// as long as makeQueryArgument's result. The fixed values come after these within the same
		// part.
		ArrayList args = new ArrayList();
		boolean isPreviousCompare = spDTO.getPrev_comp().equals("Y");
		int k = 0;
		for (int i = -1; i < spcDTO.length; i++) {
			ArrayList user = new ArrayList();
			if (i < 0) {
				makeEventTimeArgument(user, spDTO);
			} else {
				makeWhereClauseArgument(user, new StatisticsPageCondition_DTO[] { spcDTO[i] }, isPreviousCompare);
			}
			for (int j = 0; j < user.size(); j++) {
				args.add(userArgs[k++]);
			}
			// A fixed date binds inqr_begin_dt once, or twice for week and quarter, matching the ?
			// marks in the fixed date WHERE clause.
			if (i < 0 && !spDTO.getDt_usr_input().equals("Y")) {
				args.add(spDTO.getInqr_begin_dt());
				if (spDTO.getDt_tp().equals("02") || spDTO.getDt_tp().equals("04")) { // 주간, 분기 : 시작, 끝
					args.add(spDTO.getInqr_begin_dt());
				}
			} else if (i >= 0 && spcDTO[i].getCndtn_usr_inpt().equals("N")) {
				// IN 은 'a','b' 의 값마다, BETWEEN 은 a,b 의 두 값 (따옴표는 뗀다)
				String value = spcDTO[i].getCndtn_value();
				// After trimming, list operators strip one pair of surrounding single quotes, so
				// the IN value 'a', 'b' yields a and b. BETWEEN splits at the first comma and uses
				// an empty upper bound if there is none. Other operators keep the value untouched.
				// In compare mode the values are added twice, for A then B.
				boolean isList = spcDTO[i].getCndtn_condition().equals("IN") || spcDTO[i].getCndtn_condition().equals("BETWEEN");
				String[] values = spcDTO[i].getCndtn_condition().equals("IN") ? value.split(",") : new String[] { value };
				if (spcDTO[i].getCndtn_condition().equals("BETWEEN")) {
					int idx = value.indexOf(',');
					values = idx > -1 ? new String[] { value.substring(0, idx), value.substring(idx + 1) } : new String[] { value, "" };
				}
				for (int p = 0; p < (isPreviousCompare ? 2 : 1); p++) {
					for (int j = 0; j < values.length; j++) {
						args.add(isList ? values[j].trim().replaceAll("^'(.*)'$", "$1") : values[j]);
					}
				}
			}
		}
		return (String[]) args.toArray(new String[args.size()]);
	}

	/**
	 * Only user-input dates yield arguments, always as a BETWEEN pair. Single day, month and year
	 * repeat the start. A week ends six days after the yyyyMMdd start and falls back to the start
	 * itself if parsing fails. A quarter ends two months after the yyyyMM start, so month 11 ends
	 * at month 01 of the next year; a parse error there propagates. Other dt_tp values add
	 * nothing.
	 */
	private void makeEventTimeArgument(ArrayList args, StatisticsPage_DTO spDTO) throws Exception {
		if (spDTO.getDt_usr_input().equals("Y")) {
			if (spDTO.getDt_tp().equals("01")
					|| spDTO.getDt_tp().equals("03") || spDTO.getDt_tp().equals("05")) { // 단일일자 단일월 단일년도
				args.add(spDTO.getInqr_begin_dt());
				args.add(spDTO.getInqr_begin_dt());
			} else if (spDTO.getDt_tp().equals("02")) { // 주간
				args.add(spDTO.getInqr_begin_dt());
				String endDate = spDTO.getInqr_begin_dt();
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					Date date = sdf.parse(spDTO.getInqr_begin_dt());
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					cal.add(Calendar.DATE, 6);

					endDate = sdf.format(cal.getTime());
				} catch (Exception e) {
					e.printStackTrace();
				}
				args.add(endDate);
			} else if (spDTO.getDt_tp().equals("04")) { // 분기(3개월)
				args.add(spDTO.getInqr_begin_dt());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
				Calendar cal = Calendar.getInstance();
				cal.setTime(sdf.parse(spDTO.getInqr_begin_dt()));
				cal.add(Calendar.MONTH, 2);
				args.add(sdf.format(cal.getTime()));
			}
		}
	}

	/**
	 * Only user-input conditions contribute. BETWEEN is split at the first comma into trimmed
	 * bounds, or into the whole value and an empty string when there is no comma. Every other
	 * operator, IN included, yields its whole trimmed value for its single placeholder. Compare
	 * mode repeats each group for alias B.
	 */
	private void makeWhereClauseArgument(ArrayList args, StatisticsPageCondition_DTO[] spcDTO, boolean isPreviousCompare) throws Exception {
		for (int i = 0; i < spcDTO.length; i++) {
			if (spcDTO[i].getCndtn_usr_inpt().equals("Y")) {
				if (spcDTO[i].getCndtn_condition().equals("BETWEEN")) {
					int idx = spcDTO[i].getCndtn_value().indexOf(',');
					if (idx > -1) {
						String first = spcDTO[i].getCndtn_value().substring(0, idx).trim();
						String second = "";
						if (idx < spcDTO[i].getCndtn_value().length()) {
							second = spcDTO[i].getCndtn_value().substring(idx + 1).trim();
						}
						args.add(first);
						args.add(second);
						if (isPreviousCompare) {
							args.add(first);
							args.add(second);
						}
					} else {
						args.add(spcDTO[i].getCndtn_value().trim());
						args.add("");
						if (isPreviousCompare) {
							args.add(spcDTO[i].getCndtn_value().trim());
							args.add("");
						}
					}
				} else {
					args.add(spcDTO[i].getCndtn_value().trim());
					if (isPreviousCompare) {
						args.add(spcDTO[i].getCndtn_value().trim());
					}
				}
			}
		}
	}

}
