/*
 * Adapts three kinds of owner to one single-value callback. The constructor overload picks the
 * mode: DriverSessionManager gives 0, ChatNotificationsViewModel gives 1 and OrderOfferViewModel
 * gives 2. d casts target back according to that mode.
 */
package driver.session;

import app.driver.profile2.DriverInitialData;
import app.ui3.ChatNotificationsViewModel;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;

public final class ChatMessageCallback implements oj.f_2 {
    public final int mode;

    public ChatMessageCallback(OrderOfferViewModel target, boolean success) {
        mode = 2;
        this.target = target;
        this.success = success;
    }

    public ChatMessageCallback(ChatNotificationsViewModel target, boolean success) {
        mode = 1;
        this.target = target;
        this.success = success;
    }

    public final Object target;

    public final boolean success;

    public ChatMessageCallback(DriverSessionManager target, boolean success) {
        mode = 0;
        this.target = target;
        this.success = success;
    }

    @Override
    public final void d(Object value) {
        switch (mode) {
            case 2:
            {
                // Mode 2 ignores the received value: the screen returns to DEFAULT when success
                // was true and moves to FINISHED otherwise.
                OrderOfferViewModel viewModel = (OrderOfferViewModel) target;
                boolean success = this.success;
                viewModel.getScreenState().setValue(success ? OrderOfferViewModel.ScreenState.DEFAULT : OrderOfferViewModel.ScreenState.FINISHED);
                break;
            }
            case 1:
            {
                ChatNotificationsViewModel viewModel = (ChatNotificationsViewModel) target;
                boolean success = this.success;
                // Mode 1 expects a Throwable, logs it wrapped in an Exception, and emits SendError
                // with the negated success flag.
                Throwable throwable = (Throwable) value;
                t11.a_2.a.e(new Exception("Failed to send chat message", throwable));
                viewModel.events.l(new ChatNotificationsViewModel.Event.SendError(!success));
                break;
            }
            default:
            {
                // Mode 0 forwards the value as DriverInitialData together with the stored flag.
                DriverSessionManager manager = (DriverSessionManager) target;
                boolean success = this.success;
                manager.handleDriverInitialDataResponse((DriverInitialData) value, success);
                break;
            }
        }
    }
}
