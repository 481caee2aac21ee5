<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>사용자 등록</title></head>
<body>
<h3>사용자 등록</h3>
<html:form action="/system/sys_user_insert">
<table border="1">
<tr><th>아이디</th><td><html:text property="user_id"/></td></tr>
<%@ include file="/system/sys_user_fields.jspf" %>
</table>
<html:submit value="등록"/>
</html:form>
<a href="<%= request.getContextPath() %>/system/sys_user_inquiry.iss">목록</a>
</body>
</html>
