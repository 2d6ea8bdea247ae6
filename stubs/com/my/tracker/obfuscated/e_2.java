package com.my.tracker.obfuscated;

import com.google.android.gms.appset.AppSetIdInfo;

/**
 * Stand-in for the MyTracker SDK (not served): its device identifiers collector under the shortened
 * name. a is the SDK's step that takes the app set id once Play services hand it over
 * (camera3.DispatchAdapter kind 21); nothing is tracked here.
 */
public class e_2 {
    public static void a(e_2 tracker, r0_2 config, AppSetIdInfo info) {
    }
}
