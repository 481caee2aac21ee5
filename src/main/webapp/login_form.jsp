<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>ISS 로그인</title></head>
<body>
<h2>국내 인터넷 서비스 통계 (ISS)</h2>
<form method="post" action="<%= request.getContextPath() %>/login_execute.iss" target="_top">
<table>
<tr><th>아이디</th><td><input type="text" name="user_id"></td></tr>
<tr><th>비밀번호</th><td><input type="password" name="user_pwd"></td></tr>
</table>
<input type="submit" value="로그인">
<a href="<%= request.getContextPath() %>/login/user_register_form.iss">사용자 등록</a>
</form>
<h3>공지사항 <a href="<%= request.getContextPath() %>/login/news_list_pop.iss" target="_blank">목록</a></h3>
<table border="1">
<tr><th>제목</th><th>작성자</th><th>등록일</th></tr>
<logic:present name="noticeMainData">
<logic:iterate id="notice" name="noticeMainData">
<tr><td><a href="<%= request.getContextPath() %>/login/news_detail_pop.iss?no=<bean:write name="notice" property="no"/>" target="_blank"><bean:write name="notice" property="notice_title"/></a></td><td><bean:write name="notice" property="user_nm"/></td><td><bean:write name="notice" property="reg_dt"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
