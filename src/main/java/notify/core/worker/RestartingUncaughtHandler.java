/*
 * Owns a lazily started HandlerThread and its LooperHandler, and acts as that thread's
 * uncaught-exception handler. When the thread crashes, it quits the thread and starts a fresh one,
 * up to ten times, then forwards the crash to the wrapped default handler. Creation and restart
 * both synchronize on this object.
 */
package notify.core.worker;

import android.os.HandlerThread;

import di.providers.LooperHandler;
import di.providers.MessageHandler;

public final class RestartingUncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final MessageHandler handlerFactory;
    public volatile LooperHandler handler;
    public volatile HandlerThread handlerThread;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public int restartCount = 0;
    public final String threadName;

    public RestartingUncaughtHandler(String str, MessageHandler handlerFactory, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.threadName = str;
        this.handlerFactory = handlerFactory;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    /**
     * Double-checked locking: the volatile handler is read without the lock and, only when it is
     * null, checked again under the lock, so concurrent callers create a single thread.
     */
    public LooperHandler getOrCreateHandler() {
        if (this.handler == null) {
            synchronized (this) {
                if (this.handler == null) {
                    HandlerThread handlerThread = new HandlerThread(this.threadName);
                    this.handlerThread = handlerThread;
                    // Registering this object routes a crash on this thread into
                    // uncaughtException.
                    handlerThread.setUncaughtExceptionHandler(this);
                    this.handlerThread.start();
                    // getLooper waits until the started thread has prepared its looper.
                    this.handler = new LooperHandler(this.handlerThread.getLooper(), this.handlerFactory);
                }
            }
        }
        return this.handler;
    }

    @Override
    public String toString() {
        return android.support.v4.media.e_2.a("ComponentDispatcher{name='").append(this.threadName).append('\'').append('}')
                .toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        thread.getId();
        // Recreate the handler thread, at most 10 times, then pass the crash on
        synchronized (this) {
            // restartCount counts restarts; after ten crashes it equals 10, so the eleventh crash
            // gets no new thread.
            if (this.restartCount < 10) {
                HandlerThread handlerThread = this.handlerThread;
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                }
                // Clearing handler makes getOrCreateHandler build a new thread instead of
                // returning the old one.
                this.handler = null;
                this.handlerThread = null;
                getOrCreateHandler();
                this.handlerThread.getId();
                this.restartCount = this.restartCount + 1;
            }
        }
        // Runs outside the lock and after every crash, whether or not a restart happened.
        this.defaultHandler.uncaughtException(thread, th);
    }
}
