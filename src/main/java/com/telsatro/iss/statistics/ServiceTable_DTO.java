/*
 * Plain data holder linking a table id and table name to a platform code, with getters and setters
 * only and no validation.
 */
package com.telsatro.iss.statistics;

public class ServiceTable_DTO {
	private String table_id;
	private String table_name;
	private String platform_code;
	public String getTable_id() {
		return table_id;
	}
	public String getTable_name() {
		return table_name;
	}
	public void setTable_id(String string) {
		table_id = string;
	}
	public void setTable_name(String string) {
		table_name = string;
	}
	public String getPlatform_code() {
		return platform_code;
	}
	public void setPlatform_code(String string) {
		platform_code = string;
	}
}
