/*
 * Logs the requested progress state through Logger2, formatting the boolean with %b; the view
 * argument is not read.
 */
package app.lifecycle2;

import app.logging.Logger2;

public final class ProgressLogger {
    public static void logProgress(ProgressView2 progressView, boolean z) {
        Object[] objArr = {Boolean.valueOf(z)};
        Logger2.logger.log(":: show :%b", objArr);
    }
}
