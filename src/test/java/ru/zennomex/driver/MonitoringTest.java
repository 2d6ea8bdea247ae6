package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import errors.ErrorHandlers;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import ru.zennomex.driver.domain.power.PowerSavedModeChangedReceiver;
import ru.zennomex.driver.screen.register.policy.RegisterPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {

  /**
   * A screen watches the connection while it is started: a connectivity broadcast that finds the network gone
   * tells the driver (internet problem); the same state again, or the network back, shows nothing new.
   */
  @Test
  public void connectivityBroadcastReachesTheScreensNetworkMonitor() {
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(RegisterPolicyActivity.class).setup();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ShadowLooper.idleMainLooper();
    assertEquals(app.getString(R.string.internet_problem), ShadowToast.getTextOfLatestToast());
    assertEquals(1, ShadowToast.shownToastCount());

    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ShadowLooper.idleMainLooper();
    assertEquals(1, ShadowToast.shownToastCount());
  }

  /**
   * The app's start runs the infrastructure initializer's start once: its power-save monitor is registered once (the
   * battery and idle ones beside it), and stream errors go to the app's reporter, which that start sets.
   */
  @Test
  public void appStartRunsTheInitializersStartOnce() throws Exception {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    for (int i = 0; i < 100 && powerSaveReceivers(app) == 0; i++) Thread.sleep(50);
    Thread.sleep(200);
    assertEquals(1, powerSaveReceivers(app));
    assertSame(ErrorHandlers.REPORT, RxJavaPlugins.getErrorHandler());
  }

  private static int powerSaveReceivers(ShadowApplication app) {
    int registered = 0;
    for (ShadowApplication.Wrapper wrapper : app.getRegisteredReceivers()) {
      if (wrapper.getBroadcastReceiver() instanceof PowerSavedModeChangedReceiver) registered++;
    }
    return registered;
  }
}
