<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<body>
<h3>세션이 만료되었습니다.</h3>
<p><a href="<%= request.getContextPath() %>/login.iss" target="_top">다시 로그인하십시오.</a></p>
</body>
</html>
