package androidx.emoji2.text;

import android.content.Context;

/**
 * Stand-in (app.camera2.TaskRunnable kind 2): emoji2's DefaultEmojiCompatConfig under its shortened
 * name. a the config for the context's font provider; no provider config is built here, so a gives
 * null and the loader reports the provider as not available. emoji2 runs its own.
 */
public final class c_2 {
    private c_2() {
    }

    public static d_2.c_2 a(Context context) {
        return null;
    }
}
