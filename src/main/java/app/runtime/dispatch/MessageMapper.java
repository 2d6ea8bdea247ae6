/*
 * Two mapping functions form the tracker pipeline for an OrderLocationSubscriber. Kind 0 wraps a
 * raw ByteString in DispatchCallable, then flat-maps the result, as a Tracker$Message, through a
 * kind 1 mapper. Kind 1 logs the message and picks a handler by the value at the type's ordinal in
 * the subscriber's switch map. Each handler is wrapped in MaybeOnErrorComplete, so its predicate
 * decides whether a failure completes empty or errors. Index 1 runs an action, index 2 parses a
 * rider location, index 3 parses an unknown-location message, and any other index throws
 * UnknownMessageTypeException.
 */
package app.runtime.dispatch;

import app.background.DispatchCallable;
import app.mappers.PredicateFilter;
import app.session.wiring.ActionRunnable;
import app.FilterPredicate;
import ru.zennomex.driver.common.network.api.domain.ws.connection.exception.UnknownMessageTypeException;
import ru.zennomex.driver.common.network.api.entity.ws.MessageType;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$Message;
import io.reactivex.internal.operators.maybe.MaybeFromAction;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;

/**
 * Maps raw tracker payloads to messages and messages to parsed locator results by message type.
 */
public final class MessageMapper implements oj.i_2 {

    public final int kind;

    public final OrderLocationSubscriber subscriber;

    public MessageMapper(OrderLocationSubscriber tracker, int kind) {
        this.kind = kind;
        this.subscriber = tracker;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        MaybeOnErrorComplete result;
        switch (kind) {
            case 0:
                OrderLocationSubscriber orderLocationSubscriber = this.subscriber;
                okio.ByteString byteString = (okio.ByteString) obj;
                wk.j_2.e(orderLocationSubscriber, "this$0");
                wk.j_2.e(byteString, "message");
                // FilterPredicate.FILTER_1 judges any failure in this chain, including an unknown
                // message type thrown by the inner mapper.
                return new MaybeOnErrorComplete(new SingleFlatMapMaybe(new yj.b_2(new DispatchCallable(byteString), 1), new MessageMapper(orderLocationSubscriber, 1)), FilterPredicate.FILTER_1);
            default:
                OrderLocationSubscriber orderLocationSubscriber2 = this.subscriber;
                Tracker$Message tracker$Message = (Tracker$Message) obj;
                wk.j_2.e(orderLocationSubscriber2, "this$0");
                wk.j_2.e(tracker$Message, "message");
                MessageType type = tracker$Message.getType();
                t11.a_2.a.a("Received tracker locator type " + type + " message: " + orderLocationSubscriber2.getGson().toJson(tracker$Message), new Object[0]);
                // Looks up the type's ordinal in the subscriber's switch map. An entry that is not
                // 1, 2 or 3 reaches the throw below.
                int typeIndex = type == null ? -1 : OrderLocationSubscriber.TypeMappings.$EnumSwitchMapping$0[type.ordinal()];
                if (typeIndex == 1) {
                    // Errors from the action go to GuardPredicate kind 0, which reports the parse
                    // error and completes empty.
                    result = new MaybeOnErrorComplete(new MaybeFromAction(new ActionRunnable(tracker$Message, orderLocationSubscriber2)), new GuardPredicate(orderLocationSubscriber2));
                } else if (typeIndex == 2) {
                    // The kind 1 callable parses a location. On failure, MessageErrorPredicate
                    // sends FAIL and completes empty.
                    result = new MaybeOnErrorComplete(new MaybeFromCallable(new LocatorResultCallable(orderLocationSubscriber2, tracker$Message, 1)), new MessageErrorPredicate(orderLocationSubscriber2, tracker$Message));
                } else if (typeIndex != 3) {
                    String messageType = type.toString();
                    String messageText = tracker$Message.toString();
                    wk.j_2.d(messageText, "message.toString()");
                    // Thrown from apply, so it becomes an error of the outer chain built by kind 0
                    // for FILTER_1 to judge.
                    throw new UnknownMessageTypeException(messageType, messageText);
                } else {
                    // The kind 0 callable builds a result without a position. Its errors go to
                    // PredicateFilter.
                    result = new MaybeOnErrorComplete(new MaybeFromCallable(new LocatorResultCallable(orderLocationSubscriber2, tracker$Message, 0)), new PredicateFilter(orderLocationSubscriber2));
                }
                return result;
        }
    }
}
