/*
 * Plain data holder for a platform's code, name and service id, filled and read through its
 * setters and getters with no checks or logic.
 */
package com.telsatro.iss.statistics;

public class Platform_DTO {
	private String platform_code;
	private String platform_name;
	private String svc_id;
	
	public String getPlatform_code() {
		return platform_code;
	}
	public String getPlatform_name() {
		return platform_name;
	}
	public void setPlatform_code(String string) {
		platform_code = string;
	}
	public void setPlatform_name(String string) {
		platform_name = string;
	}
	public String getSvc_id() {
		return svc_id;
	}
	public void setSvc_id(String string) {
		svc_id = string;
	}
}
