/*
 * Plain JavaBean that carries one contact-person record between the BO and the views through
 * getters and setters. It holds the stored columns: id, name, type, company code and contact
 * details. It also holds extra fields such as cp_name, operator_type_name, rnum and session_id.
 * The beans hold no logic and do no checking, so each value reads back exactly as set.
 */
package com.telsatro.iss.config;

public class CfgCpCharge_DTO {
	/**
	 * operator_id and rnum are the only primitive fields, so they read 0 on a fresh instance.
	 * Every String field reads null until its setter runs.
	 */
	private int    operator_id;
    private String operator_name;
    private String operator_type;
    private String cp_code;
    private String charge_team;
    private String charge_name;
    private String charge_tel;
    private String charge_hp;
    private String charge_email;
    private String charge_position;
    private String charge_memo;
    /**
     * The field is lower-case rnum while setRnum names its parameter Rnum. The this qualifier
     * there is what assigns the field.
     */
    private int rnum;
    /**
     * cp_name and operator_type_name sit beside cp_code and operator_type, so one bean can carry
     * both the stored code and a display name.
     */
    private String cp_name;
    private String operator_type_name;
    private String session_id;
    
	public String getCharge_email() {
		return charge_email;
	}
	public String getCharge_hp() {
		return charge_hp;
	}
	public String getCharge_memo() {
		return charge_memo;
	}
	public String getCharge_name() {
		return charge_name;
	}
	public String getCharge_position() {
		return charge_position;
	}
	public String getCharge_team() {
		return charge_team;
	}
	public String getCharge_tel() {
		return charge_tel;
	}
	public String getCp_code() {
		return cp_code;
	}
	public int getOperator_id() {
		return operator_id;
	}
	public String getOperator_name() {
		return operator_name;
	}
	public String getOperator_type() {
		return operator_type;
	}
	public void setCharge_email(String value) {
		charge_email = value;
	}
	public void setCharge_hp(String value) {
		charge_hp = value;
	}
	public void setCharge_memo(String value) {
		charge_memo = value;
	}
	public void setCharge_name(String value) {
		charge_name = value;
	}
	public void setCharge_position(String value) {
		charge_position = value;
	}
	public void setCharge_team(String value) {
		charge_team = value;
	}
	public void setCharge_tel(String value) {
		charge_tel = value;
	}
	public void setCp_code(String value) {
		cp_code = value;
	}
	public void setOperator_id(int value) {
		operator_id = value;
	}
	public void setOperator_name(String value) {
		operator_name = value;
	}
	public void setOperator_type(String value) {
		operator_type = value;
	}
	public int getRnum() {
		return rnum;
	}
	public void setRnum(int Rnum) {
		this.rnum = Rnum;
	}
	/**
	 * @return Returns the cp_name.
	 */
	public String getCp_name() {
		return cp_name;
	}
	/**
	 * @param cp_name The cp_name to set.
	 */
	public void setCp_name(String cp_name) {
		this.cp_name = cp_name;
	}
	/**
	 * @return Returns the operator_type_name.
	 */
	public String getOperator_type_name() {
		return operator_type_name;
	}
	/**
	 * @param operator_type_name The operator_type_name to set.
	 */
	public void setOperator_type_name(String operator_type_name) {
		this.operator_type_name = operator_type_name;
	}
	/**
	 * @return Returns the session_id.
	 */
	public String getSession_id() {
		return session_id;
	}
	/**
	 * @param session_id The session_id to set.
	 */
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
