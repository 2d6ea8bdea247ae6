package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import ru.zennomex.driver.blockoverlay.BlockOverlayFragment;
import app.features4.FeatureFlags;
import com.google.firebase.messaging.RemoteMessage;
import di.ApplicationComponentImpl;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class BlockingTest {

  /**
   * The server's push that the signed-in driver is blocked, while the app is in the foreground, goes to the blocking
   * data (app.blocking3.BlockingDataRepository) instead of a notification; the session sees the driver blocked and
   * reloads the driver's data from the server.
   */
  @Test
  public void blockedPushInTheForegroundReachesTheSession() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/feature/settings", "[]");
      Application app = RuntimeEnvironment.getApplication();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      FeatureFlags features = graph.getFeatureFlags();
      // The auth screen loads the server's feature settings; the blocking data is taken only once they are applied.
      AppStart.launch();
      for (int i = 0; i < 100 && features.getChanges().z0() == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      graph.getSessionManager().get();
      CMFirebaseMessagingService service = Robolectric.buildService(CMFirebaseMessagingService.class).create().get();
      // The process comes to the foreground, as ProcessLifecycleWatcher reports it.
      graph.getCore().getAppStateRepository().setForeground(true);
      int loadsBefore = server.requestsTo("getdriverinitialdata").size();

      service.onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com").setMessageId("b1")
          .addData("is_zennomex", "true").addData("type", "driver_status_block").addData("title", "Blocked")
          .addData("data", "{\"is_blocked\":true,\"last_change_timestamp\":5,\"data\":{\"message\":\"Account blocked\"}}")
          .build());
      for (int i = 0; i < 100 && server.requestsTo("getdriverinitialdata").size() == loadsBefore; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }

      assertEquals(loadsBefore + 1, server.requestsTo("getdriverinitialdata").size());
      assertTrue(graph.getBlockingDataRepository().observeSelection().timeout(5, TimeUnit.SECONDS).blockingFirst().isBlocked());
      assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
          .getAllNotifications().size());
    }
  }

  /**
   * The block overlay (no route in the tree opens it; a test does) blocks the screen with the device's first warning:
   * with airplane mode on, its title and description.
   */
  @Test
  public void blockOverlayShowsTheDevicesWarning() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(R.id.dialogsContainer);
    activity.setContentView(container);

    activity.getSupportFragmentManager().beginTransaction().add(R.id.dialogsContainer, new BlockOverlayFragment()).commitNow();
    ShadowLooper.idleMainLooper();

    assertTrue(AppStart.texts(activity).toString(),
        AppStart.texts(activity).contains(activity.getString(R.string.diagnostics_issue_airplane_mode_on_title)));
  }
}
