<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>메뉴 폴더 <logic:equal name="MODE" value="insertFolder">등록</logic:equal><logic:equal name="MODE" value="updateFolder">수정</logic:equal></h3>
<form action="/iss/statistics/stat_menu_folder.iss" method="post">
<input type="hidden" name="method" value="<bean:write name="MODE"/>">
<input type="hidden" name="menu_group_id" value="<bean:write name="MENU_ITEM" property="menu_group_id"/>">
<input type="hidden" name="menu_item_id" value="<bean:write name="MENU_ITEM" property="menu_item_id"/>">
폴더 이름 <input type="text" name="menu_item_nm" value="<bean:write name="MENU_ITEM" property="menu_item_nm"/>"><br>
순서 <input type="text" name="menu_item_seq" value="<bean:write name="MENU_ITEM" property="menu_item_seq"/>"><br>
<input type="submit" value="저장">
</form>
<a href="/iss/statistics/stat_page_create_menu.iss">메뉴 관리</a>
</body>
</html>
