/*
 * Holds one menu group's fields as a plain bean. Data-access code fills it through the setters and
 * pages read it through the getters, and the class checks and converts nothing itself.
 */
package com.telsatro.iss.statistics;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Transfer Object</p>
 * <p>Description: 메뉴 그룹 정보</p>
 */
public class MenuGroup_DTO
{
	/**
	 * Each String field starts as "", so its getter returns "" rather than null until the matching
	 * setter runs. A setter can still store null, because it assigns whatever it is given.
	 */
	private String menu_group_id = "";
	private String menu_group_nm = "";
	private String menu_group_tp = "";
	private String menu_group_img_url = "";
	private String menu_group_img_on_url = "";
	private String menu_group_img_off_url = "";
	private String menu_group_init_url = "";
	/**
	 * A primitive long, so it reads 0 until set. Keeping it as a long leaves room for values wider
	 * than an int.
	 */
	private long menu_group_perm;
	/**
	 * Defaults to 0 when no sequence has been set.
	 */
	private int menu_group_seq;
	private String menu_group_desc = "";
	/**
	 * Kept as a String like the other text fields, so it also defaults to "" rather than to a
	 * number.
	 */
	private String rnum = "";

	public String getMenu_group_id()
	{
		return menu_group_id;
	}

	public void setMenu_group_id(String menu_group_id)
	{
		this.menu_group_id = menu_group_id;
	}

	public String getMenu_group_nm()
	{
		return menu_group_nm;
	}

	public void setMenu_group_nm(String menu_group_nm)
	{
		this.menu_group_nm = menu_group_nm;
	}

	public String getMenu_group_tp()
	{
		return menu_group_tp;
	}

	public void setMenu_group_tp(String menu_group_tp)
	{
		this.menu_group_tp = menu_group_tp;
	}

	public String getMenu_group_img_url()
	{
		return menu_group_img_url;
	}

	public void setMenu_group_img_url(String menu_group_img_url)
	{
		this.menu_group_img_url = menu_group_img_url;
	}

	public String getMenu_group_img_on_url()
	{
		return menu_group_img_on_url;
	}

	public void setMenu_group_img_on_url(String menu_group_img_on_url)
	{
		this.menu_group_img_on_url = menu_group_img_on_url;
	}

	public String getMenu_group_img_off_url()
	{
		return menu_group_img_off_url;
	}

	public void setMenu_group_img_off_url(String menu_group_img_off_url)
	{
		this.menu_group_img_off_url = menu_group_img_off_url;
	}

	public String getMenu_group_init_url()
	{
		return menu_group_init_url;
	}

	public void setMenu_group_init_url(String menu_group_init_url)
	{
		this.menu_group_init_url = menu_group_init_url;
	}

	public long getMenu_group_perm()
	{
		return menu_group_perm;
	}

	/**
	 * Stores the value as given, with no range or sign check.
	 */
	public void setMenu_group_perm(long menu_group_perm)
	{
		this.menu_group_perm = menu_group_perm;
	}

	public int getMenu_group_seq()
	{
		return menu_group_seq;
	}

	public void setMenu_group_seq(int menu_group_seq)
	{
		this.menu_group_seq = menu_group_seq;
	}

	public String getMenu_group_desc()
	{
		return menu_group_desc;
	}

	public void setMenu_group_desc(String menu_group_desc)
	{
		this.menu_group_desc = menu_group_desc;
	}

	public String getRnum()
	{
		return rnum;
	}

	public void setRnum(String rnum)
	{
		this.rnum = rnum;
	}

}
