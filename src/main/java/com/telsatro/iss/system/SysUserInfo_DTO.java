/*
 * Mutable bean that holds one user record: account, contact, company, group and acknowledgement
 * fields, each with a plain getter and setter that does no checks. The modify-form action gets one
 * from the user business object and copies its values into the edit form.
 */
package com.telsatro.iss.system;

public class SysUserInfo_DTO
{
	private String user_id;
	private String user_pwd;
	private String user_name;
	private String user_email;
	private String user_grp_code;
	/**
	 * Mobile number kept as one unseparated string. The modify-form action splits it into three
	 * parts only when it is 10 or 11 characters long.
	 */
	private String user_hp;
	/**
	 * Phone number kept as one unseparated string. The modify-form action splits it only at
	 * lengths 9 to 11, and takes a leading 02 as a two-character prefix.
	 */
	private String user_tel;
	private String user_co;
	private String user_dept;
	private String user_pos;
	private String user_reg_date;
	private String ack_id;
	private String cp_code;
	private String ack_flag;
	/**
	 * Primitive int, so it reads 0 until set, while every String field stays null until set.
	 */
	private int rnum;
	private String group_nm;

	public String getAck_flag()
	{
		return ack_flag;
	}
	public String getAck_id()
	{
		return ack_id;
	}
	public String getCp_code()
	{
		return cp_code;
	}
	public int getRnum()
	{
		return rnum;
	}
	public String getUser_co()
	{
		return user_co;
	}
	public String getUser_dept()
	{
		return user_dept;
	}
	public String getUser_email()
	{
		return user_email;
	}
	public String getUser_grp_code()
	{
		return user_grp_code;
	}
	public String getUser_hp()
	{
		return user_hp;
	}
	public String getUser_id()
	{
		return user_id;
	}
	public String getUser_name()
	{
		return user_name;
	}
	public String getUser_pos()
	{
		return user_pos;
	}
	public String getUser_pwd()
	{
		return user_pwd;
	}
	public String getUser_reg_date()
	{
		return user_reg_date;
	}
	public String getUser_tel()
	{
		return user_tel;
	}
	public void setAck_flag(String ack_flag)
	{
		this.ack_flag = ack_flag;
	}
	public void setAck_id(String ack_id)
	{
		this.ack_id = ack_id;
	}
	public void setCp_code(String cp_code)
	{
		this.cp_code = cp_code;
	}
	public void setRnum(int rnum)
	{
		this.rnum = rnum;
	}
	public void setUser_co(String user_co)
	{
		this.user_co = user_co;
	}
	public void setUser_dept(String user_dept)
	{
		this.user_dept = user_dept;
	}
	public void setUser_email(String user_email)
	{
		this.user_email = user_email;
	}
	public void setUser_grp_code(String user_grp_code)
	{
		this.user_grp_code = user_grp_code;
	}
	public void setUser_hp(String user_hp)
	{
		this.user_hp = user_hp;
	}
	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}
	public void setUser_name(String user_name)
	{
		this.user_name = user_name;
	}
	public void setUser_pos(String user_pos)
	{
		this.user_pos = user_pos;
	}
	public void setUser_pwd(String user_pwd)
	{
		this.user_pwd = user_pwd;
	}
	public void setUser_reg_date(String user_reg_date)
	{
		this.user_reg_date = user_reg_date;
	}
	public void setUser_tel(String user_tel)
	{
		this.user_tel = user_tel;
	}
	public String getGroup_nm() {
		return group_nm;
	}
	public void setGroup_nm(String group_nm) {
		this.group_nm = group_nm;
	}

}
