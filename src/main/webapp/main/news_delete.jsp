<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>공지사항 삭제</title></head>
<body>
<h3>공지사항 삭제</h3>
<html:form action="/main/news_delete">
<html:hidden property="no"/><html:hidden property="cur_pageno"/><html:hidden property="search_condition"/><html:hidden property="prompt_content"/>
비밀번호 <html:password property="user_pwd"/> <html:submit value="삭제"/>
<a href="<%= request.getContextPath() %>/main/news_list.iss">목록</a>
</html:form>
</body>
</html>
