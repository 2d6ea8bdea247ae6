package app.permission3;

import io.reactivex.functions.Action;
import app.state.UiState;
import app.state.UiStateStore;

/**
 * An RxJava action that replaces the handler's UI state with a copy that keeps the activities and
 * night mode and sets the third copy argument to true.
 */
public final class StateRefreshRunnable implements Action {

   public final int variant;
   public final LocationPermissionHandler this$0;

   @Override
   public void run() {
      // Both variant values run identical code. ErrorHandler writes false to the same argument.
      switch(this.variant) {
      case 0: {
         UiStateStore store = this.this$0.stateStore;
         store.setState(store.getState().copy(store.getState().getActivities(), store.getState().isNightModeEnabled(), true));
         return;
      }
      default: {
         UiStateStore store = this.this$0.stateStore;
         store.setState(store.getState().copy(store.getState().getActivities(), store.getState().isNightModeEnabled(), true));
         return;
      }
      }
   }

   public StateRefreshRunnable(LocationPermissionHandler handler, int variant) {
      this.variant = variant;
      this.this$0 = handler;
   }
}
