package app.update;

import com.google.android.play.core.install.InstallState;

import wk.j_2;

public final class InstallStateListener implements ke.a_2 {
   public final AppUpdateManager manager;

   @Override
   public final void a(Object p1) {
      AppUpdateManager owner = this.manager;
      InstallState state = (InstallState) p1;
      j_2.e(owner, "this$0");
      j_2.e(state, "state");
      int status = state.c();
      // The event records whether the update manager was null when this state arrived.
      boolean noUpdateManager = owner.getUpdateManager() == null;
      // Every state change is logged, not only status 11.
      owner.logEvent(new UpdateResultEvent(noUpdateManager, status));

      // Status 11: finish the update and stop listening for install state changes
      if (state.c() == 11) {
         // The update manager is read again before each step, so a null at either point skips only
         // that step.
         he.b_2 updateManager = owner.getUpdateManager();
         if (updateManager != null) {
            updateManager.c();
         }

         he.b_2 updateManager1 = owner.getUpdateManager();
         if (updateManager1 != null) {
            updateManager1.a(owner.getUpdateListener());
         }
      }

   }

   public InstallStateListener(AppUpdateManager manager) {
      this.manager = manager;
   }
}
