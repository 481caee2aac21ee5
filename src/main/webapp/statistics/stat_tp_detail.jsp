<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>통계 유형 상세</h3>
<logic:present name="result">수정되었습니다.</logic:present>
<table border="1">
<tr><th>아이디</th><td><bean:write name="statTpForm" property="stat_tp_id"/></td></tr>
<tr><th>유형명</th><td><bean:write name="statTpForm" property="stat_tp_nm"/></td></tr>
<tr><th>관리 URL</th><td><bean:write name="statTpForm" property="admin_url"/></td></tr>
<tr><th>템플릿</th><td><bean:write name="statTpForm" property="template"/></td></tr>
<tr><th>설명</th><td><bean:write name="statTpForm" property="stat_tp_desc"/></td></tr>
</table>
<html:form action="/statistics/stat_page_type_update_form">
<html:hidden property="stat_tp_id"/><html:hidden property="cur_pageno"/><html:hidden property="search_stat_tp_nm"/>
<input type="submit" value="수정">
</html:form>
<html:form action="/statistics/stat_page_type_delete">
<html:hidden property="stat_tp_id"/>
<input type="submit" value="삭제">
</html:form>
<a href="/iss/statistics/stat_page_type_inquery.iss?cur_pageno=<bean:write name="statTpForm" property="cur_pageno"/>">목록</a>
</body>
</html>
