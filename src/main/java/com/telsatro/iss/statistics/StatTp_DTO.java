/*
 * Carries one statistics type row: id, name, admin screen forward, template URL and description,
 * plus a row number for list display. The string fields start as "" but hold null if a setter is
 * given null, as rs.getString can return.
 */
package com.telsatro.iss.statistics;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Transfer Object</p>
 * <p>Description: 통계 유형 정보</p>
 */
public class StatTp_DTO
{
	/**
	 * The id that pages refer to in STAT_TP.
	 */
	private String stat_tp_id = "";
	private String stat_tp_nm = "";
	private String admin_url = "";
	private String template = "";
	private String stat_tp_desc = "";
	/**
	 * Position of the row in a paged list; it stays 0 unless a setter fills it.
	 */
	private int rnum;

	public String getStat_tp_id()
	{
		return stat_tp_id;
	}

	public void setStat_tp_id(String stat_tp_id)
	{
		this.stat_tp_id = stat_tp_id;
	}

	public String getStat_tp_nm()
	{
		return stat_tp_nm;
	}

	public void setStat_tp_nm(String stat_tp_nm)
	{
		this.stat_tp_nm = stat_tp_nm;
	}

	public String getAdmin_url()
	{
		return admin_url;
	}

	public void setAdmin_url(String admin_url)
	{
		this.admin_url = admin_url;
	}

	public String getTemplate()
	{
		return template;
	}

	public void setTemplate(String template)
	{
		this.template = template;
	}

	public String getStat_tp_desc()
	{
		return stat_tp_desc;
	}

	public void setStat_tp_desc(String stat_tp_desc)
	{
		this.stat_tp_desc = stat_tp_desc;
	}

	public int getRnum()
	{
		return rnum;
	}

	public void setRnum(int rnum)
	{
		this.rnum = rnum;
	}

}
