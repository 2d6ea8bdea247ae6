package app.driver.profile;

import analytics.event.ScreenAnalyticsEvent;
import app.driver.profile2.DriverProfile;
import driver.session.DriverSessionManager;
import java.util.List;
import kotlin.text.StringsKt;
import oj.f_2;
import ru.zennomex.driver.api.data.driverProfile.ChangeProfileData;

/**
 * kind picks the action. 0 handles received change-profile data; any other value only has the
 * session load the driver's data again (under the new token) and ignores obj.
 */
public final class ProfileChangeConsumer implements f_2 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public ProfileChangeConsumer(ProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (kind) {
            case 0:
                {
                    ProfileViewModel model = viewModel;
                    ChangeProfileData data = (ChangeProfileData) obj;
                    // The profile data carries the auth token, so only the event itself is logged
                    t11.a_2.a.a("Change profile data received");
                    model.getAnalytics().track(new ScreenAnalyticsEvent(4));
                    String token = data.getToken();
                    // The stored token is replaced only when StringsKt.isBlank(token) is false; otherwise the
                    // previous token is kept.
                    if (!StringsKt.isBlank(token)) {
                        model.getSessionManager().setAuthToken(token);
                    }
                    DriverSessionManager sessionManager = model.getSessionManager();
                    DriverProfile profile = model.getStates().d();
                    // With no profile the list is null, and that null is still stored below.
                    List list = profile == null ? null : profile.getCars();
                    // Flag and list are assigned before the selection time is recorded, as
                    // ProfileViewModel.onCarChanged does; the session sends them with the next
                    // driver data request.
                    sessionManager.dataPending = true;
                    sessionManager.pendingDataList = list;
                    sessionManager.authStorage.setLastProfileSelectionTimestamp(System.currentTimeMillis());
                    return;
                }
            default:
                {
                    ProfileViewModel model = viewModel;
                    model.getSessionManager().refreshDriverInitialData(false);
                    return;
                }
        }
    }
}
