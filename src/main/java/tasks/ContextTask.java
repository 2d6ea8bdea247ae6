package tasks;

import android.content.Context;

import app.notify.NotifyBootstrap;

/**
 * A startup step of the notification SDK that needs the app's context, run from the SDK's
 * pending queue before its dispatcher is handed out. Kind 1 builds the app's notify component,
 * so that StartupTask, queued next, finds it.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                NotifyBootstrap.getComponent(context);
                break;
            default:
                throw new IllegalStateException("Unknown context task " + kind);
        }
    }
}
