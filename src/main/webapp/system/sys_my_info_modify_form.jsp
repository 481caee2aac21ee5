<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>내 정보 수정</title></head>
<body>
<h3>내 정보 수정</h3>
<logic:present name="USER_DETAIL">
<form method="post" action="<%= request.getContextPath() %>/system/sys_my_info_modify.iss">
<input type="hidden" name="user_id" value="<bean:write name="USER_DETAIL" property="user_id"/>">
<input type="hidden" name="user_grp_code" value="<bean:write name="USER_DETAIL" property="user_grp_code"/>">
<input type="hidden" name="ack_flag" value="<bean:write name="USER_DETAIL" property="ack_flag"/>">
<input type="hidden" name="cp_code" value="<bean:write name="USER_DETAIL" property="cp_code"/>">
<table border="1">
<tr><th>아이디</th><td><bean:write name="USER_DETAIL" property="user_id"/></td></tr>
<tr><th>그룹</th><td><bean:write name="USER_DETAIL" property="group_nm"/></td></tr>
<tr><th>비밀번호</th><td><input type="password" name="user_pwd" value="<bean:write name="USER_DETAIL" property="user_pwd"/>"></td></tr>
<tr><th>성명</th><td><input type="text" name="user_name" value="<bean:write name="USER_DETAIL" property="user_name"/>"></td></tr>
<tr><th>이메일</th><td><input type="text" name="user_email" value="<bean:write name="USER_DETAIL" property="user_email"/>"></td></tr>
<tr><th>휴대폰</th><td><input type="text" name="user_hp1" value="<bean:write name="USER_DETAIL" property="user_hp"/>"></td></tr>
<tr><th>전화</th><td><input type="text" name="user_tel1" value="<bean:write name="USER_DETAIL" property="user_tel"/>"></td></tr>
<tr><th>소속</th><td><input type="text" name="user_co" value="<bean:write name="USER_DETAIL" property="user_co"/>"></td></tr>
<tr><th>부서</th><td><input type="text" name="user_dept" value="<bean:write name="USER_DETAIL" property="user_dept"/>"></td></tr>
<tr><th>직책</th><td><input type="text" name="user_pos" value="<bean:write name="USER_DETAIL" property="user_pos"/>"></td></tr>
<tr><th>메뉴 그룹</th><td><logic:iterate id="menu" name="USER_MENU"><input type="checkbox" name="user_menu" value="<bean:write name="menu" property="menu_group_id"/>" checked><bean:write name="menu" property="menu_group_nm"/><br></logic:iterate></td></tr>
</table>
<input type="submit" value="저장">
</form>
</logic:present>
</body>
</html>
