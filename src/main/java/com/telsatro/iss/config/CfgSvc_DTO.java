/*
 * Mutable bean carrying one service record between the data layer, CfgSvc_BO and the views. It
 * holds the service's identity and display fields, content provider fields, operator and contact
 * fields, code lookup fields and a row number. Every field has a plain getter and setter with no
 * checks, so an unset String reads as null and an unset int as 0. CfgSvc_BO returns this type for
 * both a service lookup and a sub-service lookup.
 */
package com.telsatro.iss.config;

/************************************************************

* ASB        : CfgSvc_DTO
* Description: Service 서비스 정보 

************************************************************/
public class CfgSvc_DTO {
	/**
	 * Held as an int, although the actions and CfgSvc_BO often pass the id around as a String and
	 * parse it.
	 */
	private int svc_id;
	private String name;
    private String platform;
    private String cp_code;
    private String cp_name;
    private String open_date;
    private String in_out_svc;
    private String svc_url;
    private String bill_status;
    private String is_editable;
    private String svc_desc;
    /**
     * For a sub-service this can be the combined code, since registration stores the parent code
     * followed by the suffix.
     */
    private String svc_code;
    private String svc_name;
    /**
     * 0 when no operator is set; CfgSvc_BO links an operator only when the id is above 0.
     */
    private int operator_id;
    private String operator_name;
    /**
     * These code lookup fields are independent of the service fields, and nothing in the setters
     * keeps the two groups consistent.
     */
    private String code_category;
    private String code;
    private String code_name;
    private String code_type;
	/**
	 * Defaults to 0 until set.
	 */
	private int rnum;
	/**
	 * charge_tel, charge_email and charge_hp match the three contact arguments that CfgSvc_BO
	 * passes to updateCfgSvc together with an operator id.
	 */
	private String charge_tel;
	private String ktf_operator_name;
	private int ktf_operator_id;
	private String charge_email;
	private String charge_hp;
	
	public String getBill_status() {
		return bill_status;
	}
	public String getCode() {
		return code;
	}
	public String getCode_category() {
		return code_category;
	}
	public String getCode_name() {
		return code_name;
	}
	public String getCode_type() {
		return code_type;
	}
	public String getCp_code() {
		return cp_code;
	}
	public String getCp_name() {
		return cp_name;
	}
	public String getIn_out_svc() {
		return in_out_svc;
	}
	public String getIs_editable() {
		return is_editable;
	}
	public String getName() {
		return name;
	}
	public String getOpen_date() {
		return open_date;
	}
	public int getOperator_id() {
		return operator_id;
	}
	public String getOperator_name() {
		return operator_name;
	}
	public String getPlatform() {
		return platform;
	}
	public String getSvc_code() {
		return svc_code;
	}
	public String getSvc_desc() {
		return svc_desc;
	}
	public String getSvc_name() {
		return svc_name;
	}
	public String getSvc_url() {
		return svc_url;
	}
	public void setBill_status(String value) {
		bill_status = value;
	}
	public void setCode(String value) {
		code = value;
	}
	public void setCode_category(String value) {
		code_category = value;
	}
	public void setCode_name(String value) {
		code_name = value;
	}
	public void setCode_type(String value) {
		code_type = value;
	}
	public void setCp_code(String value) {
		cp_code = value;
	}
	public void setCp_name(String value) {
		cp_name = value;
	}
	public void setIn_out_svc(String value) {
		in_out_svc = value;
	}
	public void setIs_editable(String value) {
		is_editable = value;
	}
	public void setName(String value) {
		name = value;
	}
	public void setOpen_date(String value) {
		open_date = value;
	}
	public void setOperator_id(int value) {
		operator_id = value;
	}
	public void setOperator_name(String value) {
		operator_name = value;
	}
	public void setPlatform(String value) {
		platform = value;
	}
	public void setSvc_code(String value) {
		svc_code = value;
	}
	public void setSvc_desc(String value) {
		svc_desc = value;
	}
	public void setSvc_name(String value) {
		svc_name = value;
	}
	public void setSvc_url(String value) {
		svc_url = value;
	}
	/**
	 * Returns 0 if the id was never set.
	 */
	public int getSvc_id() {
		return svc_id;
	}
	public void setSvc_id(int value) {
		svc_id = value;
	}
	public int getRnum() {
		return rnum;
	}
	public void setRnum(int value) {
		rnum = value;
	}
	public String getCharge_tel() {
		return charge_tel;
	}
	public void setCharge_tel(String value) {
		charge_tel = value;
	}
	public String getKtf_operator_name() {
		return ktf_operator_name;
	}
	public void setKtf_operator_name(String value) {
		ktf_operator_name = value;
	}
	public String getCharge_email() {
		return charge_email;
	}
	public void setCharge_email(String value) {
		charge_email = value;
	}
	public void setKtf_operator_id(int value) {
		ktf_operator_id = value;
	}
	public int getKtf_operator_id() {
		return ktf_operator_id;
	}
	public String getCharge_hp() {
		return charge_hp;
	}
	public void setCharge_hp(String value) {
		charge_hp = value;
	}
}
