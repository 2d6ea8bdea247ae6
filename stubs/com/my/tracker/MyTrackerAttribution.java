package com.my.tracker;

/** Stand-in for the MyTracker SDK (not served): an install's attribution, its deep link. */
public final class MyTrackerAttribution {
    private final String deeplink;

    public MyTrackerAttribution(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
