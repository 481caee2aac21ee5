<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>통계 컬럼 등록</h3>
<html:form action="/config/cfg_stat_column_info_insert" method="post">
<table border="1">
<tr><th>컬럼명</th><td><html:text property="col_name"/></td></tr>
<tr><th>별칭</th><td><html:text property="alias"/></td></tr>
<tr><th>길이</th><td><html:text property="len"/></td></tr>
<tr><th>데이터유형</th><td><html:select property="data_type"><html:option value="1">코드</html:option><html:option value="2">수치</html:option></html:select></td></tr>
<tr><th>포맷</th><td><html:text property="format"/></td></tr>
<tr><th>특수컬럼</th><td><html:select property="special_type"><html:option value="0">일반</html:option><html:option value="1">특수 (SUB_ 컬럼 함께 등록)</html:option></html:select></td></tr>
<tr><th>코드구분</th><td><html:select property="code_category"><html:option value="">없음</html:option><html:optionsCollection name="CATEGORY_LIST" value="code_category" label="code_category"/></html:select></td></tr>
</table>
<input type="submit" value="등록">
</html:form>
<a href="<%= request.getContextPath() %>/config/cfg_stat_column_info_inquiry.iss">목록</a>
</body>
</html>
