<%@ include file="/common/taglibs.jsp" %><% String act = "/login/news_list_pop.iss"; %>
<html>
<head><title>공지사항</title></head>
<body>
<h3>공지사항</h3>
<%@ include file="news_paging.jspf" %>
<table border="1">
<tr><th>제목</th><th>등록일</th></tr>
<logic:iterate id="n" name="notice_list">
<tr><td><a href="<%= request.getContextPath() %>/login/news_detail_pop.iss?no=<bean:write name="n" property="no"/>"><bean:write name="n" property="notice_title"/></a></td><td><bean:write name="n" property="reg_dt"/></td></tr>
</logic:iterate>
</table>
</body>
</html>
