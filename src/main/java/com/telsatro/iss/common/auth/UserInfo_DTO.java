/*
 * Holds one user account's details, all as strings, with a plain getter and setter for each field
 * and no checks, parsing or conversion.
 */
package com.telsatro.iss.common.auth;

/**
 * 사용자 계정 정보
 *
 */
public class UserInfo_DTO {
	
	/**
	 * Every field starts as null until its setter is called.
	 */
	private String user_id;
	/**
	 * Getter and setter hand back and keep the password exactly as given.
	 */
	private String user_pwd;
	private String user_name;
	private String user_email;
	private String user_grp_code;
	private String user_hp;
	private String user_tel;
	private String user_co;
	private String user_dept;
	private String user_pos;
	/**
	 * Stored as text, so any date format is kept unparsed and never checked.
	 */
	private String user_reg_date;
	private String ack_id;
	private String ack_flag;
	private String cp_code;


	public String getAck_flag() {
		return ack_flag;
	}
	public String getAck_id() {
		return ack_id;
	}
	public String getCp_code() {
		return cp_code;
	}
	public String getUser_co() {
		return user_co;
	}
	public String getUser_dept() {
		return user_dept;
	}
	public String getUser_email() {
		return user_email;
	}
	public String getUser_grp_code() {
		return user_grp_code;
	}
	public String getUser_hp() {
		return user_hp;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUser_pos() {
		return user_pos;
	}
	public String getUser_pwd() {
		return user_pwd;
	}
	public String getUser_reg_date() {
		return user_reg_date;
	}
	public String getUser_tel() {
		return user_tel;
	}
	/**
	 * Each setter stores the argument reference as-is, null included; nothing is trimmed or
	 * validated.
	 */
	public void setAck_flag(String string) {
		ack_flag = string;
	}
	public void setAck_id(String string) {
		ack_id = string;
	}
	public void setCp_code(String string) {
		cp_code = string;
	}
	public void setUser_co(String string) {
		user_co = string;
	}
	public void setUser_dept(String string) {
		user_dept = string;
	}
	public void setUser_email(String string) {
		user_email = string;
	}
	public void setUser_grp_code(String string) {
		user_grp_code = string;
	}
	public void setUser_hp(String string) {
		user_hp = string;
	}
	public void setUser_id(String string) {
		user_id = string;
	}
	public void setUser_name(String string) {
		user_name = string;
	}
	public void setUser_pos(String string) {
		user_pos = string;
	}
	public void setUser_pwd(String string) {
		user_pwd = string;
	}
	public void setUser_reg_date(String string) {
		user_reg_date = string;
	}
	public void setUser_tel(String string) {
		user_tel = string;
	}

}
