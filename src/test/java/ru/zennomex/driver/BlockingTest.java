package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.features.Feature;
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
  private static final String INITIAL_DATA = "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}";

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
      // The auth screen loads the server's feature settings; the blocking data is taken only once they are applied.
      AppStart.launch();
      for (int i = 0; i < 100 && !graph.getBlockingDataRepository().isEnabled; i++) {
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
   * From the start with airplane mode on, the main screen's block overlay covers the map with the airplane-mode
   * warning; when the system reports airplane mode off, the overlay goes and leaves the screen to the driver.
   */
  @Test
  public void blockOverlayShowsAirplaneModeOverTheMainScreenUntilItIsOff() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
      FragmentActivity screen = AppStart.signedInMainScreen(server, INITIAL_DATA);
      ShadowLooper.idleMainLooper();
      View overlay = screen.getSupportFragmentManager().findFragmentById(R.id.blockOverlayContainer).requireView();
      String title = screen.getString(R.string.diagnostics_issue_airplane_mode_on_title);
      assertEquals(View.VISIBLE, overlay.getVisibility());
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains(title));

      Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
      app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
      ShadowLooper.idleMainLooper();

      assertEquals(View.GONE, overlay.getVisibility());
      assertFalse(AppStart.texts(screen).contains(title));
    }
  }

  /**
   * With the airplane mode's status info on (airplaneModeStatusInfoEnabled), airplane mode is not the block overlay's:
   * from the start with airplane mode on, the overlay leaves the main screen to the driver.
   */
  @Test
  public void airplaneModeStaysOffTheBlockOverlayWithItsStatusInfoOn() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
      FeatureFlags flags = AppStart.graph().parentComponent.getFeatureFlags();
      Feature<?> statusInfo = flags.getAirplaneModeStatusInfoEnabled();
      flags.getFeatures().put(statusInfo.getName(), new Feature<>(statusInfo.getName(), statusInfo.getDescription(), false,
          statusInfo.getOwner(), true, statusInfo.isOldToggle()));
      FragmentActivity screen = AppStart.signedInMainScreen(server, INITIAL_DATA);
      ShadowLooper.idleMainLooper();

      View overlay = screen.getSupportFragmentManager().findFragmentById(R.id.blockOverlayContainer).requireView();
      assertEquals(View.GONE, overlay.getVisibility());
      assertFalse(AppStart.texts(screen).contains(screen.getString(R.string.diagnostics_issue_airplane_mode_on_title)));
    }
  }

  /** With the location service off, a tap on the main screen's block overlay opens the system's location settings. */
  @Test
  public void blockOverlayOpensTheLocationSettingsWhenTheLocationServiceIsOff() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
      FragmentActivity screen = AppStart.signedInMainScreen(server, INITIAL_DATA);
      ShadowLooper.idleMainLooper();
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen)
          .contains(screen.getString(R.string.diagnostics_issue_location_service_not_enabled_title)));

      screen.getSupportFragmentManager().findFragmentById(R.id.blockOverlayContainer).requireView().performClick();

      assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
  }
}
