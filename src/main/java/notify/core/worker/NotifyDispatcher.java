/*
 * Declares a dispatcher contract: posting and handling android Message objects, running ApiGroup
 * tasks, and exposing its ExecutorService and LooperHandler.
 */
package notify.core.worker;

import android.os.Message;

import di.providers.LooperHandler;
import notify.ApiGroup;

import java.util.concurrent.ExecutorService;

public interface NotifyDispatcher {
    void postMessage(Message message);

    void execute(ApiGroup runnable);

    ExecutorService getExecutor();

    void handleMessage2(Message message);

    LooperHandler getHandler();
}
