/*
 * Carries one ISS_CP_CODE_INFO row between CfgCpInfo_DAO and its callers through plain getters and
 * setters without checks. The DAO's list query fills every field except operator_id. Its detail
 * query fills the same fields except rnum, which then stays 0.
 */
package com.telsatro.iss.config;

public class CfgCpInfo_DTO {
	private String cp_code;
	private String cp_name;
	private String cp_owner;
	private String cp_tel;
	private String cp_fax;
	private String cp_address;
	private String cp_homepage;
	private String cp_email;
	private String cp_comment;
	private int operator_id;
	/**
	 * 1-based position of the row in the cp_code-descending list query, set only on DTOs from
	 * getCfgCpInfoList.
	 */
	private int rnum;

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

	public int getOperator_id() {
		return operator_id;
	}

	public void setCp_address(String string) {
		cp_address = string;
	}

	public void setCp_code(String string) {
		cp_code = string;
	}

	public void setCp_comment(String string) {
		cp_comment = string;
	}

	public void setCp_email(String string) {
		cp_email = string;
	}

	public void setCp_fax(String string) {
		cp_fax = string;
	}

	public void setCp_homepage(String string) {
		cp_homepage = string;
	}

	public void setCp_name(String string) {
		cp_name = string;
	}

	public void setCp_owner(String string) {
		cp_owner = string;
	}

	public void setCp_tel(String string) {
		cp_tel = string;
	}

	public void setOperator_id(int i) {
		operator_id = i;
	}
	public void setRnum(int rnum){
		this.rnum = rnum;
	}
	public int getRnum(){
		return this.rnum;
	}
}
