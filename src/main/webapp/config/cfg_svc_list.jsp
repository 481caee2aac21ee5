<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="p_name_sch" name="name_sch" value=""/>
<bean:parameter id="p_svc_code_sch" name="svc_code_sch" value=""/>
<bean:parameter id="p_cp_name_sch" name="cp_name_sch" value=""/>
<bean:parameter id="p_cp_code_sch" name="cp_code_sch" value=""/>
<%
	// 서비스 목록과 연계 서비스 목록(ISS_SVC_DESC_SUB_TEMP)이 함께 쓰는 화면
	String list_path = (String) request.getAttribute("javax.servlet.forward.servlet_path");
	boolean sub = list_path.indexOf("sub_list") >= 0;
	String title = sub ? "연계 서비스 목록" : "서비스 관리";
%>
<html>
<head><title><%= title %></title></head>
<body>
<h3><%= title %></h3>
<form method="get" action="<%= request.getContextPath() + list_path %>">
서비스명 <input type="text" name="name_sch" value="<bean:write name="p_name_sch"/>">
서비스 코드 <input type="text" name="svc_code_sch" value="<bean:write name="p_svc_code_sch"/>">
CP명 <input type="text" name="cp_name_sch" value="<bean:write name="p_cp_name_sch"/>">
CP 코드 <input type="text" name="cp_code_sch" value="<bean:write name="p_cp_code_sch"/>">
<input type="submit" value="검색">
</form>
<p>전체 <bean:write name="total_rec_cnt"/>건</p>
<table border="1">
<tr><th>번호</th><th>서비스명</th><th>서비스 코드</th><th>플랫폼</th><th>CP 코드</th><th>CP명</th><th>CP 담당자</th><th>연락처</th></tr>
<logic:iterate id="svc" name="SVC_LIST">
<tr><td><bean:write name="svc" property="rnum"/></td>
<td><% if (!sub) { %><a href="<%= request.getContextPath() %>/config/cfg_service_detail.iss?svc_id=<bean:write name="svc" property="svc_id"/>"><% } %><bean:write name="svc" property="name"/><% if (!sub) { %></a><% } %></td>
<td><bean:write name="svc" property="svc_code"/></td><td><bean:write name="svc" property="code_name"/></td>
<td><bean:write name="svc" property="cp_code"/></td><td><bean:write name="svc" property="cp_name"/></td>
<td><bean:write name="svc" property="operator_name"/></td><td><bean:write name="svc" property="charge_tel"/></td></tr>
</logic:iterate>
</table>
<p>
<%
	// 페이지 이동 (검색 조건 유지)
	int total = Integer.parseInt((String) request.getAttribute("total_rec_cnt"));
	int max = Integer.parseInt((String) request.getAttribute("MAX_LINE"));
	String cur = (String) request.getAttribute("cur_pageno");
	StringBuffer q = new StringBuffer();
	String[] sch = { "name_sch", "svc_code_sch", "cp_name_sch", "cp_code_sch" };
	for (int i = 0; i < sch.length; i++) {
		String v = request.getParameter(sch[i]);
		if (v != null) q.append("&").append(sch[i]).append("=").append(java.net.URLEncoder.encode(v, "UTF-8"));
	}
	for (int p = 1; p <= (total + max - 1) / max; p++) {
		if (String.valueOf(p).equals(cur)) out.print("[" + p + "] ");
		else out.print("<a href=\"" + request.getContextPath() + list_path + "?cur_pageno=" + p + q + "\">" + p + "</a> ");
	}
%>
</p>
<% if (sub) { %><a href="<%= request.getContextPath() %>/config/cfg_service_inquiry.iss">서비스 목록</a>
<% } else { %><a href="<%= request.getContextPath() %>/config/cfg_service_regist_form.iss">서비스 등록</a>
<a href="<%= request.getContextPath() %>/config/cfg_service_sub_list.iss">연계 서비스 목록</a><% } %>
</body>
</html>
