<%@ include file="/common/taglibs.jsp" %>
<html>
<body>
<h3>업체코드 확인</h3>
<p>업체코드 [<bean:write name="CP_CODE"/>] :
<logic:equal name="RESULT" value="success">사용할 수 있는 코드입니다.</logic:equal>
<logic:notEqual name="RESULT" value="success">사용할 수 없는 코드입니다. (이미 등록된 코드이거나 한글 같은 2바이트 문자가 들어 있습니다)</logic:notEqual>
</p>
</body>
</html>
