/*
 * Holds one row of menu data in three column sets: group columns, columns of an item in that
 * group, and page columns (subject, description, number). Every field is private, with a getter
 * that returns it and a setter that stores the given value as is, with no checks or conversion.
 * Nothing ties the sets together, so a row may fill only some of them. Unset Strings stay null and
 * unset long fields stay 0.
 */
package com.telsatro.iss.statistics;

public class SttServInquery_DTO 
{

	/**
	 * 그룹에 대한 데이터 set
	 */

	private String			menu_group_id;
	private String			menu_group_nm;
	private String			menu_group_tp;
	private String			menu_group_img_url;
	/**
	 * Accessor names follow the field spelling, so a bean-property lookup must use menu_group_prem
	 * here and menu_item_perm below.
	 */
	private long			menu_group_prem;
	private long			menu_group_seq;
	private String			menu_group_desc;

	/**
	 * 그룹에 속한 아이템에 대한 데이터 set
	 */
	private String			menu_item_id;			// 아이템 아이디
	private String			menu_item_nm;			// 아이템명
	private String			menu_item_tp;
	private String			menu_item_level;	
	private String			menu_subgroup_id;
	private String			page_id;
	private String			menu_item_img_url;	// 아이템 이미지 경로
	private long			menu_item_perm;
	private long			menu_item_seq;
	private String			menu_item_url;
	private String			menu_item_vsb;
	
	/**
	 * These page columns sit outside both javadoc headings above and have their own accessors
	 * after the item ones.
	 */
	private String			subject;
	private String			page_desc;
	/**
	 * Because this is a long, it reads as 0 rather than null when the row carried no page number.
	 */
	private long			page_no;

	
	/**
	 * Getters return the stored reference itself, so callers get the same String object that was
	 * set.
	 */
	public String getMenu_group_desc(){
		return menu_group_desc;
	}

	public String getMenu_group_id(){
		return menu_group_id;
	}

	public String getMenu_group_img_url(){
		return menu_group_img_url;
	}

	public String getMenu_group_nm()	{
		return menu_group_nm;
	}

	public long getMenu_group_prem(){
		return menu_group_prem;
	}

	public long getMenu_group_seq(){
		return menu_group_seq;
	}

	public String getMenu_group_tp()	{
		return menu_group_tp;
	}

	/**
	 * Setters accept null and empty values alike, so any validation is left to callers.
	 */
	public void setMenu_group_desc(String value){
		this.menu_group_desc = value;
	}

	public void setMenu_group_id(String value){
		this.menu_group_id = value;
	}

	public void setMenu_group_img_url(String value){
		this.menu_group_img_url = value;
	}

	public void setMenu_group_nm(String value){
		this.menu_group_nm = value;
	}

	public void setMenu_group_prem(long value){
		this.menu_group_prem = value;
	}

	public void setMenu_group_seq(long value){
		this.menu_group_seq = value;
	}

	public void setMenu_group_tp(String value){
		this.menu_group_tp = value;
	}

	/**
	 * menu_item에 해당하는 getXXX() 와 setXXX() 
	 */
	 
	public String getMenu_item_id()	{
		return menu_item_id;
	}

	public String getMenu_item_img_url(){
		return menu_item_img_url;
	}

	public String getMenu_item_level()	{
		return menu_item_level;
	}

	public long getMenu_item_perm(){
		return menu_item_perm;
	}

	public long getMenu_item_seq(){
		return menu_item_seq;
	}

	public String getMenu_item_tp()	{
		return menu_item_tp;
	}

	public String getMenu_item_url()	{
		return menu_item_url;
	}

	public String getMenu_item_vsb()	{
		return menu_item_vsb;
	}

	public String getMenu_item_nm()	{
		return menu_item_nm;
	}

	public String getMenu_subgroup_id()	{
		return menu_subgroup_id;
	}

	public String getPage_id(){
		return page_id;
	}

	public void setMenu_item_id(String value){
		this.menu_item_id = value;
	}

	public void setMenu_item_img_url(String value){
		this.menu_item_img_url = value;
	}

	public void setMenu_item_level(String value){
		this.menu_item_level = value;
	}

	public void setMenu_item_perm(long value){
		this.menu_item_perm = value;
	}

	public void setMenu_item_seq(long value){
		this.menu_item_seq = value;
	}

	public void setMenu_item_tp(String value){
		this.menu_item_tp = value;
	}

	public void setMenu_item_url(String value){
		this.menu_item_url = value;
	}

	public void setMenu_item_vsb(String value){
		this.menu_item_vsb = value;
	}

	public void setMenu_item_nm(String value){
		this.menu_item_nm = value;
	}

	public void setMenu_subgroup_id(String value){
		this.menu_subgroup_id = value;
	}

	public void setPage_id(String value){
		this.page_id = value;
	}

	/**
	 * The page accessors read and write page_no as a long, so a caller passing an int is widened
	 * automatically.
	 */
	public String getPage_desc(){
		return page_desc;
	}

	public long getPage_no(){
		return page_no;
	}

	public String getSubject(){
		return subject;
	}

	public void setPage_desc(String value){
		this.page_desc = value;
	}

	public void setPage_no(long value){
		this.page_no = value;
	}

	public void setSubject(String value){
		this.subject = value;
	}

}
