<%@ include file="/common/taglibs.jsp" %>
<bean:parameter id="type" name="type" value="code_category"/>
<html>
<head>
<script type="text/javascript">
function pick(a) {
	var f = window.opener ? window.opener.document.forms[0] : null;
	if (f && f.elements['<bean:write name="type"/>']) { f.elements['<bean:write name="type"/>'].value = a.textContent; window.close(); }
	return false;
}
</script>
</head>
<body>
<h3>코드 선택</h3>
<ul>
<logic:iterate id="c" name="select_data"><li><a href="#" onclick="return pick(this);"><bean:write name="c" property="<%= type %>"/></a></li></logic:iterate>
</ul>
</body>
</html>
