<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>오류</h3>
<p><bean:message name="ERROR_CODE"/></p>
<logic:present name="ERROR_URL"><a href="<bean:write name="ERROR_URL"/>">돌아가기</a></logic:present>
<logic:present name="RETURN_URL"><a href="<bean:write name="RETURN_URL"/>">돌아가기</a></logic:present>
</body>
</html>
