package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import emoji2.EmojiCompatInitializer;

/**
 * Stand-in (app.camera2.TaskRunnable kind 2): the callback emoji2's background loader hands the
 * metadata loader; it passes a failure on to the loader's callback and shuts the executor down.
 */
public class e_2 extends d_2.h_2 {
    public final EmojiCompatInitializer.b_2 loader;
    public final d_2.h_2 callback;
    public final ThreadPoolExecutor executor;

    public e_2(EmojiCompatInitializer.b_2 loader, d_2.h_2 callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable error) {
        try {
            callback.a(error);
        } finally {
            executor.shutdown();
        }
    }
}
