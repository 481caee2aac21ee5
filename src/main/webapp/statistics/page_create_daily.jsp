<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>통계 페이지 설정 : <bean:write name="DATA" ignore="true"/></h3>
<script>
// 컬럼을 고르지 않은 조건 행은 보내지 않는다.
function dropEmptyConditions(f) {
	var s = f.getElementsByTagName("select");
	for (var i = 0; i < s.length; i++) {
		if (s[i].name != "cndtn_col_id" || s[i].value != "") continue;
		var e = s[i].parentNode.parentNode.getElementsByTagName("input");
		for (var j = 0; j < e.length; j++) e[j].disabled = true;
		s[i].disabled = true;
	}
	return true;
}
</script>
<form method="post" action="/iss/statistics/stat_page_create_test_daily.iss" onsubmit="return dropEmptyConditions(this)">
<input type="hidden" name="page_id" value="<bean:write name="PAGE_INFO" property="page_id"/>">
<input type="hidden" name="table_id" value="<bean:write name="PAGE_INFO" property="table_id"/>">
<input type="hidden" name="stat_tp" value="<bean:write name="PAGE_INFO" property="stat_tp"/>">
<input type="hidden" name="inqr_end_dt" value="<bean:write name="PAGE_INFO" property="inqr_end_dt"/>">
<table border="1">
<tr><th>페이지 이름</th><td><input type="text" name="page_nm" value="<bean:write name="PAGE_INFO" property="page_nm"/>"></td></tr>
<tr><th>기간</th><td><select name="dt_tp">
	<option value="01" <logic:equal name="PAGE_INFO" property="dt_tp" value="01">selected</logic:equal>>일간</option>
	<option value="02" <logic:equal name="PAGE_INFO" property="dt_tp" value="02">selected</logic:equal>>주간</option>
	<option value="03" <logic:equal name="PAGE_INFO" property="dt_tp" value="03">selected</logic:equal>>월간</option>
	<option value="04" <logic:equal name="PAGE_INFO" property="dt_tp" value="04">selected</logic:equal>>분기</option>
	<option value="05" <logic:equal name="PAGE_INFO" property="dt_tp" value="05">selected</logic:equal>>연간</option></select>
	기간 유형 <select name="dt_tp_usr_input"><option value="N">고정</option><option value="Y" <logic:equal name="PAGE_INFO" property="dt_tp_usr_input" value="Y">selected</logic:equal>>사용자 선택</option></select>
	날짜 <select name="dt_usr_input"><option value="N">고정</option><option value="Y" <logic:equal name="PAGE_INFO" property="dt_usr_input" value="Y">selected</logic:equal>>사용자 입력</option></select>
	전기 대비 <select name="prev_comp"><option value="N">아니오</option><option value="Y" <logic:equal name="PAGE_INFO" property="prev_comp" value="Y">selected</logic:equal>>예</option></select></td></tr>
<tr><th>조회 시작일</th><td><input type="text" name="inqr_begin_dt" value="<bean:write name="statPageForm" property="inqr_begin_dt"/>"> (일간·주간 YYYYMMDD, 월간·분기 YYYYMM, 연간 YYYY)</td></tr>
<tr><th>날짜 컬럼</th><td><bean:define id="dtCol" name="PAGE_INFO" property="dt_col_id" type="java.lang.String"/><select name="dt_col_id"><logic:iterate id="c" name="COLUMN_LIST"><logic:notEqual name="c" property="col_id" value=""><option value="<bean:write name="c" property="col_id"/>" <logic:equal name="c" property="col_id" value="<%= dtCol %>">selected</logic:equal>><bean:write name="c" property="col_name"/></option></logic:notEqual></logic:iterate></select></td></tr>
<tr><th>사용자</th><td><select name="page_user"><option value="1">일반 사용자</option><option value="2" <logic:equal name="PAGE_INFO" property="page_user" value="2">selected</logic:equal>>서브 관리자</option><option value="0" <logic:equal name="PAGE_INFO" property="page_user" value="0">selected</logic:equal>>관리자 전용</option></select></td></tr>
<tr><th>설명</th><td><input type="text" name="page_desc" size="60" value="<bean:write name="PAGE_INFO" property="page_desc"/>"></td></tr>
</table>

<h4>컬럼</h4>
<table border="1">
<tr><th>순서</th><th>컬럼</th><th>항목명</th><th>표(Y/N)</th><th>그래프(Y/N)</th><th>그룹(Y/N)</th><th>함수(SUM, COUNT, MAX, MIN, AVG)</th><th>형식</th><th>사용자 정의 식 (항목명으로)</th></tr>
<logic:notPresent name="CONDITION_LIST">
<logic:iterate id="c" name="COLUMN_LIST" indexId="i">
<tr><td><input type="text" name="seq" size="2" value="<%= i.intValue() + 1 %>"></td>
	<td><bean:write name="c" property="col_name"/><input type="hidden" name="col_id" value="<bean:write name="c" property="col_id"/>"><input type="hidden" name="col_name" value="<bean:write name="c" property="col_name"/>"><input type="hidden" name="data_type" value="<bean:write name="c" property="data_type"/>"><input type="hidden" name="code_category" value="<bean:write name="c" property="code_category"/>"><input type="hidden" name="user_defined_info_yn" value="N"><input type="hidden" name="user_defined_info" value=""></td>
	<td><input type="text" name="field_nm" value="<bean:write name="c" property="alias"/>"></td>
	<td><input type="text" name="table_vsb" size="1" value="Y"></td>
	<td><input type="text" name="graph_vsb" size="1" value="<logic:equal name="c" property="data_type" value="2">Y</logic:equal><logic:notEqual name="c" property="data_type" value="2">N</logic:notEqual>"></td>
	<td><input type="text" name="group_field" size="1" value="<logic:equal name="c" property="data_type" value="1">Y</logic:equal><logic:notEqual name="c" property="data_type" value="1">N</logic:notEqual>"></td>
	<td><input type="text" name="group_func" size="5" value="<logic:equal name="c" property="data_type" value="2">SUM</logic:equal>"></td>
	<td><input type="text" name="format" value="<bean:write name="c" property="format"/>"></td><td></td></tr>
</logic:iterate>
<tr><td><input type="text" name="seq" size="2" value="99"></td>
	<td>(사용자 정의)<input type="hidden" name="col_id" value=""><input type="hidden" name="col_name" value=""><input type="hidden" name="data_type" value=""><input type="hidden" name="code_category" value=""><input type="hidden" name="user_defined_info_yn" value="Y"><input type="hidden" name="group_field" value="N"><input type="hidden" name="group_func" value=""></td>
	<td><input type="text" name="field_nm" value=""></td>
	<td><input type="text" name="table_vsb" size="1" value="N"></td>
	<td><input type="text" name="graph_vsb" size="1" value="N"></td><td></td><td></td>
	<td><input type="text" name="format" value=""></td>
	<td><input type="text" name="user_defined_info" value=""></td></tr>
</logic:notPresent>
<logic:present name="CONDITION_LIST">
<logic:iterate id="c" name="COLUMN_LIST">
<tr><td><input type="text" name="seq" size="2" value="<bean:write name="c" property="seq"/>"></td>
	<td><bean:write name="c" property="col_name"/><input type="hidden" name="col_id" value="<bean:write name="c" property="col_id"/>"><input type="hidden" name="col_name" value="<bean:write name="c" property="col_name"/>"><input type="hidden" name="data_type" value="<bean:write name="c" property="data_type"/>"><input type="hidden" name="code_category" value="<bean:write name="c" property="code_category"/>"><input type="hidden" name="user_defined_info_yn" value="<bean:write name="c" property="user_defined_info_yn"/>"></td>
	<td><input type="text" name="field_nm" value="<bean:write name="c" property="field_nm"/>"></td>
	<td><input type="text" name="table_vsb" size="1" value="<bean:write name="c" property="table_vsb"/>"></td>
	<td><input type="text" name="graph_vsb" size="1" value="<bean:write name="c" property="graph_vsb"/>"></td>
	<td><input type="text" name="group_field" size="1" value="<bean:write name="c" property="group_field"/>"></td>
	<td><input type="text" name="group_func" size="5" value="<bean:write name="c" property="group_func"/>"></td>
	<td><input type="text" name="format" value="<bean:write name="c" property="format"/>"></td>
	<td><logic:equal name="c" property="user_defined_info_yn" value="Y"><input type="text" name="user_defined_info" value="<bean:write name="c" property="user_defined_info"/>"></logic:equal><logic:notEqual name="c" property="user_defined_info_yn" value="Y"><input type="hidden" name="user_defined_info" value=""></logic:notEqual></td></tr>
</logic:iterate>
</logic:present>
</table>

<h4>조건</h4>
<table border="1">
<tr><th>컬럼</th><th>조건 (=, &lt;, &gt;, IN, BETWEEN, LIKE)</th><th>값 (IN: 'a','b' / BETWEEN: a,b)</th><th>사용자 입력(Y/N)</th></tr>
<logic:present name="CONDITION_LIST">
<logic:iterate id="k" name="CONDITION_LIST" type="com.telsatro.iss.statistics.StatisticsPageCondition_DTO">
<tr><td><select name="cndtn_col_id"><option value="">(선택 안 함)</option><logic:iterate id="c" name="COLUMN_LIST"><logic:notEqual name="c" property="col_id" value=""><option value="<bean:write name="c" property="col_id"/>" <logic:equal name="c" property="col_id" value="<%= k.getCndtn_col_id() %>">selected</logic:equal>><bean:write name="c" property="col_name"/></option></logic:notEqual></logic:iterate></select><input type="hidden" name="cndtn_index" value="<bean:write name="k" property="cndtn_index"/>"></td>
	<td><input type="text" name="cndtn_condition" size="8" value="<bean:write name="k" property="cndtn_condition"/>"></td>
	<td><input type="text" name="cndtn_value" value="<bean:write name="k" property="cndtn_value"/>"></td>
	<td><input type="text" name="cndtn_usr_inpt" size="1" value="<bean:write name="k" property="cndtn_usr_inpt"/>"></td></tr>
</logic:iterate>
</logic:present>
<% for (int n = 91; n <= 93; n++) { %>
<tr><td><select name="cndtn_col_id"><option value="">(선택 안 함)</option><logic:iterate id="c" name="COLUMN_LIST"><logic:notEqual name="c" property="col_id" value=""><option value="<bean:write name="c" property="col_id"/>"><bean:write name="c" property="col_name"/></option></logic:notEqual></logic:iterate></select><input type="hidden" name="cndtn_index" value="<%= n %>"></td>
	<td><input type="text" name="cndtn_condition" size="8" value="="></td>
	<td><input type="text" name="cndtn_value" value=""></td>
	<td><input type="text" name="cndtn_usr_inpt" size="1" value="N"></td></tr>
<% } %>
</table>

<h4>코드 찾기</h4>
<logic:iterate id="c" name="COLUMN_LIST">
<logic:equal name="c" property="data_type" value="1"><bean:define id="cn" name="c" property="col_name" type="java.lang.String"/>
<logic:present name='<%= cn + "_LIST" %>'><bean:write name="c" property="col_name"/> : <select><logic:iterate id="code" name='<%= cn + "_LIST" %>'><option><bean:write name="code" property="code"/> <bean:write name="code" property="name"/></option></logic:iterate></select><br></logic:present>
</logic:equal>
</logic:iterate>

<input type="submit" value="테스트">
</form>
</body>
</html>
