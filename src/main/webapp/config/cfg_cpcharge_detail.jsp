<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="sfx" name="sfx" value=""/>
<html>
<body>
<h3>담당자 상세</h3>
<logic:present name="CPCHARGE_DETAIL">
<table border="1">
<tr><th>담당자명</th><td><bean:write name="CPCHARGE_DETAIL" property="operator_name"/></td></tr>
<tr><th>소속</th><td><bean:write name="CPCHARGE_DETAIL" property="operator_type_name"/></td></tr>
<tr><th>업체</th><td><bean:write name="CPCHARGE_DETAIL" property="cp_code"/> <bean:write name="CPCHARGE_DETAIL" property="cp_name"/></td></tr>
<tr><th>부서</th><td><bean:write name="CPCHARGE_DETAIL" property="charge_team"/></td></tr>
<tr><th>직위</th><td><bean:write name="CPCHARGE_DETAIL" property="charge_position"/></td></tr>
<tr><th>전화</th><td><bean:write name="CPCHARGE_DETAIL" property="charge_tel"/></td></tr>
<tr><th>휴대폰</th><td><bean:write name="CPCHARGE_DETAIL" property="charge_hp"/></td></tr>
<tr><th>이메일</th><td><bean:write name="CPCHARGE_DETAIL" property="charge_email"/></td></tr>
<tr><th>메모</th><td><bean:write name="CPCHARGE_DETAIL" property="charge_memo"/></td></tr>
</table>
<a href="cfg_cpcharge_modify_form<bean:write name="sfx"/>.iss?operator_id=<bean:write name="CPCHARGE_DETAIL" property="operator_id"/>">수정</a>
<form action="cfg_cpcharge_delete<bean:write name="sfx"/>.iss" method="post">
<input type="hidden" name="operator_id" value="<bean:write name="CPCHARGE_DETAIL" property="operator_id"/>">
<input type="hidden" name="operator_name" value="<bean:write name="CPCHARGE_DETAIL" property="operator_name"/>">
<input type="hidden" name="operator_type" value="<bean:write name="CPCHARGE_DETAIL" property="operator_type"/>">
<input type="hidden" name="cp_code" value="<bean:write name="CPCHARGE_DETAIL" property="cp_code"/>">
<input type="submit" value="삭제">
</form>
<html:link page='<%= "/config/cfg_cpcharge_inquiry" + sfx + ".iss" %>' paramId="cp_code" paramName="CPCHARGE_DETAIL" paramProperty="cp_code">목록</html:link>
</logic:present>
</body>
</html>
