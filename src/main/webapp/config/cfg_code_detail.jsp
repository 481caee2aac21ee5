<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>코드 상세</h3>
<table border="1">
<tr><th>코드구분</th><td><bean:write name="cfgCodeForm" property="code_category"/></td></tr>
<tr><th>코드</th><td><bean:write name="cfgCodeForm" property="code"/></td></tr>
<tr><th>코드명</th><td><bean:write name="cfgCodeForm" property="name"/></td></tr>
<tr><th>코드유형</th><td><bean:write name="cfgCodeForm" property="code_type"/></td></tr>
<tr><th>출처</th><td><bean:write name="cfgCodeForm" property="source"/></td></tr>
<tr><th>설명</th><td><bean:write name="cfgCodeForm" property="code_desc"/></td></tr>
</table>
<html:form action="/config/cfg_code_update_form" method="get">
<html:hidden property="code_category"/><html:hidden property="code"/><html:hidden property="code_type"/>
<html:hidden property="code_category_search"/><html:hidden property="code_search"/><html:hidden property="name_search"/><html:hidden property="cur_pageno"/>
<input type="submit" value="수정">
</html:form>
<html:form action="/config/cfg_code_delete" method="post">
<html:hidden property="code_category"/><html:hidden property="code"/><html:hidden property="code_type"/>
<input type="submit" value="삭제">
</html:form>
<html:form action="/config/cfg_code_inquiry" method="get">
<html:hidden property="code_category_search"/><html:hidden property="code_search"/><html:hidden property="name_search"/><html:hidden property="cur_pageno"/>
<input type="submit" value="목록">
</html:form>
</body>
</html>
