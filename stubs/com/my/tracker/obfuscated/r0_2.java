package com.my.tracker.obfuscated;

/**
 * Stand-in for the MyTracker SDK (not served): its configuration under the shortened name, which
 * camera3.DispatchAdapter kind 21 passes on with the app set id; nothing is tracked here.
 */
public class r0_2 {
}
