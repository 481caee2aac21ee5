package com.telsatro.iss.config;

public class CfgStatColumn_DTO {

	private String col_name	; /* Column Name*/
	private String alias	; /* 사용자정의Column Name*/
	private int len			; /* 길이*/
	private int data_type	; /* 데이터 타입*/
	private String format	; /* Format*/
	private int special_type; /* Flag (Between, Sum_groupby, sum, Code Table)*/
	private String code_category;    /* 코드구분 */
	private int rnum;
	
	/**
	 * @return Returns the alias.
	 */
	public String getAlias() {
		return alias;
	}
	/**
	 * @param alias The alias to set.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}
	/**
	 * @return Returns the col_name.
	 */
	public String getCol_name() {
		return col_name;
	}
	/**
	 * @param col_name The col_name to set.
	 */
	public void setCol_name(String col_name) {
		this.col_name = col_name;
	}
	/**
	 * @return Returns the format.
	 */
	public String getFormat() {
		return format;
	}
	/**
	 * @param format The format to set.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
	/**
	 * @return Returns the len.
	 */
	public int getLen() {
		return len;
	}
	/**
	 * @param len The len to set.
	 */
	public void setLen(int len) {
		this.len = len;
	}
	
	/**
	 * @return Returns the special_type.
	 */
	public int getSpecial_type() {
		return special_type;
	}
	/**
	 * @param special_type The special_type to set.
	 */
	public void setSpecial_type(int special_type) {
		this.special_type = special_type;
	}
	/**
	 * @return Returns the data_type.
	 */
	public int getData_type() {
		return data_type;
	}
	/**
	 * @param data_type The data_type to set.
	 */
	public void setData_type(int data_type) {
		this.data_type = data_type;
	}
	/**
	 * @return Returns the code_category.
	 */
	public String getCode_category() {
		return code_category;
	}
	/**
	 * @param code_category The code_category to set.
	 */
	public void setCode_category(String code_category) {
		this.code_category = code_category;
	}
    /**
     * @return rnum을 반환합니다.
     */
    public int getRnum() {
        return rnum;
    }
    /**
     * @param rnum rnum을 설정합니다.
     */
    public void setRnum(int rnum) {
        this.rnum = rnum;
    }
}
