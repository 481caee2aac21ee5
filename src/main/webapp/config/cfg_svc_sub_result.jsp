<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="p_svc_id" name="svc_id" value=""/>
<html>
<head><title>하위 서비스</title></head>
<body>
<h3>하위 서비스</h3>
<logic:equal name="RESULT" value="success"><p>처리되었습니다.</p></logic:equal>
<logic:notEqual name="RESULT" value="success">
<logic:present name="ERROR_CODE"><p><bean:message name="ERROR_CODE"/></p></logic:present>
<logic:notPresent name="ERROR_CODE"><p>처리에 실패했습니다.</p></logic:notPresent>
</logic:notEqual>
<html:link page="/config/cfg_service_modify_form.iss" paramId="svc_id" paramName="p_svc_id">서비스 수정 화면으로</html:link>
</body>
</html>
