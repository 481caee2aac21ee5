/*
 * Holds one column or computed item on a statistics page: its field name, source column, type,
 * code category, visibility flags, format, order and grouping. It doubles as a Comparator ordering
 * items by seq as a number. For user-defined items, convertFieldNameToColumnName overwrites
 * col_name with the converted expression before the data query runs.
 */
package com.telsatro.iss.statistics;

import java.util.Comparator;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Transfer Object</p>
 * <p>Description: 통계 페이지 컬럼 상세</p>
 */
public class StatisticsPageDetail_DTO implements Comparator
{
	/**
	 * Name used inside user-defined expressions; convertFieldNameToColumnName swaps it for this
	 * item's col_name.
	 */
	private String field_nm = "";
	private String col_id = "";
	/**
	 * For a plain item, the table column; for a user-defined item, the expression once it has been
	 * converted.
	 */
	private String col_name = "";
	/**
	 * Held as text; "1" marks a coded column, and that is what saveStatisticsPage checks when it
	 * copies code_category onto a condition.
	 */
	private String data_type = "";
	private String code_category = "";
	private String table_vsb = "";
	private String graph_vsb = "";
	private String user_defined_info = "";
	/**
	 * "Y" marks user_defined_info as an expression instead of a plain column.
	 */
	private String user_defined_info_yn = "";
	private String format = "";
	/**
	 * Text holding the 1-based position; saveStatisticsPage rewrites it from the array order.
	 */
	private String seq = "";
	private String group_field = "";
	private String group_func = "";

	public String getField_nm()
	{
		return field_nm;
	}

	public void setField_nm(String field_nm)
	{
		this.field_nm = field_nm;
	}

	public String getCol_id()
	{
		return col_id;
	}

	public void setCol_id(String col_id)
	{
		this.col_id = col_id;
	}

	public String getCol_name()
	{
		return col_name;
	}

	public void setCol_name(String col_name)
	{
		this.col_name = col_name;
	}

	public String getData_type()
	{
		return data_type;
	}

	public void setData_type(String data_type)
	{
		this.data_type = data_type;
	}

	public String getCode_category()
	{
		return code_category;
	}

	public void setCode_category(String code_category)
	{
		this.code_category = code_category;
	}

	public String getTable_vsb()
	{
		return table_vsb;
	}

	public void setTable_vsb(String table_vsb)
	{
		this.table_vsb = table_vsb;
	}

	public String getGraph_vsb()
	{
		return graph_vsb;
	}

	public void setGraph_vsb(String graph_vsb)
	{
		this.graph_vsb = graph_vsb;
	}

	public String getUser_defined_info()
	{
		return user_defined_info;
	}

	public void setUser_defined_info(String user_defined_info)
	{
		this.user_defined_info = user_defined_info;
	}

	public String getUser_defined_info_yn()
	{
		return user_defined_info_yn;
	}

	public void setUser_defined_info_yn(String user_defined_info_yn)
	{
		this.user_defined_info_yn = user_defined_info_yn;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}

	public String getSeq()
	{
		return seq;
	}

	public void setSeq(String seq)
	{
		this.seq = seq;
	}

	public String getGroup_field()
	{
		return group_field;
	}

	public void setGroup_field(String group_field)
	{
		this.group_field = group_field;
	}

	public String getGroup_func()
	{
		return group_func;
	}

	public void setGroup_func(String group_func)
	{
		this.group_func = group_func;
	}

	/**
	 * 정렬 : seq 순서 (숫자)
	 */
	public int compare(Object o1, Object o2)
	{
		// Uses only the two arguments, so seq "9" comes before "12" even though a text sort would
		// put it after.
		return toInt(((StatisticsPageDetail_DTO)o1).seq) - toInt(((StatisticsPageDetail_DTO)o2).seq);
	}

	/**
	 * Trims whitespace first; null, "" or text that is not a number counts as 0, so such items
	 * sort first.
	 */
	private static int toInt(String s)
	{
		try { return Integer.parseInt(s.trim()); } catch(Exception e) { return 0; }
	}

}
