<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>제공업체 상세</h3>
<logic:present name="CPINFO_DETAIL">
<table border="1">
<tr><th>업체코드</th><td><bean:write name="CPINFO_DETAIL" property="cp_code"/></td></tr>
<tr><th>업체명</th><td><bean:write name="CPINFO_DETAIL" property="cp_name"/></td></tr>
<tr><th>대표자</th><td><bean:write name="CPINFO_DETAIL" property="cp_owner"/></td></tr>
<tr><th>전화</th><td><bean:write name="CPINFO_DETAIL" property="cp_tel"/></td></tr>
<tr><th>팩스</th><td><bean:write name="CPINFO_DETAIL" property="cp_fax"/></td></tr>
<tr><th>주소</th><td><bean:write name="CPINFO_DETAIL" property="cp_address"/></td></tr>
<tr><th>홈페이지</th><td><bean:write name="CPINFO_DETAIL" property="cp_homepage"/></td></tr>
<tr><th>이메일</th><td><bean:write name="CPINFO_DETAIL" property="cp_email"/></td></tr>
<tr><th>비고</th><td><bean:write name="CPINFO_DETAIL" property="cp_comment"/></td></tr>
</table>
<%@ include file="cfg_cp_operators.jspf" %>
<html:link action="/config/cfg_cp_modify_form" paramId="cp_code" paramName="CPINFO_DETAIL" paramProperty="cp_code">수정</html:link>
<form action="cfg_cp_delete.iss" method="post">
<input type="hidden" name="cp_code" value="<bean:write name="CPINFO_DETAIL" property="cp_code"/>">
<input type="submit" value="삭제">
</form>
</logic:present>
<a href="cfg_cp_inquiry.iss">목록</a>
</body>
</html>
