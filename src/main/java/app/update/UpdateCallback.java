/*
 * Receives the AppUpdateInfo from a successful update check and decides whether to start an
 * immediate update through the app's AppUpdateManager in the given Activity. Type 0 only resumes
 * an update that is already in progress and records a description. Any other type logs the
 * description and the availability, records the event and starts a new immediate update when one
 * is available and allowed.
 */
package app.update;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import util.ViewVisibilityUtil;

import wk.j_2;

public final class UpdateCallback implements OnSuccessListener {
   public final int type;
   public final AppUpdateManager manager;
   public final Activity activity;

   @Override
   public final void onSuccess(Object var1) {
      switch (type) {
         case 0:
            {
               AppUpdateManager owner = this.manager;
               Activity currentActivity = this.activity;
               AppUpdateInfo appUpdateInfo = (AppUpdateInfo) var1;
               j_2.e(owner, "this$0");
               // Availability 3: an update is already in progress, resume it
               if (appUpdateInfo.updateAvailability() == 3) {
                  owner.startImmediateUpdate(appUpdateInfo, currentActivity);
               }
               // The event is recorded whether or not the update was resumed.
               owner.logEvent(new UpdateResultEvent(ViewVisibilityUtil.describe(appUpdateInfo)));
               return;
            }
         default:
            {
               AppUpdateManager owner = this.manager;
               Activity currentActivity = this.activity;
               AppUpdateInfo appUpdateInfo = (AppUpdateInfo) var1;
               j_2.e(owner, "this$0");
               j_2.d(appUpdateInfo, "appUpdateInfo");
               String description = ViewVisibilityUtil.describe(appUpdateInfo);
               t11.a_2.a_3 logger = t11.a_2.a;
               logger.i(description);
               logger.a("inAppUpdates updateAvailability: " + appUpdateInfo.updateAvailability() + " ");
               // Logging and the event come before the start check, so every result is recorded
               // even when no update starts.
               owner.logEvent(new UpdateResultEvent(description));
               // Availability 2 with immediate update options allowed
               if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                  owner.startImmediateUpdate(appUpdateInfo, currentActivity);
               }
               return;
            }
      }
   }

   /**
    * type chooses the branch: 0 resumes an update, and any other value checks for a new one.
    */
   public UpdateCallback(AppUpdateManager manager, Activity activity, int i) {
      type = i;
      this.manager = manager;
      this.activity = activity;
   }
}
