/*
 * Wraps a message and cause in an Exception, then passes it to logFunction.e.
 */
package app.errorlog;

import t11.a_2;

public final class ExceptionLogUtils {
    public static void logWithMessage(String errorMessage, Throwable cause, a_2.a_3 logFunction) {
        logFunction.e(new Exception(errorMessage, cause));
    }
}
