<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>사용자 상세</title></head>
<body>
<h3>사용자 상세</h3>
<logic:notPresent name="USER_DETAIL"><p>사용자가 없습니다.</p></logic:notPresent>
<logic:present name="USER_DETAIL">
<table border="1">
<tr><th>아이디</th><td><bean:write name="USER_DETAIL" property="user_id"/></td></tr>
<tr><th>성명</th><td><bean:write name="USER_DETAIL" property="user_name"/></td></tr>
<tr><th>그룹</th><td><bean:write name="USER_DETAIL" property="group_nm"/></td></tr>
<tr><th>이메일</th><td><bean:write name="USER_DETAIL" property="user_email"/></td></tr>
<tr><th>휴대폰</th><td><bean:write name="USER_DETAIL" property="user_hp"/></td></tr>
<tr><th>전화</th><td><bean:write name="USER_DETAIL" property="user_tel"/></td></tr>
<tr><th>소속</th><td><bean:write name="USER_DETAIL" property="user_co"/></td></tr>
<tr><th>부서</th><td><bean:write name="USER_DETAIL" property="user_dept"/></td></tr>
<tr><th>직책</th><td><bean:write name="USER_DETAIL" property="user_pos"/></td></tr>
<tr><th>CP 코드</th><td><bean:write name="USER_DETAIL" property="cp_code"/></td></tr>
<tr><th>승인</th><td><bean:write name="USER_DETAIL" property="ack_flag"/></td></tr>
<tr><th>승인자</th><td><bean:write name="USER_DETAIL" property="ack_id"/></td></tr>
<tr><th>등록일시</th><td><bean:write name="USER_DETAIL" property="user_reg_date"/></td></tr>
</table>
<html:form action="/system/sys_user_modify_form">
<input type="hidden" name="user_id" value="<bean:write name="USER_DETAIL" property="user_id"/>">
<html:hidden property="user_grp_code_sch"/><html:hidden property="user_id_sch"/><html:hidden property="user_name_sch"/><html:hidden property="ack_flag_sch"/><html:hidden property="cur_pageno"/>
<html:submit value="수정"/>
</html:form>
<html:form action="/system/sys_user_delete">
<input type="hidden" name="user_id" value="<bean:write name="USER_DETAIL" property="user_id"/>">
<html:submit value="삭제"/>
</html:form>
</logic:present>
<a href="<%= request.getContextPath() %>/system/sys_user_inquiry.iss">목록</a>
</body>
</html>
