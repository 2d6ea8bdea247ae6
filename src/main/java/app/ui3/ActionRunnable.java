/*
 * Runs one of eleven Rx completion actions on a single target object, chosen by the constructor
 * that was used. Each constructor stores its argument as target together with a fixed type code,
 * and run() casts target back to that class. The actions report chat and filter outcomes,
 * re-enable order offer buttons, clear a pending-request flag, reserve active order data, show a
 * refund control, reset splash loading, change a text view's visibility, publish a splash Cancel
 * result, remove an issues observer and mark a robot switch as finished.
 */
package app.ui3;

import android.widget.TextView;

import app.issues2.IssueMonitor;
import app.order2.PreorderInfoPresenter;
import app.orderoffer.BaseOrderOfferFragment;
import app.orderoffer.OrderOfferPresenter2;

import io.reactivex.functions.Action;
import orderfilter2.OrderFilterItem;

import orderfinish.OrderFinishView;
import orderfinish.PaymentPresenter;

import robots.selector.RobotSelectorViewModel;
import robots.selector.RobotsSelectorState;
import robots.selector.RobotsSelectorState2;

import ru.zennomex.driver.R;
import ru.zennomex.driver.splash.SplashActivity;
import ru.zennomex.driver.splash.SplashResult;

import splash.SplashViewModel;

import wk.j_2;

// Each constructor fixes the action type that run() dispatches on
public final class ActionRunnable implements Action {
    @Override
    public final void run() {
        int typeCopy;
        // Stays null; the robot branch writes it when the state it rereads is null.
        RobotsSelectorState2 emptyState = null;

        typeCopy = type;
        // Type 10, set only by the RobotSelectorViewModel constructor, is handled by the default
        // branch.
        switch ( typeCopy ) {

            case 0:
                ChatNotificationsViewModel chatnotificationsviewmodel = (ChatNotificationsViewModel)target;
                j_2.e(chatnotificationsviewmodel, "this$0");
                String s = "Successfully sent chat message";
                t11.a_2.a.a(s);
                // A successful send posts FinishedState(false); ChatSendCallback posts the same
                // state when sending fails.
                chatnotificationsviewmodel.stateLiveData.l(new ChatNotificationsViewModel.ChatNotificationState.FinishedState(false));
                return;

            case 1:
                OrderFilterItem orderFilterItem = (OrderFilterItem)target;
                j_2.e(orderFilterItem, "$item");
                // The text comes from OrderFilterItem's toString; an item printing as X gives
                // "Filter X removed".
                s = "Filter " + orderFilterItem + " removed";
                t11.a_2.a.a(s);
                return;

            case 2:
                BaseOrderOfferFragment baseorderofferfragment = (BaseOrderOfferFragment)target;
                int stateNone = BaseOrderOfferFragment.STATE_NONE;
                // Both the view call and the isButtonsEnabled field are updated, which keeps the
                // fragment's flag in step with its buttons.
                baseorderofferfragment.setButtonsEnabled(true);
                baseorderofferfragment.isButtonsEnabled = true;
                return;

            case 3:
                ((OrderOfferPresenter2) (target)).isRequestPending = false;
                return;

            case 4:
                PreorderInfoPresenter preorderinfopresenter = (PreorderInfoPresenter)target;
                j_2.e(preorderinfopresenter, "this$0");
                preorderinfopresenter.getUpdateActiveOrderDataUseCase().reserve();
                return;

            case 5:
                PaymentPresenter paymentpresenter = (PaymentPresenter)target;
                j_2.e(paymentpresenter, "this$0");
                OrderFinishView orderfinishview = (OrderFinishView)paymentpresenter.view;
                // paymentpresenter.view may be null, and then this action does nothing.
                if (orderfinishview != null) {
                    orderfinishview.setRefundVisible(true);
                }
                return;

            case 6:
                SplashActivity.SplashHelper splashhelper = (SplashActivity.SplashHelper)target;
                j_2.e(splashhelper, "this$0");
                splashhelper.setLoaded(false);
                return;

            case 7:
                TextView textview = (TextView)target;
                j_2.e(textview, "$this_run");
                textview.setVisibility(4);
                return;

            case 8:
                SplashViewModel splashviewmodel = (SplashViewModel)target;
                j_2.e(splashviewmodel, "this$0");
                splashviewmodel.getSupportLog().trackScreen(R.string.support_log_splash_request_succesfful, null);
                SplashResult splashresultcancel = SplashResult.Cancel.INSTANCE;
                splashviewmodel.getMutableState().setValue(splashresultcancel);
                return;

            case 9:
                IssueMonitor issueMonitor = (IssueMonitor)target;
                j_2.e(issueMonitor, "this$0");
                // removeObserver acts only on the exact observer instance passed to it, so
                // getObserver must return the object that was registered on getIssues().
                issueMonitor.getIssues().removeObserver(issueMonitor.getObserver());
                return;

            default:
                RobotSelectorViewModel rsvm = (RobotSelectorViewModel)target;
                RobotSelectorViewModel.Companion companion = RobotSelectorViewModel.Companion;
                j_2.e(rsvm, "this$0");
                RobotsSelectorState2 farg00 = rsvm._state.d();
                RobotsSelectorState activeState;
                // farg00 may be null; activeState is then null, the instanceof test fails and the
                // action does nothing.
                if (farg00 == null) {
                    activeState = null;
                } else {
                    activeState = farg00.getActiveRobotState();
                }
                // Mark an ongoing robot switch as finished
                if (activeState instanceof RobotsSelectorState.SwitchingState) {
                    // The state is read again through d() instead of reusing farg00; if that
                    // second read is null, k receives emptyState, which is null.
                    androidx.lifecycle.v_2<RobotsSelectorState2> mediatorlivedata = rsvm._state;
                    RobotsSelectorState2 robotsselectorstate2 = mediatorlivedata.d();
                    RobotsSelectorState.SwitchingState switching = (RobotsSelectorState.SwitchingState) activeState;
                    // Only the active robot state changes: the switch keeps its from and to robots
                    // and has its third argument set to true, and the home, destination and two
                    // other robot states are copied unchanged.
                    mediatorlivedata.k(robotsselectorstate2 != null
                            ? robotsselectorstate2.copy(
                                    switching.copy(switching.getRobotFrom(), switching.getRobotTo(), true),
                                    robotsselectorstate2.getHomeRobotState(), robotsselectorstate2.getBelriNexRobotState(),
                                    robotsselectorstate2.getDestinationRobotState(), robotsselectorstate2.getQuavaTecRobotState())
                            : emptyState);
                }
                return;
        }
    }

    public ActionRunnable(TextView obj) {
        type = 7;
        target = obj;
    }

    public ActionRunnable(BaseOrderOfferFragment obj) {
        type = 2;
        target = obj;
    }

    public ActionRunnable(OrderOfferPresenter2 obj) {
        type = 3;
        target = obj;
    }

    public ActionRunnable(SplashViewModel obj) {
        type = 8;
        target = obj;
    }

    public ActionRunnable(IssueMonitor obj) {
        type = 9;
        target = obj;
    }

    public ActionRunnable(PreorderInfoPresenter obj) {
        type = 4;
        target = obj;
    }

    public ActionRunnable(RobotSelectorViewModel obj) {
        type = 10;
        target = obj;
    }

    public ActionRunnable(SplashActivity.SplashHelper obj) {
        type = 6;
        target = obj;
    }

    public ActionRunnable(ChatNotificationsViewModel obj) {
        type = 0;
        target = obj;
    }

    public ActionRunnable(PaymentPresenter obj) {
        type = 5;
        target = obj;
    }

    public ActionRunnable(OrderFilterItem obj) {
        type = 1;
        target = obj;
    }

    /**
     * Fixed by each constructor: 0 chat view model, 1 filter item, 2 offer fragment, 3 offer
     * presenter, 4 preorder presenter, 5 payment presenter, 6 splash helper, 7 text view, 8 splash
     * view model, 9 issue monitor, 10 robot selector.
     */
    public final int type;
    /**
     * Held as Object and cast in run() according to type; the cast matches because each
     * constructor sets both fields together.
     */
    public final Object target;
}
