<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>메뉴 관리</h3>
<p><a href="/iss/statistics/stat_page_inquery.iss">통계 페이지 목록</a> | <a href="/iss/statistics/stat_page_inquery.iss?popup_yn=Y" target="page_popup">통계 페이지 찾기</a></p>
<logic:iterate id="grp" name="MENU_GROUP_LIST" type="com.telsatro.iss.statistics.MenuGroup_DTO">
<h4><bean:write name="grp" property="menu_group_nm"/> <a href="/iss/statistics/stat_menu_folder.iss?method=insertForm&amp;menu_group_id=<bean:write name="grp" property="menu_group_id"/>">[폴더 추가]</a></h4>
<ul>
<logic:iterate id="item" name="MENU_ITEM_LIST" type="com.telsatro.iss.statistics.MenuItem_DTO">
<logic:equal name="item" property="menu_group_id" value="<%= grp.getMenu_group_id() %>">
<logic:equal name="item" property="menu_item_tp" value="1">
<li><b><bean:write name="item" property="menu_item_nm"/></b> (순서 <bean:write name="item" property="menu_item_seq"/>)
 <a href="/iss/statistics/stat_menu_folder.iss?method=updateForm&amp;menu_item_id=<bean:write name="item" property="menu_item_id"/>">[수정]</a>
 <form action="/iss/statistics/stat_menu_folder.iss" method="post"><input type="hidden" name="method" value="deleteFolder"><input type="hidden" name="menu_item_id" value="<bean:write name="item" property="menu_item_id"/>"><input type="submit" value="폴더 삭제(항목 포함)"></form>
 <form action="/iss/statistics/stat_menu_insert.iss" method="post">
  <input type="hidden" name="menu_group_id" value="<bean:write name="item" property="menu_group_id"/>">
  <input type="hidden" name="menu_subgroup_id" value="<bean:write name="item" property="menu_subgroup_id"/>">
  <input type="hidden" name="menu_item_tp" value="2"><input type="hidden" name="menu_item_level" value="3">
  항목 이름 <input type="text" name="menu_item_nm"> 페이지 ID <input type="text" name="page_id" size="10"> 순서 <input type="text" name="menu_item_seq" size="4" value="0">
  <input type="submit" value="항목 추가">
 </form>
</li>
</logic:equal>
<logic:notEqual name="item" property="menu_item_tp" value="1">
<li>&nbsp;&nbsp;&nbsp;&nbsp;<bean:write name="item" property="menu_item_nm"/> (페이지 <bean:write name="item" property="page_id"/>, 순서 <bean:write name="item" property="menu_item_seq"/>)
 <a href="/iss/statistics/stat_menu_modify.iss?menu_item_id=<bean:write name="item" property="menu_item_id"/>">[수정]</a>
 <form action="/iss/statistics/stat_menu_delete.iss" method="post"><input type="hidden" name="menu_item_id" value="<bean:write name="item" property="menu_item_id"/>"><input type="submit" value="삭제"></form>
</li>
</logic:notEqual>
</logic:equal>
</logic:iterate>
</ul>
</logic:iterate>
</body>
</html>
