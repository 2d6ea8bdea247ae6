/*
 * Packs nine deferred actions into one RxJava Action. Each constructor sets kind from the type of
 * its target, and run() switches on kind to cast target back and call into it. The casts depend on
 * kind always matching the target's type. Both fields are final and set only by the constructors,
 * so no instance can pair them differently. WebsocketSyncController builds the kind 0 variant
 * around itself so that running it stops that presenter.
 */
package app.task;

import android.widget.TextView;

import app.driver.view.RobotStatusPresenter;
import app.offer.OfferReserver;
import app.order6.OrderPresenter;

import io.reactivex.functions.Action;
import java.util.Objects;

import robots.selector.RobotSelectorViewModel;
import robots.selector.RobotsEffect;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.service.time_sync.TrueTimeSyncService;
import ru.zennomex.driver.splash.SplashActivity;

import wk.j_2;

public final class TaskRunnable implements Action {

    /**
     * Selects the branch in run(): values 0 to 7 match the cases, and 8 reaches default. No
     * constructor yields any other value.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type is fixed by the constructor that also
     * set kind.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final WebsocketSyncController target1 = (WebsocketSyncController) target;
                Objects.requireNonNull(target1);
                t11.a_2.a.a("Websocket job finished", new Object[0]);
                target1.onStop();
                return;
            case 1:
                final RobotStatusPresenter target2 = (RobotStatusPresenter) target;
                Objects.requireNonNull(target2);
                t11.a_2.a.a("Logout success", new Object[0]);
                target2.onLoggedOut();
                return;
            case 2:
                Order order = (Order) target;
                j_2.e(order, "$order");
                t11.a_2.a.a( "Order with id: " + order.getIdHash() + " sent to server as viewed");
                return;
            case 3:
                // The on-way notice is sent with the presenter's orderId before its subscriptions
                // are cancelled.
                final OrderPresenter target3 = (OrderPresenter) target;
                target3.notifyOnWay(target3.orderId);
                target3.cancelSubscriptions();
                return;
            case 4:
                ((OfferReserver) target).reserve();
                return;
            case 5:
                final TrueTimeSyncService target4 = (TrueTimeSyncService) target;
                int jobId = TrueTimeSyncService.jobId;
                j_2.e(target4, "this$0");
                target4.setRunning(false);
                return;
            case 6:
                final SplashActivity.SplashHelper target5 = (SplashActivity.SplashHelper) target;
                j_2.e(target5, "this$0");
                target5.setLoaded(false);
                return;
            case 7:
                final SplashActivity target6 = (SplashActivity) target;
                j_2.e(target6, "this$0");
                // getMessageView may return null, and then the colour change is skipped. The
                // activity itself is the Context for the colour lookup.
                final TextView messageView = target6.getMessageView();
                if (messageView != null) {
                    messageView.setTextColor(androidx.core.content.ContextCompat.getColor(target6, R.color.splash_error_text_color));
                }
                return;
            default:
                // Reached by kind 8, which only the RobotSelectorViewModel constructor sets. The
                // DismissEffect singleton is passed to the model's effects.
                final RobotSelectorViewModel target7 = (RobotSelectorViewModel) target;
                final RobotSelectorViewModel.Companion companion = RobotSelectorViewModel.Companion;
                j_2.e(target7, "this$0");
                target7.effects.k(RobotsEffect.DismissEffect.INSTANCE);
                return;
        }
    }

    /**
     * The parameter type picks kind, so overload resolution at the call site decides which branch
     * run() takes. Kind values do not follow declaration order; for example, 8 is declared third.
     */
    public TaskRunnable(WebsocketSyncController target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskRunnable(RobotStatusPresenter target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskRunnable(RobotSelectorViewModel target) {
        this.kind = 8;
        this.target = target;
    }

    public TaskRunnable(OfferReserver target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskRunnable(Order target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskRunnable(TrueTimeSyncService target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskRunnable(SplashActivity.SplashHelper target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskRunnable(SplashActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskRunnable(OrderPresenter target) {
        this.kind = 3;
        this.target = target;
    }
}
