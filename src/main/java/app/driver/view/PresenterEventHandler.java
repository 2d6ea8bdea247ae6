/*
 * Runs one of fifteen presenter reactions to a single value, chosen by the kind fixed at
 * construction. Kinds 0 to 13 each have their own case, and any other kind runs the
 * priority-motivation branch. Each branch casts the incoming value to the type it expects, so a
 * handler must only receive values of that type. Most branches act on the RobotStatusPresenter's
 * attached view. Some also hand work on: kind 8 passes a kind 11 handler along with a permission
 * request, kind 10 delegates to ProfileSelectionHandler, and kind 13 subscribes a
 * DriverEventConsumer for the active order.
 */
package app.driver.view;

import java.util.Objects;

import app.App;
import app.analytics3.ScreenAnalyticsEvent;
import app.banner.ActionBanner;
import app.common.Optional;
import app.lifecycle2.BasePresenter;
import app.lifecycle2.MvpView;
import app.driver.ErrorLogConsumer;
import blockingtimer.BlockingState;
import app.order4.ActiveOrder;
import app.port.BelriNexInfo;
import app.ride.timer.ScheduledTask;
import app.ride.timer.ShortTask;
import app.selfemployed.dialog.SelfEmployedBlockingDialogData;
import app.tasks.DispatchRunnable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import orders.model.PriorityMotivationDialogData;
import torsano.callbacks.ChatActionRunnable;
import robot.state.RobotChangeSource;
import robot.state.RobotStateChange;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ui.dialog.DialogModel;

import ru.zennomex.driver.R;
import ru.zennomex.driver.type.RobotType;

/**
 * Holds nothing besides its two final fields, so one instance can serve every value passed to d.
 */
public final class PresenterEventHandler implements oj.f_2 {
    // Selects which of the presenter's subscriber callbacks this instance runs.
    public final int kind;
    /**
     * Every branch reads this presenter. Branches that only touch the view use it through its
     * BasePresenter type.
     */
    public final RobotStatusPresenter presenter;

    /**
     * Casts obj to the type the selected branch expects, so a value of another type fails with
     * ClassCastException before anything happens.
     */
    @Override
    public final void d(Object obj) {
        switch(this.kind) {
            case 0:
                RobotStatusPresenter robotStatusPresenter = this.presenter;
                Unit unit = (Unit)obj;
                // The Unit payload carries nothing. The only condition is that the robot status
                // manager does not report the robot as offline, and a view must be attached.
                if(!robotStatusPresenter.robotStatusManager.isRobotOffline()) {
                    MvpView view0 = robotStatusPresenter.view;
                    if(view0 != null) {
                        ((DriverScreenView)view0).refreshRobotState();
                    }
                }
                return;
            case 1:
                BasePresenter presenter = this.presenter;
                Throwable throwable = (Throwable)obj;
                Objects.requireNonNull(presenter);
                // The Throwable is wrapped in a new Exception with the message "Logout failed".
                // The user sees the settings_logout_failed string only when a view is attached.
                t11.a_2.a.f(new Exception(throwable), "Logout failed", new Object[0]);
                MvpView view1 = presenter.view;
                if(view1 != null) {
                    String logout = App.getLegacyComponent().injector.getString(R.string.settings_logout_failed);
                    ((DriverScreenView)view1).showMessage(logout);
                }
                return;
            case 2:
                RobotStatusPresenter robotStatusPresenter1 = this.presenter;
                Throwable throwable1 = (Throwable)obj;
                Objects.requireNonNull(robotStatusPresenter1);
                // The failure is only passed on wrapped in an Exception with a message, and the
                // view is left unchanged.
                t11.a_2.a.f(new Exception(throwable1), "Error while sending competitors package info", new Object[0]);
                return;
            case 3:
                BasePresenter presenter1 = this.presenter;
                boolean visible = ((Boolean)obj).booleanValue();
                MvpView view2 = presenter1.view;
                // Most branches skip silently when no view is attached. This one, like kind 12,
                // creates a NullPointerException and hands it on instead of throwing it.
                if(view2 == null) {
                    t11.a_2.a.e(new NullPointerException("view is null"));
                } else {
                    ((DriverScreenView)view2).setVisible(visible);
                }
                return;
            case 4:
                BasePresenter presenter2 = this.presenter;
                Optional optional = (Optional)obj;
                Objects.requireNonNull(presenter2);
                Optional.Companion companion = Optional.Companion;
                // An Optional equal to Optional.EMPTY shows nothing. Otherwise its value is cast
                // to ActionBanner and shown, provided a view is attached.
                if(!optional.equals(Optional.EMPTY)) {
                    MvpView view3 = presenter2.view;
                    if(view3 != null) {
                        ActionBanner actionBanner = (ActionBanner)optional.value;
                        ((DriverScreenView)view3).showDialogInfo(actionBanner);
                    }
                }
                return;
            case 5:
                BasePresenter presenter3 = this.presenter;
                Throwable throwable2 = (Throwable)obj;
                Objects.requireNonNull(presenter3);
                // The error is wrapped in a new Exception and passed on first. Then the view hides
                // its loading state and shows the load error, in that order; both view calls are
                // skipped without a view.
                t11.a_2.a.e(new Exception(throwable2));
                MvpView view4 = presenter3.view;
                if(view4 != null) {
                    ((DriverScreenView)view4).hideLoading();
                    ((DriverScreenView)presenter3.view).showLoadError();
                }
                return;
            case 6:
                BasePresenter presenter4 = this.presenter;
                // The BelriNexInfo goes to showPopup as received. With no view attached it is
                // dropped.
                BelriNexInfo belriNexInfo = (BelriNexInfo)obj;
                MvpView view5 = presenter4.view;
                if(view5 != null) {
                    ((DriverScreenView)view5).showPopup(belriNexInfo);
                }
                return;
            case 7:
                BasePresenter presenter5 = this.presenter;
                // The dialog data goes to showRobotStatus as received. With no view attached it is
                // dropped.
                SelfEmployedBlockingDialogData selfEmployedBlockingDialogData = (SelfEmployedBlockingDialogData)obj;
                MvpView view6 = presenter5.view;
                if(view6 != null) {
                    ((DriverScreenView)view6).showRobotStatus(selfEmployedBlockingDialogData);
                }
                return;
            case 8:
                RobotStatusPresenter robotStatusPresenter2 = this.presenter;
                SourcedRobot sourcedRobot = (SourcedRobot)obj;
                Objects.requireNonNull(robotStatusPresenter2);
                RobotType2 sourceType = sourcedRobot.robotType;
                wk.j_2.e(sourceType, "robotType");
                RobotType robotType;
                // Maps each source type one to one onto RobotType; for example, PORT_QUEUE becomes
                // ROBOT_QUEUE and HOME becomes ROBOT_HOME. A value with no case ends in
                // NoWhenBranchMatchedException.
                switch(sourceType) {
                    case REQUIRED: {
                        robotType = RobotType.ROBOT_REQUIRED;
                        break;
                    }
                    case OFF: {
                        robotType = RobotType.ROBOT_OFF;
                        break;
                    }
                    case OFFLINE: {
                        robotType = RobotType.ROBOT_OFFLINE;
                        break;
                    }
                    case PORT_QUEUE: {
                        robotType = RobotType.ROBOT_QUEUE;
                        break;
                    }
                    case HOME: {
                        robotType = RobotType.ROBOT_HOME;
                        break;
                    }
                    case ALMOST_FINISHING: {
                        robotType = RobotType.ROBOT_ALMOST_FINISHING;
                        break;
                    }
                    case DESTINATION: {
                        robotType = RobotType.ROBOT_DESTINATION;
                        break;
                    }
                    case HOT_ORDERS: {
                        robotType = RobotType.ROBOT_HOT_ORDERS;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // An on type is not applied directly. The result of
                // robotStateSource.requestPermission() receives a ChatActionRunnable holding the
                // presenter and this SourcedRobot, plus a kind 11 handler that treats its input as
                // a Throwable.
                if(robotType.isOn()) {
                    // Only subscribe again when the previous subscription is already disposed.
                    if(robotStatusPresenter2.robotStateDisposable.e()) {
                        robotStatusPresenter2.robotStateDisposable = robotStatusPresenter2.robotStateSource.requestPermission().A(new ChatActionRunnable(robotStatusPresenter2, sourcedRobot), new PresenterEventHandler(robotStatusPresenter2, 11));
                    }
                    return;
                }
                // Types that are not on skip the permission request. The stored
                // robotStateDisposable receives b(), and the change goes straight to
                // onRobotTypeChanged.
                robotStatusPresenter2.robotStateDisposable.b();
                robotStatusPresenter2.onRobotTypeChanged(sourcedRobot);
                return;
            case 9:
                RobotStatusPresenter robotStatusPresenter3 = this.presenter;
                BlockingState blockingByMotive = (BlockingState)obj;
                Objects.requireNonNull(robotStatusPresenter3);
                // A Blocked state schedules a ShortTask whose cancel action is a DispatchRunnable
                // holding the presenter and that exact state. Any other state schedules
                // ShortTask(true), and no cancel action is set here.
                if(blockingByMotive instanceof BlockingState.Blocked) {
                    ScheduledTask task = new ShortTask();
                    task.setCancelAction(new DispatchRunnable(robotStatusPresenter3, blockingByMotive));
                    robotStatusPresenter3.analytics.addTask(task);
                    return;
                }
                robotStatusPresenter3.analytics.addTask(new ShortTask(true));
                return;
            case 10:
                RobotStatusPresenter robotStatusPresenter4 = this.presenter;
                Optional optional1 = (Optional)obj;
                Objects.requireNonNull(robotStatusPresenter4);
                // The Optional's value may be null, in which case ProfileSelectionHandler kind 0
                // returns Unit without touching the view.
                new ProfileSelectionHandler(robotStatusPresenter4).invoke(optional1.value);
                return;
            case 11:
                RobotStatusPresenter robotStatusPresenter5 = this.presenter;
                Throwable throwable3 = (Throwable)obj;
                Objects.requireNonNull(robotStatusPresenter5);
                // Kind 8 passes this kind along with its permission request. The Throwable is
                // wrapped with a message, and the robot is changed to red with MENU as the change
                // source.
                t11.a_2.a.e(new Exception("Can\'t turn on robot without permission", throwable3));
                robotStatusPresenter5.changeRobot(new RobotStateChange.ToRed(RobotChangeSource.MENU));
                return;
            case 12:
                BasePresenter presenter6 = this.presenter;
                ActiveOrder activeOrder = (ActiveOrder)obj;
                MvpView view7 = presenter6.view;
                if(view7 == null) {
                    t11.a_2.a.e(new NullPointerException("view is null"));
                } else {
                    ((DriverScreenView)view7).showRoute(activeOrder.getOrder());
                }
                return;
            case 13:
                RobotStatusPresenter robotStatusPresenter6 = this.presenter;
                Optional optional2 = (Optional)obj;
                Objects.requireNonNull(robotStatusPresenter6);
                String s = (String)optional2.value;
                // A null value means there is no id. The view then shows the unavailable state and
                // nothing is subscribed.
                if(s != null) {
                    // The id is an order id: its active order goes to DriverEventConsumer kind 11
                    // (the route is shown) and errors go to
                    // MARKER_ERROR_LOGGER. The disposable is registered on the presenter.
                    robotStatusPresenter6.addDisposable(lj.o_2.of(robotStatusPresenter6.getActiveOrderObservableUseCase.execute(s)).D().k(robotStatusPresenter6.schedulers.computation()).h(robotStatusPresenter6.schedulers.trampoline()).i(new DriverEventConsumer(robotStatusPresenter6, 11), ErrorLogConsumer.MARKER_ERROR_LOGGER, qj.a_2.c));
                    return;
                }
                MvpView view8 = robotStatusPresenter6.view;
                if(view8 != null) {
                    ((DriverScreenView)view8).showUnavailable();
                }
                return;
            // Every kind outside 0 to 13, 14 included, lands here.
            default:
                RobotStatusPresenter robotStatusPresenter7 = this.presenter;
                PriorityMotivationDialogData priorityMotivationDialogData = (PriorityMotivationDialogData)obj;
                // The data is stored on the presenter before the view is checked, so it stays
                // stored even when requireNonNull below throws because no view is attached.
                robotStatusPresenter7.priorityMotivationData = priorityMotivationDialogData;
                String title = priorityMotivationDialogData.title;
                wk.j_2.e(title, "title");
                String text = priorityMotivationDialogData.message;
                wk.j_2.e(text, "subtitle");
                String stayOnLineText = robotStatusPresenter7.resources.getString(R.string.priority_motivation_dialog_stay_on_line);
                wk.j_2.e(stayOnLineText, "text");
                String leaveText = robotStatusPresenter7.resources.getString(R.string.priority_motivation_dialog_leave);
                wk.j_2.e(leaveText, "text");
                // The sheet gets the fixed id "priority_motivation_dialog", the data's title and
                // message, and two button texts from resources, each paired with true.
                DialogModel dialogModel = new DialogModel("priority_motivation_dialog", title, text, stayOnLineText, true, leaveText, true);
                DriverScreenView driverScreenView = (DriverScreenView)robotStatusPresenter7.view;
                Objects.requireNonNull(driverScreenView);
                driverScreenView.showSheet(dialogModel);
                // The robot change that requested the motivation (changeRobot) has done its part.
                robotStatusPresenter7.changeRobotDisposable.b();
                // The event takes targetSum first and currentSum second.
                robotStatusPresenter7.tracker.track(new ScreenAnalyticsEvent(priorityMotivationDialogData.targetSum, priorityMotivationDialogData.currentSum));
                return;
        }
    }

    /**
     * The kind is not range-checked, so for example kind 20 selects the priority-motivation
     * branch.
     */
    public PresenterEventHandler(RobotStatusPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
