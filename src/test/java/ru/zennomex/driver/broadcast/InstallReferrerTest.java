package ru.zennomex.driver.broadcast;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

  /**
   * The store's install referrer broadcast reaches the manifest's AppInstallReferrerReceiver, which hands the intent and
   * its referrer to the app's analytics (AnalyticsTracker, through the graph's tracker): the tracker logs the referrer.
   */
  @Test
  public void installReferrerBroadcastReachesTheAnalytics() {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
        .putExtra("referrer", "utm_source=store"));
    ShadowLooper.idleMainLooper();

    assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("referrer : utm_source=store, ")));
  }
}
