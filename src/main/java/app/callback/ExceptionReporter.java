package app.callback;

import logging.Logger2;

public final class ExceptionReporter {
    /**
     * Оборачивает Throwable в Exception и передаёт его в ErrorCallback.
     */
    public static void reportException(Throwable throwable, Logger2.ErrorCallback callback) {
        // The original throwable becomes the cause, so its stack trace stays reachable.
        callback.onError(new Exception(throwable));
    }
}
