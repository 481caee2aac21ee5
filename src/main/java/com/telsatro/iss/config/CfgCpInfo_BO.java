package com.telsatro.iss.config;

import com.telsatro.iss.Abstract_BO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CfgCpInfo_BO extends Abstract_BO{

    //DAO 정의
    private CfgCpInfo_DAO dao = new CfgCpInfo_DAO();
    private CfgCpCharge_DAO dao_charge;

    //하나의 객체만 생성하여 재사용함.
    private CfgCpInfo_BO() {}
    private static CfgCpInfo_BO bo;
    public static CfgCpInfo_BO getInstance() {
        if (bo == null) {
            bo = new CfgCpInfo_BO();
        }
        return bo;
    }

    //제공업체 조회 수를 리턴
    public int getTotalCount(String sql) {

        Connection conn = null;
        int totalCount = 0;

        try {
            conn = getDBConnection();
            totalCount = dao.getTotalCount(conn, sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
        }

        return totalCount;
    }


    //제공업체 정보 리스트 리턴 ( 조회시 )
    public Vector getCfgCpInfoList(String sql, int cur_pageno, int total_rec_cnt, int MAX_LINE) throws Exception {

        Connection conn = null;
        Vector vec = null;

        try {
            conn = getDBConnection();
            vec = dao.getCfgCpInfoList(conn, sql, cur_pageno, total_rec_cnt, MAX_LINE);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
        }
        return vec;
    }


    //제공업체 정보 존재 여부 체크 ( 제공업체 등록시 )
    public String isExist(String cp_code) {

        Connection conn = null;
        String re = "fail";

        try {
          int cp_code_length=cp_code.length();
          int cp_code_byte=cp_code.getBytes().length;


            conn = getDBConnection();
            //이미 존재하거나 멀티바이트 문자가 포함된 코드는 사용 불가
            if (dao.isExist(conn, cp_code) || (cp_code_length!=cp_code_byte)) {
                re = "fail";
            } else {
                re = "success";
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
        }

        return re;
    }


    //제공업체 정보 삽입 ( 신규 등록 )
    public String insertCfgCpInfo(String cp_code, String cp_name, String cp_owner, String cp_tel,
                                  String cp_fax, String cp_address, String cp_homepage, String cp_email,
                                  String cp_comment, String session_id) {

        dao_charge = new CfgCpCharge_DAO();

        Connection conn = null;
        String re = "fail";

        try {
            conn = getDBConnection();
            conn.setAutoCommit(false);

            //존재 여부 체크
            if(!dao.isExist(conn, cp_code)) {
                //1. 제공업체 정보 삽입
                dao.insertCfgCpInfo(conn, cp_code, cp_name, cp_owner, cp_tel, cp_fax,
                                    cp_address, cp_homepage, cp_email, cp_comment);
                //2. 임시 담당자 정보를 이용하여 담당자 정보 insert
                Vector vec = dao_charge.selectOperatorInfoTemp(conn, session_id);
                int i=0;
                while (i < vec.size()) {
                    dao_charge.insertIntoOperInfo(conn, cp_code, vec.elementAt(i));
                    i++;
                }

                //3. 임시 담당자 정보 삭제
                dao_charge.delCfgCpChargeTemp(conn, session_id);

                re = "success";

                //commit !!
                conn.commit();

            } else {
                re = "fail";
                conn.close();
            }
        } catch (Exception e) {
            //에러 발생시 rollback
            try {
                conn.rollback();
            } catch (Exception eee) {}

            re = "fail";
            e.printStackTrace();
        } finally {
            try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
        }
        return re;
    }


    //제공업체 정보 조회 ( 업데이트시 )
    public CfgCpInfo_DTO getCfgCpInfoDetail(String cp_code) {
        Connection conn = null;
        CfgCpInfo_DTO dto = null;

        try {
            conn = getDBConnection();
            dto = dao.getCfgCpInfoDetail(conn, cp_code);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
        }

        return dto;
    }


    //제공업체 정보 업데이트
    public String updateCfgCpInfo(String cp_code, String cp_name, String cp_owner, String cp_tel,
                                  String cp_fax, String cp_address, String cp_email, String cp_homepage,
                                  String cp_comment) {

        Connection conn = null;
        String re = "fail";

        try {
            conn = getDBConnection();
            dao.updateCfgCpInfo(conn, cp_code, cp_name, cp_owner, cp_tel,
                                cp_fax, cp_address, cp_email, cp_homepage, cp_comment);
            re = "success";

        } catch (Exception e) {
            re = "fail";
            e.printStackTrace();
        } finally {
            try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
        }

        return re;
    }

    /**
     * Desc : Delete cp information that you want to delete.
     * @param cp_code
     * @return fail, success
     * 현재 제공업체 관리 화면에서 삭제하는 기능을 제공하는 경우는
     * 아래일때만 제공한다. (즉 아래 테이블에 존재하는 업체는 삭제 금지)
     * 비즈니스 로직 :  제공업체 정보 관리시 삭제가 가능할 경우는
     * 1. ISS_SVC_DESC 에 등록되어 있지 않는 경우
     * 2. ISS_SVC_OPERATOR_INFO 에 해당업체의 담당자가 없는 경우
     * 3. ISS_USER_INFO 에 해당업체에 소속된 사용자가 없는 경우
     *
     */
    public String deleteCfgCpInfo(String cp_code) {

        Connection conn = null;
        String re = "fail";

        try {
            conn = getDBConnection();
            if (!dao.isExist(conn, cp_code, "ISS_SVC_DESC") && !dao.isExist(conn, cp_code, "ISS_SVC_OPERATOR_INFO") && !dao.isExist(conn, cp_code, "ISS_USER_INFO")) {
              dao.deleteCfgCpInfo(conn, cp_code);
              re = "success";
            }
        } catch (Exception e) {
            re = "fail";
            e.printStackTrace();
        } finally {
            try { if (conn != null) conn.close(); } catch(SQLException sqle) {}
        }

        return re;
    }
}
