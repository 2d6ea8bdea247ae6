package ru.pelraro.notify.core.requests;

import androidx.annotation.NonNull;

import app.request2.IdValue;
import ru.pelraro.notify.core.utils.Gsonable;

/**
 * A stored request: its kind and its saved data, from which RequestFactory restores it.
 */
public final class ActionDescriptor implements Gsonable {
    public enum Type {
        EVENTS,
        CONTENT,
        CALLBACK,
        NOTIFY_PUSH_STATUS,
        NOTIFY_INAPP_UPDATE,
        NOTIFY_BANNER_UPDATE,
        NOTIFY_USER_PROPERTY,
        INSTANCE
    }

    public final Type type;
    public final IdValue info;

    public ActionDescriptor(Type type, IdValue info) {
        this.type = type;
        this.info = info;
    }

    @NonNull
    public IdValue getInfo() {
        return info;
    }
}
