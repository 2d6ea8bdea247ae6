package com.my.tracker;

import android.app.Application;
import android.content.Intent;

import java.util.Map;

/**
 * Stand-in for the MyTracker SDK (not served; an attribution and analytics service is not rebuilt):
 * the static calls AnalyticsTracker makes. It keeps the settings it is given, sends nothing and
 * finds no attribution link in an intent.
 */
public final class MyTracker {
    private static final MyTrackerConfig config = new MyTrackerConfig();
    private static final MyTrackerParams params = new MyTrackerParams();
    private static AttributionListener attributionListener;

    private MyTracker() {
    }

    /** Told the deep link of the install's attribution; this stand-in has none to tell. */
    public interface AttributionListener {
        void onReceiveAttribution(MyTrackerAttribution attribution);
    }

    public static void setDebugMode(boolean debugMode) {
        config.debugMode = debugMode;
    }

    public static void setAttributionListener(AttributionListener listener) {
        attributionListener = listener;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return config;
    }

    public static MyTrackerParams getTrackerParams() {
        return params;
    }

    public static void initTracker(String trackerId, Application application) {
        config.trackerId = trackerId;
    }

    /** The SDK's link in the intent; this stand-in knows none. */
    public static String handleDeeplink(Intent intent) {
        return null;
    }

    public static void trackEvent(String name, Map<String, String> eventParams) {
    }

    public static void flush() {
    }
}
