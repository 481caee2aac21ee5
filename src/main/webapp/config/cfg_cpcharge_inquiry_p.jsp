<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="sfx" name="sfx" value=""/>
<bean:parameter id="cpc" name="cp_code" value=""/>
<html>
<body>
<h3>담당자 <bean:write name="cpc"/></h3>
<table border="1">
<tr><th>담당자명</th><th>소속</th><th>부서</th><th>직위</th><th>전화</th><th>이메일</th></tr>
<logic:iterate id="op" name="CPCHARGE_LIST">
<tr><td><a href="cfg_cpcharge_detail<bean:write name="sfx"/>.iss?operator_id=<bean:write name="op" property="operator_id"/>"><bean:write name="op" property="operator_name"/></a></td>
<td><bean:write name="op" property="operator_type"/></td><td><bean:write name="op" property="charge_team"/></td>
<td><bean:write name="op" property="charge_position"/></td><td><bean:write name="op" property="charge_tel"/></td>
<td><bean:write name="op" property="charge_email"/></td></tr>
</logic:iterate>
</table>
<% String pageUrl = "cfg_cpcharge_inquiry" + sfx + ".iss?"; String[] pageKeep = { "cp_code" }; %>
<%@ include file="cfg_cp_paging.jspf" %>
<html:link page='<%= "/config/cfg_cpcharge_regist_form" + sfx + ".iss" %>' paramId="cp_code" paramName="cpc">담당자 추가</html:link>
</body>
</html>
