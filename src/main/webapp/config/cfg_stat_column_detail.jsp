<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>통계 컬럼 상세</h3>
<table border="1">
<tr><th>컬럼명</th><td><bean:write name="cfgStatColumnForm" property="col_name"/></td></tr>
<tr><th>별칭</th><td><bean:write name="cfgStatColumnForm" property="alias"/></td></tr>
<tr><th>길이</th><td><bean:write name="cfgStatColumnForm" property="len"/></td></tr>
<tr><th>데이터유형</th><td><logic:equal name="cfgStatColumnForm" property="data_type" value="1">코드</logic:equal><logic:equal name="cfgStatColumnForm" property="data_type" value="2">수치</logic:equal></td></tr>
<tr><th>포맷</th><td><bean:write name="cfgStatColumnForm" property="format"/></td></tr>
<tr><th>특수컬럼</th><td><logic:equal name="cfgStatColumnForm" property="special_type" value="1">특수 (SUB_ 컬럼 있음)</logic:equal><logic:notEqual name="cfgStatColumnForm" property="special_type" value="1">일반</logic:notEqual></td></tr>
<tr><th>코드구분</th><td><bean:write name="cfgStatColumnForm" property="code_category"/></td></tr>
</table>
<html:form action="/config/cfg_stat_column_info_modify_form" method="get">
<html:hidden property="col_name"/>
<input type="submit" value="수정">
</html:form>
<html:form action="/config/cfg_stat_column_info_delete" method="post">
<html:hidden property="col_name"/>
<input type="submit" value="삭제">
</html:form>
<html:form action="/config/cfg_stat_column_info_inquiry" method="get">
<html:hidden property="col_name_search"/><html:hidden property="data_type_search"/><html:hidden property="alias_search"/><html:hidden property="cur_pageno"/>
<input type="submit" value="목록">
</html:form>
</body>
</html>
