<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>내 정보</title></head>
<body>
<h3>내 정보</h3>
<logic:present name="USER_DETAIL">
<table border="1">
<tr><th>아이디</th><td><bean:write name="USER_DETAIL" property="user_id"/></td></tr>
<tr><th>성명</th><td><bean:write name="USER_DETAIL" property="user_name"/></td></tr>
<tr><th>그룹</th><td><bean:write name="USER_DETAIL" property="group_nm"/></td></tr>
<tr><th>이메일</th><td><bean:write name="USER_DETAIL" property="user_email"/></td></tr>
<tr><th>휴대폰</th><td><bean:write name="USER_DETAIL" property="user_hp"/></td></tr>
<tr><th>전화</th><td><bean:write name="USER_DETAIL" property="user_tel"/></td></tr>
<tr><th>소속</th><td><bean:write name="USER_DETAIL" property="user_co"/></td></tr>
<tr><th>부서</th><td><bean:write name="USER_DETAIL" property="user_dept"/></td></tr>
<tr><th>직책</th><td><bean:write name="USER_DETAIL" property="user_pos"/></td></tr>
<tr><th>등록일시</th><td><bean:write name="USER_DETAIL" property="user_reg_date"/></td></tr>
<tr><th>메뉴 그룹</th><td><logic:iterate id="menu" name="USER_MENU"><bean:write name="menu" property="menu_group_nm"/><br></logic:iterate></td></tr>
</table>
<a href="<%= request.getContextPath() %>/system/sys_my_info_modify_form.iss?user_id=<bean:write name="USER_DETAIL" property="user_id"/>">수정</a>
</logic:present>
</body>
</html>
