<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="grp_nm" name="grp_nm" value=""/>
<html>
<body>
<h3>메뉴 그룹 관리</h3>
<form action="/iss/statistics/stat_grp_search.iss" method="post">
그룹명 <input type="text" name="grp_nm" value="<bean:write name="grp_nm"/>"><input type="hidden" name="cur_pageno" value="1"> <input type="submit" value="검색">
</form>
<p>전체 <bean:write name="total_rec_cnt"/>건</p>
<table border="1">
<tr><th>번호</th><th>아이디</th><th>그룹명</th><th>설명</th></tr>
<logic:iterate id="grp" name="group_infoAll">
<tr><td><bean:write name="grp" property="rnum"/></td><td><bean:write name="grp" property="menu_group_id"/></td>
<td><a href="/iss/statistics/stat_grp_detail.iss?menu_group_id=<bean:write name="grp" property="menu_group_id"/>"><bean:write name="grp" property="menu_group_nm"/></a></td>
<td><bean:write name="grp" property="menu_group_desc"/></td></tr>
</logic:iterate>
</table>
<p><%
	int total = Integer.parseInt((String)request.getAttribute("total_rec_cnt"));
	int max = Integer.parseInt((String)request.getAttribute("MAX_LINE"));
	String cur = (String)request.getAttribute("cur_pageno");
	String q = java.net.URLEncoder.encode(grp_nm, "UTF-8");
	for(int p = 1; p <= (total + max - 1) / max; p++) {
		if(cur.equals(String.valueOf(p))) { %><b><%= p %></b> <% } else { %><a href="/iss/statistics/stat_grp_search.iss?cur_pageno=<%= p %>&amp;grp_nm=<%= q %>"><%= p %></a> <% }
	} %></p>
<a href="/iss/statistics/stat_grp_insert_form.iss">등록</a>
</body>
</html>
