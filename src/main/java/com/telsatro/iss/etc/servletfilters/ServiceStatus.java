/*
 * Holds a shared run, suspend or stop state and a count of services in progress, which callers
 * bracket with startService and endService. suspend sets the state and then waits until the count
 * is one or less, while checkStatus holds its callers in a 100 ms polling loop for as long as the
 * state stays suspended, then reports whether it became RUN.
 */
package com.telsatro.iss.etc.servletfilters;

public class ServiceStatus {
    private final int RUN = 1;
    private final int SUSPEND = 2;
    private final int STOP = 3;
    /**
     * Volatile so that checkStatus and the is methods, which are not synchronized, see a change
     * made by run, suspend or stop.
     */
    private volatile int state = 0;
    private int serviceCount = 0;
    public ServiceStatus() {
        state = STOP;
        serviceCount = 0;
    }
    public synchronized void run() {
        state = RUN;
    }
    public synchronized void suspend() {
        state = SUSPEND;
        try {
            while (serviceCount > 1) {
		// wait releases this object's monitor, so startService and endService can still change the
		// count during each 100 ms pause.
		wait(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public synchronized void stop() {
        state = STOP;
    }
    public synchronized void startService() {
        serviceCount++;
    }

    public synchronized void endService() {
        serviceCount--;
    }

    public boolean isRun() {
        if (state == RUN)
            return true;
        else
            return false;
    }

    public boolean isSuspend() {
        if (state == SUSPEND)
            return true;
        else
            return false;
    }
    public boolean isStop() {
        if (state == STOP)
            return true;
        else
            return false;
    }
    public int getServiceCount() {
        return serviceCount;
    }
    public boolean checkStatus() {
        try {
            if (state == SUSPEND) {
                // wait until the service leaves the suspended state
                do {
		    Thread.sleep(100);
                } while (state == SUSPEND);
                return state == RUN;
            } else if (state == RUN) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
