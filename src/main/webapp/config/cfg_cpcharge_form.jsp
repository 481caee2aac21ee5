<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="sfx" name="sfx" value=""/>
<bean:parameter id="cpc" name="cp_code" value=""/>
<% com.telsatro.iss.config.CfgCpCharge_DTO dto = (com.telsatro.iss.config.CfgCpCharge_DTO)request.getAttribute("CPCHARGE_DETAIL");
	String ot = dto == null ? "" : dto.getOperator_type();
	pageContext.setAttribute("cpv", dto == null || dto.getCp_code() == null ? cpc : dto.getCp_code()); %>
<html>
<body>
<logic:notPresent name="CPCHARGE_DETAIL">
<h3>담당자 등록</h3>
<form action="cfg_cpcharge_regist<bean:write name="sfx"/>.iss" method="post">
</logic:notPresent>
<logic:present name="CPCHARGE_DETAIL">
<h3>담당자 수정</h3>
<form action="cfg_cpcharge_modify<bean:write name="sfx"/>.iss" method="post">
<input type="hidden" name="operator_id" value="<bean:write name="CPCHARGE_DETAIL" property="operator_id"/>">
</logic:present>
<table border="1">
<tr><th>담당자명</th><td><input type="text" name="operator_name" value="<bean:write name="CPCHARGE_DETAIL" property="operator_name" ignore="true"/>"></td></tr>
<tr><th>소속</th><td><select name="operator_type">
<option value="KTF_OPER" <%= "KTF_OPER".equals(ot) ? "selected" : "" %>>KTF운영팀</option>
<option value="KTF_BIZ" <%= "KTF_BIZ".equals(ot) ? "selected" : "" %>>KTF사업팀</option>
<option value="CP" <%= "CP".equals(ot) ? "selected" : "" %>>CP</option>
</select></td></tr>
<logic:equal name="sfx" value="">
<tr><th>업체코드</th><td><input type="text" name="cp_code" value="<bean:write name="cpv"/>"></td></tr>
</logic:equal>
<logic:notEqual name="sfx" value="">
<input type="hidden" name="cp_code" value="<bean:write name="cpv"/>">
</logic:notEqual>
<tr><th>부서</th><td><input type="text" name="charge_team" value="<bean:write name="CPCHARGE_DETAIL" property="charge_team" ignore="true"/>"></td></tr>
<tr><th>직위</th><td><input type="text" name="charge_position" value="<bean:write name="CPCHARGE_DETAIL" property="charge_position" ignore="true"/>"></td></tr>
<tr><th>전화</th><td><input type="text" name="charge_tel" value="<bean:write name="CPCHARGE_DETAIL" property="charge_tel" ignore="true"/>"></td></tr>
<tr><th>휴대폰</th><td><input type="text" name="charge_hp" value="<bean:write name="CPCHARGE_DETAIL" property="charge_hp" ignore="true"/>"></td></tr>
<tr><th>이메일</th><td><input type="text" name="charge_email" value="<bean:write name="CPCHARGE_DETAIL" property="charge_email" ignore="true"/>"></td></tr>
<tr><th>메모</th><td><textarea name="charge_memo"><bean:write name="CPCHARGE_DETAIL" property="charge_memo" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="저장">
</form>
<html:link page='<%= "/config/cfg_cpcharge_inquiry" + sfx + ".iss" %>' paramId="cp_code" paramName="cpv">목록</html:link>
</body>
</html>
