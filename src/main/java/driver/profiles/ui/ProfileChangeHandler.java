package driver.profiles.ui;

import java.util.List;
import java.util.Objects;

import analytics.event.ScreenAnalyticsEvent;


import driver.session.DriverSessionManager;

import app.driver.profiles.DriverProfilesData;

import kotlin.text.StringsKt;
import oj.f_2;

import ru.zennomex.driver.api.data.driverProfile.ChangeProfileData;

import wk.j_2;

/**
 * Handles a profile change result. Mode 0 stores it in the session; any other mode has the session
 * load the driver's data again, under the new profile.
 */
public final class ProfileChangeHandler implements f_2 {
    public final int mode;
    public final ProfilesViewModel owner;

    @Override
    public final void d(Object value) {
        switch (this.mode) {
            case 0:
                {
                    ProfilesViewModel owner = this.owner;
                    // The cast throws ClassCastException if value is not ChangeProfileData.
                    ChangeProfileData data = (ChangeProfileData) value;
                    Objects.requireNonNull(owner);
                    t11.a_2.a.a("Change profile data: %s", data);
                    owner.getAnalytics().track(new ScreenAnalyticsEvent(4));
                    String token = data.getToken();
                    // The session token is replaced only when StringsKt.isBlank(token) is false; otherwise the
                    // current token stays.
                    if (!StringsKt.isBlank(token)) {
                        owner.getSessionManager().setAuthToken(token);
                    }
                    DriverSessionManager sessionManager = owner.getSessionManager();
                    DriverProfilesData profilesData = owner.getProfilesData().d();
                    // This is null when the store holds no profiles data yet, and that null is
                    // saved as the session's profile list.
                    List list = profilesData == null ? null : profilesData.getProfiles();
                    // Both fields are set before the driver data is loaded again (mode 1), so the
                    // saved data includes them.
                    sessionManager.infoPending = true;
                    sessionManager.pendingInfoList = list;
                    sessionManager.authStorage.setLastProfileSelectionTimestamp(System.currentTimeMillis());
                    return;
                }
            default:
                {
                    ProfilesViewModel owner = this.owner;
                    ChangeProfileData data = (ChangeProfileData) value;
                    j_2.e(owner, "this$0");
                    owner.getSessionManager().refreshDriverInitialData(false);
                    return;
                }
        }
    }

    public ProfileChangeHandler(ProfilesViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
