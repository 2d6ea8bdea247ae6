/*
 * An exception that carries an integer errorCode and wraps I/O, security and JSON failures.
 */
package ru.pelraro.notify.core.utils;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.json.JSONException;

import ru.pelraro.notify.core.utils.json.JsonParseException;

public class ClientException extends Exception {
    public final int errorCode;

    public ClientException(@NonNull final String message, final int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * IOException, JsonParseException and JSONException all map to code 1.
     */
    public ClientException(@NonNull IOException e) {
        super(e);
        this.errorCode = 1;
    }

    public ClientException(@NonNull SecurityException e) {
        super(e);
        // SecurityException is the only wrapped cause with code 5.
        this.errorCode = 5;
    }

    public ClientException(@NonNull JsonParseException e) {
        super(e);
        this.errorCode = 1;
    }

    public ClientException(@NonNull JSONException e) {
        super(e);
        this.errorCode = 1;
    }
}
