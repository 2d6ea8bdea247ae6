package ru.pelraro.libnotify.requests;

import ru.pelraro.notify.core.utils.Gsonable;

/**
 * A message the device already holds and the timestamp of its content, listed in banner and in-app requests.
 */
public final class RequestTimestamp implements Gsonable {
    public final String id;
    public final Long timestamp;

    public RequestTimestamp(String id, Long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
