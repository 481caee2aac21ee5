<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<body>
<h3>접근 권한이 없습니다.</h3>
<p>이 화면을 사용할 권한이 없습니다. 관리자에게 문의하십시오.</p>
</body>
</html>
