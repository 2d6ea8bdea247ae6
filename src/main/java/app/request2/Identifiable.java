package app.request2;

import androidx.annotation.NonNull;

/** Request data with an identity of its own. */
public interface Identifiable {
    @NonNull
    String getId();
}
