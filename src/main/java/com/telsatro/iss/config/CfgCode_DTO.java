/*
 * Holds one ISS_CODE_INFO row as plain fields with getters and setters, filled in by CfgCode_DAO;
 * rnum carries the row's position from the paged query and stays 0 when other DAO queries build
 * the object.
 */
package com.telsatro.iss.config;

public class CfgCode_DTO {

	private String code_category;
	private String code;
	private String name;
	private String code_type;
	private String source;
	private String code_desc;
	private int rnum;

	public String getCode() {
		return code;
	}

	public String getCode_category() {
		return code_category;
	}

	public String getCode_desc() {
		return code_desc;
	}

	public String getCode_type() {
		return code_type;
	}

	public String getName() {
		return name;
	}

	public String getSource() {
		return source;
	}

	public void setCode(String string) {
		code = string;
	}

	public void setCode_category(String string) {
		code_category = string;
	}

	public void setCode_desc(String string) {
		code_desc = string;
	}

	public void setCode_type(String string) {
		code_type = string;
	}

	public void setName(String string) {
		name = string;
	}

	public void setSource(String string) {
		source = string;
	}

	public int getRnum() {
		return rnum;
	}

	public void setRnum(int i) {
		rnum = i;
	}

}
