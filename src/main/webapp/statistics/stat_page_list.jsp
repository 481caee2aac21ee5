<%@ include file="/common/taglibs.jsp" %>
<bean:define id="popup" name="pageInqueryForm" property="popup_yn" type="java.lang.String"/>
<html>
<body>
<h3>통계 페이지 목록</h3>
<html:form action="/statistics/stat_page_inquery" method="get">
<html:hidden property="popup_yn"/><html:hidden property="rows"/>
페이지 이름 <html:text property="page_nm"/>
통계 유형 <html:select property="stat_tp_id"><html:option value="">전체</html:option><html:optionsCollection name="TYPE_LIST" label="stat_tp_nm" value="stat_tp_id"/></html:select>
데이터 테이블 <html:text property="table_name"/>
메뉴 등록 <html:select property="reg_yn"><html:option value="">전체</html:option><html:option value="Y">등록</html:option><html:option value="N">미등록</html:option></html:select>
<input type="submit" value="검색">
<p>전체 <bean:write name="PAGE_TOTAL"/>건, 페이지:
<%
	int total = Integer.parseInt((String) request.getAttribute("PAGE_TOTAL"));
	int rows = Integer.parseInt((String) request.getAttribute("PAGE_ROWS"));
	String cur = (String) request.getAttribute("PAGE_CURPAGE");
	for(int i = 1; i <= (total + rows - 1) / rows; i++) {
		if(String.valueOf(i).equals(cur)) { %><b><%= i %></b> <% } else { %><input type="submit" name="page" value="<%= i %>"> <% }
	}
%>
</p>
</html:form>
<table border="1">
<tr><th>번호</th><th>페이지 ID</th><th>페이지 이름</th><th>통계 유형</th><th>데이터 테이블</th><th>메뉴 등록</th><logic:notEqual name="popup" value="Y"><th>삭제</th></logic:notEqual></tr>
<logic:iterate id="row" name="PAGE_LIST">
<tr>
<td><bean:write name="row" property="rownum"/></td>
<td><bean:write name="row" property="page_id"/></td>
<logic:equal name="popup" value="Y"><td><bean:write name="row" property="page_nm"/></td></logic:equal>
<logic:notEqual name="popup" value="Y"><td><a href="/iss/statistics/stat_page_modify_detail.iss?page_id=<bean:write name="row" property="page_id"/>"><bean:write name="row" property="page_nm"/></a></td></logic:notEqual>
<td><bean:write name="row" property="stat_tp_nm"/></td>
<td><bean:write name="row" property="table_name"/></td>
<td><bean:write name="row" property="reg_yn"/></td>
<logic:notEqual name="popup" value="Y"><td><form action="/iss/statistics/stat_page_delete.iss" method="post"><input type="hidden" name="page_id" value="<bean:write name="row" property="page_id"/>"><input type="submit" value="삭제(메뉴 항목 포함)"></form></td></logic:notEqual>
</tr>
</logic:iterate>
</table>
<logic:notEqual name="popup" value="Y"><p><a href="/iss/statistics/stat_page_create.iss">통계 페이지 생성</a> | <a href="/iss/statistics/stat_page_create_menu.iss">메뉴 관리</a></p></logic:notEqual>
</body>
</html>
