/*
 * Holds a request payload and an optional tag, serialized through Gsonable and identified by a
 * string built from both.
 */
package ru.pelraro.notify.core.requests;

import androidx.annotation.Nullable;

import ru.pelraro.notify.core.utils.Gsonable;

import app.request2.Identifiable;

public class ConstantRequestData implements Gsonable, Identifiable {

    @Nullable
    public String data;

    @Nullable
    public String tag;
    // кешированный id запроса
    @Nullable
    public transient String cachedId;

    @SuppressWarnings("unused")
    private ConstantRequestData() { /* For gson parser */ }

    public ConstantRequestData(@Nullable String data, @Nullable String tag) {
        this.data = data;
        this.tag = tag;
    }

    @Nullable
    @Override
    public String getId() {
        // Without a tag the id is data itself; with data "abc" and tag "x" the id is "abcx", built
        // once and then reused.
        if (tag == null) {
            return data;
        }
        if (cachedId == null) {
            cachedId = data + tag;
        }
        return cachedId;
    }
}
