package com.my.tracker.obfuscated;

import java.util.List;

/**
 * Stand-in for the MyTracker SDK (not served): its event sender under the shortened name, with the
 * request (a_2) and task (c_2) it sends. z and w are the SDK's send steps; nothing is sent here.
 */
public class p_2 {
    public static class a_2 {
    }

    public static class c_2 {
    }

    public static void z(p_2 sender, a_2 request, List<?> events) {
    }

    public static void w(p_2 sender, c_2 task, List<?> events) {
    }
}
