package com.telsatro.iss;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - Business Object 공통</p>
 * <p>Description: 데이타베이스 접속 정보(iss.properties)로 Connection을 만든다.</p>
 */
public abstract class Abstract_BO
{
	/**
	 * 로그
	 */
	protected Log log = LogFactory.getLog(getClass());

	/**
	 * 데이타베이스 접속 정보
	 */
	private static Properties props = null;

	/**
	 * @return 데이타베이스 접속 Connection 객체이다.
	 */
	protected Connection getDBConnection() throws Exception
	{
		if(props == null)
		{
			Properties p = new Properties();
			InputStream in = Abstract_BO.class.getResourceAsStream("/iss.properties");
			try { p.load(in); } finally { in.close(); }
			Class.forName(p.getProperty("driver"));
			props = p;
		}
		return DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
	}
}
