package androidx.emoji2.text;

import java.util.concurrent.Executor;

/**
 * Stand-in (app.camera2.TaskRunnable kind 2): emoji2's FontRequestEmojiCompatConfig under its
 * shortened name; b_2 its metadata loader (d the lock, f the executor it loads on). emoji2 runs
 * its own; nothing in the app builds this.
 */
public class i_2 {
    public abstract static class b_2 implements d_2.g_2 {
        public final Object d = new Object();
        public Executor f;
    }
}
