/*
 * Abstract pairing of an Executor and an Android Handler that every concrete subclass must supply.
 */
package app.util2;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHandlerProvider {
    public abstract Executor getExecutor();

    public abstract Handler getHandler();
}
