/*
 * Holds one notice as plain values; NoticeUpdateForm_ACT reads its fields after
 * Notice_BO.getNoticeDetail. Every field has a getter and a setter that store and return it with
 * no checks, so nulls and zeros pass through unchanged.
 */
package com.telsatro.iss.main;

/**
 * Object Name :Notice_DTO
 */
public class Notice_DTO {
  /**
   * no is an int while the forms keep it as text, so callers convert it with Integer.toString.
   */
  private int no;
  private String user_id;
  private String user_nm;
  private String writer_email;
  private String user_pwd;
  private String notice_title;
  private String notice_content;
  /**
   * reg_dt is kept as a String, so any date formatting has to happen before it is set.
   */
  private String reg_dt;
  private String user_level;
  private String notice_tp;
  /**
   * read_cnt is a long and stays 0 until setRead_cnt is called.
   */
  private long read_cnt;
  private int rnum;
  
  public int getNo(){
  	return this.no;
  }

  public String getNotice_content(){
  	return this.notice_content;
  }

  public String getNotice_title(){
  	return this.notice_title;
  }

  public String getNotice_tp(){
  	return this.notice_tp;
  }

  public String getReg_dt(){
  	return this.reg_dt;
  }

  public String getUser_id(){
  	return this.user_id;
  }

  public String getUser_level(){
  	return this.user_level;
  }

  public String getUser_nm(){
  	return this.user_nm;
  }

  public String getUser_pwd(){
  	return this.user_pwd;
  }

  public String getWriter_email(){
  	return this.writer_email;
  }

  public void setNo(int no){
  	this.no = no ;
  }

  public void setNotice_content(String notice_content){
  	this.notice_content = notice_content ;
  }

  public void setNotice_title(String notice_title){
  	this.notice_title = notice_title ;
  }

  public void setNotice_tp(String notice_tp){
    this.notice_tp = notice_tp ;
  }

  public void setReg_dt(String reg_dt){
  	this.reg_dt = reg_dt ;
  }

  public void setUser_id(String user_id){
  	this.user_id = user_id ;
  }

  public void setUser_level(String user_level){
  	this.user_level = user_level ;
  }

  public void setUser_nm(String user_nm){
  	this.user_nm = user_nm ;
  }

  public void setUser_pwd(String user_pwd){
  	this.user_pwd = user_pwd ;
  }

  public void setWriter_email(String writer_email){
  	this.writer_email = writer_email ;
  }

public long getRead_cnt()
{
	return read_cnt;
}

public void setRead_cnt(long read_cnt)
{
	this.read_cnt = read_cnt;
}

public int getRnum() {
	return rnum;
}

public void setRnum(int i) {
	rnum = i;
}

}
