/*
 * Bean pairing a platform code and name with a service id, all held as Strings with plain
 * accessors and no checks. Here svc_id is text, unlike the int id in CfgSvc_DTO.
 */
package com.telsatro.iss.config;

/************************************************************

* ASB        : Platform_DTO
* Description: Platform 정보 

************************************************************/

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
	public void setPlatform_code(String value) {
		platform_code = value;
	}
	public void setPlatform_name(String value) {
		platform_name = value;
	}
	public String getSvc_id() {
		return svc_id;
	}
	public void setSvc_id(String value) {
		svc_id = value;
	}
	
}
