package com.telsatro.iss.system;

/**
 * 시스템 관련 DTO
 *
 */
public class SysUserGroup_DTO {
	private String group_cd;
	private String group_nm;
	private String group_idx;
	private String group_desc;
	private int rnum;
	
	public String getGroup_cd() {
		return group_cd;
	}

	/**
	 * @return Returns the group_desc.
	 */
	public String getGroup_desc() {
		return group_desc;
	}
	/**
	 * @return Returns the group_idx.
	 */
	public String getGroup_idx() {
		return group_idx;
	}
	/**
	 * @return Returns the group_nm.
	 */
	public String getGroup_nm() {
		return group_nm;
	}
	/**
	 * @return Returns the rnum.
	 */
	public int getRnum() {
		return rnum;
	}

	public void setGroup_cd(String string) {
		group_cd = string;
	}

	/**
	 * @param string The group_desc to set.
	 */
	public void setGroup_desc(String string) {
		group_desc = string;
	}
	/**
	 * @param string The group_idx to set.
	 */
	public void setGroup_idx(String string) {
		group_idx = string;
	}
	/**
	 * @param string The group_nm to set.
	 */
	public void setGroup_nm(String string) {
		group_nm = string;
	}
	/**
	 * @param i The rnum to set.
	 */
	public void setRnum(int i) {
		rnum = i;
	}

}
