<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>공지사항 등록</title></head>
<body>
<h3>공지사항 등록</h3>
<html:form action="/main/news_insert">
<html:hidden property="user_id"/>
<table border="1">
<tr><th>제목</th><td><html:text property="notice_title" size="60"/></td></tr>
<tr><th>작성자</th><td><html:text property="user_nm"/></td></tr>
<%@ include file="news_fields.jspf" %>
<tr><th>비밀번호</th><td><html:password property="user_pwd"/> (삭제할 때 입력합니다)</td></tr>
</table>
<html:submit value="등록"/> <a href="<%= request.getContextPath() %>/main/news_list.iss">목록</a>
</html:form>
</body>
</html>
