/*
 * Reads and writes service configuration rows in an Oracle database over a JDBC connection that
 * the caller owns. ISS_SVC_DESC holds the main service record, ISS_SVC_USER_ORG links services to
 * operators in ISS_SVC_OPERATOR_INFO, and a caller-named table keyed by svc_id and svc_code holds
 * sub-entries. The paged listing and the detail query join these with ISS_CP_CODE_INFO and the
 * PLATFORM category of ISS_CODE_INFO, and copy each row into a CfgSvc_DTO. getSvc_id draws a fresh
 * sequence value that the insert methods can take as svc_id. No method commits, rolls back or
 * closes the connection, and most writes first take a per-table lock kept in this instance; some
 * methods print and rethrow failures while others print them and return a default.
 */
package com.telsatro.iss.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds no connection of its own: each method builds SQL in a StringBuffer, prepares it on the
 * passed connection, binds values by position and closes only the statement, which under JDBC also
 * closes its result set.
 */
public class CfgSvc_DAO {
	/**
	 * Maps a table-name string to the lock object for writes on that table. It lives in this
	 * instance, so two CfgSvc_DAO instances never share locks, and the locks only order threads in
	 * this JVM, not other database clients. Hashtable compares keys with equals, so names that
	 * differ in case get separate locks.
	 */
	private Hashtable hash = new Hashtable();

	// one lock object per table name
	private synchronized Object getSyncObj(String table) {

		// The method is synchronized, so the look-up and the put below happen as one step; without
		// that, two threads could each create a lock for the same table and then not exclude each
		// other.
		Object sync = hash.get(table);

		if (sync == null) {

			sync = new Object();
			hash.put(table, sync);
		}

		return sync;
	}	
    /**
     * Left-pads value with '0' until it is at least digit characters long; for example, value "7"
     * with digit 3 becomes "07" and then "007". A value already that long, or a digit of zero or
     * less, comes back unchanged, and a null value throws NullPointerException at the first length
     * check.
     */
    public String fillZeros(String value,int digit){
    	
    	while(value.length() < digit){
    		
    		if(value.length()<digit){
    			value = "0" + value;
    		}
    	}
		return value;
    }
    
    /**
     * Counts the rows that the four optional LIKE filters leave in the given table left-joined to
     * ISS_CP_CODE_INFO on cp_code. An empty search string drops its filter, while a null one
     * throws NullPointerException at equals. The catch below absorbs that and any other failure,
     * so the result is 0 and an error looks like an empty match.
     */
    public int getTotalCount(Connection conn,String name_sch,String svc_code_sch,String cp_name_sch,String cp_code_sch,String table) throws Exception {
    	
    	// Starts as null so the finally block can tell whether prepareStatement ever returned a
    	// statement to close.
    	PreparedStatement pstmt = null;
        ResultSet rs            = null;    
        String cp_table		= "ISS_CP_CODE_INFO";
        StringBuffer stuff 		= new StringBuffer();
        int totalCount 	= 0;
        
        try{        	
        	stuff.append(" SELECT \n");
            stuff.append(" 		   	count(*) totalCount \n");
            // The table name is spliced into the SQL text rather than bound, so it has to name a
            // table with name, svc_code and cp_code columns; only the search values go through
            // placeholders.
            stuff.append(" FROM   ").append(table).append(" a LEFT OUTER JOIN ").append(cp_table).append(" b \n");
            // WHERE 1=1 lets each optional condition start with "and", whichever of them are
            // present.
            stuff.append(" ON   b.cp_code 	= a.cp_code	WHERE 1=1	\n");
            if(!name_sch.equals("")){
				stuff.append("   	   and  a.name	 	like ?  \n");
            }
            if(!svc_code_sch.equals("")){
            	stuff.append(" 		   and  a.svc_code 	like ?  \n");
            }
            if(!cp_name_sch.equals("")){
            	stuff.append(" 		   and  b.cp_name  	like ?  \n");
            }
            if(!cp_code_sch.equals("")){
            	stuff.append(" 		   and  b.cp_code  	like ?  \n");
            }
            
            // Placeholders are numbered by how many filters were appended, so the binding blocks
            // below must test the same strings in the same order as the append blocks above. With
            // only svc_code_sch and cp_code_sch set, for example, they bind to positions 1 and 2.
            pstmt = conn.prepareStatement(stuff.toString());
            int i=1;
            if(!name_sch.equals("")){
            	// Each value is wrapped in % on both sides, making this a substring match; any %
            	// or _ inside the search string also acts as a wildcard.
            	pstmt.setString(i++,"%" + name_sch + "%");
            }
            if(!svc_code_sch.equals("")){
            	pstmt.setString(i++,"%" + svc_code_sch + "%");
            }
            if(!cp_name_sch.equals("")){
            	pstmt.setString(i++,"%" + cp_name_sch + "%");
            }
            if(!cp_code_sch.equals("")){
            	pstmt.setString(i++,"%" + cp_code_sch + "%");
            }
            rs = pstmt.executeQuery();
            // count(*) yields exactly one row, so the if only guards the read.
            if (rs.next()) {
            	totalCount = rs.getInt("totalCount");
            }
        }
        catch(Exception e){
            System.out.println("Exception at CfgSvc_DAO.getTotalCount(conn,sql):"+e);
        }  
        finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sqle) {
        	}
		}
        return totalCount;
    }
    
    /**
     * Returns one page of the service listing from the given table, sorted by name, with the CP
     * name, the CP-type operator's name and phone, and the platform's display name joined in. The
     * same four optional substring filters as in getTotalCount apply, but here cp_code is matched
     * against the service row's own column. Failures are printed and give an empty or partly
     * filled Vector, not an exception.
     */
    public Vector getCfgSvcData(Connection conn,String name_sch,String svc_code_sch,String cp_name_sch,String cp_code_sch, int cur_pageno, int total_rec_cnt, int MAX_LINE, String table) throws Exception{
        
    	PreparedStatement pstmt = null;
        ResultSet rs            = null;
        StringBuffer stuff 		= new StringBuffer();
        Vector vec 				= new Vector();
        CfgSvc_DTO dto 			= null;
       
        // Page bounds are 1-based row numbers. cur_pageno 3 with MAX_LINE 10 gives fromIndex 21
        // and toIndex ((20+10)/10)*10 = 30, so rows 21 to 30; for a positive MAX_LINE, toIndex
        // always equals cur_pageno*MAX_LINE. This runs before the try, so a MAX_LINE of 0 throws
        // ArithmeticException to the caller, and a cur_pageno of 0 or less gives an upper bound of
        // at most 0, so no rows.
        int fromIndex        =  (cur_pageno-1)*(MAX_LINE) + 1;
        int toIndex         =  ((fromIndex-1+MAX_LINE)/MAX_LINE)*MAX_LINE;
        
	try{
    		
        	stuff.append(" SELECT *\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            stuff.append(" FROM\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            // rownum is taken in a layer outside the ORDER BY because Oracle assigns rownum before
            // sorting within one query level. Nesting makes the numbering follow name order, and
            // the outer rnum range then cuts out the page.
            stuff.append("\t\t(SELECT rownum rnum ,g.*\t\t\t\t\t\t\t\t\n");
            stuff.append("\t \t FROM (\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            stuff.append("\t\t\tSELECT *\t\t\t\t\t\t\t\t\t\t\t\n");
            stuff.append(" 			FROM 	(SELECT\t\t\t\t\t\t\t\t\t\t\n");
            stuff.append("						 	a.name 		name				\n");
            stuff.append("				        		,a.svc_id       svc_id			\n");
            stuff.append("    		        				,a.svc_code     svc_code		\n");
            stuff.append("     		   		 		,a.cp_code      cp_code				\n");
            stuff.append("  			        		,a.in_out_svc   in_out_svc			\n");
            stuff.append("     		    	    		,a.svc_url      svc_url				\n");
            stuff.append("			        		,a.bill_status  bill_status			\n");
            stuff.append("		   		   		 		,a.is_editable  is_editable			\n");
            stuff.append("				   		 		,a.svc_desc     svc_desc			\n");
            stuff.append("							,a.platform     platform            \n");
            stuff.append("        	 			  		,d.name         code_name			\n");
            stuff.append("           	  			,b.cp_name      cp_name				\n");
            stuff.append("           	 		 		,c.operator_name  operator_name		\n");
            stuff.append("           	 		 		,c.charge_tel  charge_tel			\n"); 
            stuff.append(" 	 		  	 FROM 	 ").append(table).append("		  a					\n");
            // The CP-operator join gives one row per linked CP operator. A service with several
            // such operators therefore appears several times, and each copy takes up a slot in the
            // page and has its own rnum.
            stuff.append(" 		  						LEFT OUTER JOIN iss_cp_code_info b ON b.cp_code=a.cp_code	\n");
            stuff.append(" 								LEFT OUTER JOIN (SELECT								\n");
            stuff.append("							 				   y.operator_name		\n");
            stuff.append("			 		  	  		   		,y.operator_id				\n");
            stuff.append(" 		   		       						,y.charge_tel				\n");
            stuff.append("										,y.operator_type			\n");
            stuff.append("	  	  			     	  		,x.svc_id					\n");
            stuff.append("		   		   		  	 FROM  iss_svc_user_org x				\n");
            stuff.append("	 		  			      	   ,iss_svc_operator_info y			\n");
            stuff.append("		 		   		 		  WHERE 	y.operator_id = x.operator_id		\n");
            stuff.append("										AND y.operator_type = 'CP') c ON c.svc_id=a.svc_id	\n");
            stuff.append("	   		  				LEFT OUTER JOIN (SELECT  code						\n"); 
            stuff.append(" 												,name						\n");
            stuff.append("		  			     	  	  FROM     iss_code_info			\n");
            stuff.append("	  	  			          WHERE    code_category='PLATFORM') d ON d.code=a.platform	\n");
            stuff.append("	 		  )						\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            // The filters sit on the derived table, so they test its aliased columns: name,
            // svc_code and cp_code come from the service row, and cp_name comes from
            // ISS_CP_CODE_INFO.
            stuff.append("			  WHERE     SVC_ID is not null 						\n");
            if(!name_sch.equals("")){
            	stuff.append("					and name 		like ? 		\n");
            }
            if(!svc_code_sch.equals("")){
            	stuff.append("					and svc_code 	like ? 		\n");
            }
            if(!cp_name_sch.equals("")){
            	stuff.append("					and cp_name 	like ? 		\n");
            }
            if(!cp_code_sch.equals("")){
    			stuff.append("					and cp_code 	like ? 		\n");
            }
       
            stuff.append("	   		  ORDER BY name\t\t\t\t\t\t\t\t\t\t\n");
            stuff.append(" 	 		    ) g\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            stuff.append("	    )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            // Both rnum bounds are inclusive and are spliced in as int literals, so the page
            // arithmetic above alone decides which rows come back.
            stuff.append(" WHERE \t rnum >=").append(fromIndex).append("\t\t\n");
        	stuff.append("		 and rnum <=").append(toIndex).append("\t\t\t\n");
        	
        	pstmt = conn.prepareStatement(stuff.toString());
            // Binding mirrors the append order above; changing one block without the other shifts
            // the values onto the wrong placeholders.
            int i=1;
            if(!name_sch.equals("")){
            	pstmt.setString(i++,"%" + name_sch + "%");
            }
            if(!svc_code_sch.equals("")){
            	pstmt.setString(i++,"%" + svc_code_sch + "%");
            }
            if(!cp_name_sch.equals("")){
            	pstmt.setString(i++,"%" + cp_name_sch + "%");
            }
            if(!cp_code_sch.equals("")){
            	pstmt.setString(i++,"%" + cp_code_sch + "%");
            }
            rs = pstmt.executeQuery();
            // Columns are read by their aliases in the SELECT list, so renaming an alias breaks
            // the matching read. cp_name, operator_name and charge_tel come back null when the
            // service has no CP entry or CP operator.
            while (rs.next()) {
            	dto = new CfgSvc_DTO();
            	dto.setName(rs.getString("name"));
            	dto.setSvc_id(rs.getInt("svc_id"));
            	dto.setSvc_code(rs.getString("svc_code"));
            	dto.setCp_code(rs.getString("cp_code"));
            	dto.setIn_out_svc(rs.getString("in_out_svc"));
            	dto.setSvc_url(rs.getString("svc_url"));
            	dto.setBill_status(rs.getString("bill_status"));
            	dto.setIs_editable(rs.getString("is_editable"));
            	dto.setSvc_desc(rs.getString("svc_desc"));
            	dto.setCode_name(rs.getString("code_name"));
            	dto.setCp_name(rs.getString("cp_name"));
            	dto.setOperator_name(rs.getString("operator_name"));
            	dto.setRnum(rs.getInt("rnum"));
            	dto.setCharge_tel(rs.getString("charge_tel"));
            	dto.setPlatform(rs.getString("platform"));
            	
            	
                vec.addElement(dto);
            }        	
	}
	catch(Exception e){
            System.out.println("Exception at CfgSvc_DAO.getCfgSvcData(conn,sql):"+e);
	}
	finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sqle) {
			}
	}	
	return vec;

    }
    
    
    /**
     * Inserts one sub-entry (svc_id, upper-cased svc_code, name) into the named table and reports
     * "success" or "fail" instead of throwing. Any SQL error is printed and turned into "fail",
     * and a null svc_code throws NullPointerException at toUpperCase inside the try, which also
     * ends in "fail".
     */
    public String insertCfgSvcSub(Connection conn,int svc_id,String name,String svc_code, String table) throws Exception{
    
    	PreparedStatement pstmt = null;
        StringBuffer stuff 		= new StringBuffer();
        String re = "fail";
        
        // Writes to the same table name from threads sharing this instance run one at a time; the
        // return inside the block releases the lock as it exits.
        synchronized (getSyncObj(table)) {
			

			try{

				stuff.append("	INSERT INTO				\n");
				stuff.append("				").append(table).append("\n");
				stuff.append("  (  svc_id				\n");
				stuff.append("	  ,svc_code				\n");
				stuff.append("	  ,name)				\n");
				stuff.append("	VALUES(?,?,?)			\n");
			
				pstmt = conn.prepareStatement(stuff.toString());
				int i=1;
				pstmt.setInt(i++,svc_id);
				// toUpperCase uses the JVM's default locale.
				pstmt.setString(i++,svc_code.toUpperCase());
				pstmt.setString(i++,name);
				pstmt.executeUpdate();
				re = "success";

			} catch(Exception e) {
			    System.out.println("Exception at CfgSvc_DAO.insertCfgSvcSub(conn,sql):"+e);
			} finally {
					try {
						if (pstmt != null) {
							pstmt.close();
						}
					} catch (SQLException sqle) {
					}
			}
	    return re;
        }
	
    }
    
    /**
     * Draws the next value of the Oracle sequence iss_menu_seq through dual. If the query fails,
     * the error is printed and 1 is returned, so a failure looks like a valid id of 1.
     */
    public int getSvc_id(Connection conn) throws Exception{
    
    	PreparedStatement pstmt = null;
        ResultSet rs            = null;
        StringBuffer stuff 		= new StringBuffer();
        int svc_id = 1;
        
        
        try{	
			stuff.append("select iss_menu_seq.nextval svc_id from dual\n");
			pstmt = conn.prepareStatement(stuff.toString());
            rs = pstmt.executeQuery();
            if (rs.next()) {
            	svc_id = rs.getInt("svc_id");
            }  
        }
        catch(Exception e){
            System.out.println("Exception at CfgSvc_DAO.getSvc_id(conn,sql):"+e);
        } 
        
        finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sqle) {
        	}
		}
    	
		return svc_id;
    }
    
        
    /**
     * Inserts the main service row into ISS_SVC_DESC, binding every column from the arguments.
     * Unlike the sub-entry insert, it rethrows any failure after printing it, so the caller sees
     * the exception.
     */
    public void insertCfgSvcTable(Connection conn,int svc_id,String name,String platform, String svc_code, String cp_code, String open_date,
    							  String in_out_svc,String svc_url,String bill_status,String is_editable,String svc_desc) throws Exception{
    
    	PreparedStatement pstmt = null;
        String table = "ISS_SVC_DESC";
        StringBuffer stuff 		= new StringBuffer();

        synchronized (getSyncObj(table)) {
			

			try{
				stuff.append("	INSERT INTO					\n");
				stuff.append("				").append(table).append(" \t\n");
				stuff.append("	( svc_id     				\n");
				stuff.append("	 ,name       				\n");
				stuff.append("	 ,platform  				 \n");
				stuff.append("	 ,cp_code    				\n");
				stuff.append("	 ,open_date  				\n");
				stuff.append("	 ,in_out_svc 				\n");
				stuff.append("	 ,svc_url    				\n");
				stuff.append("	 ,bill_status				\n");
				stuff.append("	 ,is_editable				\n");
				stuff.append("	 ,svc_desc   				\n");
				stuff.append("	 ,svc_code)   				\n");
				stuff.append("	 VALUES(?,?,?,?,?,?,?,?,?,?,?) \n");
            
				pstmt = conn.prepareStatement(stuff.toString());
                int i=1;
                pstmt.setInt(i++,svc_id);
                pstmt.setString(i++,name);
                pstmt.setString(i++,platform);
                pstmt.setString(i++,cp_code);
                // open_date is bound as a string, so any conversion to the column's type happens
                // in the database.
                pstmt.setString(i++,open_date);
                pstmt.setString(i++,in_out_svc);
                pstmt.setString(i++,svc_url);
                pstmt.setString(i++,bill_status);
                pstmt.setString(i++,is_editable);
                pstmt.setString(i++,svc_desc);
                // The stored code is the upper-cased input plus "000"; for example, "ab1" becomes
                // "AB1000". isExist(conn, svc_code) applies the same transform, so the two must
                // change together.
                pstmt.setString(i++,svc_code.toUpperCase() + "000");

                pstmt.executeUpdate();                          
        }
        catch(Exception e){
            System.out.println("Exception at CfgSvc_DAO.insertCfgSvcTable(conn,sql):"+e);            
            throw e;
        } finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sqle) {
			}
    	}
     }	
    }
    
    /**
     * Links a service to an operator by adding one ISS_SVC_USER_ORG row. The listing and detail
     * joins treat the link as the CP contact when the operator's type is 'CP', and
     * getCfgSvcKTFOperators lists links to every other type. Failures are rethrown.
     */
    public void insertCfgSvcUserOrg(Connection conn,int svc_id,int operator_id) throws Exception{
    
    	PreparedStatement pstmt = null;
        String table = "ISS_SVC_USER_ORG";
        StringBuffer stuff = new StringBuffer();

        synchronized (getSyncObj(table)) {

			try{
				stuff.append("  INSERT INTO\n");
				stuff.append("			   ").append(table).append("\n");
				stuff.append("	( svc_id\n");
				stuff.append("	 ,operator_id )\n");
				stuff.append("  VALUES(?,?)\n");
            
				pstmt = conn.prepareStatement(stuff.toString());
				pstmt.setInt(1,svc_id);
				pstmt.setInt(2,operator_id);
            
				pstmt.executeUpdate();                          
			}
			catch(Exception e){
				System.out.println("Exception at CfgSvc_DAO.insertCfgSvcUserOrg(conn,sql):"+e);            
				throw e;
			} finally {
						try {
							if (pstmt != null) {
								pstmt.close();
							}
						} catch (SQLException sqle) {
						}
			}
        }
    }
    
    /**
     * Writes the charge_tel, charge_email and charge_hp columns of the ISS_SVC_OPERATOR_INFO row
     * chosen by operator_id. Every service linked to that operator then shows the new values
     * through the detail query's join. An operator_id that matches no row updates nothing and
     * raises no error.
     */
    public void updateCfgSvc(Connection conn,int operator_id,String charge_tel,String charge_email,String charge_hp) throws Exception{
    	
    PreparedStatement pstmt = null;
    String table = "ISS_SVC_OPERATOR_INFO";
    StringBuffer stuff = new StringBuffer();
   
    synchronized (getSyncObj(table)) {

	try{
            stuff.append(" UPDATE  \t\t\t\t\n");
            stuff.append("        ").append(table).append("	\n");
            stuff.append(" SET charge_tel = ?			\n");
            stuff.append("	   ,charge_email=? 			\n");
            stuff.append("	   ,charge_hp=? 			\n");
            stuff.append(" WHERE operator_id = ? \n");
            
			pstmt = conn.prepareStatement(stuff.toString());
            int i=1;
            pstmt.setString(i++,charge_tel);
            pstmt.setString(i++,charge_email);
            pstmt.setString(i++,charge_hp);
            pstmt.setInt(i++,operator_id);
            
			pstmt.executeUpdate();
        }catch(Exception e){
            System.out.println("Exception at CfgSvc_DAO.updateCfgSvc):"+e);
            throw e;
        } finally {
		try {
			if (pstmt != null) {
				pstmt.close();
			}
		} catch (SQLException sqle) {
		}
    	}
	}
    }

    /**
     * Reports whether ISS_SVC_DESC already holds the stored form of svc_code, the upper-cased
     * value plus "000", as insertCfgSvcTable writes it. Returning from inside the try still runs
     * the finally block, so the statement is closed on both outcomes. A null svc_code throws
     * NullPointerException, which is printed and rethrown.
     */
    public boolean isExist(Connection conn,String svc_code) throws Exception {
    	
    	PreparedStatement pstmt = null;
        ResultSet rs			= null;        
        String table = "ISS_SVC_DESC";
        StringBuffer stuff 		= new StringBuffer();
        
        try{
            stuff.append(" SELECT \t\t\t\t\n");
            stuff.append("			*			\n");
            stuff.append(" FROM  ").append(table).append("  \n");
            stuff.append(" WHERE  svc_code = ?  \n");
            
			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setString(1,svc_code.toUpperCase() + "000");
			
			rs = pstmt.executeQuery();
            if (rs.next()) {
            	return true;
            }
        }
        catch(Exception e){
            System.out.println("Exception at CfgSvc_DAO.isExist():"+e);
            throw e;
        } 
        finally {
		try {
			if (pstmt != null) {
				pstmt.close();
			}
		} catch (SQLException sqle) {
		}
    	}      
        return false;               
    }
    
    /**
     * Loads one service from ISS_SVC_DESC with its CP name, platform name, and the CP operator's
     * id and contact fields. It returns null when no row matches, and also on any failure, which
     * is printed rather than thrown.
     */
    public CfgSvc_DTO getCfgSvcDetail(Connection conn,int svc_id, String table) throws Exception{
    
    	PreparedStatement pstmt = null;
        ResultSet rs            = null;
        StringBuffer stuff 		= new StringBuffer();
        CfgSvc_DTO dto 			= null;
 	
    	try	{
            stuff.append("SELECT *                                              	\n");
            stuff.append("FROM 	(SELECT                                       		\n");
            stuff.append("				 a.name 		name                  	\n");
            stuff.append("	        	,a.svc_id       svc_id                 		\n");
            stuff.append("		        ,a.svc_code     svc_code               	\n");
            stuff.append(" 		   		,a.cp_code      cp_code                	\n");
            stuff.append(" 	        	,a.in_out_svc   in_out_svc            	\n");
            // open_date is formatted in SQL as YYYY/MM/DD, so the DTO receives text rather than a
            // date value.
            stuff.append(" 	        	,TO_CHAR(a.open_date,'YYYY/MM/DD')    open_date	     \n");
            stuff.append("	    	    ,a.svc_url      	svc_url               	\n");
            stuff.append("    	        ,a.bill_status  bill_status            	\n");
            stuff.append("	   			,a.is_editable  is_editable            	\n");
            stuff.append("	   			,a.svc_desc     svc_desc               	\n");
            stuff.append("	   			,a.platform		platform              	\n");
            stuff.append("		 		,d.name         code_name              	\n");
            stuff.append("  			,b.cp_name      cp_name               	\n");
            stuff.append(" 				,c.operator_id  operator_id		       	 \n");       
            stuff.append(" 				,c.operator_name  operator_name        	\n");
            stuff.append(" 				,c.charge_tel     charge_tel           	\n");
            stuff.append(" 				,c.charge_hp      charge_hp            	\n");
            stuff.append(" 				,c.charge_email   charge_email         	\n");
            stuff.append(" 		FROM 	 ISS_SVC_DESC		  a                    	\n");
            stuff.append("				LEFT OUTER JOIN iss_cp_code_info b ON b.cp_code=a.cp_code	\n");
            stuff.append("				LEFT OUTER JOIN (SELECT                                   	\n");
            stuff.append("				 		y.operator_name                       \n");
            stuff.append("  			  		,y.operator_id                     \n");
            stuff.append("       				,y.charge_tel                      \n"); 
            stuff.append("       				,y.charge_email                    \n"); 
            stuff.append("       				,y.charge_hp                       \n"); 
            stuff.append("       				,y.operator_type                   \n");
            stuff.append("	     		  		,x.svc_id                          \n");
            stuff.append("	   		 	FROM  iss_svc_user_org	x                  \n");

            stuff.append("				  	   ,iss_svc_operator_info y            \n");
            stuff.append(" 		   			 WHERE     y.operator_id = x.operator_id  \n");
            stuff.append(" 	 		   		 		AND y.operator_type = 'CP') c ON c.svc_id = a.svc_id	\n");
            stuff.append("  					LEFT OUTER JOIN (SELECT  code                             \n"); 
            stuff.append("				 					 ,name                            \n");
            stuff.append("	     			  FROM     iss_code_info                  \n");
            stuff.append("			  	     WHERE    code_category='PLATFORM') d ON d.code = a.platform	\n");
            stuff.append("	  )                                               \n");
            // The id filter sits outside the joins, on the derived table's svc_id column.
            stuff.append("  WHERE     SVC_ID=?                                       \n");    
            
            pstmt = conn.prepareStatement(stuff.toString());
            pstmt.setInt(1,svc_id);
            
            rs = pstmt.executeQuery();
            
            // When several CP operators are linked to the service, the join yields several rows;
            // each pass replaces dto, so the last row read wins.
            while (rs.next()) {
            	dto = new CfgSvc_DTO();
            	dto.setSvc_id(rs.getInt("svc_id"));
            	dto.setSvc_code(rs.getString("svc_code"));
            	dto.setName(rs.getString("name"));
            	dto.setCp_code(rs.getString("cp_code"));
            	dto.setCp_name(rs.getString("cp_name"));
            	dto.setPlatform(rs.getString("platform"));
            	dto.setCode_name(rs.getString("code_name"));
            	dto.setOpen_date(rs.getString("open_date"));
            	dto.setIn_out_svc(rs.getString("in_out_svc"));
            	dto.setSvc_url(rs.getString("svc_url"));
            	dto.setBill_status(rs.getString("bill_status"));
            	dto.setIs_editable(rs.getString("is_editable"));
            	dto.setSvc_desc(rs.getString("svc_desc"));
            	// operator_id reads as 0 when no CP operator is linked, because getInt maps SQL
            	// NULL to 0.
            	dto.setOperator_id(rs.getInt("operator_id"));
            	dto.setOperator_name(rs.getString("operator_name"));
            	dto.setCharge_tel(rs.getString("charge_tel"));
            	dto.setCharge_email(rs.getString("charge_email"));
            	dto.setCharge_hp(rs.getString("charge_hp"));
            }
        }
        catch(Exception e){
         System.out.println("Exception at CfgSvc_DAO.getCfgSvcDetail():"+e);
        }
        finally {
		try {
			if (pstmt != null) {
				pstmt.close();
			}
		} catch (SQLException sqle) {
		}
    	}
            
        return dto;
    }
    
    /**
     * Lists the operators of any type other than 'CP' that are linked to a service, one DTO per
     * link, with the id and name stored in the ktf_ fields. The joins are inner joins, so a
     * service with no such links, or an unknown svc_id, gives an empty Vector; failures are
     * printed and likewise give an empty or partly filled Vector.
     */
    public Vector getCfgSvcKTFOperators(Connection conn,int svc_id, String table) throws Exception{
    	
    	PreparedStatement pstmt = null;
        ResultSet rs            = null;
        StringBuffer stuff 		= new StringBuffer();
        Vector vec              = new Vector();
        CfgSvc_DTO dto          = null;
    
    	 try{
                stuff.append("SELECT                                              \n");   
                stuff.append("       a.svc_id                                     \n");
                stuff.append("      ,b.operator_id                                \n"); 
                stuff.append("      ,b.operator_name                              \n"); 
                stuff.append("      ,b.charge_tel                                 \n"); 
                stuff.append("      ,b.charge_email                               \n"); 
                stuff.append("                                                    \n");
                stuff.append("FROM   ISS_SVC_DESC a                               \n");
                stuff.append("      ,(SELECT                                      \n");
                stuff.append("      			x.svc_id         svc_id             \n");
                stuff.append("      		   ,x.operator_id    operator_id        \n");
                stuff.append("      		   ,y.operator_name  operator_name      \n");
                stuff.append("      		   ,y.charge_tel  	 charge_tel         \n");
                stuff.append("      		   ,y.charge_email   charge_email       \n");
                stuff.append("        FROM    ISS_SVC_USER_ORG 	x				\n");
                stuff.append("               ,ISS_SVC_OPERATOR_INFO 	y           \n");
                stuff.append("        WHERE       x.operator_id = y.operator_id		\n");
                // Under SQL null rules, an operator whose operator_type is NULL also fails != 'CP'
                // and is left out.
                stuff.append("        		and y.operator_type !='CP'       ) b		\n");
                stuff.append("WHERE   	a.svc_id = b.svc_id							\n");
                
                stuff.append("		and a.svc_id = ?								\n");

                pstmt = conn.prepareStatement(stuff.toString());
                pstmt.setInt(1,svc_id);      
                
                rs = pstmt.executeQuery();
                
                while (rs.next()) {
                	dto = new CfgSvc_DTO();
                	dto.setSvc_id(rs.getInt("svc_id"));
                	dto.setKtf_operator_id(rs.getInt("operator_id"));
                	dto.setKtf_operator_name(rs.getString("operator_name"));
                	dto.setCharge_tel(rs.getString("charge_tel"));
                	dto.setCharge_email(rs.getString("charge_email"));
                	
                	vec.add(dto);
                }
                
            }
            catch(Exception e){
                System.out.println("Exception at CfgSvc_DAO.getCfgSvcKTFOperators():"+e);
           }        
    	finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sqle) {
			}
    	}    
        return vec;         
    }

    /**
     * Lists the rows of the given table for one svc_id whose svc_code starts with the given
     * prefix, numbered by rnum in name order. There is no page range, so every matching row comes
     * back. An empty prefix matches every non-null code, and a null prefix becomes the literal
     * text "null%" through string concatenation.
     */
    public Vector getCfgSvcData(Connection conn,int svc_id,String svc_code, String table) throws Exception{
    	
    	PreparedStatement pstmt = null;
        ResultSet rs            = null;
        StringBuffer stuff 		= new StringBuffer();
        Vector vec              = new Vector();
        CfgSvc_DTO dto          = null;
    
    	 try{
                stuff.append(" SELECT *											\n");
                stuff.append(" FROM   (SELECT rownum rnum 						\n");
                stuff.append(" 				  ,a.*                      		\n");
                stuff.append("		   FROM  (SELECT 							\n");
                stuff.append("				           *						\n");
                stuff.append("				  FROM ").append(table).append("			\n");
                stuff.append("		   		  WHERE    svc_id = ? 				\n");
                stuff.append(" 				       AND svc_code like ?	\n");
                stuff.append("				  ORDER BY name ) a				 \n");
                stuff.append("		   )										   	\n");
                stuff.append(" 										\n");

                pstmt = conn.prepareStatement(stuff.toString());
                pstmt.setInt(1,svc_id);      
                // The prefix is bound as given, not upper-cased, so it has to match the stored
                // case; codes written by insertCfgSvcSub are upper-case.
                pstmt.setString(2,svc_code + "%");
                
                rs = pstmt.executeQuery();
                
                while (rs.next()) {
                	dto = new CfgSvc_DTO();
                	dto.setRnum(rs.getInt("rnum"));
                	dto.setSvc_id(rs.getInt("svc_id"));
                	dto.setSvc_code(rs.getString("svc_code"));
                	dto.setName(rs.getString("name"));
                	
                	vec.addElement(dto);
                }
                
            }
            catch(Exception e){
                System.out.println("Exception at CfgSvc_DAO.getCfgSvcData():"+e);
           }        
    	finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sqle) {
			}
    	}    
        return vec;               
    }
    
    /**
     * Fetches one ISS_SVC_DESC_SUB row by svc_id and exact svc_code. svc_id arrives as text and is
     * parsed here; a non-numeric or null value throws NumberFormatException inside the try, which
     * is printed like any other failure, and null is returned. It also returns null when no row
     * matches.
     */
    public CfgSvc_DTO getSvcSubDetail(Connection conn,String svc_id,String svc_code) throws Exception{
    	
    	PreparedStatement pstmt = null;
        ResultSet rs            = null;
        String table			= "ISS_SVC_DESC_SUB";
        StringBuffer stuff 		= new StringBuffer();
        CfgSvc_DTO dto          = null; 
    	
        try{
         stuff.append(" SELECT * \n");
         stuff.append(" FROM   ").append(table).append(" \n");
         stuff.append(" WHERE svc_id=? and svc_code=? \n");

         pstmt = conn.prepareStatement(stuff.toString());
         pstmt.setInt(1,Integer.parseInt(svc_id));          
         pstmt.setString(2,svc_code);           
         
         rs = pstmt.executeQuery();
         
         // Only the first matching row is read.
         if (rs.next()) {
        	 dto = new CfgSvc_DTO();
         	 dto.setSvc_id(rs.getInt("svc_id"));
        	 dto.setSvc_code(rs.getString("svc_code"));
        	 dto.setName(rs.getString("name"));
         }
    	
        }
        catch(Exception e){
         System.out.println("Exception at CfgSvc_DAO.getSvcSubDetail():"+e);
        }
        finally {
    		try {
    			if (pstmt != null) {
    				pstmt.close();
    			}
    		} catch (SQLException sqle) {
    		}
    	} 
       return dto;
    }
    
    /**
     * Renames the ISS_SVC_DESC_SUB row keyed by svc_id and svc_code; the key itself cannot change
     * here. It takes no table lock, a key that matches no row updates nothing without error, and
     * failures are rethrown.
     */
    public void updateSvcSub(Connection conn,int svc_id, String svc_code, String name ) throws Exception{
        
        PreparedStatement pstmt = null;
        String table			= "ISS_SVC_DESC_SUB";
        StringBuffer stuff 		= new StringBuffer();
       
        try{
        	stuff.append(" UPDATE ").append(table).append(" \t\t\t\n");
        	stuff.append(" SET name=?					\n");
            stuff.append(" WHERE svc_id=? and svc_code=? \n");
            
            pstmt = conn.prepareStatement(stuff.toString());
            pstmt.setString(1,name);
            pstmt.setInt(2,svc_id);          
            pstmt.setString(3,svc_code);
            
            pstmt.executeUpdate();
            
        }
        catch(Exception e){
         System.out.println("Exception at CfgSvc_DAO.updateSvcSub():"+e);
         throw e;
        }
        finally {
    		try {
    			if (pstmt != null) {
    				pstmt.close();
    			}
    		} catch (SQLException sqle) {
    		}
    	} 
    }
    
   /**
    * Deletes the ISS_SVC_DESC_SUB rows keyed by svc_id and svc_code, parsing svc_id from text. A
    * non-numeric svc_id raises NumberFormatException, which is printed and rethrown. No table lock
    * is taken.
    */
   public void deleteCfgSvcSub(Connection conn,String svc_id,String svc_code) throws Exception{
       
       PreparedStatement pstmt = null;
       String table			= "ISS_SVC_DESC_SUB";
       StringBuffer stuff 		= new StringBuffer();
      
       try{
       	stuff.append(" DELETE 						\n");
       	stuff.append(" FROM   ").append(table).append(" 				\n");
           stuff.append(" WHERE  svc_id = ? and svc_code=? \n");
           
           pstmt = conn.prepareStatement(stuff.toString());
           pstmt.setInt(1,Integer.parseInt(svc_id));          
           pstmt.setString(2,svc_code);
           
           pstmt.executeUpdate();
           
       }
       catch(Exception e){
        System.out.println("Exception at CfgSvc_DAO.updateSvcSub():"+e);
        throw e;
       }
       finally {
   		try {
   			if (pstmt != null) {
   				pstmt.close();
   			}
   		} catch (SQLException sqle) {
   		}
   	} 
   }
   
   /**
    * Overwrites every non-key column of the ISS_SVC_DESC row with the given svc_id. svc_code is
    * bound exactly as passed, without the upper-casing and "000" suffix that insertCfgSvcTable
    * adds, so the caller supplies the stored form. Failures are rethrown.
    */
   public void updateCfgSvcTable(Connection conn,int svc_id,String name,String platform,String svc_code,String cp_code,
		   				String open_date,String in_out_svc,String svc_url,String bill_status,String is_editable,String svc_desc) throws Exception{
       
       PreparedStatement pstmt = null;
       String table			= "ISS_SVC_DESC";
       StringBuffer stuff 		= new StringBuffer();
    
       // Uses the same ISS_SVC_DESC lock as insertCfgSvcTable, so within this instance an insert
       // into that table and an update of it never overlap.
       synchronized (getSyncObj(table)) {

       try{
       	stuff.append(" UPDATE 					\t\t\n");
       	stuff.append("         ").append(table).append("  \t\t\t\n");
        stuff.append(" SET    name 		=?		\t\n");
        stuff.append(" 		 ,platform	=?		\t\n");
        stuff.append(" 		 ,svc_code	=?		\t\n");         
        stuff.append(" 		 ,cp_code	=?		\t\n");
        stuff.append(" 		 ,open_date	=?		\t\n");
        stuff.append(" 		 ,in_out_svc=?		\t\n");
        stuff.append(" 		 ,svc_url	=?		\t\n");
        stuff.append(" 		 ,bill_status=?		\t\n");
        stuff.append(" 		 ,is_editable=?		\t\n");
        stuff.append(" 		 ,svc_desc	=?		\t\n");
        
        stuff.append(" WHERE svc_id 		=?		\t\n");

           pstmt = conn.prepareStatement(stuff.toString());
           int i=1; 
           pstmt.setString(i++,name);
           pstmt.setString(i++,platform);
           pstmt.setString(i++,svc_code);
           pstmt.setString(i++,cp_code);
           pstmt.setString(i++,open_date);
           pstmt.setString(i++,in_out_svc);
           pstmt.setString(i++,svc_url);
           pstmt.setString(i++,bill_status);
           pstmt.setString(i++,is_editable);
           pstmt.setString(i++,svc_desc);
           
           pstmt.setInt(i++,svc_id);
    
           pstmt.executeUpdate();
           
       }
       catch(Exception e){
        System.out.println("Exception at CfgSvc_DAO.updateCfgSvcTable():"+e);
        throw e;
       }
       finally {
   		try {
   			if (pstmt != null) {
   				pstmt.close();
   			}
   		} catch (SQLException sqle) {
   		}
   	} 
    }
   }
   
   /**
    * Points every ISS_SVC_USER_ORG row of the service at one operator_id, including links to
    * non-CP operators, so a service with several links ends with all of them on that operator. A
    * service with no link rows stays without one, since UPDATE adds nothing. Unlike the other link
    * writes, it prints failures without rethrowing them.
    */
   public void updateCfgSvcUserOrg(Connection conn,int svc_id,int operator_id) throws Exception{
       
       PreparedStatement pstmt = null;
       String table			= "ISS_SVC_USER_ORG";
       StringBuffer stuff 		= new StringBuffer();
    
       synchronized (getSyncObj(table)) {

       try{
       	stuff.append(" UPDATE 					\t\t\t\t\n");
       	stuff.append("       ").append(table).append(" \t\t\n");
        stuff.append(" SET 						\t\t\t\t\n");
        stuff.append("		operator_id = ? 	\t\n");
        stuff.append(" WHERE svc_id = ?     	\t\n");
           
           pstmt = conn.prepareStatement(stuff.toString());
           pstmt.setInt(1,operator_id);
           pstmt.setInt(2,svc_id);
    
           pstmt.executeUpdate();
           
       }
       catch(Exception e){
        System.out.println("Exception at CfgSvc_DAO.updateCfgSvcUserOrg():"+e);
       }
       finally {
   		try {
   			if (pstmt != null) {
   				pstmt.close();
   			}
   		} catch (SQLException sqle) {
   		}
   	} 
    }
   }

    /**
     * Reports whether the named table has any row with this svc_id; the table name is spliced in,
     * so that table needs a svc_id column. Failures are printed and rethrown.
     */
    public boolean isExist(Connection conn,int svc_id, String table) throws Exception{
    	
    	PreparedStatement pstmt = null;
        ResultSet rs			= null;        
        StringBuffer stuff 		= new StringBuffer();
        
        try{
            stuff.append(" SELECT \t\t\t\t\n");
            stuff.append("			*			\n");
            stuff.append(" FROM  ").append(table).append("  \n");
            stuff.append(" WHERE    svc_id = ? \n");  

			pstmt = conn.prepareStatement(stuff.toString());
			pstmt.setInt(1,svc_id);
			
			rs = pstmt.executeQuery();
            if (rs.next()) {
            	return true;
            }
            
            
        }
        catch(Exception e){
            System.out.println("Exception at CfgSvc_DAO.isExist():"+e);
            throw e;
        }    
        finally {
		try {
			if (pstmt != null) {
				pstmt.close();
			}
		} catch (SQLException sqle) {
		}
    	}  
        return false;               
    }
    
   /**
    * Removes every operator link of the service from ISS_SVC_USER_ORG, CP and non-CP alike, under
    * the same lock as the other writes to that table. Failures are rethrown.
    */
   public void deleteCfgSvcUser(Connection conn,int svc_id) throws Exception{
   
       PreparedStatement pstmt = null;
       String table			= "ISS_SVC_USER_ORG";
       StringBuffer stuff 		= new StringBuffer();
    
       synchronized (getSyncObj(table)) {

       try{
        stuff.append(" DELETE            	\n");
        stuff.append(" FROM   ").append(table).append("  \n");
        stuff.append(" WHERE  svc_id = ? 	\n");
        
            pstmt = conn.prepareStatement(stuff.toString());
            pstmt.setInt(1,svc_id);
            pstmt.executeUpdate();
         
       }
       catch(Exception e){
        System.out.println("Exception at CfgSvc_DAO.deleteCfgSvcUser():"+e);
        throw e;
       }
       finally {
   		try {
   			if (pstmt != null) {
   				pstmt.close();
   			}
   		} catch (SQLException sqle) {
   		}
   	} 
    }
   }
   
   /**
    * Deletes every row with this svc_id from the named table, locking on that name. Passing
    * "ISS_SVC_USER_ORG" shares the lock with deleteCfgSvcUser only if the name matches exactly,
    * case included. Failures are rethrown.
    */
   public void deleteCfgSvc(Connection conn,int svc_id, String table) throws Exception{
       
       PreparedStatement pstmt = null;
       StringBuffer stuff 		= new StringBuffer();
        
       synchronized (getSyncObj(table)) {

       try{
        stuff.append(" DELETE            	\n");
        stuff.append(" FROM   ").append(table).append("  \n");
        stuff.append(" WHERE  svc_id = ? 	\n");
        
            pstmt = conn.prepareStatement(stuff.toString());
            pstmt.setInt(1,svc_id);
            pstmt.executeUpdate();
         
       }
       catch(Exception e){
        System.out.println("Exception at CfgSvc_DAO.deleteCfgSvcUser():"+e);
        throw e;
       }
       finally {
   		try {
   			if (pstmt != null) {
   				pstmt.close();
   			}
   		} catch (SQLException sqle) {
   		}
   	} 
    }
   }
}
