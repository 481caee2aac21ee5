<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>담당자 관리</h3>
<form action="cfg_cpcharge_inquiry.iss" method="post">
업체코드 <input type="text" name="cp_code_sch" value="<bean:write name="cfgCpChargeForm" property="cp_code_sch"/>">
업체명 <input type="text" name="cp_name_sch" value="<bean:write name="cfgCpChargeForm" property="cp_name_sch"/>">
담당자명 <input type="text" name="operator_name_sch" value="<bean:write name="cfgCpChargeForm" property="operator_name_sch"/>">
<input type="submit" value="조회">
</form>
<p>전체 <bean:write name="total_rec_cnt"/>건</p>
<table border="1">
<tr><th>번호</th><th>업체코드</th><th>업체명</th><th>담당자명</th><th>소속</th><th>부서</th><th>전화</th><th>이메일</th></tr>
<logic:iterate id="op" name="CPCHARGE_LIST">
<tr><td><bean:write name="op" property="rnum"/></td><td><bean:write name="op" property="cp_code"/></td><td><bean:write name="op" property="cp_name"/></td>
<td><a href="cfg_cpcharge_detail.iss?operator_id=<bean:write name="op" property="operator_id"/>"><bean:write name="op" property="operator_name"/></a></td>
<td><bean:write name="op" property="operator_type"/></td><td><bean:write name="op" property="charge_team"/></td>
<td><bean:write name="op" property="charge_tel"/></td><td><bean:write name="op" property="charge_email"/></td></tr>
</logic:iterate>
</table>
<% String pageUrl = "cfg_cpcharge_inquiry.iss?"; String[] pageKeep = { "cp_code_sch", "cp_name_sch", "operator_name_sch" }; %>
<%@ include file="cfg_cp_paging.jspf" %>
<a href="cfg_cpcharge_regist_form.iss">담당자 등록</a>
</body>
</html>
