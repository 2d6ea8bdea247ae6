/*
 * Runs each submitted task on the Android main thread by posting it to a Handler bound to the main
 * looper; every mode value builds the same Handler and takes the same posting path.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
        if (mode != 1) {
            handler = new Handler(Looper.getMainLooper());
            return;
        }
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable r) {
        switch (mode) {
            case 0:
                handler.post(r);
                return;
            default:
                handler.post(r);
                return;
        }
    }
}
