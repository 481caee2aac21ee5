<%@ include file="/common/taglibs.jsp" %>
<% boolean isNew = request.getParameter("stat_tp_id") == null || request.getParameter("stat_tp_id").equals(""); %>
<html>
<body>
<h3>통계 유형 <%= isNew ? "등록" : "수정" %></h3>
<html:form action='<%= isNew ? "/statistics/stat_page_type_insert" : "/statistics/stat_page_type_update" %>'>
<html:hidden property="stat_tp_id"/><html:hidden property="cur_pageno"/><html:hidden property="search_stat_tp_nm"/>
<table border="1">
<tr><th>유형명</th><td><html:text property="stat_tp_nm" size="40"/></td></tr>
<tr><th>관리 URL</th><td><html:text property="admin_url" size="60"/></td></tr>
<tr><th>템플릿</th><td><html:text property="template" size="60"/></td></tr>
<tr><th>설명</th><td><html:textarea property="stat_tp_desc" cols="60" rows="4"/></td></tr>
</table>
<input type="submit" value="저장">
</html:form>
<a href="/iss/statistics/stat_page_type_inquery.iss">목록</a>
</body>
</html>
