<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="col_name_search" name="col_name_search" value=""/>
<bean:parameter id="data_type_search" name="data_type_search" value=""/>
<bean:parameter id="alias_search" name="alias_search" value=""/>
<html>
<body>
<h3>통계 컬럼 관리</h3>
<form method="get" action="<%= request.getContextPath() %>/config/cfg_stat_column_info_inquiry.iss">
컬럼명 <input type="text" name="col_name_search" value="<bean:write name="col_name_search"/>">
데이터유형 <select name="data_type_search"><option value="">전체</option>
<logic:iterate id="t" name="DATA_TYPE"><option value="<bean:write name="t" property="data_type"/>"<logic:equal name="t" property="data_type" value="<%= data_type_search %>"> selected</logic:equal>><logic:equal name="t" property="data_type" value="1">코드</logic:equal><logic:equal name="t" property="data_type" value="2">수치</logic:equal></option></logic:iterate>
</select>
별칭 <input type="text" name="alias_search" value="<bean:write name="alias_search"/>">
<input type="submit" value="검색">
<p>전체 <bean:write name="total_rec_cnt"/>건</p>
<table border="1">
<tr><th>번호</th><th>컬럼명</th><th>별칭</th><th>길이</th><th>데이터유형</th><th>포맷</th><th>특수컬럼</th><th>코드구분</th></tr>
<logic:iterate id="col" name="COLUMN_LIST">
<tr><td><bean:write name="col" property="rnum"/></td>
<td><a href="<%= request.getContextPath() %>/config/cfg_stat_column_info_detail.iss?col_name=<bean:write name="col" property="col_name"/>"><bean:write name="col" property="col_name"/></a></td>
<td><bean:write name="col" property="alias"/></td><td><bean:write name="col" property="len"/></td>
<td><logic:equal name="col" property="data_type" value="1">코드</logic:equal><logic:equal name="col" property="data_type" value="2">수치</logic:equal></td>
<td><bean:write name="col" property="format"/></td><td><logic:equal name="col" property="special_type" value="1">특수</logic:equal></td><td><bean:write name="col" property="code_category"/></td></tr>
</logic:iterate>
</table>
<p>페이지
<%
	int total = Integer.parseInt((String) request.getAttribute("total_rec_cnt"));
	int max = Integer.parseInt((String) request.getAttribute("MAX_LINE"));
	for (int p = 1; p <= (total + max - 1) / max; p++) {
		if (String.valueOf(p).equals(request.getAttribute("cur_pageno"))) { %><b><%= p %></b> <% } else { %><input type="submit" name="cur_pageno" value="<%= p %>"> <% }
	}
%>
</p>
</form>
<a href="<%= request.getContextPath() %>/config/cfg_stat_column_info_insert_form.iss">컬럼 등록</a>
</body>
</html>
