/*
 * Applies one of four mappings, picked by kind, to an incoming value using up to four captured
 * objects. Kind 0 turns a MessageTransport into a DispatchRunnable kind 0 connect followed by a
 * captured resource. Kind 1 turns an elapsed count into an Optional waiting timer built from
 * delivery waiting settings. Kinds 2 and 3 forward registration action data to a handleAction
 * call. Each constructor fixes the kind and the slot order, and apply casts the slots back in that
 * same order.
 */
package app.runtime.dispatch;

import java.util.List;

import activeorder.data.ActiveOrderStatusUseCase;
import app.common.Optional;
import app.messages.SocketUrlParams;
import app.action.delegate.TaxAppRegistrationDelegate;
import app.actions.handler.MessageActionHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.order3.DeliveryWaitingEntity;
import app.order3.OrderCancelEntity;
import app.order3.RateType;
import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionType;
import app.order.model.ExtendedRiderWaitTimer;
import app.messaging.MessageTransport;
import app.order4.PaidWaitTime;

public final class ResultMapper implements oj.i_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    lj.o_2 resource = (lj.o_2) this.first;
                    Function0 doBeforeConnection = (Function0) this.second;
                    SocketClient socketClient = (SocketClient) this.third;
                    SocketUrlParams urlParams = (SocketUrlParams) this.fourth;
                    MessageTransport transport = (MessageTransport) obj;
                    Intrinsics.checkNotNullParameter(resource, "$resource");
                    Intrinsics.checkNotNullParameter(doBeforeConnection, "$doBeforeConnection");
                    Intrinsics.checkNotNullParameter(socketClient, "this$0");
                    Intrinsics.checkNotNullParameter(urlParams, "$urlParams");
                    Intrinsics.checkNotNullParameter(transport, "it");
                    // The transport is only null-checked; each one yields a new connect runnable,
                    // which on running disposes the client's previous pipeline, followed by
                    // resource.
                    DispatchRunnable connectAction = new DispatchRunnable(doBeforeConnection, socketClient, urlParams);
                    return new tj.e_2(connectAction).g(resource);
                }
            case 1:
                {
                    ActiveOrderStatusUseCase useCase = (ActiveOrderStatusUseCase) this.first;
                    DeliveryWaitingEntity waitingInfo = (DeliveryWaitingEntity) this.second;
                    PaidWaitTime paidWaitTime = (PaidWaitTime) this.third;
                    OrderCancelEntity cancelEntity = (OrderCancelEntity) this.fourth;
                    Long count = (Long) obj;
                    // waitingInfo is the only captured object here without a null check, so a null
                    // value fails at its first getter call.
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(paidWaitTime, "$paidWaitTime");
                    Intrinsics.checkNotNullParameter(cancelEntity, "$cancelEntity");
                    Intrinsics.checkNotNullParameter(count, "count");
                    int elapsed = (int) count.longValue();
                    int paidAmount = paidWaitTime.getWaitPrice();
                    boolean canCancel = cancelEntity.isWaitTimeIncreased();
                    int freeWaitingTime = waitingInfo.getFreeWaitingTime();
                    Integer remaining = null;
                    // timer first marks whether a non-negative remaining time was found and later
                    // holds the ExtendedRiderWaitTimer. It stays null when both the free time and
                    // the tariff are 0, which gives an Optional of null.
                    Object timer = null;
                    if (freeWaitingTime != 0 || waitingInfo.getWaitingTariff() != 0) {
                        // Free waiting minutes left, rounded up; negative values count as none.
                        Float freeMinutesLeft = (float) Math.ceil((freeWaitingTime - elapsed) / 60.0F);
                        float minutesValue = freeMinutesLeft.floatValue();
                        int positive = 1;
                        if ((minutesValue >= 0.0F ? 1 : 0) == 0) {
                            freeMinutesLeft = null;
                        }
                        float minutes;
                        if (freeMinutesLeft == null) {
                            minutes = 0.0F;
                        } else {
                            minutes = freeMinutesLeft;
                        }
                        int paidWaitingTime = waitingInfo.getMinPaidWaitingTime();
                        int totalWaitingTime = waitingInfo.getFreeWaitingTime() + paidWaitingTime;
                        Integer timeLeft = totalWaitingTime - elapsed;
                        // A timeLeft of 0 is kept. For example, free 300 plus a minimum paid time
                        // of 600 gives a total of 900, so elapsed 120 leaves 780, while elapsed
                        // 1000 gives -100, which falls back to a remainingTime of 0.
                        if ((timeLeft.intValue() < 0 ? 0 : positive) != 0) {
                            remaining = timeLeft;
                            timer = remaining;
                        }
                        int remainingTime = timer == null ? 0 : remaining.intValue();
                        int waitingPrice = waitingInfo.getWaitingTariff();
                        // A zero tariff is always DELIVERY_FREE_FOR_RIDER. Otherwise, free minutes
                        // above 0 keep that rate and 0 makes it PAID; for example, tariff 10 with
                        // elapsed 400 above is PAID.
                        RateType rateType = waitingPrice == 0 ? RateType.DELIVERY_FREE_FOR_RIDER
                                : minutes > 0.0F ? RateType.DELIVERY_FREE_FOR_RIDER : RateType.PAID;
                        // minutes is already whole after ceil, so the int cast drops no fraction;
                        // the null and true arguments are the same for every timer built here.
                        timer = new ExtendedRiderWaitTimer(elapsed, (int) minutes, totalWaitingTime, remainingTime, waitingPrice, paidAmount, rateType, null, true, canCancel);
                    }
                    return new Optional<>(timer);
                }
            case 2:
                {
                    TaxAppRegistrationDelegate delegate = (TaxAppRegistrationDelegate) this.first;
                    RegistrationActionType group = (RegistrationActionType) this.second;
                    RegistrationAction2 type = (RegistrationAction2) this.third;
                    String messageId = (String) this.fourth;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(delegate, "this$0");
                    Intrinsics.checkNotNullParameter(group, "$group");
                    Intrinsics.checkNotNullParameter(type, "$type");
                    Intrinsics.checkNotNullParameter(messageId, "$messageId");
                    Intrinsics.checkNotNullParameter(list, "it");
                    // The incoming list is only null-checked; the call uses the captured group,
                    // the enum name of type and messageId.
                    return delegate.getHandleActionUseCase().handleAction(group, type.name(), messageId);
                }
            default:
                {
                    MessageActionHandler handler = (MessageActionHandler) this.first;
                    Enum actionGroupType = (RegistrationActionType) this.second;
                    String actionId = (String) this.third;
                    String messageId = (String) this.fourth;
                    String checkSum = (String) obj;
                    Intrinsics.checkNotNullParameter(handler, "this$0");
                    Intrinsics.checkNotNullParameter(actionGroupType, "$actionGroupType");
                    Intrinsics.checkNotNullParameter(actionId, "$actionId");
                    Intrinsics.checkNotNullParameter(messageId, "$messageId");
                    Intrinsics.checkNotNullParameter(checkSum, "checkSum");
                    // The checksum from the stream is the only value here that is not captured;
                    // the group is passed as its toString() text.
                    return handler.getHandleActionRepository().handleAction(actionGroupType.toString(), actionId, checkSum, messageId);
                }
        }
    }

    public ResultMapper(TaxAppRegistrationDelegate delegate, RegistrationActionType group, RegistrationAction2 type, String messageId) {
        this.kind = 2;
        this.first = delegate;
        this.second = group;
        this.third = type;
        this.fourth = messageId;
    }

    public ResultMapper(lj.o_2 resource, Function0 doBeforeConnection, SocketClient socketClient, SocketUrlParams urlParams) {
        this.kind = 0;
        this.first = resource;
        this.second = doBeforeConnection;
        this.third = socketClient;
        this.fourth = urlParams;
    }

    /**
     * Kind 1: the slots hold the use case, waiting settings, paid wait time and cancel entity, in
     * that order.
     */
    public ResultMapper(ActiveOrderStatusUseCase useCase, DeliveryWaitingEntity waitingInfo, PaidWaitTime paidWaitTime, OrderCancelEntity cancelEntity) {
        this.kind = 1;
        this.first = useCase;
        this.second = waitingInfo;
        this.third = paidWaitTime;
        this.fourth = cancelEntity;
    }

    public ResultMapper(MessageActionHandler handler, RegistrationActionType actionGroupType, String actionId, String messageId) {
        this.kind = 3;
        this.first = handler;
        this.second = actionGroupType;
        this.third = actionId;
        this.fourth = messageId;
    }
}
