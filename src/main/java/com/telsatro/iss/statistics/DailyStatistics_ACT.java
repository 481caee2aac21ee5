package com.telsatro.iss.statistics;

import com.telsatro.iss.common.auth.Authentication;
import com.telsatro.iss.etc.util.StringUtil;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class DailyStatistics_ACT extends AbstractPageCreate_ACT {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		try {

			DynaValidatorForm dynaForm = (DynaValidatorForm) form;
			String first = request.getParameter("first");
			String dt_tp = (String) dynaForm.get("dt_tp");
			String menu_item_id = request.getParameter("menu_item_id");
			String inqr_begin_dt = request.getParameter("inqr_begin_dt");
			String dt_tp_usr_input = request.getParameter("dt_tp_usr_input");
			String prev_comp = request.getParameter("prev_comp");
			String dataQuery = null;
			String summaryQuery = null;
			String[] args = (String[]) dynaForm.get("arg");
			String[] columnNames = null;
			String[] dataTypes = null;
			String[] formats = null;
			String[] statementArgs = null;
			// 인증정보 획득
			Authentication auth = Authentication.getInstance();			
			// 사용자ID 획득
			String userID = auth.getUser_id(request);
			// 관리자 여부(시스템관리자/부서관리자) 확인
			boolean isManager = auth.isManagerUser(userID);		
			// 사용자가 속한 CP 정보
			String cpCode = auth.getUserInfo(userID).getCp_code();
			
			// BO 생성
			StatisticsService_BO bo = StatisticsService_BO.getInstance();

			// 메뉴정보 획득
			MenuItem_DTO miDTO = bo.getPageMenuInfo(menu_item_id);

			// 시스템관리자(혹은 부서관리자)가 아니고, 페이지 사용자 유형이 관리자전용
			if (!isManager && miDTO.getPage_user().equals("0")) {
				return mapping.findForward("WithoutPermission");
			}

			// 페이지 코드정보 로딩
			ArrayList codeInfo = bo.getPageCodeInfo(miDTO.getPage_id());
			// CP 입력여부
			boolean hasCPInput = false;
			for (int i = 0; i < codeInfo.size(); i++) {
				StatisticsPageCondition_DTO spcDTO = (StatisticsPageCondition_DTO) codeInfo.get(i);
				// 이 통계페이지에 CP입력이 있는지 플래그설정
				if (spcDTO.getCndtn_code_category().equals("CP")) {
					hasCPInput = true;
					break;
				}			
			}

			// 코드List 세팅
			for (int i = 0; i < codeInfo.size(); i++) {
				StatisticsPageCondition_DTO spcDTO = (StatisticsPageCondition_DTO) codeInfo.get(i);
				// CP List 생성
				if (spcDTO.getCndtn_code_category().equals("CP")) {
					// 시스템관리자(혹은 부서관리자)가 아니고, 페이지 사용자 유형이 일반사용자, 혹은 서브관리자
					if (!isManager && (miDTO.getPage_user().equals("1") || miDTO.getPage_user().equals("2"))) {
						// 사용자가 속한 CP만 가져오기
						request.setAttribute("CP_LIST", bo.getCPList(miDTO.getTable_id(), cpCode));
					}
					// 그렇지 않은 경우 전체 CP List 생성
					else {
						request.setAttribute("CP_LIST", bo.getCPList(miDTO.getTable_id()));						
					}					
				}
				// SERVICE List 생성
				else if (spcDTO.getCndtn_code_category().equals("SERVICE")) {
					// CP가 입력인 경우 SERVICE는 선택한 CP의 서비스 리스트를 조회하기 위해서 
					// 파라미터로 CP코드를 받아야 하기 때문에 
					// 여기서는 조회하지 않고 전체 서비스리스트를 한번만 조회
					if (!hasCPInput) {
						// 시스템관리자(혹은 부서관리자)가 아니고, 페이지 사용자 유형이 일반사용자, 혹은 서브관리자
						if (!isManager && (miDTO.getPage_user().equals("1") || miDTO.getPage_user().equals("2"))) {
							// 사용자가 속한 CP만 가져오기							
							request.setAttribute("SERVICE_LIST", bo.getServiceList(miDTO.getTable_id(), cpCode));
						}
						// 그렇지 않은 경우 전체 SERVICE List 생성	
						else {
							request.setAttribute("SERVICE_LIST", bo.getServiceList(miDTO.getTable_id()));	
						}						
					}
					// CP에 따라 서비스리스트 조회
					else {
						// 시스템관리자(혹은 부서관리자)가 아니고, 페이지 사용자 유형이 일반사용자, 혹은 서브관리자
						if (!isManager && (miDTO.getPage_user().equals("1") || miDTO.getPage_user().equals("2"))) {
							// 사용자가 속한 CP만 가져오기
							request.setAttribute("SERVICE_LIST", bo.getCPServiceList(miDTO.getTable_id(), cpCode));
						}
						// 그렇지 않은 경우 전체 SERVICE List 생성
						else {
							request.setAttribute("SERVICE_LIST", bo.getCPServiceList(miDTO.getTable_id()));
						}
					}
				}
				// 일반 CODE List 생성
				else {
					request.setAttribute(spcDTO.getCndtn_col_name()+"_LIST", bo.getCodeList(spcDTO.getCndtn_code_category()));
				}
			}

			// 페이지 설정 : 쿼리, 컬럼, 조건은 요청마다 저장된 설정에서 가져온다 (처음진입이 아니면 기간, 조회일, 사용자 입력 인수는 화면의 값)
			boolean isFirst = first != null && first.equals("Y");
			{
				StatisticsPage_BO spBO = new StatisticsPage_BO();
				StatisticsPage_DTO spDTO = spBO.getPageInfo(miDTO.getPage_id());

				// 처음진입
				if (isFirst) {
					dt_tp = spDTO.getDt_tp();
					inqr_begin_dt = spDTO.getInqr_begin_dt();
					dt_tp_usr_input = spDTO.getDt_tp_usr_input();
					prev_comp = spDTO.getPrev_comp();
				}
				summaryQuery = spDTO.getQuery1();
				dataQuery = spDTO.getQuery2();
				
				dynaForm.set("dt_tp", dt_tp);
				
				ArrayList al = spBO.getPageCondition(miDTO.getPage_id());
				if (al == null) al = new ArrayList();
				
				StatisticsPageCondition_DTO[] spcDTO = new StatisticsPageCondition_DTO[al.size()];
				for (int i = 0; i < al.size(); i++) {
					spcDTO[i] = (StatisticsPageCondition_DTO) al.get(i);
				}

				al = spBO.getPageDetail(miDTO.getPage_id());

				StatisticsPageDetail_DTO[] spdDTO = new StatisticsPageDetail_DTO[al.size()];
				for (int i = 0; i < al.size(); i++) {
					spdDTO[i] = (StatisticsPageDetail_DTO) al.get(i);
				}

				// 파라미터의 조건입력순서가 조절되어야함
				initConditionSequence(spDTO, spdDTO, spcDTO, hasCPInput);

				// 쿼리생성
				DailyQueryMaker_BO dqmBO = new DailyQueryMaker_BO();
				if (isFirst) {
					args = dqmBO.makeQueryArgument(spDTO, spcDTO);
					dynaForm.set("arg", args);
				}
				statementArgs = dqmBO.makeStatementArgument(spDTO, spcDTO, args);
				columnNames = new String[spdDTO.length];
				dataTypes = new String[spdDTO.length];
				formats = new String[spdDTO.length];
				for (int i = 0; i < spdDTO.length; i++) {
					columnNames[i] = spdDTO[i].getCol_name();
					dataTypes[i] = spdDTO[i].getData_type();
					formats[i] = spdDTO[i].getFormat();
				}
			}

			// 사용자가 기간을 선택할수 있는경우 테이블을 선택해야함.
			if (dt_tp_usr_input != null && dt_tp_usr_input.equals("Y")) {
				// 데이터 쿼리의 테이블명 설정
				String dataTableName = bo.getTableName(miDTO.getPage_id(), dt_tp, inqr_begin_dt, true);
				dataQuery = StringUtil.replace(dataQuery, "${TABLE}", dataTableName);

				// 통계 쿼리의 테이블명 설정
				String summaryTableName = bo.getTableName(miDTO.getPage_id(), dt_tp, inqr_begin_dt, false);
				summaryQuery = StringUtil.replace(summaryQuery, "${TABLE}", summaryTableName);

				// Date포맷 설정
				String dateFormat = bo.getQueryDateFormat(dt_tp);
				dataQuery = StringUtil.replace(dataQuery, "${DATE_FORMAT}", dateFormat);
				summaryQuery = StringUtil.replace(summaryQuery, "${DATE_FORMAT}", dateFormat);

				// 전일비교 설정
				if (prev_comp != null && prev_comp.equals("Y")) {
					// 데이터쿼리
					dataQuery = bo.convertPreviousCompare(dataQuery, dt_tp);

					// 요약쿼리
					summaryQuery = bo.convertPreviousCompare(summaryQuery, dt_tp);
				}
			}

			// 통계데이터 조회
			ArrayList dataList = bo.getStatisticsData(dataQuery, statementArgs, columnNames, dataTypes, formats);

			// 그래프 표시를 위한 데이터(날짜리스트 및 갯수) 설정
			if (dataList != null) {				
				request.setAttribute("INIT_DATA", bo.makeGraphInitData(dataList.size()));
			}
			// 빈리스트
			else {				
				request.setAttribute("INIT_DATA", bo.makeGraphInitData(0));
			}

			// 요약조회
			ArrayList summaryList = bo.getStatisticsData(summaryQuery, statementArgs, columnNames, dataTypes, formats);

			// View로 배열전달
			request.setAttribute("STAT_LIST", dataList);
			request.setAttribute("STAT_SUM_LIST", summaryList);
			request.setAttribute("INQR_BEGIN_DT", inqr_begin_dt);
			// 메뉴아이템 객체 전달
			request.setAttribute("MENU_ITEM", miDTO);

			String path = "/service/" + miDTO.getPage_id() + ".jsp";
			return new ActionForward(path);
		} catch (Exception e) {
			request.setAttribute("ERROR_CODE","statistics.1501");
			request.setAttribute("RETURN_URL","/iss/main.iss");
			return mapping.findForward("ErrorNormal");
		}

	}

	/**
	 * 파라미터의 조건입력순서를 조절
	 * 
	 * @param spDTO
	 *            통계설정객체
	 * @param spdDTO
	 *            통계상세설정객체 배열
	 * @param spcDTO
	 *            통계조건설정객체 배열
	 * @param hasCPInput
	 *            CP 입력여부
	 * @throws Exception
	 */
	private void initConditionSequence(StatisticsPage_DTO spDTO, StatisticsPageDetail_DTO[] spdDTO, StatisticsPageCondition_DTO[] spcDTO, boolean hasCPInput) throws Exception {
		int service = -1;
		int cp = -1;

		for (int j = 0; j < spcDTO.length; j++) {
			for (int i = 0; i < spdDTO.length; i++) {
				// 조건입력을 받고, 데이터타입이 CODE인 경우 이므로 자동완성이 올수있음
				if (spdDTO[i].getCol_id().equals(spcDTO[j].getCndtn_col_id()) && spcDTO[j].getCndtn_usr_inpt().equals("Y")) {
					if (spdDTO[i].getData_type().equals("1")) {
						if (spdDTO[i].getCode_category().equals("CP")) {
							cp = j;
						} else if (spdDTO[i].getCode_category().equals("SERVICE")) {
							service = j;
						}
					}
				}
			}
		}

		// CP가 없을수 있으므로 위치가 찾아졌는지 확인
		if (cp > -1) {
			if (service > -1 && service < cp) service++;	// CP를 앞으로 옮기면 그 앞의 SERVICE는 한 칸 밀린다
			shiftArray(spcDTO, cp, 0);
		}

		// SERVICE가 있는경우
		if (service > -1) {
			// CP가 있고, SERVICE가 있는경우 순서변경여부 체크
			if (hasCPInput)
				shiftArray(spcDTO, service, 1);
			// CP없이 SERVICE만 존재하는 경우
			else
				shiftArray(spcDTO, service, 0);
		}
	}
}
