/*
 * Chooses the work that follows socket activity. Kind 0 maps each socket event to a set of jobs,
 * and kind 1 maps one outgoing UiState message to a SendMessageAction for the client.
 * DispatchRunnable kind 0 applies kind 0 to every event, and EventHandlerMapper kind 2 applies
 * kind 1 to each message of a batch.
 */
package app.runtime.dispatch;

import java.util.concurrent.TimeUnit;

import actions.DispatchRunnableHolder;
import app.events.di.SocketEvent;
import kotlin.jvm.internal.Intrinsics;
import ui.state.UiState;
import sending.SendMessageAction;

public final class EventStreamMapper implements oj.i_2 {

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
                    lj.a_2 result;
                    if (event instanceof SocketEvent.Opened) {
                        // While connected, flush pending messages every minute alongside the holder action.
                        lj.e_2[] sources = new lj.e_2[2];
                        sources[0] = lj.o_2.M(60L, 60L, TimeUnit.SECONDS).o0(new EventHandlerMapper(client, 1)).C(client.schedulerProvider.io());
                        // The holder gets the same client and is the second source in the array,
                        // beside the timer source.
                        DispatchRunnableHolder holder = new DispatchRunnableHolder(client);
                        sources[1] = new tj.e_2(holder);
                        result = lj.a_2.u(sources);
                    } else {
                        result = tj.i_2.a;
                    }
                    return result;
                }
            default:
                {
                    SocketClient client = this.client;
                    UiState message = (UiState) obj;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(message, "message");
                    // Each message gets its own SendMessageAction bound to this client.
                    SendMessageAction sendAction = new SendMessageAction(client, message);
                    return new tj.e_2(sendAction);
                }
        }
    }

    public EventStreamMapper(SocketClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }
}
