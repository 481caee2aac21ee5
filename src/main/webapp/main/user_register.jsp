<%@ include file="/common/taglibs.jsp" %><% String ctx = request.getContextPath(); %>
<bean:parameter id="uid" name="user_id" value=""/>
<html>
<head><title>사용자 등록</title></head>
<body>
<h3>사용자 등록</h3>
<p>등록한 뒤 관리자가 승인하면 로그인할 수 있습니다.</p>
<form method="post" action="<%= ctx %>/login/user_register.iss">
<table border="1">
<tr><th>아이디</th><td><input type="text" name="user_id" value="<bean:write name="uid"/>"> <input type="submit" value="중복 확인" formaction="<%= ctx %>/login/user_id_check.iss" formtarget="idcheck"></td></tr>
<tr><th>비밀번호</th><td><input type="password" name="user_pwd"></td></tr>
<tr><th>이름</th><td><input type="text" name="user_name"></td></tr>
<tr><th>이메일</th><td><input type="text" name="user_email"></td></tr>
<tr><th>휴대폰</th><td><input type="text" name="user_hp1" size="4">-<input type="text" name="user_hp2" size="4">-<input type="text" name="user_hp3" size="4"></td></tr>
<tr><th>전화</th><td><input type="text" name="user_tel1" size="4">-<input type="text" name="user_tel2" size="4">-<input type="text" name="user_tel3" size="4"></td></tr>
<tr><th>회사</th><td><input type="text" name="user_co"></td></tr>
<tr><th>부서</th><td><input type="text" name="user_dept"></td></tr>
<tr><th>직위</th><td><input type="text" name="user_pos"></td></tr>
</table>
<input type="submit" value="등록"> <a href="<%= ctx %>/login.iss">로그인</a>
</form>
</body>
</html>
