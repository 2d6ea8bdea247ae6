/*
 * Maps values inside the socket client's pipelines, with the mapping picked by kind. Kind 0 turns
 * each socket event into updates on the client's subjects and passes the event on. Kind 1 turns a
 * periodic tick into a send of the client's pending messages in batches. Kind 2 turns one batch
 * into per-message sends through EventStreamMapper kind 1. DispatchRunnable kind 0 creates kind 0,
 * EventStreamMapper kind 0 creates kind 1, and kind 1 creates kind 2, all sharing the same client.
 */
package app.runtime.dispatch;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.messages.Result;
import app.events.di.SocketEvent;
import kotlin.jvm.internal.Intrinsics;
import xj.u1_2;
import io.reactivex.internal.functions.ObjectHelper;

public final class EventHandlerMapper implements oj.i_2 {

    /**
     * 0 handles socket events and 1 handles flush ticks; any other value, with 2 being the one
     * used, handles a message batch.
     */
    public final int kind;

    public final SocketClient client;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SocketClient client = this.client;
                    SocketEvent event = (SocketEvent) obj;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(event, "event");
                    if (event instanceof SocketEvent.Opened) {
                        // The counter is incremented before use on each Opened, so the first open
                        // publishes Success(1) and a reconnect publishes Success(2); nothing here
                        // resets it.
                        int connectionNumber = ++client.reconnectAttempts;
                        client.connectionStateSubject.f(new Result.Success(connectionNumber));
                    } else if (event instanceof SocketEvent.Failure) {
                        // The error is wrapped in a new Exception for t11.a_2.a.e, while the
                        // subject receives Result.Failure with the original error.
                        Throwable error = ((SocketEvent.Failure) event).getError();
                        Exception exception = new Exception(error);
                        t11.a_2.a.e(exception);
                        client.connectionStateSubject.f(new Result.Failure(error));
                    } else if (event instanceof SocketEvent.Closed) {
                        client.connectionStateSubject.f(Result.Idle.INSTANCE);
                    } else if (event instanceof SocketEvent.TextMessage) {
                        client.getMessagesSubject().f(((SocketEvent.TextMessage) event).getText());
                    } else if (event instanceof SocketEvent.BytesMessage) {
                        client.getByteMessagesSubject().f(((SocketEvent.BytesMessage) event).getMessage());
                    }
                    // Every event, including types not matched above, is returned unchanged, so
                    // the next stage still sees Opened.
                    return event;
                }
            case 1:
                {
                    SocketClient client = this.client;
                    Long tick = (Long) obj;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(tick, "it");
                    // Pending messages are sent in batches of 100.
                    lj.o_2 pending = lj.o_2.L(client.pendingMessages);
                    int bufferSize = lj.g_2.a_5;
                    // Count, skip and bufferSize are checked before the batches object is built,
                    // so a non-positive value fails here with that name.
                    ObjectHelper.verifyPositive(100L, "count");
                    ObjectHelper.verifyPositive(100L, "skip");
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    u1_2 batches = new u1_2<>(pending, 100L, 100L, bufferSize);
                    EventHandlerMapper batchMapper = new EventHandlerMapper(client, 2);
                    // Batches go through kind 2 via concatMapCompletable, with 2 as the
                    // capacityHint checked just above.
                    ObjectHelper.verifyPositive(2, "capacityHint");
                    return lj.a_2.of(batches.concatMapCompletable(batchMapper, 2));
                }
            default:
                {
                    SocketClient client = this.client;
                    lj.o_2 messageBatch = (lj.o_2) obj;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(messageBatch, "messageBatch");
                    TimeUnit unit = TimeUnit.SECONDS;
                    lj.v_2 scheduler = ik.a_2.b;
                    // A null unit or scheduler fails here with "unit is null" or "scheduler is
                    // null" before the timer is created.
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // Each batch is chained after a 5 second timer on ik.a_2.b, and
                    // every message in it becomes a send through EventStreamMapper kind 1.
                    return lj.a_2.of(io.reactivex.Completable.timer(5L, unit, scheduler)).g(messageBatch).H(new EventStreamMapper(client, 1));
                }
        }
    }

    public EventHandlerMapper(SocketClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }
}
