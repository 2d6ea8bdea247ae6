/*
 * One Runnable that performs one of eleven small actions on a target object: UI updates on views,
 * fragments and activities, plus a one-second network traffic sample. Which action runs is fixed
 * by the constructor used, which sets kind, and run() casts target back to the matching type. Kind
 * 10 has no case of its own and is served by the default branch.
 */
package stories.page;

import android.net.TrafficStats;
import android.view.View;

import app.bottomsheet.BottomSheetFragment;
import app.landing.NotifyLandingActivity;
import app.lifecycle.ActivityGate;
import app.map.navigation.NavigationControlsFragment;
import app.orderdetails.HeaderAnimationEndListener;
import app.orderdetails.ScreenHeaderAnimationListener;
import app.security2.NetworkMonitor;
import app.ui.LandingUiAction;
import app.window.Toast2;
import addressselector.search.AddressSearchView;

import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;
import ru.zennomex.driver.wilhelm.design.system.component.navigator.TrafficSignWarningView;
import ru.zennomex.security.model.TrafficData;

public final class ActionRunnable implements Runnable {
  /**
   * Set only by the constructors; each value pairs with one target type, and the casts in run()
   * rely on that pairing.
   */
  public final int kind;

  public final Object target;

  @Override
  public final void run() {
    switch(kind) {
      case 0: {
          StoriesPageView3 page = (StoriesPageView3)this.target;
          page.getOnPageLoadingErrorCallback().invoke();
          return;
      }
      case 1: {
          WilhelmActivity activity = (WilhelmActivity)this.target;
          // Skips the delayed action once the activity is finishing.
          if (!activity.isFinishing()) {
            activity.performDelayedAction();
          }
          return;
      }
      case 2:
          ((Toast2)this.target).toast.show();
          return;
      case 3:
          ((ActivityGate)this.target).proceed();
          return;
      case 4: {
          NavigationControlsFragment fragment = (NavigationControlsFragment)this.target;
          View overlay = fragment.overlayView;
          if (overlay != null) {
            overlay.setVisibility(View.GONE);
          }
          return;
      }
      case 5: {
          ScreenHeaderView header = (ScreenHeaderView)this.target;
          View view = header.getScrollTargetView();
          if (view != null) {
            int expandedHeight = header.getScrollRange();
            int height = view.getHeight();
            // Nothing animates when the view is already fully expanded or fully collapsed to zero
            // height.
            if (height != expandedHeight && height != 0) {
              // snap to fully expanded or fully collapsed, whichever is nearer
              int targetHeight = 0;
              // With a range of 200, a height of 120 (at least 100) animates to 200, while a
              // height of 80 animates to 0.
              if (height >= expandedHeight / 2) {
                targetHeight = expandedHeight;
              }
              // The update listener gets the start and target heights to resize the view over 150
              // ms, and the end listener receives the final target height.
              header.animate().setDuration(150L).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                  .setUpdateListener(new ScreenHeaderAnimationListener(height, targetHeight, header, view))
                  .setListener(new HeaderAnimationEndListener(header, view, targetHeight))
                  .start();
            }
          }
          return;
      }
      case 6: {
          TrafficSignWarningView warningView = (TrafficSignWarningView)this.target;
          // Zero scale shrinks the view to nothing while keeping its visibility state.
          warningView.setScaleX(0.0F);
          warningView.setScaleY(0.0F);
          return;
      }
      case 7:
          BottomSheetFragment.handleDelayedRun((BottomSheetFragment)this.target);
          return;
      case 8: {
          AddressSearchView searchView = (AddressSearchView)this.target;
          // Shows only the result list and jumps it back to the first item.
          searchView.showOnly(searchView.resultList);
          searchView.resultList.scrollToPosition(0);
          return;
      }
      case 9: {
          NetworkMonitor monitor = (NetworkMonitor)this.target;
          // measures the traffic of all apps over one second
          long startTime = System.currentTimeMillis();
          long startRxBytes = TrafficStats.getTotalRxBytes();
          long startBytes = TrafficStats.getTotalTxBytes() + startRxBytes;
          // This sleep blocks the running thread for about a second; an interrupt is ignored and
          // simply ends the wait early.
          try {
            Thread.sleep(1000L);
          } catch (InterruptedException e) {}
          long endRxBytes = TrafficStats.getTotalRxBytes();
          long endBytes = TrafficStats.getTotalTxBytes() + endRxBytes;
          // Real start and end times are recorded, so a sample cut short by an interrupt still
          // carries its true duration.
          long endTime = System.currentTimeMillis();
          // For example, totals of 5000 bytes before and 8000 after give 3000 bytes over endTime
          // minus startTime.
          monitor.setTrafficData(new TrafficData(startTime, endTime, endBytes - startBytes));
          // The sample is stored as JSON under the key "tr"; apply() writes it asynchronously.
          monitor.prefs.edit().putString("tr", monitor.gson.toJson(monitor.getTrafficData())).apply();
          return;
      }
      default: {
          NotifyLandingActivity activity = (NotifyLandingActivity)this.target;
          // Posts the landing action to the UI thread, so this kind may run from any thread.
          activity.runOnUiThread(new LandingUiAction(activity));
          return;
      }
    }
  }

  public ActionRunnable(Toast2 target) {
    this.kind = 2;
    this.target = target;
  }

  public ActionRunnable(StoriesPageView3 target) {
    this.kind = 0;
    this.target = target;
  }

  public ActionRunnable(ActivityGate target) {
    this.kind = 3;
    this.target = target;
  }

  public ActionRunnable(AddressSearchView target) {
    this.kind = 8;
    this.target = target;
  }

  public ActionRunnable(BottomSheetFragment target) {
    this.kind = 7;
    this.target = target;
  }

  /**
   * Kind 10 is handled by the default branch of run().
   */
  public ActionRunnable(NotifyLandingActivity target) {
    this.kind = 10;
    this.target = target;
  }

  public ActionRunnable(WilhelmActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public ActionRunnable(ScreenHeaderView target) {
    this.kind = 5;
    this.target = target;
  }

  public ActionRunnable(TrafficSignWarningView target) {
    this.kind = 6;
    this.target = target;
  }

  public ActionRunnable(NavigationControlsFragment target) {
    this.kind = 4;
    this.target = target;
  }

  public ActionRunnable(NetworkMonitor target) {
    this.kind = 9;
    this.target = target;
  }
}
