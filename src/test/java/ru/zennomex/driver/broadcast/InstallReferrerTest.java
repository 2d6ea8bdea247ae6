package ru.zennomex.driver.broadcast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

  /**
   * The store's install referrer broadcast reaches the manifest's AppInstallReferrerReceiver, which the application's
   * injector gives the graph's tracker before it hands the intent and its referrer on (an unbound injector or a null
   * tracker throws here).
   */
  @Test
  public void installReferrerBroadcastGoesToTheGraphsTracker() {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
        .putExtra("referrer", "utm_source=store"));
    ShadowLooper.idleMainLooper();

    AppInstallReferrerReceiver receiver = null;
    for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
      if (wrapper.broadcastReceiver instanceof AppInstallReferrerReceiver) {
        receiver = (AppInstallReferrerReceiver) wrapper.broadcastReceiver;
      }
    }
    assertNotNull("the manifest registers the receiver", receiver);
    ApplicationComponentImpl graph = (ApplicationComponentImpl)
        ((HasComponentDependencies<?>) app).getApplicationDependency();
    assertSame(graph.analytics(), receiver.analytics);
  }
}
