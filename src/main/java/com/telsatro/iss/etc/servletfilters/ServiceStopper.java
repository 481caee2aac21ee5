/*
 * Servlet filter that gates every request on one shared ServiceStatus. init creates it in the
 * running state and publishes it in the servlet context, and doFilter counts each request it
 * passes down the chain. A request that arrives while the service is stopped is not forwarded, and
 * nothing is written to its response.
 */
package com.telsatro.iss.etc.servletfilters;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class ServiceStopper implements Filter{

    private static ServiceStatus status;
    public static final String SERVICE_STATUS_KEY = "SERVICE_STATUS";

    public void init(FilterConfig config) throws ServletException {
        status = new ServiceStatus();
        status.run();
        // Other code can look up this object under SERVICE_STATUS_KEY to suspend or stop request
        // handling.
        config.getServletContext().setAttribute(SERVICE_STATUS_KEY, status);
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {

        if (status.checkStatus()) {
            status.startService();
            try {
                chain.doFilter(request, response);
            } finally {
                status.endService();
            }
        }
    }
    public void destroy() { }
}
