package androidx.camera.core;

/**
 * Shared helper for enums that the code keeps as ints (1 for the first constant, 0 for none):
 * Z gives the ordinal.
 */
public final class c0_2 {
    public static int Z(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }

    /** The name of a notification channel group kept as an int: 1 is the services group. */
    public static String k0(int value) {
        if (value == 1) return "SERVICES";
        throw new IllegalArgumentException(String.valueOf(value));
    }

    /**
     * The name of a push-token check type kept as an int (the "gcm_token_check_type" extra), read off
     * its callers: 1 is the one-shot check (start, user id change), 2 the repeating alarm's check.
     */
    public static String n0(int value) {
        if (value == 1) return "ONCE";
        if (value == 2) return "PERIODIC";
        throw new IllegalArgumentException(String.valueOf(value));
    }

    /**
     * The name of a toast's reject reason kept as an int, read off PushNotifyState: 2 the app is in the foreground
     * where the background is required, 3 the reverse, 4 and 5 too short a time in the background / foreground,
     * 6 an unknown required state.
     */
    public static String i0(int value) {
        if (value == 2) return "APP_IN_FOREGROUND";
        if (value == 3) return "APP_IN_BACKGROUND";
        if (value == 4) return "BACKGROUND_TIME_TOO_SHORT";
        if (value == 5) return "FOREGROUND_TIME_TOO_SHORT";
        if (value == 6) return "UNKNOWN_APP_STATE";
        throw new IllegalArgumentException(String.valueOf(value));
    }

    /**
     * The name of a goal-hide outcome kept as an int (the "hide_goal_status" of DormeTixViewModel's analytics), read
     * off its caller: 2 the hide failed, 3 it succeeded.
     */
    public static String j0(int value) {
        if (value == 2) return "ERROR";
        if (value == 3) return "SUCCESS";
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
