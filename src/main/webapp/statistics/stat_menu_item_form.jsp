<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>메뉴 항목 수정</h3>
<form action="/iss/statistics/stat_menu_modify.iss" method="post">
<input type="hidden" name="mode" value="modify">
<input type="hidden" name="menu_item_id" value="<bean:write name="MENU_ITEM" property="menu_item_id"/>">
<input type="hidden" name="menu_group_id" value="<bean:write name="MENU_ITEM" property="menu_group_id"/>">
<input type="hidden" name="menu_subgroup_id" value="<bean:write name="MENU_ITEM" property="menu_subgroup_id"/>">
페이지 ID <bean:write name="MENU_ITEM" property="page_id"/><br>
항목 이름 <input type="text" name="menu_item_nm" value="<bean:write name="MENU_ITEM" property="menu_item_nm"/>"><br>
순서 <input type="text" name="menu_item_seq" value="<bean:write name="MENU_ITEM" property="menu_item_seq"/>"><br>
<input type="submit" value="저장">
</form>
<a href="/iss/statistics/stat_page_create_menu.iss">메뉴 관리</a>
</body>
</html>
