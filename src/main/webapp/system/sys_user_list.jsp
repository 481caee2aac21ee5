<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>사용자 관리</title></head>
<body>
<h3>사용자 관리</h3>
<html:form action="/system/sys_user_inquiry">
그룹 <html:select property="user_grp_code_sch"><html:option value="">전체</html:option><html:options collection="USER_GRP" property="group_cd" labelProperty="group_nm"/></html:select>
아이디 <html:text property="user_id_sch" size="10"/>
성명 <html:text property="user_name_sch" size="10"/>
승인 <html:select property="ack_flag_sch"><html:option value="">전체</html:option><html:option value="Y">승인</html:option><html:option value="N">미승인</html:option></html:select>
<html:submit value="검색"/>
</html:form>
<p>전체 <bean:write name="total_rec_cnt"/>건 <a href="<%= request.getContextPath() %>/system/sys_user_insert_form.iss">사용자 등록</a></p>
<table border="1">
<tr><th>번호</th><th>아이디</th><th>성명</th><th>그룹</th><th>소속</th><th>부서</th><th>이메일</th><th>승인</th><th>등록일</th></tr>
<logic:iterate id="user" name="USER_INFO">
<tr><td><bean:write name="user" property="rnum"/></td>
<td><a href="<%= request.getContextPath() %>/system/sys_user_detail.iss?user_id=<bean:write name="user" property="user_id"/>"><bean:write name="user" property="user_id"/></a></td>
<td><bean:write name="user" property="user_name"/></td><td><bean:write name="user" property="group_nm"/></td>
<td><bean:write name="user" property="user_co"/></td><td><bean:write name="user" property="user_dept"/></td>
<td><bean:write name="user" property="user_email"/></td><td><bean:write name="user" property="ack_flag"/></td>
<td><bean:write name="user" property="user_reg_date"/></td></tr>
</logic:iterate>
</table>
<p>
<%	int total = Integer.parseInt((String) request.getAttribute("total_rec_cnt"));
	int max = Integer.parseInt((String) request.getAttribute("MAX_LINE"));
	String cur = (String) request.getAttribute("cur_pageno");
	for(int i = 1; i <= (total + max - 1) / max; i++) {
		if(String.valueOf(i).equals(cur)) { %>[<%= i %>] <% } else { %><a href="<%= request.getContextPath() %>/system/sys_user_inquiry.iss?cur_pageno=<%= i %>"><%= i %></a> <% }
	} %>
</p>
</body>
</html>
