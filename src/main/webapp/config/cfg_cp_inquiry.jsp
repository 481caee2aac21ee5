<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>제공업체 관리</h3>
<form action="cfg_cp_inquiry.iss" method="post">
업체코드 <input type="text" name="cp_code_sch" value="<bean:write name="cfgCpInfoForm" property="cp_code_sch"/>">
업체명 <input type="text" name="cp_name_sch" value="<bean:write name="cfgCpInfoForm" property="cp_name_sch"/>">
<input type="submit" value="조회">
</form>
<p>전체 <bean:write name="total_rec_cnt"/>건</p>
<table border="1">
<tr><th>번호</th><th>업체코드</th><th>업체명</th><th>대표자</th><th>전화</th><th>이메일</th></tr>
<logic:iterate id="cp" name="CP_LIST">
<tr><td><bean:write name="cp" property="rnum"/></td>
<td><html:link action="/config/cfg_cp_detail" paramId="cp_code" paramName="cp" paramProperty="cp_code"><bean:write name="cp" property="cp_code"/></html:link></td>
<td><bean:write name="cp" property="cp_name"/></td><td><bean:write name="cp" property="cp_owner"/></td>
<td><bean:write name="cp" property="cp_tel"/></td><td><bean:write name="cp" property="cp_email"/></td></tr>
</logic:iterate>
</table>
<% String pageUrl = "cfg_cp_inquiry.iss?"; String[] pageKeep = { "cp_code_sch", "cp_name_sch" }; %>
<%@ include file="cfg_cp_paging.jspf" %>
<a href="cfg_cp_regist_form.iss">제공업체 등록</a>
</body>
</html>
