/*
 * Holds one record of nine string fields with plain getters and setters. It also offers two
 * derived read-only properties, label and value, taken from the name and code, so one object can
 * serve directly as a label/value pair.
 */
package com.telsatro.iss.config;

public class CPCode_DTO {
	  /**
	   * Every field stays null until its setter is called, and no setter checks or trims its
	   * argument.
	   */
	  private String cp_code;
	  private String cp_name;
	  private String cp_owner;
	  private String cp_tel;
	  private String cp_fax;
	  private String cp_address;
	  private String cp_homepage;
	  private String cp_email;
	  private String cp_comment;
	  
	public String getCp_address() {
		return cp_address;
	}
	public String getCp_code() {
		return cp_code;
	}
	public String getCp_comment() {
		return cp_comment;
	}
	public String getCp_email() {
		return cp_email;
	}
	public String getCp_fax() {
		return cp_fax;
	}
	public String getCp_homepage() {
		return cp_homepage;
	}
	public String getCp_name() {
		return cp_name;
	}
	public String getCp_owner() {
		return cp_owner;
	}
	public String getCp_tel() {
		return cp_tel;
	}
	  
	public void setCp_address(String cp_address) {
		this.cp_address = cp_address;
	}
	public void setCp_code(String cp_code) {
		this.cp_code = cp_code;
	}
	public void setCp_comment(String cp_comment) {
		this.cp_comment = cp_comment;
	}
	public void setCp_email(String cp_email) {
		this.cp_email = cp_email;
	}
	public void setCp_fax(String cp_fax) {
		this.cp_fax = cp_fax;
	}
	public void setCp_homepage(String cp_homepage) {
		this.cp_homepage = cp_homepage;
	}
	public void setCp_name(String cp_name) {
		this.cp_name = cp_name;
	}
	public void setCp_owner(String cp_owner) {
		this.cp_owner = cp_owner;
	}
	public void setCp_tel(String cp_tel) {
		this.cp_tel = cp_tel;
	}
	/******************************************
	 * 합성필드 설정
	 ******************************************/
	public String getLabel() {
		// Label reads cp_name on each call, so it follows later setCp_name calls; a null name
		// gives a null label.
		return cp_name;
	}
	public String getValue() {
		// Value is the code, not the name: with code "A01" and name "Main", the label is "Main"
		// and the value is "A01".
		return cp_code;
	}
}
