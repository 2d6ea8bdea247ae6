package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Firebase Remote Config (not served) under its shortened name: the fetch handler.
 * h is the metadata that a finished fetch is recorded in; k the retry backoff intervals, read by
 * callers only to load the class.
 */
public class a_2 {
    public static final int[] k = {};
    public final b_2 h;

    public a_2(b_2 h) {
        this.h = h;
    }

    /** A fetch's response; callers only pass it on. */
    public static final class a_3 {
    }
}
