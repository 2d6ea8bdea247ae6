/*
 * A broadcast receiver that acts only on the location-providers-changed action, handing the intent
 * and a second message to a_2.a.i. An exception from that second call is wrapped and passed to
 * a_2.a.e.
 */
package ru.zennomex.driver.background.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import t11.a_2;

public class GpsChangeReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        // String.matches treats the action name as a regex and requires the whole action to match
        // it; null intents and actions are skipped first.
        if (intent != null && intent.getAction() != null && intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            a_2.a.i("onReceive: %s", new Object[]{intent});
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            try {
                a_2.a.i("gpsChangeListener: %s", new Object[]{null});
            } catch (Exception e) {
                a_2.a.e(new Exception(e));
            }
        }
    }
}
