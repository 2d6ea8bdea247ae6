/*
 * Listens for install progress from Play Core on behalf of the app's own AppUpdateManager, which
 * shares its simple name with the library class used inside. Every state update is logged with its
 * status and with whether the library manager is missing. Status 11 triggers completion of the
 * update and removal of the listener.
 */
package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import wk.j_2;

public final class InstallStateListener implements InstallStateUpdatedListener {
   public final AppUpdateManager manager;

   @Override
   public final void onStateUpdate(InstallState state) {
      AppUpdateManager owner = this.manager;
      j_2.e(owner, "this$0");
      j_2.e(state, "state");
      int status = state.installStatus();
      boolean noUpdateManager = owner.getUpdateManager() == null;
      owner.logEvent(new UpdateResultEvent(noUpdateManager, status));

      // Status 11: finish the update and stop listening for install state changes
      if (state.installStatus() == 11) {
         com.google.android.play.core.appupdate.AppUpdateManager updateManager = owner.getUpdateManager();
         if (updateManager != null) {
            updateManager.completeUpdate();
         }

         // getUpdateManager() is fetched and null-checked separately for each of the two calls.
         com.google.android.play.core.appupdate.AppUpdateManager updateManager1 = owner.getUpdateManager();
         if (updateManager1 != null) {
            // The listener returned by getUpdateListener() must be the registered instance for
            // this call to stop further updates.
            updateManager1.unregisterListener(owner.getUpdateListener());
         }
      }

   }

   public InstallStateListener(AppUpdateManager manager) {
      this.manager = manager;
   }
}
