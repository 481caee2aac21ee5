<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>서비스 코드 확인</title></head>
<body>
<h3>서비스 코드 확인</h3>
<form method="get" action="<%= request.getContextPath() %>/config/cfg_service_code_pop.iss">
서비스 코드 <input type="text" name="svc_code" value="<bean:write name="SVC_CODE"/>">
<input type="submit" value="확인">
</form>
<logic:equal name="RESULT" value="success">
<p>[<bean:write name="SVC_CODE"/>] 사용할 수 있는 서비스 코드입니다.</p>
<html:link page="/config/cfg_service_regist_form.iss" paramId="svc_code" paramName="SVC_CODE">이 코드로 서비스 등록</html:link>
</logic:equal>
<logic:notEqual name="RESULT" value="success">
<p>[<bean:write name="SVC_CODE"/>] 이미 등록되었거나 사용할 수 없는 서비스 코드입니다.</p>
</logic:notEqual>
</body>
</html>
