<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<body>
<h3>국내 인터넷 서비스 통계 (ISS)</h3>
<p>상단 메뉴에서 메뉴 그룹을 선택하십시오.</p>
<p><a href="<%= request.getContextPath() %>/main/news_list.iss">공지사항</a></p>
</body>
</html>
