package x5;

import android.content.SharedPreferences;

/** Stand-in for the push SDK's preferences (a), set when the SDK starts (t5.e_2.b). */
public final class u_2 {
    public static SharedPreferences a;
}
