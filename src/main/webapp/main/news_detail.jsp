<%@ include file="/common/taglibs.jsp" %>
<html>
<head><title>공지사항</title></head>
<body>
<h3>공지사항</h3>
<%@ include file="news_view.jspf" %>
<bean:define id="f" name="noticeForm" type="org.apache.struts.validator.DynaValidatorForm"/>
<% String q = "no=" + f.get("no") + "&cur_pageno=" + f.get("cur_pageno") + "&search_condition=" + java.net.URLEncoder.encode((String)f.get("search_condition"), "UTF-8") + "&prompt_content=" + java.net.URLEncoder.encode((String)f.get("prompt_content"), "UTF-8"); %>
<p><a href="<%= request.getContextPath() %>/main/news_list.iss?<%= q %>">목록</a>
<a href="<%= request.getContextPath() %>/main/news_update_form.iss?<%= q %>">수정</a>
<a href="<%= request.getContextPath() %>/main/news_delete_form.iss?<%= q %>">삭제</a></p>
</body>
</html>
