<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<logic:present name="MENU_GROUP"><h4><bean:write name="MENU_GROUP" property="menu_group_nm"/></h4></logic:present>
<logic:present name="MENU_ITEM_LIST">
<ul>
<logic:iterate id="item" name="MENU_ITEM_LIST">
<logic:equal name="item" property="menu_item_level" value="2"><li><b><bean:write name="item" property="menu_item_nm"/></b></li></logic:equal>
<logic:notEqual name="item" property="menu_item_level" value="2"><li>&nbsp;&nbsp;<a href="<bean:write name="item" property="menu_item_url"/>" target="center"><bean:write name="item" property="menu_item_nm"/></a></li></logic:notEqual>
</logic:iterate>
</ul>
</logic:present>
</body>
</html>
