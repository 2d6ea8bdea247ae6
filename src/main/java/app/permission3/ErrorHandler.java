/*
 * A Throwable consumer that ignores the error itself. It replaces the handler's UI state with a
 * copy that keeps the activities and night mode and sets the third copy argument to false.
 */
package app.permission3;

import io.reactivex.functions.Consumer;
import app.state.UiState;
import app.state.UiStateStore;

public final class ErrorHandler implements Consumer<Throwable> {

   public final int variant;
   public final LocationPermissionHandler this$0;

   @Override
   public void accept(Throwable error) {
      // Every variant value takes the same path. StateRefreshRunnable writes true to the same copy
      // argument.
      switch(this.variant) {
      case 0: {
         UiStateStore store = this.this$0.stateStore;
         store.setState(store.getState().copy(store.getState().getActivities(), store.getState().isNightModeEnabled(), false));
         return;
      }
      default: {
         UiStateStore store = this.this$0.stateStore;
         store.setState(store.getState().copy(store.getState().getActivities(), store.getState().isNightModeEnabled(), false));
         return;
      }
      }
   }

   public ErrorHandler(LocationPermissionHandler handler, int variant) {
      this.variant = variant;
      this.this$0 = handler;
   }
}
