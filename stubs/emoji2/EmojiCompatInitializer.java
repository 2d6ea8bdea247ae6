package emoji2;

import android.content.Context;

/**
 * Stand-in (app.camera2.TaskRunnable kind 2): androidx.emoji2's EmojiCompatInitializer for its
 * private background loader (b_2, a the context). emoji2 runs its own; nothing in the app builds this.
 */
public class EmojiCompatInitializer {
    public static class b_2 {
        public final Context a;

        public b_2(Context context) {
            this.a = context.getApplicationContext();
        }
    }
}
