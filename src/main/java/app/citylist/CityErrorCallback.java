/*
 * Handles two outcomes for the city list view model, with the branch chosen by type. Type 0 takes
 * the CityMessage for the chosen city and pushes a CloseScreenReducer carrying it. Any other type
 * takes the Throwable from loading cities and logs a cities-loading-failed analytics event with
 * its message. It also records the throwable through t11.a_2.a with a fixed text, then shows an
 * error marked by whether it is a connection failure.
 */
package app.citylist;

import analytics4.Tracker;
import app.analytics.tracking.ProfileAnalytics;
import app.network.errors2.NetworkErrors;
import gf.s0_2;
import lk.e_2;
import oj.f_2;
import wk.j_2;

import java.util.Objects;

public final class CityErrorCallback implements f_2 {

    public final int type;

    public final CityListViewModel viewModel;

    public CityErrorCallback(CityListViewModel cityListViewModel, int i) {
        this.type = i;
        this.viewModel = cityListViewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                CityListViewModel cityListViewModel = this.viewModel;
                CityMessage cityMessage = (CityMessage) obj;
                j_2.e(cityListViewModel, "this$0");
                j_2.d(cityMessage, "chosenCitySharedData");
                cityListViewModel.updateState(new CloseScreenReducer(cityMessage));
                return;
            default:
                CityListViewModel cityListViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                j_2.e(cityListViewModel2, "this$0");
                ProfileAnalytics profileAnalytics = cityListViewModel2.registrationCityAnalytics;
                j_2.d(th, "error");
                Objects.requireNonNull(profileAnalytics);
                Tracker tracker = profileAnalytics.analytics;
                String message = th.getMessage();
                // A null message is replaced by an empty string, so the event still carries an
                // error entry.
                String str = message == null ? "" : message;
                tracker.logEvent("Reg - CityScreen - Cities loading failed", s0_2.I(new e_2<>("error", str)));
                t11.a_2.a.f(th, "CityListViewModel getCities failed", new Object[0]);
                cityListViewModel2.showError(NetworkErrors.isConnectionError(th));
                return;
        }
    }
}
