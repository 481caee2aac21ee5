<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>메뉴 그룹 등록</h3>
<form action="/iss/statistics/stat_grp_insert.iss" method="post">
<table border="1">
<tr><th>그룹명</th><td><input type="text" name="menu_group_nm" size="40"></td></tr>
<tr><th>이미지 URL</th><td><input type="text" name="menu_group_img_url" size="60"></td></tr>
<tr><th>ON 이미지 URL</th><td><input type="text" name="menu_group_img_on_url" size="60"></td></tr>
<tr><th>OFF 이미지 URL</th><td><input type="text" name="menu_group_img_off_url" size="60"></td></tr>
<tr><th>플랫폼</th><td><%@ include file="/statistics/stt_grp_platform.jspf" %></td></tr>
<tr><th>설명</th><td><textarea name="menu_group_desc" cols="60" rows="4"></textarea></td></tr>
</table>
<input type="submit" value="저장">
</form>
<a href="/iss/statistics/stat_grp_ifr.iss">목록</a>
</body>
</html>
