<%-- 일별 통계 페이지의 템플릿 : 이 화면의 출력이 그 페이지의 JSP(/service/페이지ID.jsp)이다.
	출력할 Struts 태그(bean:, logic:)가 여기서 실행되지 않도록 taglibs.jsp 대신 다른 접두어(tb, tl)로 태그를 쓴다. --%><%@ page contentType="text/plain; charset=UTF-8" pageEncoding="UTF-8" import="com.telsatro.iss.statistics.*,org.apache.struts.taglib.TagUtils" %><%@ taglib uri="http://struts.apache.org/tags-bean" prefix="tb" %><%@ taglib uri="http://struts.apache.org/tags-logic" prefix="tl" %><%!
	// 사용자 입력 조건 하나의 입력란 : 인수(arg) k 번부터 count 개, 코드 목록(list)이 있으면 그 중에서 고른다.
	String input(String label, String list, int k, int count)
	{
		StringBuffer sb = new StringBuffer(TagUtils.getInstance().filter(label)).append(" ");
		for(int i = k; i < k + count; i++)
		{
			if(list == null)
			{
				sb.append("<input type=\"text\" name=\"arg\" value=\"<bean:write name=\"dailyStatisticsForm\" property=\"arg[" + i + "]\"/>\"> ");
				continue;
			}
			sb.append("<bean:define id=\"arg" + i + "\" name=\"dailyStatisticsForm\" property=\"arg[" + i + "]\" type=\"java.lang.String\"/>")
				.append("<select name=\"arg\"><logic:iterate id=\"code\" name=\"" + list + "\"><option value=\"<bean:write name=\"code\" property=\"code\"/>\" ")
				.append("<logic:equal name=\"code\" property=\"code\" value=\"<%= arg" + i + " %\>\">selected</logic:equal>>")
				.append("<bean:write name=\"code\" property=\"code\"/> <bean:write name=\"code\" property=\"name\"/></option></logic:iterate></select> ");
		}
		return sb.append("<br>\n").toString();
	}
%><%
	StatisticsPage_DTO sp = (StatisticsPage_DTO) request.getAttribute("PAGE_INFO");
	StatisticsPageDetail_DTO[] spd = (StatisticsPageDetail_DTO[]) request.getAttribute("COLUMN_LIST");
	StatisticsPageCondition_DTO[] spc = (StatisticsPageCondition_DTO[]) request.getAttribute("CONDITION_LIST");
%><\%@ include file="/common/taglibs.jsp" %><\%@ page isELIgnored="true" %>
<html>
<body>
<h3><tb:write name="PAGE_INFO" property="page_nm"/></h3>
<p><tb:write name="PAGE_INFO" property="page_desc"/></p>
<form method="post" action="/iss/statistics/daily_statistics.iss">
<input type="hidden" name="menu_item_id" value="<bean:write name="MENU_ITEM" property="menu_item_id"/>">
<input type="hidden" name="dt_tp_usr_input" value="<tb:write name="PAGE_INFO" property="dt_tp_usr_input"/>">
<input type="hidden" name="prev_comp" value="<tb:write name="PAGE_INFO" property="prev_comp"/>">
<input type="hidden" name="summary_query" value="<tb:write name="SUMMARY_QUERY"/>">
<input type="hidden" name="data_query" value="<tb:write name="DATA_QUERY"/>">
<tl:iterate id="c" name="COLUMN_LIST"><input type="hidden" name="col_name" value="<tb:write name="c" property="col_name"/>"><input type="hidden" name="data_type" value="<tb:write name="c" property="data_type"/>"><input type="hidden" name="format" value="<tb:write name="c" property="format"/>">
</tl:iterate><tl:equal name="PAGE_INFO" property="dt_tp_usr_input" value="Y">기간 <select name="dt_tp"><option value="01" <logic:equal name="dailyStatisticsForm" property="dt_tp" value="01">selected</logic:equal>>일간</option><option value="02" <logic:equal name="dailyStatisticsForm" property="dt_tp" value="02">selected</logic:equal>>주간</option><option value="03" <logic:equal name="dailyStatisticsForm" property="dt_tp" value="03">selected</logic:equal>>월간</option><option value="04" <logic:equal name="dailyStatisticsForm" property="dt_tp" value="04">selected</logic:equal>>분기</option><option value="05" <logic:equal name="dailyStatisticsForm" property="dt_tp" value="05">selected</logic:equal>>연간</option></select>
조회일 <input type="text" name="inqr_begin_dt" value="<bean:write name="INQR_BEGIN_DT" ignore="true"/>"><br>
</tl:equal><tl:notEqual name="PAGE_INFO" property="dt_tp_usr_input" value="Y"><input type="hidden" name="dt_tp" value="<bean:write name="dailyStatisticsForm" property="dt_tp"/>"><input type="hidden" name="inqr_begin_dt" value="<bean:write name="INQR_BEGIN_DT" ignore="true"/>">
</tl:notEqual><%
	// 인수 순서 : 날짜(시작, 끝), CP, 서비스, 나머지 조건 (DailyStatistics_ACT 가 조건을 이 순서로 옮긴다), 전기 대비면 조건마다 두 번
	int k = 0;
	if(sp.getDt_usr_input().equals("Y")) out.print(input("조회 기간 (시작, 끝)", null, 0, 2));
	if(sp.getDt_usr_input().equals("Y")) k = 2;
	String[] passes = { "CP", "SERVICE", "" };
	for(int p = 0; p < passes.length; p++)
	{
		for(int j = 0; j < spc.length; j++)
		{
			String category = spc[j].getCndtn_code_category();
			boolean inPass = p < 2 ? passes[p].equals(category) : !category.equals("CP") && !category.equals("SERVICE");
			if(!spc[j].getCndtn_usr_inpt().equals("Y") || !inPass) continue;
			String label = spc[j].getCndtn_col_name();
			for(int i = 0; i < spd.length; i++) if(spd[i].getCol_id().equals(spc[j].getCndtn_col_id())) label = spd[i].getField_nm();
			String list = category.equals("CP") ? "CP_LIST" : category.equals("SERVICE") ? "SERVICE_LIST" : category.length() > 0 ? spc[j].getCndtn_col_name() + "_LIST" : null;
			int count = (sp.getPrev_comp().equals("Y") ? 2 : 1) * (spc[j].getCndtn_condition().equals("BETWEEN") ? 2 : 1);
			out.print(input(label, list, k, count));
			k += count;
		}
	}
%><input type="submit" value="조회">
</form>
<%
	// 표(데이터, 합계)와 그래프 : 행마다 값이 컬럼 순서로 들어 있다.
	String[][] tables = { { "데이터", "STAT_LIST" }, { "합계", "STAT_SUM_LIST" }, { "그래프", "STAT_LIST" } };
	for(int t = 0; t < tables.length; t++)
	{
		out.print("<h4>" + tables[t][0] + "</h4>\n<table border=\"1\">\n<tr>");
		for(int i = 0; i < spd.length; i++)
			if((t < 2 ? spd[i].getTable_vsb() : spd[i].getGraph_vsb()).equals("Y")) out.print("<th>" + TagUtils.getInstance().filter(spd[i].getField_nm()) + "</th>");
		out.print("</tr>\n<logic:iterate id=\"row\" name=\"" + tables[t][1] + "\"><tr>");
		for(int i = 0; i < spd.length; i++)
			if((t < 2 ? spd[i].getTable_vsb() : spd[i].getGraph_vsb()).equals("Y")) out.print("<td><bean:write name=\"row\" property=\"[" + i + "]\"/></td>");
		out.print("</tr></logic:iterate>\n</table>\n");
	}
%></body>
</html>
