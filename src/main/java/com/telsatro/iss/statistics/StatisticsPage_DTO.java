/*
 * Carries one statistics page between the DAO and the service: its identity, source table, date
 * settings, owner and description. It also holds list-only fields that getPageList fills and the
 * two stored queries that getPageInfo fills. String fields start as "", so unset values read as
 * empty, but the setters store whatever they are given, null included. menu_group starts as null
 * and rownum as 0.
 */
package com.telsatro.iss.statistics;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Transfer Object</p>
 * <p>Description: 통계 페이지 정보</p>
 */
public class StatisticsPage_DTO
{
	/**
	 * Key that links the page info, detail and condition rows and the menu items that point at the
	 * page.
	 */
	private String page_id = "";
	private String page_nm = "";
	private String table_id = "";
	private String stat_tp = "";
	private String dt_col_id = "";
	/**
	 * Period type code. The service both compares it with two-digit strings such as "02" and
	 * parses it as an integer.
	 */
	private String dt_tp = "";
	private String dt_tp_usr_input = "";
	private String dt_usr_input = "";
	private String inqr_begin_dt = "";
	private String inqr_end_dt = "";
	private String prev_comp = "";
	private String page_user = "";
	private String page_desc = "";
	private String[] menu_group;
	/**
	 * The RNUM value from getPageList, counted from 1 across all screens rather than within the
	 * current one.
	 */
	private int rownum;

	// ==== 페이지 목록 ====
	private String stat_tp_nm = "";
	/**
	 * Set only by getPageList, from ISS_STAT_TABLE_INFO, because the page row stores just
	 * TABLE_ID.
	 */
	private String table_name = "";
	/**
	 * "Y" when at least one menu item references this page, otherwise "N", as computed in
	 * getPageList.
	 */
	private String reg_yn = "";

	public String getStat_tp_nm()
	{
		return stat_tp_nm;
	}

	public void setStat_tp_nm(String stat_tp_nm)
	{
		this.stat_tp_nm = stat_tp_nm;
	}

	public String getTable_name()
	{
		return table_name;
	}

	public void setTable_name(String table_name)
	{
		this.table_name = table_name;
	}

	public String getReg_yn()
	{
		return reg_yn;
	}

	public void setReg_yn(String reg_yn)
	{
		this.reg_yn = reg_yn;
	}

	// ==== 페이지 생성, 통계 조회 ====
	private String query1 = "";
	/**
	 * query1 holds the summary query and query2 the data query, in the same order savePage stores
	 * them.
	 */
	private String query2 = "";

	public String getQuery1()
	{
		return query1;
	}

	public void setQuery1(String query1)
	{
		this.query1 = query1;
	}

	public String getQuery2()
	{
		return query2;
	}

	public void setQuery2(String query2)
	{
		this.query2 = query2;
	}


	public String getPage_id()
	{
		return page_id;
	}

	public void setPage_id(String page_id)
	{
		this.page_id = page_id;
	}

	public String getPage_nm()
	{
		return page_nm;
	}

	public void setPage_nm(String page_nm)
	{
		this.page_nm = page_nm;
	}

	public String getTable_id()
	{
		return table_id;
	}

	public void setTable_id(String table_id)
	{
		this.table_id = table_id;
	}

	public String getStat_tp()
	{
		return stat_tp;
	}

	public void setStat_tp(String stat_tp)
	{
		this.stat_tp = stat_tp;
	}

	public String getDt_col_id()
	{
		return dt_col_id;
	}

	public void setDt_col_id(String dt_col_id)
	{
		this.dt_col_id = dt_col_id;
	}

	public String getDt_tp()
	{
		return dt_tp;
	}

	public void setDt_tp(String dt_tp)
	{
		this.dt_tp = dt_tp;
	}

	public String getDt_tp_usr_input()
	{
		return dt_tp_usr_input;
	}

	public void setDt_tp_usr_input(String dt_tp_usr_input)
	{
		this.dt_tp_usr_input = dt_tp_usr_input;
	}

	public String getDt_usr_input()
	{
		return dt_usr_input;
	}

	public void setDt_usr_input(String dt_usr_input)
	{
		this.dt_usr_input = dt_usr_input;
	}

	public String getInqr_begin_dt()
	{
		return inqr_begin_dt;
	}

	public void setInqr_begin_dt(String inqr_begin_dt)
	{
		this.inqr_begin_dt = inqr_begin_dt;
	}

	public String getInqr_end_dt()
	{
		return inqr_end_dt;
	}

	public void setInqr_end_dt(String inqr_end_dt)
	{
		this.inqr_end_dt = inqr_end_dt;
	}

	public String getPrev_comp()
	{
		return prev_comp;
	}

	public void setPrev_comp(String prev_comp)
	{
		this.prev_comp = prev_comp;
	}

	public String getPage_user()
	{
		return page_user;
	}

	public void setPage_user(String page_user)
	{
		this.page_user = page_user;
	}

	public String getPage_desc()
	{
		return page_desc;
	}

	public void setPage_desc(String page_desc)
	{
		this.page_desc = page_desc;
	}

	public String[] getMenu_group()
	{
		return menu_group;
	}

	public void setMenu_group(String[] menu_group)
	{
		this.menu_group = menu_group;
	}

	public int getRownum()
	{
		return rownum;
	}

	public void setRownum(int rownum)
	{
		this.rownum = rownum;
	}

}
