<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>메뉴 그룹 상세</h3>
<logic:iterate id="grp" name="group_info" length="1">
<form action="/iss/statistics/stat_grp_update.iss" method="post">
<input type="hidden" name="menu_group_id" value="<bean:write name="grp" property="menu_group_id"/>">
<table border="1">
<tr><th>아이디</th><td><bean:write name="grp" property="menu_group_id"/></td></tr>
<tr><th>그룹명</th><td><input type="text" name="menu_group_nm" size="40" value="<bean:write name="grp" property="menu_group_nm"/>"></td></tr>
<tr><th>이미지 URL</th><td><input type="text" name="menu_group_img_url" size="60" value="<bean:write name="grp" property="menu_group_img_url"/>"></td></tr>
<tr><th>ON 이미지 URL</th><td><input type="text" name="menu_group_img_on_url" size="60" value="<bean:write name="grp" property="menu_group_img_on_url"/>"></td></tr>
<tr><th>OFF 이미지 URL</th><td><input type="text" name="menu_group_img_off_url" size="60" value="<bean:write name="grp" property="menu_group_img_off_url"/>"></td></tr>
<tr><th>플랫폼</th><td><%@ include file="/statistics/stt_grp_platform.jspf" %></td></tr>
<tr><th>설명</th><td><textarea name="menu_group_desc" cols="60" rows="4"><bean:write name="grp" property="menu_group_desc"/></textarea></td></tr>
</table>
<input type="submit" value="수정">
</form>
<form action="/iss/statistics/stat_grp_delete.iss" method="post">
<input type="hidden" name="menu_group_id" value="<bean:write name="grp" property="menu_group_id"/>">
<input type="hidden" name="menu_group_nm" value="<bean:write name="grp" property="menu_group_nm"/>">
<input type="submit" value="삭제">
</form>
</logic:iterate>
<h4>포함된 통계 페이지</h4>
<table border="1">
<tr><th>번호</th><th>페이지 아이디</th><th>페이지명</th><th>설명</th></tr>
<logic:iterate id="pg" name="page_info">
<tr><td><bean:write name="pg" property="rownum"/></td><td><bean:write name="pg" property="page_id"/></td><td><bean:write name="pg" property="page_nm"/></td><td><bean:write name="pg" property="page_desc"/></td></tr>
</logic:iterate>
</table>
<a href="/iss/statistics/stat_grp_ifr.iss">목록</a>
</body>
</html>
