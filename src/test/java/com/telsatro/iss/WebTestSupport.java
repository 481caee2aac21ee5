/*
 * Runs the web application in an embedded Jetty that starts on the first port() call and stays up
 * for the rest of the JVM, and gives tests a small HTTP/1.0 client plus JDBC helpers. Browser.send
 * calls port() on each request, so whichever test sends first starts the server, and all tests
 * share the static server and port. query and update open a new connection per call through db(),
 * so under JDBC's default auto-commit a seeded row is committed before the next request reads it.
 */
package com.telsatro.iss;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * Starts the web application (src/main/webapp) once in an embedded Jetty and
 * offers a small cookie-keeping HTTP client and database look-ups for the tests.
 */
public class WebTestSupport
{
	/**
	 * Assigned only after start() succeeds, so a failed start leaves it null and the next call
	 * retries.
	 */
	private static Server server;
	private static int port;

	/**
	 * synchronized keeps two callers from starting two servers. No port is set on the connector,
	 * so one is picked at start and read back with getLocalPort.
	 */
	public static synchronized int port() throws Exception
	{
		if(server == null)
		{
			Server s = new Server();
			ServerConnector c = new ServerConnector(s);
			c.setHost("127.0.0.1");
			s.addConnector(c);
			WebAppContext ctx = new WebAppContext("src/main/webapp", "/iss");
			// Among the container jars, only the Struts taglib jars are scanned for META-INF
			// resources such as tag descriptors.
			ctx.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-taglib-[^/]*\\.jar$");
			ctx.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
				new MetaInfConfiguration(), new AnnotationConfiguration(), new JettyWebXmlConfiguration() });
			// Parent-first loading resolves classes from the test classpath. A startup exception
			// makes s.start() throw instead of leaving the context unavailable.
			ctx.setParentLoaderPriority(true);
			ctx.setThrowUnavailableOnStartupException(true);
			s.setHandler(ctx);
			s.start();
			port = c.getLocalPort();
			server = s;
		}
		return port;
	}

	/** A browser: keeps cookies, connects from the given loopback address. */
	public static class Browser
	{
		/**
		 * Filled from Set-Cookie headers and sent back, in insertion order, on every request.
		 * status and location describe the last response only.
		 */
		public final Map<String, String> cookies = new LinkedHashMap<String, String>();
		private final String localAddress;
		public int status;
		public String location;

		public Browser() { this("127.0.0.1"); }
		public Browser(String localAddress) { this.localAddress = localAddress; }

		/** Logs in as the given user; returns the response body. */
		public String login(String user_id, String user_pwd) throws Exception
		{
			return post("/login_execute.iss", "user_id", user_id, "user_pwd", user_pwd);
		}

		public String get(String path) throws Exception { return send("GET", path, null); }

		/** POSTs name/value pairs (a name may repeat). */
		public String post(String path, String... pairs) throws Exception
		{
			// Pairs are read as name then value, so ("a","1","a","2") gives a=1&a=2, with both
			// parts UTF-8 percent-encoded.
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < pairs.length; i += 2)
			{
				if(sb.length() > 0) sb.append('&');
				sb.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
			}
			return send("POST", path, sb.toString());
		}

		private String send(String method, String path, String form) throws Exception
		{
			try(Socket socket = new Socket())
			{
				// Binding the local end to localAddress lets a test appear as another loopback
				// client, such as 127.0.0.2. Port 0 takes any free port.
				socket.bind(new InetSocketAddress(InetAddress.getByName(localAddress), 0));
				socket.connect(new InetSocketAddress("127.0.0.1", port()));
				socket.setSoTimeout(60000);
				StringBuilder req = new StringBuilder();
				// HTTP/1.0 without keep-alive has the server close the connection after
				// responding, which is what ends transferTo below.
				req.append(method).append(" /iss").append(path).append(" HTTP/1.0\r\nHost: 127.0.0.1\r\n");
				if(!cookies.isEmpty())
				{
					req.append("Cookie: ");
					for(Map.Entry<String, String> e : cookies.entrySet()) req.append(e.getKey()).append('=').append(e.getValue()).append("; ");
					req.append("\r\n");
				}
				byte[] body = form == null ? new byte[0] : form.getBytes(StandardCharsets.UTF_8);
				if(form != null) req.append("Content-Type: application/x-www-form-urlencoded; charset=UTF-8\r\nContent-Length: ").append(body.length).append("\r\n");
				req.append("\r\n");
				OutputStream out = socket.getOutputStream();
				out.write(req.toString().getBytes(StandardCharsets.UTF_8));
				out.write(body);
				out.flush();
				InputStream in = socket.getInputStream();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				in.transferTo(buf);
				String resp = new String(buf.toByteArray(), StandardCharsets.UTF_8);
				// The head ends at the first blank line. head[0] is the status line, so "HTTP/1.1
				// 302 Found" sets status to 302.
				int split = resp.indexOf("\r\n\r\n");
				String[] head = resp.substring(0, split).split("\r\n");
				status = Integer.parseInt(head[0].split(" ")[1]);
				// Reset so that a response without a Location header does not keep the previous
				// one.
				location = null;
				for(String h : head)
				{
					String lower = h.toLowerCase();
					if(lower.startsWith("location:")) location = h.substring(9).trim();
					if(!lower.startsWith("set-cookie:")) continue;
					String c = h.substring(11).trim();
					// Only the text before the first ';' is the cookie. If the lower-cased header
					// has Max-Age=0 or an Expires at the epoch, the cookie is removed; otherwise
					// its value is stored or replaced.
					String nv = c.split(";")[0];
					String name = nv.substring(0, nv.indexOf('='));
					if(lower.contains("max-age=0") || lower.contains("expires=thu, 01-jan-1970")) cookies.remove(name);
					else cookies.put(name, nv.substring(nv.indexOf('=') + 1));
				}
				return resp.substring(split + 4);
			}
		}
	}

	/** A browser logged in as the seeded administrator. */
	public static Browser admin() throws Exception
	{
		Browser b = new Browser();
		b.login("admin", "admin1234");
		return b;
	}

	/** A connection to the application's own database. */
	public static Connection db() throws Exception
	{
		Properties p = new Properties();
		try(InputStream in = WebTestSupport.class.getResourceAsStream("/iss.properties")) { p.load(in); }
		return DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
	}

	/** The first column of the first row, or null. */
	public static String query(String sql, Object... args) throws Exception
	{
		try(Connection conn = db(); PreparedStatement ps = conn.prepareStatement(sql))
		{
			for(int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
			// A COUNT(*) comes back as text such as "0", and no row gives null.
			try(ResultSet rs = ps.executeQuery()) { return rs.next() ? rs.getString(1) : null; }
		}
	}

	/** Runs an INSERT, UPDATE or DELETE. */
	public static int update(String sql, Object... args) throws Exception
	{
		try(Connection conn = db(); PreparedStatement ps = conn.prepareStatement(sql))
		{
			for(int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
			return ps.executeUpdate();
		}
	}
}
