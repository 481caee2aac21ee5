<%@ include file="/common/taglibs.jsp" %><% String act = "/main/news_list.iss"; %>
<html>
<head><title>공지사항</title></head>
<body>
<h3>공지사항</h3>
<%@ include file="news_paging.jspf" %>
<table border="1">
<tr><th>번호</th><th>제목</th><th>작성자</th><th>등록일</th><th>조회수</th></tr>
<logic:iterate id="n" name="notice_list">
<tr><td><bean:write name="n" property="no"/></td>
<td><a href="<%= request.getContextPath() %>/main/news_detail.iss?no=<bean:write name="n" property="no"/>&cur_pageno=<%= cur %><%= q %>"><bean:write name="n" property="notice_title"/></a></td>
<td><bean:write name="n" property="user_nm"/></td><td><bean:write name="n" property="reg_dt"/></td><td><bean:write name="n" property="read_cnt"/></td></tr>
</logic:iterate>
</table>
<p><a href="<%= request.getContextPath() %>/main/news_insert_form.iss">글쓰기</a></p>
</body>
</html>
