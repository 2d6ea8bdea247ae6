/*
 * MessageMapper builds one per message as the error predicate for rider-location parsing. It sends
 * a FAIL response with the message's type and number, passes a wrapped exception to onParseError,
 * and returns true. That return makes MaybeOnErrorComplete complete the Maybe empty instead of
 * passing the error downstream.
 */
package app.runtime.dispatch;

import io.reactivex.functions.Predicate;
import ru.zennomex.driver.common.network.api.entity.ws.MessageType;
import ru.zennomex.driver.common.network.api.entity.ws.ResultStatus;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$Message;

/**
 * Answers a rider location message that failed to parse with {@link ResultStatus#FAIL} and reports the error.
 */
public final class MessageErrorPredicate implements Predicate {

    public final OrderLocationSubscriber subscriber;

    /**
     * Kept so the FAIL response can reuse the failed message's type and number.
     */
    public final Tracker$Message message;

    public MessageErrorPredicate(OrderLocationSubscriber orderLocationSubscriber, Tracker$Message tracker$Message) {
        this.subscriber = orderLocationSubscriber;
        this.message = tracker$Message;
    }

    @Override
    public final boolean test(Object obj) {
        OrderLocationSubscriber orderLocationSubscriber = this.subscriber;
        Tracker$Message tracker$Message = this.message;
        Throwable th = (Throwable) obj;
        wk.j_2.e(orderLocationSubscriber, "this$0");
        wk.j_2.e(tracker$Message, "$message");
        wk.j_2.e(th, "error");
        // FAIL is sent before the error is reported, so the response goes out even if onParseError
        // throws.
        ResultStatus resultStatus = ResultStatus.FAIL;
        MessageType type = tracker$Message.getType();
        wk.j_2.d(type, "message.type");
        orderLocationSubscriber.sendResponse(resultStatus, type, tracker$Message.getNumber());
        Exception exception = new Exception("Tracker locator Tracker.MessageType.ORDER_RIDER_LOCATION parsing error", th);
        orderLocationSubscriber.onParseError(exception);
        return true;
    }
}
