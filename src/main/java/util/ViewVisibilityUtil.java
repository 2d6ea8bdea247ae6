package util;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/** Text for the update log: what an in-app update check returned. */
public final class ViewVisibilityUtil {

    public static String describe(AppUpdateInfo info) {
        return "updateAvailability=" + info.updateAvailability() + ", installStatus=" + info.installStatus()
                + ", availableVersionCode=" + info.availableVersionCode();
    }
}
