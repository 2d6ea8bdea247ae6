package com.my.tracker.obfuscated;

/**
 * Stand-in for the MyTracker SDK (not served): its install tracker under the shortened name. The
 * tracker itself is not rebuilt; b is the step the SDK runs with an install's two referrer values,
 * and does nothing here.
 */
public class u_2 {
    public static void b(u_2 tracker, String first, String second) {
    }
}
