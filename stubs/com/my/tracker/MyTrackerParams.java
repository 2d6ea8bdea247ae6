package com.my.tracker;

/** Stand-in for the MyTracker SDK (not served): the user's parameters, kept and sent nowhere. */
public final class MyTrackerParams {
    String phone;
    String customUserId;

    public MyTrackerParams setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public MyTrackerParams setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }
}
