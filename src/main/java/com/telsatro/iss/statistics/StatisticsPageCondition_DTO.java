/*
 * Holds one search condition of a statistics page and also serves as its own Comparator for
 * sorting conditions by cndtn_index. saveStatisticsPage renumbers the index from 1 and copies a
 * code category in from the matching coded detail item before savePage writes the rows.
 */
package com.telsatro.iss.statistics;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Transfer Object</p>
 * <p>Description: 통계 페이지 조회 조건</p>
 */
public class StatisticsPageCondition_DTO implements Comparator
{
	private String cndtn_col_id = "";
	private String cndtn_col_name = "";
	private String cndtn_condition = "";
	private String cndtn_value = "";
	private String cndtn_usr_inpt = "";
	/**
	 * Held as text; saveStatisticsPage sets it to "1", "2" and so on in array order.
	 */
	private String cndtn_index = "";
	/**
	 * Set only when the condition's column matches a detail item with data_type "1".
	 */
	private String cndtn_code_category = "";
	/**
	 * Stays null until a caller sets it; no default list is made.
	 */
	private ArrayList codeList;

	public String getCndtn_col_id()
	{
		return cndtn_col_id;
	}

	public void setCndtn_col_id(String cndtn_col_id)
	{
		this.cndtn_col_id = cndtn_col_id;
	}

	public String getCndtn_col_name()
	{
		return cndtn_col_name;
	}

	public void setCndtn_col_name(String cndtn_col_name)
	{
		this.cndtn_col_name = cndtn_col_name;
	}

	public String getCndtn_condition()
	{
		return cndtn_condition;
	}

	public void setCndtn_condition(String cndtn_condition)
	{
		this.cndtn_condition = cndtn_condition;
	}

	public String getCndtn_value()
	{
		return cndtn_value;
	}

	public void setCndtn_value(String cndtn_value)
	{
		this.cndtn_value = cndtn_value;
	}

	public String getCndtn_usr_inpt()
	{
		return cndtn_usr_inpt;
	}

	public void setCndtn_usr_inpt(String cndtn_usr_inpt)
	{
		this.cndtn_usr_inpt = cndtn_usr_inpt;
	}

	public String getCndtn_index()
	{
		return cndtn_index;
	}

	public void setCndtn_index(String cndtn_index)
	{
		this.cndtn_index = cndtn_index;
	}

	public String getCndtn_code_category()
	{
		return cndtn_code_category;
	}

	public void setCndtn_code_category(String cndtn_code_category)
	{
		this.cndtn_code_category = cndtn_code_category;
	}

	public ArrayList getCodeList()
	{
		return codeList;
	}

	public void setCodeList(ArrayList codeList)
	{
		this.codeList = codeList;
	}

	/**
	 * 정렬 : cndtn_index 순서 (숫자)
	 */
	public int compare(Object o1, Object o2)
	{
		// Reads only the two arguments, so any instance can act as the comparator; an index of "2"
		// sorts before "10", unlike a text sort.
		return toInt(((StatisticsPageCondition_DTO)o1).cndtn_index) - toInt(((StatisticsPageCondition_DTO)o2).cndtn_index);
	}

	/**
	 * Whitespace is trimmed, so " 3" gives 3; null, "" or other text gives 0, which sorts ahead of
	 * any index from 1 up.
	 */
	private static int toInt(String s)
	{
		try { return Integer.parseInt(s.trim()); } catch(Exception e) { return 0; }
	}

}
