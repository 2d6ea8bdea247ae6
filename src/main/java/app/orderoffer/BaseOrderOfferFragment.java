/*
 * Base fragment for the order offer screen that ties the Android lifecycle to an
 * OrderOfferPresenter and implements OrderOfferView for it. onCreate reads the offer from the
 * arguments. onActivityCreated attaches the presenter and hands it the offer and the restore flag,
 * and onDestroy reports destruction and then detaches it. onResume keeps the buttons disabled for
 * one second after a full resume, using a timer that onDestroyView disposes. Most lifecycle
 * callbacks also log through logLifecycle, and the navigation calls finish or redirect the hosting
 * OrderOfferActivity.
 */
package app.orderoffer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import analytics4.Tracker;
import app.events.DriverNotifier;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.order.offer.OrderOffer;
import app.window.Toast2;
import logging.Logger;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import schedulers.SchedulerProvider;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.ErrorReport;
import ru.zennomex.driver.domain.LogLevel;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferResult;

public abstract class BaseOrderOfferFragment extends Fragment implements OrderOfferView {
    /** The state with no offer action pending (app.ui3.ActionRunnable reads it). */
    public static final int STATE_NONE = 0;

    /**
     * Set on the first resume; with isIntentSkipped it lets one later resume return early,
     * skipping both the button timer and presenter.onResume.
     */
    public boolean hasBeenResumed;
    /**
     * Becomes true only when the one-second timer in onResume has re-enabled the buttons; while
     * false, each full resume disables them and restarts the timer.
     */
    public boolean isButtonsEnabled;
    public boolean isIntentSkipped;
    public DriverNotifier navigator;
    public OrderOffer<?> orderOffer;
    public OrderOfferPresenter presenter;
    public Tracker analytics;
    public SchedulerProvider resourceProvider;
    public Disposable timerDisposable;
    /**
     * Saved in onSaveInstanceState and read back in onActivityCreated; from the end of the first
     * onActivityCreated it is always true.
     */
    public boolean isStateRestored;
    public Factory viewModelFactory;

    /**
     * Logs the event name with this prefix at debug level, tagged with the concrete subclass's
     * canonical name so that subclasses can be told apart.
     */
    public final void logLifecycle(String event) {
        Class fragmentClass = this.getClass();
        String message = "BaseOrderOfferFragment." + event;
        LogParams params = new LogParams();
        params.putString("code_source", fragmentClass.getCanonicalName());
        params.putLong("level", LogLevel.DEBUG.getIntValue());
        ActionLogger.INSTANCE.logMessage(message, params, ErrorReport.ErrorSource.APP, ActionLogger.INSTANCE.getDefaultLevel());
    }

    public abstract void setButtonsEnabled(boolean enabled);

    @Override
    public void closeOffer() {
        DriverNotifier navigator = this.navigator;
        Objects.requireNonNull(navigator);
        navigator.cancelNotifications(6);
    }

    @Override
    public void finishOffer() {
        FragmentActivity activity = this.getActivity();
        // With no host, or a host of another type, this does nothing.
        if (!(activity instanceof OrderOfferActivity)) {
            return;
        }
        ((OrderOfferActivity) activity).finishScreen();
    }

    @Override
    public void onActivityCreated(Bundle state) {
        Logger.appLogger.log("onActivityCreated", new Object[0]);
        this.logLifecycle("onActivityCreated");
        super.onActivityCreated(state);
        // Example: on first creation state is null, so false reaches restoreState; after
        // recreation the saved true is read back and passed instead.
        if (state != null) {
            this.isStateRestored = state.getBoolean("d9551169-e2a8-4fa2-bd49-76dc4852e92b");
        }

        this.presenter.attachView(this);
        this.presenter.setOrderOffer(this.orderOffer);
        this.presenter.restoreState(this.isStateRestored);
        this.isStateRestored = true;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        this.logLifecycle("onCreate");
        // The analytics session starts only on a fresh creation, not on recreation from saved
        // state.
        if (state == null) {
            this.analytics.getHub().getSession().onSessionStart();
        }

        if (this.getArguments() != null) {
            this.orderOffer = (OrderOffer) this.getArguments().getParcelable("order_offer");
        }

        // A missing offer, whether from absent arguments or an absent parcelable, is logged and
        // the host screen is finished if one is attached.
        if (this.orderOffer == null) {
            NullPointerException error = new NullPointerException("orderOffer is null");
            Logger.appLogger.logError(error);
            ActionLogger.logAppLevelResource(R.string.log_order_offer_instance_is_null);
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ((OrderOfferActivity) activity).finishScreen();
            }
        }
    }

    @Override
    public void onDestroy() {
        this.logLifecycle("onDestroy");
        // The presenter learns whether the activity is only changing configuration; detachView
        // runs last, so the view is still attached during the two earlier calls.
        this.presenter.onViewDestroyed(this.requireActivity().isChangingConfigurations());
        this.presenter.onStop();
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending button-enable callback from running after the view is gone.
        Disposable timerDisposable = this.timerDisposable;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        super.onDestroyView();
        this.logLifecycle("onDestroyView");
    }

    @Override
    public void onPause() {
        ActionLogger.logAppLevelResource(R.string.log_order_offer_on_pause);
        super.onPause();
        this.logLifecycle("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.logLifecycle("onResume");
        LogParams params = new LogParams();
        params.putBoolean("isIntentSkipped", this.isIntentSkipped);
        params.putBoolean("hasBeenResumedEver", this.hasBeenResumed);
        params.putBoolean("isButtonsEnabled", this.isButtonsEnabled);
        ActionLogger.logAppContextResource(R.string.log_order_offer_on_resume, params);
        // The flag is consumed and the method returns only when an earlier resume already
        // happened; on the very first resume the flag is cleared below instead.
        if (this.isIntentSkipped && this.hasBeenResumed) {
            this.isIntentSkipped = false;
            return;
        }
        this.hasBeenResumed = true;
        this.isIntentSkipped = false;
        // Example: the first full resume with the flag false disables the buttons, and one second
        // later the timer, on the trampoline scheduler, enables them and sets the flag, so later
        // resumes skip this block.
        if (!this.isButtonsEnabled) {
            this.setButtonsEnabled(false);
            ActionLogger.logAppLevelResource(R.string.log_order_offer_accept_and_reject_buttons_disabled_and_will_be_enabled);
            Disposable timerDisposable = this.timerDisposable;
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }

            // Buttons are enabled again after one second
            this.timerDisposable = CompletableEmpty.INSTANCE.delay(1L, TimeUnit.SECONDS).observeOn(this.resourceProvider.trampoline()).subscribe(() -> {
                this.setButtonsEnabled(true);
                this.isButtonsEnabled = true;
            }, error -> Logger.appLogger.logError(new Exception(error)));
        }

        this.presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("d9551169-e2a8-4fa2-bd49-76dc4852e92b", this.isStateRestored);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.logLifecycle("onStart");
        FragmentActivity activity = this.getActivity();
        Objects.requireNonNull(activity);
        // Removes the starting_page extra from the activity intent, so later starts with the same
        // intent no longer carry it.
        if (activity.getIntent() != null) {
            this.getActivity().getIntent().removeExtra("starting_page");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.logLifecycle("onViewCreated");
    }

    @Override
    public void onOfferRejected(OrderOfferResult result) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((OrderOfferActivity) activity).finishScreen();
        }
    }

    @Override
    public void runSafely(Runnable action) {
        // Runs the action at once on the caller's thread, with no error handling.
        action.run();
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        try {
            // The string is passed to openActiveOrder on the host; a detached fragment or another
            // host type makes this a no-op, and any exception is logged, not thrown.
            if (!this.isAdded()) {
                return;
            }
            FragmentActivity activity = this.getActivity();
            if (!(activity instanceof OrderOfferActivity)) {
                return;
            }
            ((OrderOfferActivity) activity).openActiveOrder(errorMsg);
        }
        catch (Exception error) {
            Exception wrapped = new Exception(error);
            Logger.appLogger.logError(wrapped);
        }
    }

    @Override
    public void showInternetProblem() {
        Toast2.makeText(this.requireContext(), this.getString(R.string.internet_problem), 0).toast.show();
    }

    @Override
    public void showMessage(String text) {
        Toast2.makeText(this.requireContext(), text, 0).toast.show();
    }

    /**
     * This and the two timer callbacks below do nothing at this level.
     */
    @Override
    public void showProgress(boolean visible) {
    }

    @Override
    public void onTimerFinished() {
    }

    @Override
    public void onTimerTick(int millis) {
    }
}
