/*
 * Turns a submitted Struts dynamic form into statistics page objects: one page object from
 * single-valued fields, and arrays of column details and filter conditions from parallel
 * multi-valued fields that share an index. Build the detail rows first, because the condition
 * builder takes them to fill in each condition's column name by matching column ids. Both arrays
 * come back sorted by the comparator their first element provides. A helper moves one condition to
 * an earlier slot.
 */
package com.telsatro.iss.statistics;

import java.util.Arrays;

import org.apache.struts.action.Action;
import org.apache.struts.validator.DynaValidatorForm;

public abstract class AbstractPageCreate_ACT extends Action {

	/**
	 * Copies each single-valued form property into a new page object with no checks or conversion;
	 * the form's stat_tp property lands in Stat_tp, and menu_group stays an array.
	 */
	protected StatisticsPage_DTO makeStatisticsPage_DTO(DynaValidatorForm dynaForm) throws Exception {
		String page_id = (String) dynaForm.get("page_id");
		String page_nm = (String) dynaForm.get("page_nm");
		String table_id = (String) dynaForm.get("table_id");
		String stat_tp_id = (String) dynaForm.get("stat_tp");
		String dt_col_id = (String) dynaForm.get("dt_col_id");
		String dt_tp = (String) dynaForm.get("dt_tp");
		String dt_tp_usr_input = (String) dynaForm.get("dt_tp_usr_input");
		String dt_usr_input = (String) dynaForm.get("dt_usr_input");
		String inqr_begin_dt = (String) dynaForm.get("inqr_begin_dt");
		String inqr_end_dt = (String) dynaForm.get("inqr_end_dt");
		String prev_comp = (String) dynaForm.get("prev_comp");
		String page_user = (String) dynaForm.get("page_user");
		String page_desc = (String) dynaForm.get("page_desc");
		String menu_group[] = (String[]) dynaForm.get("menu_group");

		StatisticsPage_DTO spDTO = new StatisticsPage_DTO();
		spDTO.setPage_id(page_id);
		spDTO.setPage_nm(page_nm);
		spDTO.setTable_id(table_id);
		spDTO.setStat_tp(stat_tp_id);
		spDTO.setDt_col_id(dt_col_id);
		spDTO.setDt_tp(dt_tp);
		spDTO.setDt_tp_usr_input(dt_tp_usr_input);
		spDTO.setDt_usr_input(dt_usr_input);
		spDTO.setInqr_begin_dt(inqr_begin_dt);
		spDTO.setInqr_end_dt(inqr_end_dt);
		spDTO.setPrev_comp(prev_comp);
		spDTO.setPage_user(page_user);
		spDTO.setPage_desc(page_desc);
		spDTO.setMenu_group(menu_group);

		return spDTO;
	}

	/**
	 * Builds one condition per cndtn_col_id entry; the other four condition arrays must be at
	 * least as long or indexing fails. The column name comes from the detail row whose col_id
	 * equals the condition's id, with the last match winning; with no match the name is never set.
	 */
	protected StatisticsPageCondition_DTO[] makeStatisticsPageCondition_DTO(DynaValidatorForm dynaForm, StatisticsPageDetail_DTO[] spdDTO) throws Exception {
		String[] cndtn_clmn_ids = (String[]) dynaForm.get("cndtn_col_id");
		String[] cndtn_conditions = (String[]) dynaForm.get("cndtn_condition");
		String[] cndtn_values = (String[]) dynaForm.get("cndtn_value");
		String[] cndtn_indexs = (String[]) dynaForm.get("cndtn_index");
		String[] cndtn_usr_inpts = (String[]) dynaForm.get("cndtn_usr_inpt");

		StatisticsPageCondition_DTO[] spcDTO = new StatisticsPageCondition_DTO[cndtn_clmn_ids.length];

		for (int i = 0; i < cndtn_clmn_ids.length; i++) {
			StatisticsPageCondition_DTO dto = new StatisticsPageCondition_DTO();
			dto.setCndtn_col_id(cndtn_clmn_ids[i]);
			dto.setCndtn_condition(cndtn_conditions[i]);
			dto.setCndtn_value(cndtn_values[i]);
			dto.setCndtn_usr_inpt(cndtn_usr_inpts[i]);
			dto.setCndtn_index(cndtn_indexs[i]);

			for (int j = 0; j < spdDTO.length; j++) {
				if (spdDTO[j].getCol_id().equals(dto.getCndtn_col_id())) {
					dto.setCndtn_col_name(spdDTO[j].getCol_name());
				}
			}
			spcDTO[i] = dto;
		}

		// The element at index 0 serves as the comparator, so the sort runs only when there are
		// two or more elements, and an empty array is returned as is.
		if (spcDTO.length > 1) {
			Arrays.sort(spcDTO, spcDTO[0]);
		}

		return spcDTO;
	}

	/**
	 * The row count follows field_nm. The column-bound arrays (col_id and the five set with it)
	 * may be shorter: rows past their end get empty strings, so four field names with two col_ids
	 * leave rows 2 and 3 with blank ids, names and group settings. The visibility, user-defined,
	 * format and seq arrays have no such guard and must cover every row.
	 */
	protected StatisticsPageDetail_DTO[] makeStatisticsPageDetail_DTO(DynaValidatorForm dynaForm) throws Exception {
		String[] field_names = (String[]) dynaForm.get("field_nm");
		String[] col_ids = (String[]) dynaForm.get("col_id");
		String[] col_names = (String[]) dynaForm.get("col_name");
		String[] data_types = (String[]) dynaForm.get("data_type");
		String[] code_categories = (String[]) dynaForm.get("code_category");

		String[] table_visibles = (String[]) dynaForm.get("table_vsb");
		String[] graph_visibles = (String[]) dynaForm.get("graph_vsb");
		String[] user_defined_infos = (String[]) dynaForm.get("user_defined_info");
		String[] user_defined_info_yns = (String[]) dynaForm.get("user_defined_info_yn");
		String[] field_formats = (String[]) dynaForm.get("format");
		String[] field_indexs = (String[]) dynaForm.get("seq");
		String[] group_fields = (String[]) dynaForm.get("group_field");
		String[] group_funcs = (String[]) dynaForm.get("group_func");

		StatisticsPageDetail_DTO[] spdDTO = new StatisticsPageDetail_DTO[field_names.length];
		for (int i = 0; i < spdDTO.length; i++) {
			StatisticsPageDetail_DTO dto = new StatisticsPageDetail_DTO();
			dto.setField_nm(field_names[i]);
			if (i < col_ids.length) {
				dto.setCol_id(col_ids[i]);
				dto.setCol_name(col_names[i]);
				dto.setData_type(data_types[i]);
				dto.setCode_category(code_categories[i]);
				dto.setGroup_field(group_fields[i]);
				dto.setGroup_func(group_funcs[i]);
			} else {
				dto.setCol_id("");
				dto.setCol_name("");
				dto.setData_type("");
				dto.setCode_category("");
				dto.setGroup_field("");
				dto.setGroup_func("");
			}
			dto.setTable_vsb(table_visibles[i]);
			dto.setGraph_vsb(graph_visibles[i]);
			dto.setUser_defined_info(user_defined_infos[i]);
			dto.setUser_defined_info_yn(user_defined_info_yns[i]);
			dto.setFormat(field_formats[i]);
			dto.setSeq(field_indexs[i]);
			spdDTO[i] = dto;
		}
		if (spdDTO.length > 1) {
			Arrays.sort(spdDTO, spdDTO[0]);
		}
		return spdDTO;
	}

	/**
	 * Moves the element at srcIndex to targetIndex in place and shifts the ones between up by one
	 * slot, with targetIndex expected to be at most srcIndex. For [a,b,c,d] with src 3 and target
	 * 1 the result is [a,d,b,c], and the same array is returned.
	 */
	protected StatisticsPageCondition_DTO[] shiftArray(StatisticsPageCondition_DTO[] spcDTO, int srcIndex, int targetIndex) throws Exception {
		StatisticsPageCondition_DTO tmp = spcDTO[srcIndex];
		for (int i = srcIndex; i > targetIndex; i--) {
			spcDTO[i] = spcDTO[i - 1];
		}
		spcDTO[targetIndex] = tmp;
		return spcDTO;
	}
}
