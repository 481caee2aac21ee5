<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>서비스 상세</title></head>
<body>
<h3>서비스 상세</h3>
<logic:notPresent name="SVC_DETAIL"><p>서비스 정보가 없습니다.</p></logic:notPresent>
<logic:present name="SVC_DETAIL">
<table border="1">
<tr><th>서비스명</th><td><bean:write name="SVC_DETAIL" property="name"/></td></tr>
<tr><th>서비스 코드</th><td><bean:write name="SVC_DETAIL" property="svc_code"/></td></tr>
<tr><th>플랫폼</th><td><bean:write name="SVC_DETAIL" property="code_name"/> (<bean:write name="SVC_DETAIL" property="platform"/>)</td></tr>
<tr><th>CP</th><td><bean:write name="SVC_DETAIL" property="cp_name"/> (<bean:write name="SVC_DETAIL" property="cp_code"/>)</td></tr>
<tr><th>개시일</th><td><bean:write name="SVC_DETAIL" property="open_date"/></td></tr>
<tr><th>내부/외부</th><td><bean:write name="SVC_DETAIL" property="in_out_svc"/></td></tr>
<tr><th>과금 여부</th><td><bean:write name="SVC_DETAIL" property="bill_status"/></td></tr>
<tr><th>수정 가능</th><td><bean:write name="SVC_DETAIL" property="is_editable"/></td></tr>
<tr><th>URL</th><td><bean:write name="SVC_DETAIL" property="svc_url"/></td></tr>
<tr><th>설명</th><td><bean:write name="SVC_DETAIL" property="svc_desc"/></td></tr>
<tr><th>CP 담당자</th><td><bean:write name="SVC_DETAIL" property="operator_name"/> / <bean:write name="SVC_DETAIL" property="charge_tel"/> / <bean:write name="SVC_DETAIL" property="charge_hp"/> / <bean:write name="SVC_DETAIL" property="charge_email"/></td></tr>
</table>
<h4>KTF 담당자</h4>
<table border="1">
<tr><th>이름</th><th>전화</th><th>이메일</th></tr>
<logic:iterate id="oper" name="KTF_OPERATOR">
<tr><td><bean:write name="oper" property="ktf_operator_name"/></td><td><bean:write name="oper" property="charge_tel"/></td><td><bean:write name="oper" property="charge_email"/></td></tr>
</logic:iterate>
</table>
<a href="<%= request.getContextPath() %>/config/cfg_service_modify_form.iss?svc_id=<bean:write name="SVC_DETAIL" property="svc_id"/>">수정</a>
<form method="post" action="<%= request.getContextPath() %>/config/cfg_service_delete.iss">
<input type="hidden" name="svc_id" value="<bean:write name="SVC_DETAIL" property="svc_id"/>">
<input type="submit" value="삭제">
</form>
</logic:present>
<a href="<%= request.getContextPath() %>/config/cfg_service_inquiry.iss">목록</a>
</body>
</html>
