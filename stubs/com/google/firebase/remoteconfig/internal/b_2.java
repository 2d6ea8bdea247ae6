package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Remote Config (not served) under its shortened name: the fetch metadata,
 * a holds the preferences that a fetch's outcome is written to, b is the lock that callers hold while writing.
 */
public class b_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public b_2(SharedPreferences a) {
        this.a = a;
    }
}
