package map.widget;

import android.graphics.Bitmap;

import app.analytics3.AnalyticsEvent2;
import app.chatbutton.FloatingButtonState;
import app.chatbutton.MessageState;
import app.chatbutton.PaymentState;
import app.order3.PointsState;
import kotlin.Unit;
import oj.f_2;
import ru.zennomex.driver.R;
import wk.j_2;

/**
 * One class serves two callbacks. Mode 0 turns a points update into a tooltip message. Any other
 * mode applies a floating-button state to the overlay.
 */
public final class MapWidgetStateUpdater implements f_2 {
    public final int mode;
    public final FloatingButtonPresenter owner;

    public MapWidgetStateUpdater(FloatingButtonPresenter floatingButtonPresenter, int mode) {
        this.mode = mode;
        this.owner = floatingButtonPresenter;
    }

    @Override
    public final void d(Object obj) {
        FloatingButtonPresenter this$0 = this.owner;
        switch (this.mode) {
            case 0:
                PointsState country = (PointsState) obj;
                j_2.e(this$0, "this$0");
                FloatingButtonState state = this$0.state;
                // Before any state has been received, the message is built on top of defaultState.
                if (state == null) {
                    state = FloatingButtonPresenter.defaultState;
                }
                // Both flags are true, so the offer tooltip is always visible. Its reason carries
                // the points and label from the update.
                MessageState offerMessage = new MessageState(this$0.dispatcher.getString(R.string.map_widget_offer_showing_pick_up_point), new PaymentState.OrderState(country.getPoints(), country.getLabel()), true, true);
                // Copy mask 14 (bits 2, 4 and 8) keeps the other three fields of state, so only
                // the message is replaced.
                this$0.setFloatingButtonStateUseCase.accept(state.copy(offerMessage, state.unreadMessagesCount, state.avatarImage, state.isLogoVisible));
                return;
            default:
                FloatingButtonState floatingButtonState = (FloatingButtonState) obj;
                j_2.e(this$0, "this$0");
                j_2.d(floatingButtonState, "floatingButtonState");
                // The state is stored before the overlay check, so a later points update builds on
                // it even while no menu exists.
                this$0.state = floatingButtonState;
                OverlayWidgetManager overlayWidgetManager = this$0.getMenu();
                if (overlayWidgetManager == null) {
                    return;
                }
                int unreadCount = floatingButtonState.unreadMessagesCount;
                FloatingDriverButton floatingDriverButton = overlayWidgetManager.getWidget();
                if (floatingDriverButton != null) {
                    // A zero or negative count hides the badge instead of showing a number.
                    if (unreadCount > 0) {
                        floatingDriverButton.getCounterContainer().setVisibility(0);
                        floatingDriverButton.getChatCounterView().setText(String.valueOf(unreadCount));
                    } else {
                        floatingDriverButton.getCounterContainer().setVisibility(8);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                if (floatingButtonState.isLogoVisible) {
                    FloatingDriverButton floatingDriverButton2 = overlayWidgetManager.getWidget();
                    if (floatingDriverButton2 != null) {
                        floatingDriverButton2.getLogoContainer().setVisibility(0);
                        floatingDriverButton2.getAvatarContainer().setVisibility(8);
                    }
                } else {
                    Bitmap bitmap = floatingButtonState.avatarImage;
                    FloatingDriverButton floatingDriverButton3 = overlayWidgetManager.getWidget();
                    if (floatingDriverButton3 != null) {
                        floatingDriverButton3.getLogoContainer().setVisibility(8);
                        floatingDriverButton3.getAvatarContainer().setVisibility(0);
                        // A null avatar clears the image, so a previously set bitmap is not left
                        // showing.
                        if (bitmap == null) {
                            floatingDriverButton3.getAvatarImage().setImageDrawable(null);
                        } else {
                            floatingDriverButton3.getAvatarImage().setImageBitmap(bitmap);
                        }
                    }
                }
                MessageState messageState = floatingButtonState.message;
                // With no message, the current tooltip is left untouched.
                if (messageState == null) {
                    return;
                }
                if (!messageState.isVisible) {
                    FloatingMessageView floatingMessageView = overlayWidgetManager.getTooltip();
                    if (floatingMessageView == null) {
                        return;
                    }
                    floatingMessageView.dismiss(() -> {
                        overlayWidgetManager.hideTooltip();
                        return Unit.INSTANCE;
                    });
                    return;
                }
                // This is tracked only when the experiment is on and the reason is an order. It
                // happens before the tooltip is shown.
                if (this$0.experiments.getPickUpPointFloatingMessageEnabled().value.booleanValue()) {
                    PaymentState paymentState = messageState.reason;
                    if (paymentState instanceof PaymentState.OrderState) {
                        this$0.logger.track(new AnalyticsEvent2(((PaymentState.OrderState) paymentState).getAmount()));
                    }
                }
                PaymentState paymentState2 = floatingButtonState.message.reason;
                // Order reasons pass 3 as the second showTooltip argument, and all other reasons
                // pass 2.
                if (paymentState2 instanceof PaymentState.OrderState) {
                    String message = messageState.messageText;
                    j_2.e(message, "message");
                    overlayWidgetManager.showTooltip(message, 3);
                } else {
                    String message2 = messageState.messageText;
                    j_2.e(message2, "message");
                    overlayWidgetManager.showTooltip(message2, 2);
                }
                return;
        }
    }
}
