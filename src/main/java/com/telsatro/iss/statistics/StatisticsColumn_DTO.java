/*
 * Describes one column of a statistics data table, as getColumnList joins table info with column
 * info. The alias and data type are filled with fallbacks there.
 */
package com.telsatro.iss.statistics;


/**
 * <p>Title: 국내 인터넷 서비스 통합 - Data Transfer Object</p>
 * <p>Description: 통계 테이블 컬럼 정보</p>
 */
public class StatisticsColumn_DTO
{
	/**
	 * COL_ID is the key in ISS_STAT_TABLE_INFO, which pages and conditions refer to.
	 */
	private String col_id = "";
	private String col_name = "";
	/**
	 * Set to the column name when the column has no alias of its own.
	 */
	private String alias = "";
	/**
	 * Stored as an int; getColumnList sets 0 when the column info has no type.
	 */
	private int data_type;
	private String code_category = "";
	private String format = "";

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

	public String getAlias()
	{
		return alias;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public int getData_type()
	{
		return data_type;
	}

	public void setData_type(int data_type)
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

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}


}
