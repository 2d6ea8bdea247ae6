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

    /**
     * The events database's statement kinds kept as ints, 1 to 13 in the order of EventStorage's statementOf
     * switch (insert temp event first, delete perm events last).
     */
    public static int[] statementValues() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    }

    /** The name of a statement kind kept as an int, the query that EventStorage's statementOf compiles for it. */
    public static String l0(int value) {
        final String[] names = {"INSERT_TEMP_EVENT", "DELETE_TEMP_EVENT", "DELETE_TEMP_EVENTS_RANGE",
                "INSERT_PERM_EVENT", "CLEAR_TEMP_EVENTS", "CLEAR_PERM_EVENTS", "COUNT_TEMP_EVENTS", "COUNT_PERM_EVENTS",
                "SELECT_MAX_TEMP_ID", "MARK_INTERVAL_END", "TRIM_PERM_EVENTS", "UPDATE_PERM_EVENT", "DELETE_PERM_EVENTS"};
        if (value >= 1 && value <= names.length) return names[value - 1];
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
