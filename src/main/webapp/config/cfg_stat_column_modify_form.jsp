<%@ include file="/common/taglibs.jsp" %>
<bean:define id="dto" name="Column_DETAIL" type="com.telsatro.iss.config.CfgStatColumn_DTO"/>
<html>
<body>
<h3>통계 컬럼 수정</h3>
<html:form action="/config/cfg_stat_column_info_modify" method="post">
<html:hidden property="col_name" value="<%= dto.getCol_name() %>"/>
<table border="1">
<tr><th>컬럼명</th><td><bean:write name="dto" property="col_name"/></td></tr>
<tr><th>별칭</th><td><html:text property="alias" value="<%= dto.getAlias() %>"/></td></tr>
<tr><th>길이</th><td><html:text property="len" value="<%= String.valueOf(dto.getLen()) %>"/></td></tr>
<tr><th>데이터유형</th><td><html:select property="data_type" value="<%= String.valueOf(dto.getData_type()) %>"><html:option value="1">코드</html:option><html:option value="2">수치</html:option></html:select></td></tr>
<tr><th>포맷</th><td><html:text property="format" value="<%= dto.getFormat() %>"/></td></tr>
<tr><th>특수컬럼</th><td><html:select property="special_type" value="<%= String.valueOf(dto.getSpecial_type()) %>"><html:option value="0">일반</html:option><html:option value="1">특수 (SUB_ 컬럼 함께 등록)</html:option></html:select></td></tr>
<tr><th>코드구분</th><td><html:select property="code_category" value='<%= dto.getCode_category() == null ? "" : dto.getCode_category() %>'><html:option value="">없음</html:option><html:optionsCollection name="CATEGORY_LIST" value="code_category" label="code_category"/></html:select></td></tr>
</table>
<input type="submit" value="수정">
</html:form>
</body>
</html>
