package tasks;

import android.content.Context;

import app.notify.NotifyBootstrap;
import notify.ApiGroup;

/**
 * A startup step of the notification SDK that needs the app's context, run from the SDK's
 * pending queue after StartupTask. Kind 2 hands the public API (the module group) to the SDK's
 * dispatcher, which prepares it and starts each of its modules once on its worker. The injector
 * is reached directly: getApiManager would run the pending queue again.
 */
public final class ContextJob implements Runnable {
    public final Context context;
    public final int kind;

    public ContextJob(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                notify.NotifyBootstrap.getInjector(context).get()
                        .execute((ApiGroup) NotifyBootstrap.getComponent(context).get());
                break;
            default:
                throw new IllegalStateException("Unknown context job " + kind);
        }
    }
}
