/*
 * Holds one message with its owner, notify flag and id, and when run as an RxJava Action converts
 * the message with s0_2.D and passes the result to the owner's route method. Both branches of run
 * do the same work; kind only changes which parameter name a failed null check reports.
 */
package app.action.delegate;

import registration.extras.RegistrationDocument;

import gf.s0_2;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class MessageTask implements Action {
    public final int kind;
    public final RouteProvider owner;
    public final RegistrationDocument message;
    public final boolean notify;
    public final String messageId;

    @Override
    public final void run() {
        // Only kind 0 takes the first branch; every other value, negative or large, falls to
        // default.
        switch (kind) {
            case 0:
                RouteProvider abstractProvider = owner;
                RegistrationDocument messageDto = message;
                boolean doNotify = notify;
                String messageId = this.messageId;
                // These checks throw before route is reached, so a null field means route is never
                // called.
                Intrinsics.checkNotNullParameter(abstractProvider, "this$0");
                Intrinsics.checkNotNullParameter(messageDto, "$firstMessage");
                Intrinsics.checkNotNullParameter(messageId, "$messageId");
                abstractProvider.route(s0_2.D(messageDto), doNotify, messageId);
                return;
            default:
                RouteProvider abstractProvider1 = owner;
                RegistrationDocument messageDto1 = message;
                boolean doNotify1 = notify;
                String messageId1 = this.messageId;
                Intrinsics.checkNotNullParameter(abstractProvider1, "this$0");
                Intrinsics.checkNotNullParameter(messageDto1, "$secondMessage");
                Intrinsics.checkNotNullParameter(messageId1, "$messageId");
                abstractProvider1.route(s0_2.D(messageDto1), doNotify1, messageId1);
                return;
        }
    }

    /**
     * The selector comes last here although it is the first field.
     */
    public MessageTask(RouteProvider owner, RegistrationDocument message, boolean notify, String messageId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
        this.notify = notify;
        this.messageId = messageId;
    }
}
