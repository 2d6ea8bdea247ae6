package app.callback;

import logging.Logger2;

public final class NullPointerReporter {
    /**
     * Передаёт NullPointerException с указанным сообщением в Logger2.ErrorCallback.
     */
    public static void reportNullMessage(String message, Logger2.ErrorCallback callback) {
        // The exception is created, not thrown. The caller continues after onError returns.
        callback.onError(new NullPointerException(message));
    }
}
