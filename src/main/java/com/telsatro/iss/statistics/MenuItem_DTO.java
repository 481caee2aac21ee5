/*
 * Carries one menu item's fields and also acts as a Comparator over such items. The comparator
 * orders items first by menu_item_seq and then by menu_subgroup_seq. compare reads only its two
 * arguments, so any instance, even one with every field left at its default, can be handed to a
 * sort as the comparator.
 */
package com.telsatro.iss.statistics;

import java.util.Comparator;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Transfer Object</p>
 * <p>Description: 메뉴 항목 정보</p>
 */
public class MenuItem_DTO implements Comparator
{
	/**
	 * String fields default to "", so getters return "" instead of null until they are set.
	 */
	private String menu_item_id = "";
	private String menu_item_nm = "";
	private String menu_item_tp = "";
	/**
	 * The int fields default to 0, so an item whose sequence was never set sorts as sequence 0.
	 */
	private int menu_item_level;
	private String menu_group_id = "";
	private String menu_subgroup_id = "";
	private String page_id = "";
	private int menu_item_seq;
	private int menu_subgroup_seq;
	private String menu_item_url = "";
	private String page_user = "";
	private String table_id = "";

	public String getMenu_item_id()
	{
		return menu_item_id;
	}

	public void setMenu_item_id(String menu_item_id)
	{
		this.menu_item_id = menu_item_id;
	}

	public String getMenu_item_nm()
	{
		return menu_item_nm;
	}

	public void setMenu_item_nm(String menu_item_nm)
	{
		this.menu_item_nm = menu_item_nm;
	}

	public String getMenu_item_tp()
	{
		return menu_item_tp;
	}

	public void setMenu_item_tp(String menu_item_tp)
	{
		this.menu_item_tp = menu_item_tp;
	}

	public int getMenu_item_level()
	{
		return menu_item_level;
	}

	public void setMenu_item_level(int menu_item_level)
	{
		this.menu_item_level = menu_item_level;
	}

	public String getMenu_group_id()
	{
		return menu_group_id;
	}

	public void setMenu_group_id(String menu_group_id)
	{
		this.menu_group_id = menu_group_id;
	}

	public String getMenu_subgroup_id()
	{
		return menu_subgroup_id;
	}

	public void setMenu_subgroup_id(String menu_subgroup_id)
	{
		this.menu_subgroup_id = menu_subgroup_id;
	}

	public String getPage_id()
	{
		return page_id;
	}

	public void setPage_id(String page_id)
	{
		this.page_id = page_id;
	}

	public int getMenu_item_seq()
	{
		return menu_item_seq;
	}

	public void setMenu_item_seq(int menu_item_seq)
	{
		this.menu_item_seq = menu_item_seq;
	}

	public int getMenu_subgroup_seq()
	{
		return menu_subgroup_seq;
	}

	public void setMenu_subgroup_seq(int menu_subgroup_seq)
	{
		this.menu_subgroup_seq = menu_subgroup_seq;
	}

	public String getMenu_item_url()
	{
		return menu_item_url;
	}

	public void setMenu_item_url(String menu_item_url)
	{
		this.menu_item_url = menu_item_url;
	}

	public String getPage_user()
	{
		return page_user;
	}

	public void setPage_user(String page_user)
	{
		this.page_user = page_user;
	}

	public String getTable_id()
	{
		return table_id;
	}

	public void setTable_id(String table_id)
	{
		this.table_id = table_id;
	}

	/**
	 * 메뉴 정렬 : 항목 순서(menu_item_seq), 하위 그룹 순서(menu_subgroup_seq)
	 */
	public int compare(Object o1, Object o2)
	{
		// Either cast throws ClassCastException if an argument is not a MenuItem_DTO, and a null
		// argument leads to a NullPointerException at the field reads below.
		MenuItem_DTO a = (MenuItem_DTO)o1;
		MenuItem_DTO b = (MenuItem_DTO)o2;
		// Uses < instead of subtracting, so extreme values cannot overflow. For example,
		// a.menu_item_seq 2 and b.menu_item_seq 5 return -1 and a sorts first, whatever their
		// subgroup sequences are.
		if(a.menu_item_seq != b.menu_item_seq) return a.menu_item_seq < b.menu_item_seq ? -1 : 1;
		if(a.menu_subgroup_seq != b.menu_subgroup_seq) return a.menu_subgroup_seq < b.menu_subgroup_seq ? -1 : 1;
		// Items equal in both sequences compare as 0 even when their ids or names differ. A stable
		// sort therefore keeps such items in their input order.
		return 0;
	}
}
