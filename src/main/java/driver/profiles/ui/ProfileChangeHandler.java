package driver.profiles.ui;

import java.util.List;
import java.util.Objects;

import analytics.event.ScreenAnalyticsEvent;

import jn.k_2;

import driver.session.DriverSessionManager;

import app.driver.profiles.DriverProfilesData;

import oj.f_2;

import ru.zennomex.driver.api.data.driverProfile.ChangeProfileData;

import wk.j_2;

/**
 * Handles a profile change result. Mode 0 stores it in the session; any other mode only sends
 * profileChangedEvent.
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
                    owner.analytics.track(new ScreenAnalyticsEvent(4));
                    String token = data.getToken();
                    // The session token is replaced only when k_2.S(token) is false; otherwise the
                    // current token stays.
                    if (!k_2.S(token)) {
                        owner.sessionManager.setToken(token);
                    }
                    DriverSessionManager sessionManager = owner.sessionManager;
                    DriverProfilesData profilesData = owner.profilesStore.current();
                    // This is null when the store holds no profiles data yet, and that null is
                    // saved as the session's profile list.
                    List list = profilesData == null ? null : profilesData.getProfiles();
                    sessionManager.profilesChanged = true;
                    sessionManager.profiles = list;
                    // Both fields are set before save() so the saved state includes them. The
                    // change time goes to settings afterwards.
                    sessionManager.save();
                    sessionManager.settings.setProfileChangedAt(System.currentTimeMillis());
                    return;
                }
            default:
                {
                    ProfilesViewModel owner = this.owner;
                    ChangeProfileData data = (ChangeProfileData) value;
                    j_2.e(owner, "this$0");
                    owner.profileChangedEvent.send();
                    return;
                }
        }
    }

    public ProfileChangeHandler(ProfilesViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
