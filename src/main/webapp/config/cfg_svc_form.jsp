<%@ include file="/common/taglibs.jsp" %>
<%@ page import="java.util.*,com.telsatro.iss.config.CfgSvc_DTO" %>
<bean:parameter id="p_svc_code" name="svc_code" value=""/>
<%
	// 등록(SVC_DETAIL 없음)과 수정(SVC_DETAIL 있음)이 함께 쓰는 화면
	CfgSvc_DTO dto = (CfgSvc_DTO) request.getAttribute("SVC_DETAIL");
	boolean modify = dto != null;
	if (!modify) dto = new CfgSvc_DTO();
	String open_date = dto.getOpen_date() == null ? "" : dto.getOpen_date().replace('/', '-');
	Set ktf_ids = new HashSet();
	Vector ktf = (Vector) request.getAttribute("KTF_OPERATOR");
	for (int i = 0; ktf != null && i < ktf.size(); i++) ktf_ids.add(String.valueOf(((CfgSvc_DTO) ktf.get(i)).getKtf_operator_id()));
	pageContext.setAttribute("svc", dto);
	String[][] yn = { { "in_out_svc", "내부/외부", "I", "내부", "O", "외부" }, { "bill_status", "과금 여부", "Y", "과금", "N", "무료" }, { "is_editable", "수정 가능", "Y", "가능", "N", "불가" } };
%>
<html>
<head><title>서비스 <%= modify ? "수정" : "등록" %></title></head>
<body>
<h3>서비스 <%= modify ? "수정" : "등록" %></h3>
<% if (!modify) { %>
<form method="get" action="<%= request.getContextPath() %>/config/cfg_service_code_pop.iss">
서비스 코드 <input type="text" name="svc_code" value="<bean:write name="p_svc_code"/>"> <input type="submit" value="코드 중복 확인">
</form>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/config/<%= modify ? "cfg_service_modify" : "cfg_service_regist" %>.iss">
<table border="1">
<tr><th>서비스명</th><td><input type="text" name="name" value="<bean:write name="svc" property="name" ignore="true"/>"></td></tr>
<tr><th>서비스 코드</th><td>
<% if (modify) { %><bean:write name="svc" property="svc_code"/><input type="hidden" name="svc_id" value="<bean:write name="svc" property="svc_id"/>"><input type="hidden" name="svc_code" value="<bean:write name="svc" property="svc_code"/>">
<% } else { %><input type="text" name="svc_code" value="<bean:write name="p_svc_code"/>"> (등록 시 코드 뒤에 000 이 붙습니다)<% } %></td></tr>
<tr><th>플랫폼</th><td><select name="platform">
<logic:iterate id="pf" name="PLATFORM_LIST"><option value="<bean:write name="pf" property="code"/>"<logic:equal name="pf" property="code" value="<%= String.valueOf(dto.getPlatform()) %>"> selected</logic:equal>><bean:write name="pf" property="name"/></option>
</logic:iterate></select></td></tr>
<tr><th>CP 코드</th><td><input type="text" name="cp_code" value="<bean:write name="svc" property="cp_code" ignore="true"/>"> <bean:write name="svc" property="cp_name" ignore="true"/> <a href="<%= request.getContextPath() %>/config/cfg_cp_inquiry.iss" target="_blank">CP 조회</a></td></tr>
<tr><th>개시일</th><td><input type="text" name="open_date" value="<%= open_date %>"> (YYYY-MM-DD)</td></tr>
<% String[] yn_cur = { dto.getIn_out_svc(), dto.getBill_status(), dto.getIs_editable() };
	for (int i = 0; i < yn.length; i++) { %>
<tr><th><%= yn[i][1] %></th><td><select name="<%= yn[i][0] %>"><option value="<%= yn[i][2] %>"><%= yn[i][3] %></option><option value="<%= yn[i][4] %>"<%= yn[i][4].equals(yn_cur[i]) ? " selected" : "" %>><%= yn[i][5] %></option></select></td></tr>
<% } %>
<tr><th>URL</th><td><input type="text" name="svc_url" value="<bean:write name="svc" property="svc_url" ignore="true"/>"></td></tr>
<tr><th>설명</th><td><textarea name="svc_desc"><bean:write name="svc" property="svc_desc" ignore="true"/></textarea></td></tr>
<tr><th>CP 담당자 ID</th><td><input type="text" name="operator_id" value="<%= dto.getOperator_id() > 0 ? String.valueOf(dto.getOperator_id()) : "" %>"> <bean:write name="svc" property="operator_name" ignore="true"/> <a href="<%= request.getContextPath() %>/config/cfg_cpcharge_inquiry.iss" target="_blank">담당자 조회</a></td></tr>
<tr><th>담당자 전화</th><td><input type="text" name="charge_tel" value="<bean:write name="svc" property="charge_tel" ignore="true"/>"></td></tr>
<tr><th>담당자 휴대폰</th><td><input type="text" name="charge_hp" value="<bean:write name="svc" property="charge_hp" ignore="true"/>"></td></tr>
<tr><th>담당자 이메일</th><td><input type="text" name="charge_email" value="<bean:write name="svc" property="charge_email" ignore="true"/>"></td></tr>
<tr><th>KTF 담당자</th><td>
<logic:iterate id="oper" name="OPER_BIZ_LIST"><bean:define id="oid" name="oper" property="operator_id"/>
<label><input type="checkbox" name="target_table" value="<%= oid %>"<%= ktf_ids.contains(String.valueOf(oid)) ? " checked" : "" %>><bean:write name="oper" property="operator_name"/></label>
</logic:iterate></td></tr>
</table>
<input type="submit" value="<%= modify ? "수정" : "등록" %>">
</form>
<% if (modify) { %>
<h4>하위 서비스</h4>
<table border="1">
<tr><th>서비스 코드</th><th>이름</th><th></th></tr>
<logic:iterate id="sub" name="SVC_LIST_SUB">
<tr><td><bean:write name="sub" property="svc_code"/></td><td><bean:write name="sub" property="name"/></td><td>
<form method="get" action="<%= request.getContextPath() %>/config/cfg_service_sub_modify_form.iss">
<input type="hidden" name="svc_id" value="<bean:write name="sub" property="svc_id"/>"><input type="hidden" name="svc_code" value="<bean:write name="sub" property="svc_code"/>">
<input type="hidden" name="svc_code_org" value="<bean:write name="svc" property="svc_code"/>"><input type="hidden" name="svc_name_org" value="<bean:write name="svc" property="name"/>"><input type="hidden" name="svc_id_org" value="<bean:write name="svc" property="svc_id"/>">
<input type="submit" value="수정"></form>
<form method="post" action="<%= request.getContextPath() %>/config/cfg_service_sub_delete.iss">
<input type="hidden" name="svc_id" value="<bean:write name="sub" property="svc_id"/>"><input type="hidden" name="svc_code" value="<bean:write name="sub" property="svc_code"/>">
<input type="submit" value="삭제"></form>
</td></tr>
</logic:iterate>
</table>
<form method="post" action="<%= request.getContextPath() %>/config/cfg_service_sub_regist.iss">
<input type="hidden" name="svc_id" value="<bean:write name="svc" property="svc_id"/>"><input type="hidden" name="svc_code_org" value="<bean:write name="svc" property="svc_code"/>">
하위 코드 <bean:write name="svc" property="svc_code"/><input type="text" name="svc_code"> 이름 <input type="text" name="name">
<input type="submit" value="하위 서비스 추가">
</form>
<% } %>
<a href="<%= request.getContextPath() %>/config/cfg_service_inquiry.iss">목록</a>
</body>
</html>
