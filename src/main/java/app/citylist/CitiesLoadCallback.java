/*
 * Reacts to one result of loading the city list, with the branch fixed by type at construction.
 * Type 0 takes CityListData and logs a cities-loaded analytics event carrying the whole data. It
 * then shows an error for an empty list, or pushes a CitiesLoadedReducer with the cities and the
 * warning flag. Any other type takes a Throwable, logs its message and shows an error flagged by
 * whether it was a connection failure.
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

public final class CitiesLoadCallback implements f_2 {

    /**
     * Selects the branch in d: 0 means obj is CityListData, any other value means obj is a
     * Throwable; a mismatch fails at the cast.
     */
    public final int type;

    public final CityListViewModel viewModel;

    public CitiesLoadCallback(CityListViewModel cityListViewModel, int i) {
        this.type = i;
        this.viewModel = cityListViewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                CityListViewModel cityListViewModel = this.viewModel;
                CityListData cityListData = (CityListData) obj;
                j_2.e(cityListViewModel, "this$0");
                ProfileAnalytics profileAnalytics = cityListViewModel.registrationCityAnalytics;
                j_2.d(cityListData, "data");
                Objects.requireNonNull(profileAnalytics);
                profileAnalytics.analytics.logEvent("Reg - CityScreen - Cities loaded", s0_2.I(new e_2<>("cities", cityListData)));
                // An empty list is not treated as success: it shows the error with false, the same
                // flag a non-connection failure gets below.
                if (cityListData.cities.isEmpty()) {
                    cityListViewModel.showError(false);
                    return;
                } else {
                    cityListViewModel.updateState(new CitiesLoadedReducer(cityListData.cities, cityListData.hasWarning));
                    return;
                }
            default:
                CityListViewModel cityListViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                j_2.e(cityListViewModel2, "this$0");
                Tracker tracker = cityListViewModel2.registrationCityAnalytics.analytics;
                String str;
                // A null throwable or a null message is logged as an empty string.
                if (th == null || (str = th.getMessage()) == null) {
                    str = "";
                }
                tracker.logEvent("Reg - CityScreen - Search city failed", s0_2.I(new e_2<>("error", str)));
                cityListViewModel2.showError(NetworkErrors.isConnectionError(th));
                return;
        }
    }
}
