<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>통계 페이지 테스트 : <bean:write name="PAGE_INFO" property="page_nm"/></h3>
<table border="1">
<tr><th>통계 유형</th><td><bean:write name="STAT_TYPE" ignore="true"/></td><th>데이터</th><td><bean:write name="DATA" ignore="true"/></td></tr>
<tr><th>기간</th><td><bean:write name="DATE_TYPE"/></td><th>조회 기간</th><td><bean:write name="STAT_TERM"/></td></tr>
</table>
<h4>요약 쿼리</h4><pre><bean:write name="SUMMARY_QUERY"/></pre>
<h4>데이터 쿼리</h4><pre><bean:write name="DATA_QUERY"/></pre>

<h4>데이터</h4>
<table border="1">
<tr><logic:iterate id="c" name="COLUMN_LIST"><th><bean:write name="c" property="field_nm"/></th></logic:iterate></tr>
<logic:iterate id="row" name="STAT_LIST"><tr><logic:iterate id="cell" name="row"><td><bean:write name="cell"/></td></logic:iterate></tr></logic:iterate>
</table>
<h4>요약</h4>
<table border="1">
<tr><logic:iterate id="c" name="COLUMN_LIST"><th><bean:write name="c" property="field_nm"/></th></logic:iterate></tr>
<logic:iterate id="row" name="STAT_SUM_LIST"><tr><logic:iterate id="cell" name="row"><td><bean:write name="cell"/></td></logic:iterate></tr></logic:iterate>
</table>

<form method="post" action="/iss/statistics/stat_page_create_test_daily.iss">
<input type="hidden" name="page_id" value="<bean:write name="PAGE_INFO" property="page_id"/>">
<input type="hidden" name="page_nm" value="<bean:write name="PAGE_INFO" property="page_nm"/>">
<input type="hidden" name="table_id" value="<bean:write name="PAGE_INFO" property="table_id"/>">
<input type="hidden" name="stat_tp" value="<bean:write name="PAGE_INFO" property="stat_tp"/>">
<input type="hidden" name="dt_col_id" value="<bean:write name="PAGE_INFO" property="dt_col_id"/>">
<input type="hidden" name="dt_tp" value="<bean:write name="PAGE_INFO" property="dt_tp"/>">
<input type="hidden" name="dt_tp_usr_input" value="<bean:write name="PAGE_INFO" property="dt_tp_usr_input"/>">
<input type="hidden" name="dt_usr_input" value="<bean:write name="PAGE_INFO" property="dt_usr_input"/>">
<input type="hidden" name="inqr_begin_dt" value="<bean:write name="PAGE_INFO" property="inqr_begin_dt"/>">
<input type="hidden" name="inqr_end_dt" value="<bean:write name="PAGE_INFO" property="inqr_end_dt"/>">
<input type="hidden" name="prev_comp" value="<bean:write name="PAGE_INFO" property="prev_comp"/>">
<input type="hidden" name="page_user" value="<bean:write name="PAGE_INFO" property="page_user"/>">
<input type="hidden" name="page_desc" value="<bean:write name="PAGE_INFO" property="page_desc"/>">
<input type="hidden" name="summary_query" value="<bean:write name="SUMMARY_QUERY"/>">
<input type="hidden" name="data_query" value="<bean:write name="DATA_QUERY"/>">
<logic:iterate id="c" name="COLUMN_LIST">
<input type="hidden" name="field_nm" value="<bean:write name="c" property="field_nm"/>"><input type="hidden" name="col_id" value="<bean:write name="c" property="col_id"/>"><input type="hidden" name="col_name" value="<bean:write name="c" property="col_name"/>"><input type="hidden" name="data_type" value="<bean:write name="c" property="data_type"/>"><input type="hidden" name="code_category" value="<bean:write name="c" property="code_category"/>"><input type="hidden" name="table_vsb" value="<bean:write name="c" property="table_vsb"/>"><input type="hidden" name="graph_vsb" value="<bean:write name="c" property="graph_vsb"/>"><input type="hidden" name="user_defined_info" value="<bean:write name="c" property="user_defined_info"/>"><input type="hidden" name="user_defined_info_yn" value="<bean:write name="c" property="user_defined_info_yn"/>"><input type="hidden" name="format" value="<bean:write name="c" property="format"/>"><input type="hidden" name="seq" value="<bean:write name="c" property="seq"/>"><input type="hidden" name="group_field" value="<bean:write name="c" property="group_field"/>"><input type="hidden" name="group_func" value="<bean:write name="c" property="group_func"/>">
</logic:iterate>
<h4>조건</h4>
<table border="1">
<logic:iterate id="k" name="CONDITION_LIST" type="com.telsatro.iss.statistics.StatisticsPageCondition_DTO">
<tr><td><bean:write name="k" property="cndtn_col_name"/> <bean:write name="k" property="cndtn_condition"/><input type="hidden" name="cndtn_col_id" value="<bean:write name="k" property="cndtn_col_id"/>"><input type="hidden" name="cndtn_condition" value="<bean:write name="k" property="cndtn_condition"/>"><input type="hidden" name="cndtn_index" value="<bean:write name="k" property="cndtn_index"/>"><input type="hidden" name="cndtn_usr_inpt" value="<bean:write name="k" property="cndtn_usr_inpt"/>"></td>
	<td><logic:present name="k" property="codeList"><select name="cndtn_value"><logic:iterate id="code" name="k" property="codeList"><option value="<bean:write name="code" property="code"/>" <logic:equal name="code" property="code" value="<%= k.getCndtn_value() %>">selected</logic:equal>><bean:write name="code" property="code"/> <bean:write name="code" property="name"/></option></logic:iterate></select></logic:present>
	<logic:notPresent name="k" property="codeList"><input type="text" name="cndtn_value" value="<bean:write name="k" property="cndtn_value"/>"></logic:notPresent>
	<logic:equal name="k" property="cndtn_usr_inpt" value="Y">(사용자 입력)</logic:equal></td></tr>
</logic:iterate>
</table>
<input type="submit" value="다시 테스트">
<input type="submit" value="템플릿 보기" formaction="/iss/statistics/stat_page_daily_template.iss" formtarget="_blank">
<input type="submit" value="저장" formaction="/iss/statistics/stat_page_create_execute.iss">
</form>
</body>
</html>
