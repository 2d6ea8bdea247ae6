package app.request2;

import androidx.annotation.NonNull;

/** A request's saved data: the JSON text of its payload, empty for constant data. */
public final class IdValue {
    @NonNull
    public final String value;

    public IdValue(@NonNull String value) {
        this.value = value;
    }
}
