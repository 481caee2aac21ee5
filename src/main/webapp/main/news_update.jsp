<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>공지사항 수정</title></head>
<body>
<h3>공지사항 수정</h3>
<html:form action="/main/news_update">
<html:hidden property="no"/><html:hidden property="user_id"/>
<html:hidden property="cur_pageno"/><html:hidden property="search_condition"/><html:hidden property="prompt_content"/>
<table border="1">
<tr><th>제목</th><td><html:text property="notice_title" size="60"/></td></tr>
<tr><th>작성자</th><td><bean:write name="user_nm"/></td></tr>
<%@ include file="news_fields.jspf" %>
</table>
<html:submit value="수정"/> <a href="<%= request.getContextPath() %>/main/news_list.iss">목록</a>
</html:form>
</body>
</html>
