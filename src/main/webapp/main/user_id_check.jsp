<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>아이디 중복 확인</title></head>
<body>
<h3>아이디 중복 확인</h3>
<logic:equal name="RESULT" value="success"><p>[<bean:write name="USER_ID"/>] 는 사용할 수 있는 아이디입니다.</p></logic:equal>
<logic:notEqual name="RESULT" value="success"><p>[<bean:write name="USER_ID"/>] 는 사용할 수 없는 아이디입니다. 이미 사용 중이거나 영문/숫자 외의 문자(한글 등)가 들어 있습니다.</p></logic:notEqual>
</body>
</html>
