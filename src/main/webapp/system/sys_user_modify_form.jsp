<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>사용자 수정</title></head>
<body>
<h3>사용자 수정</h3>
<html:form action="/system/sys_user_modify">
<html:hidden property="user_grp_code_sch"/><html:hidden property="user_id_sch"/><html:hidden property="user_name_sch"/><html:hidden property="ack_flag_sch"/><html:hidden property="cur_pageno"/>
<table border="1">
<tr><th>아이디</th><td><html:hidden property="user_id" write="true"/></td></tr>
<%@ include file="/system/sys_user_fields.jspf" %>
<tr><th>등록일시</th><td><bean:write name="sysUserForm" property="user_reg_date"/></td></tr>
<tr><th>승인자</th><td><bean:write name="sysUserForm" property="ack_id"/></td></tr>
</table>
<html:submit value="저장"/>
</html:form>
<a href="<%= request.getContextPath() %>/system/sys_user_inquiry.iss">목록</a>
</body>
</html>
