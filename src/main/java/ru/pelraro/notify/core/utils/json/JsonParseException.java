package ru.pelraro.notify.core.utils.json;

import androidx.annotation.NonNull;

/** A JSON text that does not parse into the requested type. */
public class JsonParseException extends RuntimeException {
    public JsonParseException(@NonNull Throwable cause) {
        super(cause);
    }
}
