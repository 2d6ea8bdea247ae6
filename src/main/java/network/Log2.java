package network;

import android.util.Log;

import appinfo.AppInfo;

/**
 * Hands a request to the runner for a caller, logging under the caller's tag which request it sent.
 */
public final class Log2 {
    private Log2() {
    }

    public static void execute(String tag, AppInfo runner, RequestFailure<?> request) {
        Log.d(tag, "send " + request.getClass().getSimpleName());
        runner.sendRequest(request);
    }
}
