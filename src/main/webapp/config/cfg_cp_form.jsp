<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<logic:notPresent name="CPINFO_DETAIL">
<h3>제공업체 등록</h3>
<form action="cfg_cp_regist.iss" method="post">
<table border="1">
<tr><th>업체코드</th><td><input type="text" name="cp_code">
<input type="submit" formaction="cfg_cp_code_check_p.iss" formtarget="cp_code_check" value="코드 확인"></td></tr>
</logic:notPresent>
<logic:present name="CPINFO_DETAIL">
<h3>제공업체 수정</h3>
<form action="cfg_cp_modify.iss" method="post">
<table border="1">
<tr><th>업체코드</th><td><bean:write name="CPINFO_DETAIL" property="cp_code"/>
<input type="hidden" name="cp_code" value="<bean:write name="CPINFO_DETAIL" property="cp_code"/>"></td></tr>
</logic:present>
<tr><th>업체명</th><td><input type="text" name="cp_name" value="<bean:write name="CPINFO_DETAIL" property="cp_name" ignore="true"/>"></td></tr>
<tr><th>대표자</th><td><input type="text" name="cp_owner" value="<bean:write name="CPINFO_DETAIL" property="cp_owner" ignore="true"/>"></td></tr>
<tr><th>전화</th><td><input type="text" name="cp_tel" value="<bean:write name="CPINFO_DETAIL" property="cp_tel" ignore="true"/>"></td></tr>
<tr><th>팩스</th><td><input type="text" name="cp_fax" value="<bean:write name="CPINFO_DETAIL" property="cp_fax" ignore="true"/>"></td></tr>
<tr><th>주소</th><td><input type="text" name="cp_address" value="<bean:write name="CPINFO_DETAIL" property="cp_address" ignore="true"/>"></td></tr>
<tr><th>홈페이지</th><td><input type="text" name="cp_homepage" value="<bean:write name="CPINFO_DETAIL" property="cp_homepage" ignore="true"/>"></td></tr>
<tr><th>이메일</th><td><input type="text" name="cp_email" value="<bean:write name="CPINFO_DETAIL" property="cp_email" ignore="true"/>"></td></tr>
<tr><th>비고</th><td><textarea name="cp_comment"><bean:write name="CPINFO_DETAIL" property="cp_comment" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="저장">
</form>
<logic:notPresent name="CPINFO_DETAIL">
<a href="cfg_cpcharge_inquiry_p.iss" target="cpcharge_p">담당자 추가/수정/삭제</a> (저장할 때 업체 담당자로 등록됩니다)
</logic:notPresent>
<logic:present name="CPINFO_DETAIL">
<%@ include file="cfg_cp_operators.jspf" %>
<html:link action="/config/cfg_cpcharge_inquiry_p_real" paramId="cp_code" paramName="CPINFO_DETAIL" paramProperty="cp_code" target="cpcharge_p">담당자 추가/수정/삭제</html:link>
</logic:present>
<a href="cfg_cp_inquiry.iss">목록</a>
</body>
</html>
