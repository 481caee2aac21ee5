<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>코드 등록</h3>
<html:form action="/config/cfg_code_regist" method="post">
<table border="1">
<tr><th>코드구분</th><td><html:text property="code_category"/> <a href="<%= request.getContextPath() %>/config/cfg_code_select.iss?type=code_category" onclick="window.open(this.href, 'code_select', 'width=300,height=400'); return false;">선택</a></td></tr>
<tr><th>코드</th><td><html:text property="code"/></td></tr>
<tr><th>코드명</th><td><html:text property="name"/></td></tr>
<tr><th>코드유형</th><td><html:text property="code_type"/> <a href="<%= request.getContextPath() %>/config/cfg_code_select.iss?type=code_type" onclick="window.open(this.href, 'code_select', 'width=300,height=400'); return false;">선택</a></td></tr>
<tr><th>출처</th><td><html:text property="source"/></td></tr>
<tr><th>설명</th><td><html:textarea property="code_desc"/></td></tr>
</table>
<input type="submit" value="등록">
</html:form>
<a href="<%= request.getContextPath() %>/config/cfg_code_inquiry.iss">목록</a>
</body>
</html>
