package com.telsatro.iss.etc.servletfilters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * ServiceStatus as ServiceStopper uses it: a suspend waits for the other running requests, a waiting request goes on
 * after a resume and is refused after a stop. Every wait is bounded, so a fault fails the test instead of hanging it.
 */
public class ServiceStatusTest
{
	private static Thread start(Runnable r)
	{
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
		return t;
	}

	@Test
	public void suspendWaitsForRequestsAndWaitingRequestsFollowResumeOrStop() throws Exception
	{
		ServiceStatus status = new ServiceStatus();
		status.run();
		status.startService();
		status.startService();
		Thread suspend = start(status::suspend);
		for(int i = 0; i < 50 && !status.isSuspend(); i++) Thread.sleep(20);
		Thread end = start(status::endService);
		suspend.join(3000);
		end.join(3000);
		assertFalse(suspend.isAlive() || end.isAlive());

		boolean[] passed = { false, true };
		Thread waiting = start(() -> passed[0] = status.checkStatus());
		Thread.sleep(300);
		assertTrue(waiting.isAlive());
		status.run();
		waiting.join(3000);
		assertTrue(passed[0]);

		status.suspend();
		waiting = start(() -> passed[1] = status.checkStatus());
		Thread.sleep(300);
		status.stop();
		waiting.join(3000);
		assertFalse(waiting.isAlive() || passed[1]);
	}
}
