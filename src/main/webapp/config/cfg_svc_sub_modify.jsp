<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>하위 서비스 수정</title></head>
<body>
<h3>하위 서비스 수정</h3>
<p><bean:write name="svc_name_org" ignore="true"/> (<bean:write name="svc_code_org" ignore="true"/>)</p>
<logic:equal name="RESULT" value="success"><p>수정되었습니다.</p></logic:equal>
<logic:notPresent name="SVC_SUB_DETAIL"><p>하위 서비스 정보가 없습니다.</p></logic:notPresent>
<logic:present name="SVC_SUB_DETAIL">
<form method="post" action="<%= request.getContextPath() %>/config/cfg_service_sub_modify.iss">
<input type="hidden" name="svc_id" value="<bean:write name="SVC_SUB_DETAIL" property="svc_id"/>"><input type="hidden" name="svc_code" value="<bean:write name="SVC_SUB_DETAIL" property="svc_code"/>">
<input type="hidden" name="svc_code_org" value="<bean:write name="svc_code_org" ignore="true"/>"><input type="hidden" name="svc_name_org" value="<bean:write name="svc_name_org" ignore="true"/>"><input type="hidden" name="svc_id_org" value="<bean:write name="svc_id_org" ignore="true"/>">
<table border="1">
<tr><th>서비스 코드</th><td><bean:write name="SVC_SUB_DETAIL" property="svc_code"/></td></tr>
<tr><th>이름</th><td><input type="text" name="name" value="<bean:write name="SVC_SUB_DETAIL" property="name"/>"></td></tr>
</table>
<input type="submit" value="수정">
</form>
<html:link page="/config/cfg_service_modify_form.iss" paramId="svc_id" paramName="SVC_SUB_DETAIL" paramProperty="svc_id">서비스 수정 화면으로</html:link>
</logic:present>
</body>
</html>
