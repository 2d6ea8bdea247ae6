/*
 * One click listener shared by many views and screens. Each constructor stores its target and
 * fixes a clickId, and onClick switches on that id to cast the target back and run its action.
 * Most branches forward to something the target holds, such as dismissing a dialog, confirming
 * payment, reloading a web view or invoking a stored listener. A few branches carry more logic:
 * finding the bill action receiver, rating a client, toggling a card, stepping a counter or
 * waiting time, and cancelling a robot selection. The id and the target type always match because
 * both are set in the same constructor.
 */
package app.order2;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import app.bottomsheet.BottomSheetFragment;
import app.listeners.CombinedListener;
import app.listeners.FeatureAction;
import app.order.qrcode.OrderQrCodeBillFragment;
import app.order4.Order;
import app.rating.OrderRateClientFragment;
import app.rating.RatePresenter;
import app.statusinfo2.StatusInfoTopErrorFragment;
import app.webview2.WebViewFragment;
import orderfinish.OrderFinishFragment;
import robots.selector.RobotLoadState;
import ru.zennomex.driver.wilhelm.design.system.buttons.DoubleFloatingButtonView;
import ru.zennomex.driver.wilhelm.design.system.component.ActiveOrderClientView;
import ru.zennomex.driver.wilhelm.design.system.component.CollapsibleCardView;
import ru.zennomex.driver.wilhelm.design.system.component.CounterComponent;
import ru.zennomex.driver.wilhelm.design.system.component.InputNumericInfoView;
import ru.zennomex.driver.wilhelm.design.system.component.PaidAwaitingComponent;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;
import ru.zennomex.driver.wilhelm.design.system.component.dialog.DialogWidgetView;
import ru.zennomex.driver.wilhelm.design.system.component.smscodeinput.SmsCodeInputView;
import ru.zennomex.robotsselector.RobotsSelectorView;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Ids run from 0 to 17 and each constructor sets one. The switch lists 0 to 16 and sends every
     * other value, here 17, to the robots selector branch.
     */
    public final int clickId;
    /**
     * Typed as Object because the targets share no common type. The id decides what it is cast to.
     */
    public final Object target;

    public ViewClickDispatcher(WebViewFragment webViewFragment) {
        this.clickId = 5;
        this.target = webViewFragment;
    }

    public ViewClickDispatcher(BottomSheetFragment bottomSheetFragment) {
        this.clickId = 16;
        this.target = bottomSheetFragment;
    }

    public ViewClickDispatcher(CommentMessageDialog commentMessageDialog) {
        this.clickId = 0;
        this.target = commentMessageDialog;
    }

    public ViewClickDispatcher(StatusInfoTopErrorFragment statusInfoTopErrorFragment) {
        this.clickId = 4;
        this.target = statusInfoTopErrorFragment;
    }

    public ViewClickDispatcher(DoubleFloatingButtonView.ActionButtonData actionButtonData) {
        this.clickId = 6;
        this.target = actionButtonData;
    }

    public ViewClickDispatcher(ActiveOrderClientView activeOrderClientView) {
        this.clickId = 7;
        this.target = activeOrderClientView;
    }

    public ViewClickDispatcher(CollapsibleCardView collapsibleCardView) {
        this.clickId = 8;
        this.target = collapsibleCardView;
    }

    public ViewClickDispatcher(CounterComponent counterComponent) {
        this.clickId = 9;
        this.target = counterComponent;
    }

    public ViewClickDispatcher(InputNumericInfoView inputNumericInfoView) {
        this.clickId = 10;
        this.target = inputNumericInfoView;
    }

    /**
     * A plain Kotlin function target with id 11 is simply invoked on click.
     */
    public ViewClickDispatcher(kotlin.jvm.functions.Function0 function0) {
        this.clickId = 11;
        this.target = function0;
    }

    public ViewClickDispatcher(PaidAwaitingComponent paidAwaitingComponent) {
        this.clickId = 12;
        this.target = paidAwaitingComponent;
    }

    public ViewClickDispatcher(ScreenHeaderView screenHeaderView) {
        this.clickId = 13;
        this.target = screenHeaderView;
    }

    public ViewClickDispatcher(DialogWidgetView dialogWidgetView) {
        this.clickId = 14;
        this.target = dialogWidgetView;
    }

    public ViewClickDispatcher(SmsCodeInputView smsCodeInputView) {
        this.clickId = 15;
        this.target = smsCodeInputView;
    }

    public ViewClickDispatcher(RobotsSelectorView robotsSelectorView) {
        this.clickId = 17;
        this.target = robotsSelectorView;
    }

    public ViewClickDispatcher(OrderFinishFragment orderFinishFragment) {
        this.clickId = 1;
        this.target = orderFinishFragment;
    }

    public ViewClickDispatcher(OrderQrCodeBillFragment orderQrCodeBillFragment) {
        this.clickId = 2;
        this.target = orderQrCodeBillFragment;
    }

    public ViewClickDispatcher(OrderRateClientFragment orderRateClientFragment) {
        this.clickId = 3;
        this.target = orderRateClientFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                CommentMessageDialog dialog = (CommentMessageDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 1: {
                OrderFinishFragment fragment = (OrderFinishFragment) this.target;
                fragment.confirmPayment();
                return;
            }
            case 2: {
                OrderQrCodeBillFragment fragment = (OrderQrCodeBillFragment) this.target;
                // ищем получателя среди target-фрагмента, родителя и активити
                Fragment targetFragment = fragment.getTargetFragment();
                // The receiver is searched in order: target fragment, then parent fragment, then
                // activity. The first one that implements BillActionListener is used.
                OrderQrCodeBillFragment.BillActionListener callback = (OrderQrCodeBillFragment.BillActionListener) (!(targetFragment instanceof OrderQrCodeBillFragment.BillActionListener) ? null : targetFragment);
                if (callback == null) {
                    Fragment parentFragment = fragment.getParentFragment();
                    callback = (OrderQrCodeBillFragment.BillActionListener) (!(parentFragment instanceof OrderQrCodeBillFragment.BillActionListener) ? null : parentFragment);
                    if (callback == null) {
                        FragmentActivity activity = fragment.getActivity();
                        callback = (OrderQrCodeBillFragment.BillActionListener) (!(activity instanceof OrderQrCodeBillFragment.BillActionListener) ? null : activity);
                        if (callback == null) {
                            // With no receiver anywhere, the click ends in IllegalStateException.
                            // Its message is built from the BillActionListener simple name and "
                            // not found.".
                            throw new IllegalStateException(wk.j_2.j(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OrderQrCodeBillFragment.BillActionListener.class).getSimpleName(), " not found."));
                        }
                    }
                }
                Order order = fragment.order;
                // The order must be set on the fragment before the bill button is used. clientBill
                // and selfEmployedLink are passed on as they are.
                if (order == null) {
                    wk.j_2.l("order");
                    throw null;
                }
                callback.onBillAction(order, fragment.clientBill, fragment.selfEmployedLink);
                return;
            }
            case 3: {
                OrderRateClientFragment fragment = (OrderRateClientFragment) this.target;
                RatePresenter presenter = fragment.getViewModel();
                // The rating is set before it is sent, so sendRate sees the value 1 (thumbs up).
                presenter.rate = 1;
                presenter.sendRate();
                return;
            }
            case 4: {
                StatusInfoTopErrorFragment fragment = (StatusInfoTopErrorFragment) this.target;
                CombinedListener featureMediator = fragment.injector;
                // A missing injector ends in throw null. Otherwise the blocking dialog action is
                // sent to it.
                if (featureMediator == null) {
                    wk.j_2.l("injector");
                    throw null;
                }
                featureMediator.onResult(FeatureAction.OpenBlockingDialog.INSTANCE);
                return;
            }
            case 5: {
                WebViewFragment fragment = (WebViewFragment) this.target;
                WebView webView = fragment.webView;
                // When the fragment has no web view, the click does nothing.
                if (webView != null) {
                    webView.reload();
                }
                return;
            }
            case 6: {
                DoubleFloatingButtonView.ActionButtonData buttonData = (DoubleFloatingButtonView.ActionButtonData) this.target;
                buttonData.getListener().invoke();
                return;
            }
            case 7: {
                ActiveOrderClientView clientView = (ActiveOrderClientView) this.target;
                clientView.getOnPhoneClickListener().invoke();
                return;
            }
            case 8: {
                CollapsibleCardView cardView = (CollapsibleCardView) this.target;
                // Toggles the card: a collapsed card expands, and any other state collapses. Both
                // calls are passed true.
                if (cardView.getState() == CollapsibleCardView.State.COLLAPSED) cardView.expand(true); else cardView.collapse(true);
                return;
            }
            case 9: {
                CounterComponent counter = (CounterComponent) this.target;
                // The count is raised by one; setCurrentValue keeps it within the counter's bounds
                // and updates the buttons.
                counter.setCurrentValue(counter.getCurrentValue() + 1);
                return;
            }
            case 10: {
                InputNumericInfoView infoView = (InputNumericInfoView) this.target;
                // Clears the input field first and then the displayed text.
                infoView.inputView.setText("");
                infoView.updateText("");
                return;
            }
            case 11: {
                kotlin.jvm.functions.Function0 click = (kotlin.jvm.functions.Function0) this.target;
                click.invoke();
                return;
            }
            case 12: {
                PaidAwaitingComponent component = (PaidAwaitingComponent) this.target;
                int waitingTime = component.waitingTime;
                // Waiting time grows by one per click up to maxWaitingTime. For example, with 4 of
                // a maximum of 5 it becomes 5 and the listener gets (4, 5); at 5 the click does
                // nothing.
                if (waitingTime < component.maxWaitingTime) {
                    component.waitingTime = waitingTime + 1;
                    component.getWaitingTimeListener().invoke(waitingTime, component.waitingTime);
                    component.updateWaitingTime();
                    // Recalculation runs only when auto-calculate is on, after the shown time has
                    // been updated.
                    if (component.getAutoCalculate()) {
                        component.calculate();
                    }
                }
                return;
            }
            case 13: {
                ScreenHeaderView headerView = (ScreenHeaderView) this.target;
                headerView.getOnOptionalButtonClickListener().invoke();
                // After the listener runs, the button background gets state_pressed as its only
                // state.
                headerView.getOptionalButton().getBackground().setState(new int[]{android.R.attr.state_pressed});
                return;
            }
            case 14: {
                DialogWidgetView dialogView = (DialogWidgetView) this.target;
                dialogView.getOnSecondaryClickListener().invoke();
                return;
            }
            case 15: {
                SmsCodeInputView inputView = (SmsCodeInputView) this.target;
                SmsCodeInputView.Listener listener = inputView.getListener();
                // A view without a listener ignores the resend click.
                if (listener != null) {
                    listener.onResendClick();
                }
                return;
            }
            case 16:
                // The clicked view is passed along, which no other branch does.
                BottomSheetFragment.forwardReInitHeaderClick((BottomSheetFragment) this.target, view);
                return;
            default: {
                RobotsSelectorView selectorView = (RobotsSelectorView) this.target;
                // While the selector is loading, the click does nothing. Otherwise the cancel
                // listener, if set, runs before the selection is cleared with null.
                if (!(selectorView.getState() instanceof RobotLoadState.LoadingState)) {
                    kotlin.jvm.functions.Function0<Unit> cancelListener = selectorView.onCancelListener;
                    if (cancelListener != null) {
                        cancelListener.invoke();
                    }
                    selectorView.selectRobot(null);
                }
                return;
            }
        }
    }
}
