/*
 * Callback holding an ActivityLifecycleTracker and a classId, where d(Object) branches on classId.
 * Branch 0 receives a triple of button visibility, local driver settings and a third Boolean. It
 * starts FloatingDriverAppButtonService only when all three allow it; otherwise it logs a failure
 * event carrying the three values. Any other classId treats the input as AppRestartData and passes
 * it to the tracker's showRestartOffer.
 */
package app.lifecycle2;

import android.content.Context;
import android.content.Intent;

import app.common.Tuples;
import app.floatingbutton.FloatingButtonVisibility;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import localsettings.DriverSettingsEntity;
import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData;
import ru.zennomex.driver.feature.mapwidget.service.FloatingDriverAppButtonService;

public final class FloatingButtonConsumer implements oj.f_2 {
    /**
     * 0 selects the floating-button branch; every other value selects the restart-offer branch.
     */
    public final int classId;
    public final ActivityLifecycleTracker tracker;

    public FloatingButtonConsumer(ActivityLifecycleTracker activityLifecycleTracker, int i) {
        this.classId = i;
        this.tracker = activityLifecycleTracker;
    }

    @Override
    public final void d(Object obj) {
        // Starts false so that a null floatingButtonEnabled setting counts as disabled.
        boolean z = false;
        int i = this.classId;
        ActivityLifecycleTracker owner = this.tracker;
        switch (i) {
            case 0:
                Tuples.Tuple3 tuple3 = (Tuples.Tuple3) obj;
                wk.j_2.e(owner, "this$0");
                FloatingButtonVisibility floatingButtonVisibility = (FloatingButtonVisibility) tuple3.getFirst();
                wk.j_2.d(floatingButtonVisibility, "n3.t1");
                FloatingButtonVisibility visibility = floatingButtonVisibility;
                DriverSettingsEntity localSettings = (DriverSettingsEntity) tuple3.getSecond();
                wk.j_2.d(localSettings, "n3.t2");
                DriverSettingsEntity localSettings2 = localSettings;
                Boolean bool = (Boolean) tuple3.getThird();
                wk.j_2.d(bool, "n3.t3");
                boolean booleanValue = bool.booleanValue();
                Boolean bool2 = localSettings2.floatingButtonEnabled;
                if (bool2 != null) {
                    z = bool2.booleanValue();
                }
                // All three must be true. Example: visible true, overlay true,
                // floatingButtonEnabled null gives z false, so the failure path runs and logs
                // local_settings_floating_button_enable as false.
                if (!visibility.isButtonVisible() || !booleanValue || !z) {
                    LogParams logParams = new LogParams();
                    // Re-reads the tuple rather than the locals, yielding the same values; the
                    // null setting is again logged as false.
                    logParams.putBoolean("feature_floating_button_can_be_shown", ((FloatingButtonVisibility) tuple3.getFirst()).isButtonVisible());
                    Boolean bool3 = ((DriverSettingsEntity) tuple3.getSecond()).floatingButtonEnabled;
                    logParams.putBoolean("local_settings_floating_button_enable", bool3 != null ? bool3.booleanValue() : false);
                    Boolean bool4 = (Boolean) tuple3.getThird();
                    wk.j_2.d(bool4, "n3.t3");
                    // The third element of the tuple is logged under the key overlay_enable.
                    logParams.putBoolean("overlay_enable", bool4.booleanValue());
                    ActionLogger.logUserContext(R.string.map_widget_event_show_button_failed, logParams);
                    return;
                }
                // The tracker's appComponent field serves as the Context that starts the service.
                Context context = owner.appComponent;
                wk.j_2.e(context, "context");
                // The service is started, and success logged, only on the path where every
                // condition held.
                context.startService(new Intent(context, FloatingDriverAppButtonService.class));
                ActionLogger.logUser(R.string.map_widget_event_show_button_success);
                return;
            default:
                // The input must be AppRestartData here; any other type throws ClassCastException.
                AppRestartData it2 = (AppRestartData) obj;
                wk.j_2.e(owner, "this$0");
                wk.j_2.d(it2, "it");
                owner.showRestartOffer(it2);
                return;
        }
    }
}
