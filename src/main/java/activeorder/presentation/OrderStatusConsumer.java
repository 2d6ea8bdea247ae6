/*
 * Three RxJava callbacks share one Consumer class, and the constructor decides which one it is.
 * Kind 0 handles a failed order status change. It stores the error with the attempted status and
 * flag on the view model, and for a dialog-type network error with the wrong-distance code it
 * offers a retry flag instead. Other dialog-type network errors stop there; any remaining error is
 * logged, flagged as failed and passed to handleError. Kinds 1 and 2 take a list of registration
 * documents, find the action group of the document with the stored id, and open the referral-code
 * or address-input screen.
 */
package activeorder.presentation;

import app.action.delegate.ActionReferralCodeDelegate;
import app.action.delegate.ActionRegistrationAddressDelegate;
import api2.ErrorCode;
import app.driver.profiles.ErrorActionType;
import io.reactivex.functions.Consumer;
import app.order3.OrderStatus2;
import app.order4.Order;
import app.order9.ConfirmedFlag;
import app.order9.DeclinedFlag;
import app.inject2.LogParams;
import support.SupportLogDecorator;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationDocument;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.network.exceptions.NetworkException;

public final class OrderStatusConsumer implements Consumer {
    /**
     * Set to 0, 1 or 2 by the constructor; accept treats any other value like 2.
     */
    public final int kind;
    public final Object owner;
    /**
     * For kind 0 this is stored in the ErrorState; for kinds 1 and 2 it is forwarded to the router
     * call.
     */
    public final boolean flag;
    public final Object value;

    public OrderStatusConsumer(OrderViewModel orderViewModel, OrderStatus2 orderStatus, boolean z) {
        this.kind = 0;
        this.owner = orderViewModel;
        this.value = orderStatus;
        this.flag = z;
    }

    public OrderStatusConsumer(ActionReferralCodeDelegate actionReferralCodeDelegate, boolean z, String str) {
        this.kind = 1;
        this.owner = actionReferralCodeDelegate;
        this.flag = z;
        this.value = str;
    }

    public OrderStatusConsumer(ActionRegistrationAddressDelegate actionRegistrationAddressDelegate, boolean z, String str) {
        this.kind = 2;
        this.owner = actionRegistrationAddressDelegate;
        this.flag = z;
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                OrderViewModel viewModel = (OrderViewModel) this.owner;
                OrderStatus2 status = (OrderStatus2) this.value;
                Throwable error = (Throwable) obj;
                ErrorState statusError = new ErrorState(error, status, this.flag);
                // The error state is stored before any branching, so it is kept even when the
                // error is later dropped or turned into a retry.
                viewModel.changeOrderStatusError = statusError;
                Throwable throwable = statusError.getError();
                if (throwable instanceof NetworkException) {
                    NetworkException networkException = (NetworkException) throwable;
                    if (networkException.errorType == ErrorActionType.ERROR_TYPE_DIALOG) {
                        // The codes are compared as ints: the known wrong-distance code must equal
                        // the code carried by the exception.
                        if (ErrorCode.WRONG_DISTANCE_FOR_SETTING_STATUS_RC.getCode() == networkException.getErrorCode()) {
                            Order order = viewModel.getActiveOrder();
                            // If there is no active order at this point, IllegalArgumentException
                            // propagates out of accept.
                            if (order == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // ConfirmedFlag is sent only when the order is not MAKE_REFUND and
                            // the order is not a delivery tariff; otherwise DeclinedFlag. Both carry false.
                            viewModel.getRetryAction().k(order.getStatus() != OrderStatus2.MAKE_REFUND && !order.getDetails().isDeliveryTariff()
                                    ? new ConfirmedFlag(false)
                                    : new DeclinedFlag(false));
                            return;
                        }
                        // Dialog-type network errors with any other code return here, with no
                        // logging, no statusChangeFailed update and no handleError.
                        return;
                    }
                }
                // Reached by non-network errors and by network errors that are not dialog-type.
                // The steps run in order: log the event, publish TRUE on statusChangeFailed, then
                // call handleError.
                SupportLogDecorator supportLog = viewModel.getEventLogger();
                SortedMap<String, String> params = new LogParams().putThrowable(throwable);
                supportLog.logEvent(R.string.log_change_order_status_error, params, null);
                viewModel.getStatusChangeFailed().k(Boolean.TRUE);
                viewModel.handleError(throwable);
                return;
            }
            case 1: {
                ActionReferralCodeDelegate delegate = (ActionReferralCodeDelegate) this.owner;
                String messageId = (String) this.value;
                // A null result means no document matched, and then no screen is opened.
                RegistrationActionGroupModel actionGroup = findActionGroup((List) obj, messageId);
                if (actionGroup != null) {
                    delegate.getActionScreenRouter().showReferralCode(actionGroup, this.flag, messageId);
                }
                return;
            }
            default: {
                ActionRegistrationAddressDelegate delegate = (ActionRegistrationAddressDelegate) this.owner;
                String messageId = (String) this.value;
                RegistrationActionGroupModel actionGroup = findActionGroup((List) obj, messageId);
                if (actionGroup != null) {
                    delegate.getActionScreenRouter().showAddressInputDialog(actionGroup, this.flag, messageId);
                }
                return;
            }
        }
    }

    // action group of the first message with the given id, or null
    private static RegistrationActionGroupModel findActionGroup(List messages, String messageId) {
        // Linear scan where the first match wins among duplicates. Objects.equals lets a null id
        // match a null message id. Each element must be a RegistrationDocument or the cast fails.
        for (Object item : messages) {
            RegistrationDocument message = (RegistrationDocument) item;
            if (Objects.equals(message.getId(), messageId)) {
                return message.getDetails();
            }
        }
        return null;
    }
}
