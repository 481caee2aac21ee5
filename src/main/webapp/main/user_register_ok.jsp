<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>사용자 등록</h3>
<p>등록을 신청했습니다. 관리자가 승인한 뒤에 로그인할 수 있습니다.</p>
<p><a href="<%= request.getContextPath() %>/login.iss">로그인</a></p>
</body>
</html>
