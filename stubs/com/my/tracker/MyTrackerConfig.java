package com.my.tracker;

/** Stand-in for the MyTracker SDK (not served): the tracker's settings, kept and not used. */
public final class MyTrackerConfig {
    boolean debugMode;
    String trackerId;
    int forcingPeriod;
    int bufferingPeriod;

    public MyTrackerConfig setForcingPeriod(int seconds) {
        forcingPeriod = seconds;
        return this;
    }

    public MyTrackerConfig setBufferingPeriod(int seconds) {
        bufferingPeriod = seconds;
        return this;
    }
}
