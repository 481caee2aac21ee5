<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>공지사항</title></head>
<body>
<h3>공지사항</h3>
<%@ include file="news_view.jspf" %>
<p><a href="<%= request.getContextPath() %>/login/news_list_pop.iss">목록</a></p>
</body>
</html>
