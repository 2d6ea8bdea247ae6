/*
 * Runs one of four flag-driven updates as an RxJava Action, each against a different owner held in
 * target. Each constructor overload fixes kind to match its owner's type, so the cast in each
 * branch fits what was stored. The four updates are the repository's enabled setting, the
 * analytics foreground state, the driver screen's online switch, and the result state after a chat
 * message is sent.
 */
package app.dispatch3;

import analytics4.Tracker;
import app.di11.AnalyticsRouter;
import app.driver.view.DriverScreenView;
import app.driver.view.RobotStatusPresenter;
import app.ui3.ChatNotificationsViewModel;
import app.lifecycle2.MvpView;
import io.reactivex.functions.Action;
import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanActionRunnable implements Action {

    /**
     * Every branch passes this on unchanged except the chat branch, which negates it.
     */
    public final boolean flag;
    /**
     * Typed as Object so one class can serve all four owners; the kind stored beside it decides
     * which cast is valid.
     */
    public final Object target;
    /**
     * Only the constructors set this, to a value from 0 to 3; value 3 has no case label and runs
     * in the default branch.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SuggestRepositoryImpl repository = (SuggestRepositoryImpl) target;
                boolean value = flag;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                repository.suggestPrefs.setEnabled(value);
                return;
            }
            case 1: {
                AnalyticsRouter router = (AnalyticsRouter) target;
                boolean value = flag;
                int initialState = AnalyticsRouter.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(router, "this$0");
                Tracker tracker = router.analytics;
                // If the tracker was never set, this throws UninitializedPropertyAccessException
                // naming "analytics" rather than a plain null pointer; the throw after it is never
                // reached.
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.setInForeground(value);
                return;
            }
            case 2: {
                RobotStatusPresenter presenter = (RobotStatusPresenter) target;
                boolean value = flag;
                MvpView mvpView = presenter.view;
                // With no view attached the flag is dropped silently; an attached view must be a
                // DriverScreenView, or the cast throws ClassCastException.
                if (mvpView != null) {
                    ((DriverScreenView) mvpView).setOnlineSwitch(value);
                    return;
                }
                return;
            }
            default: {
                ChatNotificationsViewModel viewModel = (ChatNotificationsViewModel) target;
                boolean value = flag;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Logger2.tree.log("Successfully sent chat message");
                // The state gets the negated flag, so true gives FinishedState(false) and false
                // gives FinishedState(true).
                viewModel.stateLiveData.l(new ChatNotificationsViewModel.ChatNotificationState.FinishedState(!value));
                return;
            }
        }
    }

    public BooleanActionRunnable(RobotStatusPresenter robotStatusPresenter, boolean flag) {
        this.kind = 2;
        this.target = robotStatusPresenter;
        this.flag = flag;
    }

    public BooleanActionRunnable(AnalyticsRouter analyticsRouter, boolean flag) {
        this.kind = 1;
        this.target = analyticsRouter;
        this.flag = flag;
    }

    public BooleanActionRunnable(ChatNotificationsViewModel chatNotificationsViewModel, boolean flag) {
        this.kind = 3;
        this.target = chatNotificationsViewModel;
        this.flag = flag;
    }

    public BooleanActionRunnable(SuggestRepositoryImpl suggestRepositoryImpl, boolean flag) {
        this.kind = 0;
        this.target = suggestRepositoryImpl;
        this.flag = flag;
    }
}
