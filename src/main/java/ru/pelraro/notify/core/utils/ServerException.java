/*
 * An exception that records an HTTP-style response code; code 503 gives the message "response code
 * is 503".
 */
package ru.pelraro.notify.core.utils;

public class ServerException extends Exception {

    public final int responseCode;

    public ServerException(final int responseCode) {
        super("response code is " + responseCode);
        this.responseCode = responseCode;
    }
}
