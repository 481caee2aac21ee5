<%@ include file="/common/taglibs.jsp" %><% String ctx = request.getContextPath(); %>
<html>
<body>
<b>서비스</b> |
<logic:iterate id="group" name="MENU_GROUP_LIST">
<a href="<%= ctx %>/left_menu.iss?menu_group_id=<bean:write name="group" property="menu_group_id"/>" target="left"><bean:write name="group" property="menu_group_nm"/></a> |
</logic:iterate>
<logic:equal name="MANG_MENU_PERM" value="Y"><a href="<%= ctx %>/top_menu.iss?menu_group_type=<bean:write name="MENU_GROUP_TYPE"/>">관리 메뉴</a> |</logic:equal>
<a href="<%= ctx %>/logout.iss" target="_top">로그아웃</a>
</body>
</html>
