<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>통계 유형 관리</h3>
<form action="/iss/statistics/stat_page_type_inquery.iss" method="post">
유형명 <input type="text" name="search_stat_tp_nm" value="<bean:write name="statTpForm" property="search_stat_tp_nm"/>"> <input type="submit" value="검색">
</form>
<p>전체 <bean:write name="total_rec_cnt"/>건</p>
<table border="1">
<tr><th>번호</th><th>아이디</th><th>유형명</th><th>관리 URL</th><th>템플릿</th><th>설명</th></tr>
<logic:iterate id="tp" name="sttTpList">
<tr><td><bean:write name="tp" property="rnum"/></td><td><bean:write name="tp" property="stat_tp_id"/></td>
<td><a href="/iss/statistics/stat_page_type_detail.iss?stat_tp_id=<bean:write name="tp" property="stat_tp_id"/>&amp;cur_pageno=<bean:write name="cur_pageno"/>"><bean:write name="tp" property="stat_tp_nm"/></a></td>
<td><bean:write name="tp" property="admin_url"/></td><td><bean:write name="tp" property="template"/></td><td><bean:write name="tp" property="stat_tp_desc"/></td></tr>
</logic:iterate>
</table>
<p><%
	int total = Integer.parseInt((String)request.getAttribute("total_rec_cnt"));
	int max = Integer.parseInt((String)request.getAttribute("MAX_LINE"));
	String cur = (String)request.getAttribute("cur_pageno");
	for(int p = 1; p <= (total + max - 1) / max; p++) {
		if(cur.equals(String.valueOf(p))) { %><b><%= p %></b> <% } else { %><a href="/iss/statistics/stat_page_type_inquery.iss?cur_pageno=<%= p %>"><%= p %></a> <% }
	} %></p>
<a href="/iss/statistics/stat_page_type_insert_form.iss?cur_pageno=<bean:write name="cur_pageno"/>">등록</a>
</body>
</html>
