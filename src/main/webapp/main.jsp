<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><% String ctx = request.getContextPath(); %>
<html>
<head><title>ISS</title></head>
<frameset rows="80,*">
	<frame name="top" src="<%= ctx %>/top_menu.iss">
	<frameset cols="200,*">
		<frame name="left" src="<%= ctx %>/left_menu.iss">
		<frame name="center" src="<%= ctx %>/center.iss">
	</frameset>
</frameset>
</html>
