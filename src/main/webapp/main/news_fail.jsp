<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>공지사항</h3>
<logic:present name="operation"><p>비밀번호가 맞지 않습니다. 공지사항을 삭제하지 않았습니다.</p></logic:present>
<logic:notPresent name="operation"><p>공지사항을 처리하지 못했습니다.</p></logic:notPresent>
<p><a href="<%= request.getContextPath() %>/main/news_list.iss">목록</a></p>
</body>
</html>
