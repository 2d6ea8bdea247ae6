package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Stand-in for the MyTracker SDK (not served): its billing tracker under the shortened name. g is
 * the step the SDK runs with a billing result and its purchases; nothing is tracked here.
 */
public class t_2 {
    public static void g(t_2 tracker, BillingResult result, List<?> purchases) {
    }
}
