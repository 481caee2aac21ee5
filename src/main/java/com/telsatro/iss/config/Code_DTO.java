/*
 * Bean for one code table entry. getLabel and getValue expose the name and the code under the
 * property names "label" and "value", so the object can be read wherever a label/value pair is
 * expected.
 */
package com.telsatro.iss.config;

/************************************************************

* ASB        : Code_DTO
* Description: code를 표현하기 위한 Label, Value 

************************************************************/

public class Code_DTO {
	private String code_category;
	private String code;
	private String name;
	private String code_type;
	private String code_source;
	private String desc;
	
	public String getCode() {
		return code;
	}
	public String getCode_category() {
		return code_category;
	}
	public String getCode_source() {
		return code_source;
	}
	public String getCode_type() {
		return code_type;
	}
	public String getDesc() {
		return desc;
	}
	public String getName() {
		return name;
	}
	public void setCode(String value) {
		code = value;
	}
	public void setCode_category(String value) {
		code_category = value;
	}
	public void setCode_source(String value) {
		code_source = value;
	}
	public void setCode_type(String value) {
		code_type = value;
	}
	public void setDesc(String value) {
		desc = value;
	}
	public void setName(String value) {
		name = value;
	}
	/**
	 * Returns the same value as getName; there is no separate label field.
	 */
	public String getLabel(){
		return this.name;
	}
	/**
	 * Returns the same value as getCode.
	 */
	public String getValue(){
		return this.code;
	}
	
}
