<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>통계 페이지 생성</h3>
<form method="post" action="/iss/statistics/stat_page_create_detail.iss">
<table border="1">
<tr><th>페이지 이름</th><td><input type="text" name="page_nm"></td></tr>
<tr><th>데이터 테이블 [플랫폼]</th><td><select name="table_id"><logic:iterate id="t" name="DATA_LIST"><option value="<bean:write name="t" property="table_id"/>"><bean:write name="t" property="table_name"/> [<bean:write name="t" property="platform_code"/>]</option></logic:iterate></select>
	(플랫폼: <logic:iterate id="p" name="PLATFORM_LIST"><bean:write name="p" property="platform_code"/>=<bean:write name="p" property="platform_name"/> </logic:iterate>)</td></tr>
<tr><th>통계 유형</th><td><select name="stat_tp"><logic:iterate id="t" name="TYPE_LIST"><option value="<bean:write name="t" property="stat_tp_id"/>"><bean:write name="t" property="stat_tp_nm"/></option></logic:iterate></select></td></tr>
<tr><th>기간</th><td><select name="dt_tp"><option value="01">일간</option><option value="02">주간</option><option value="03">월간</option><option value="04">분기</option><option value="05">연간</option></select>
	기간 유형 <select name="dt_tp_usr_input"><option value="N">고정</option><option value="Y">사용자 선택</option></select>
	날짜 <select name="dt_usr_input"><option value="N">고정</option><option value="Y">사용자 입력</option></select>
	전기 대비 <select name="prev_comp"><option value="N">아니오</option><option value="Y">예</option></select></td></tr>
<tr><th>사용자</th><td><select name="page_user"><option value="1">일반 사용자</option><option value="2">서브 관리자</option><option value="0">관리자 전용</option></select></td></tr>
<tr><th>설명</th><td><input type="text" name="page_desc" size="60"></td></tr>
</table>
<input type="submit" value="다음 (컬럼, 조건 설정)">
</form>
</body>
</html>
