package app.rx.helpers;

import app.events.di.SocketEvent;
import app.offers.SyncTriggerHandler;
import io.reactivex.functions.Function;

/**
 * Maps a socket event of the offer sync to its polling state: true while the socket is closed or
 * failed (offers are then read from the current-offer repository), false once it is open or a
 * message shows it alive.
 */
public final class SyncStateMapper implements Function<Object, Boolean> {

    public final int kind;

    public final SyncTriggerHandler handler;

    public SyncStateMapper(SyncTriggerHandler handler) {
        this.kind = 0;
        this.handler = handler;
    }

    @Override
    public Boolean apply(Object event) {
        switch (kind) {
            default:
                return event instanceof SocketEvent.Closed || event instanceof SocketEvent.Failure;
        }
    }
}
