/*
 * Base for parsed responses; each subclass decides isSuccessful, and the transient response is
 * kept out of Gson output.
 */
package ru.pelraro.notify.core.requests.response;

import androidx.annotation.Nullable;

import network.RequestFailure;

import ru.pelraro.notify.core.utils.Gsonable;

public abstract class ResponseBase<T extends RequestFailure> implements Gsonable {

    @Nullable
    public transient T response;

    public abstract boolean isSuccessful();
}
