<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="category_search" name="code_category_search" value=""/>
<bean:parameter id="code_search" name="code_search" value=""/>
<bean:parameter id="name_search" name="name_search" value=""/>
<html>
<body>
<h3>코드 관리</h3>
<form method="get" action="<%= request.getContextPath() %>/config/cfg_code_inquiry.iss">
코드구분 <select name="code_category_search"><option value="">전체</option>
<logic:iterate id="c" name="CATEGORY_LIST"><option value="<bean:write name="c" property="code_category"/>"<logic:equal name="c" property="code_category" value="<%= category_search.toUpperCase() %>"> selected</logic:equal>><bean:write name="c" property="code_category"/></option></logic:iterate>
</select>
코드 <input type="text" name="code_search" value="<bean:write name="code_search"/>">
코드명 <input type="text" name="name_search" value="<bean:write name="name_search"/>">
<input type="submit" value="검색">
<p>전체 <bean:write name="total_rec_cnt"/>건</p>
<table border="1">
<tr><th>번호</th><th>코드구분</th><th>코드</th><th>코드명</th><th>코드유형</th><th>출처</th><th>설명</th></tr>
<logic:iterate id="code" name="CODE_LIST" type="com.telsatro.iss.config.CfgCode_DTO">
<tr><td><bean:write name="code" property="rnum"/></td><td><bean:write name="code" property="code_category"/></td>
<td><a href="<%= request.getContextPath() %>/config/cfg_code_detail.iss?code_category=<%= java.net.URLEncoder.encode(code.getCode_category(), "UTF-8") %>&amp;code=<%= java.net.URLEncoder.encode(code.getCode(), "UTF-8") %>&amp;code_type=<%= java.net.URLEncoder.encode(code.getCode_type(), "UTF-8") %>"><bean:write name="code" property="code"/></a></td>
<td><bean:write name="code" property="name"/></td><td><bean:write name="code" property="code_type"/></td><td><bean:write name="code" property="source"/></td><td><bean:write name="code" property="code_desc"/></td></tr>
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
<a href="<%= request.getContextPath() %>/config/cfg_code_regist_form.iss">코드 등록</a>
</body>
</html>
