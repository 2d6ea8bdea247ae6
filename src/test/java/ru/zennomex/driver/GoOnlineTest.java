package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import app.di.serialization.WilhelmNavigator;
import app.dialogs2.DialogsNavigator;
import app.permission.flow.PermissionFlowHostFragment;
import app.permission2.PermissionRequest;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import di.ApplicationComponentImpl;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.common.network.api.entity.ws.MessageType;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$Message;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.service.work.SendOfflineLocationWorker;

@RunWith(RobolectricTestRunner.class)
public class GoOnlineTest {

  /**
   * The driver's robot going on the line (as the session and the response handler set it) makes the app's driver
   * session (DriverSessionController) start GpsPackService, which the graph injects and which runs in the foreground;
   * its coordinate sender (GpsPackPresenter) sends the GPS pack to the driver server and its tracker controller the
   * device's location to the tracker socket; the driver's active order from the server (getactiveorder) reaches the
   * active order store. Going offline stops the service and empties the store.
   */
  @Test
  public void goingOnlineStartsTheLocationServiceAndOfflineStopsIt() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}").answer("/taxiserv/api/driver/v2/getactiveorder",
        "{\"count\":1,\"is_on_order\":true,\"order\":{\"idhash\":\"42\",\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\",\"CollMetroName\":\"\","
            + "\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}}");
        TrackerSocket tracker = new TrackerSocket(server)) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      giveLocation(app);
      goOnlineAndOffline(server, tracker);
    }
  }

  /**
   * A failed request for the driver's active order (the driver server answering 500) leaves the active order's
   * monitoring on: the next change of the on-order flag loads the active order again, and it reaches the store.
   */
  @Test
  public void aFailedActiveOrderRequestLeavesTheMonitoringOn() throws Exception {
    String api = "/taxiserv/api/driver/v2/getactiveorder";
    try (LocalServer server = new LocalServer().answer(api, 500, "{}")) {
      ApplicationComponentImpl graph = GpsPackServiceTest.signedIn();
      graph.getActiveOrderStore().startMonitoring();
      for (int i = 0; i < 100 && server.requestsTo("getactiveorder").isEmpty(); i++) {
        Thread.sleep(50);
      }
      assertFalse("the active order asked for", server.requestsTo("getactiveorder").isEmpty());
      Thread.sleep(500);

      server.answer(api, 200, "{\"count\":1,\"is_on_order\":true,\"order\":{\"idhash\":\"42\",\"shortname\":\"E\","
          + "\"CollAddressText\":\"Lenina 5\",\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\","
          + "\"PossibleStatuses\":[],\"cancel_reasons\":[]}}");
      graph.flagStore().setFlag(true);
      for (int i = 0; i < 100 && !graph.getActiveOrderStore().isEnabled(); i++) {
        Thread.sleep(50);
      }
      assertEquals("the active order in the store", "42", graph.getActiveOrderStore().errorStream().blockingFirst().value);
    }
  }

  /**
   * An offline driver's location worker (SendOfflineLocationWorker, made by the app's worker factory as WorkManager
   * makes it) sends the device's location to the tracker socket.
   */
  @Test
  public void offlineLocationWorkerSendsTheLocationToTheTracker() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        TrackerSocket tracker = new TrackerSocket(server)) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("driver_status", "DRIVER").putString("device_id", "device-1").commit();
      giveLocation(app);
      ShadowLooper.idleMainLooper();
      WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
          new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
      ((Worker) ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory()
          .createWorkerWithDefaultFallback(app, SendOfflineLocationWorker.class.getName(), parameters)).doWork();
      assertLocationSent(tracker);
    }
  }

  /**
   * Going online from the main screen (its change-robot-to-green route) runs the go-online check first: without the
   * background location, the location permission's flow asks for it, and no status goes to the server meanwhile.
   */
  @Test
  public void goingOnlineFromTheMainScreenAsksForTheLocationFirst() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity main =
          AppStart.signedInMainScreen(server, "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");

      FragmentActivity screen = (FragmentActivity) AppStart.follow(new WilhelmNavigator().createProfileIntent(main, null));
      ShadowLooper.idleMainLooper();

      PermissionFlowHostFragment host = null;
      Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
      for (Fragment fragment : dialogs.getChildFragmentManager().getFragments()) {
        if (fragment instanceof PermissionFlowHostFragment) host = (PermissionFlowHostFragment) fragment;
      }
      assertNotNull("the location permission's flow is open", host);
      PermissionRequest request = host.requireArguments().getParcelable("EXTRA_PERMISSION_REQUEST");
      assertEquals(Collections.singletonList(Manifest.permission.ACCESS_BACKGROUND_LOCATION), request.getPermissionsToCheck());
      assertTrue(server.requestsTo("settokenstatus").isEmpty());
    }
  }

  private static void giveLocation(Application app) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(55.76);
    fix.setLongitude(37.62);
    fix.setAccuracy(5);
    fix.setTime(System.currentTimeMillis());
    LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(locations).simulateLocation(fix);
  }

  private static void assertLocationSent(TrackerSocket tracker) throws Exception {
    for (int i = 0; i < 200 && tracker.messages.isEmpty(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertFalse("a location sent to the tracker socket", tracker.messages.isEmpty());
    Tracker$Message message = Tracker$Message.parseFrom(tracker.messages.get(0));
    assertEquals(MessageType.LOCATION, message.getType());
    assertEquals(55.76, Tracker$MessageLocation.parseFrom(message.getBody().toByteArray()).getLocation().getLatitude(), 1e-9);
  }

  private static void goOnlineAndOffline(LocalServer server, TrackerSocket tracker) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    ShadowLooper.idleMainLooper();
    assertNull("offline at the start", shadowOf(app).getNextStartedService());
    while (shadowOf(app).getNextStoppedService() != null) {
      // the stop of the start's offline mode
    }

    graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));
    ShadowLooper.idleMainLooper();
    Intent started = shadowOf(app).getNextStartedService();
    assertNotNull("GpsPackService started", started);
    assertEquals(GpsPackService.class.getName(), started.getComponent().getClassName());
    GpsPackService service = Robolectric.buildService(GpsPackService.class, started).create().startCommand(0, 1).get();
    assertTrue(GpsPackService.running);
    assertNotNull("in the foreground", shadowOf(service).getLastForegroundNotification());
    for (int i = 0; i < 160 && server.requestsTo("addgpspack").isEmpty(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertFalse("the GPS pack sent to the driver server", server.requestsTo("addgpspack").isEmpty());
    assertLocationSent(tracker);
    for (int i = 0; i < 100 && !graph.getActiveOrderStore().isEnabled(); i++) {
      Thread.sleep(50);
    }
    assertEquals("the active order in the store", "42", graph.getActiveOrderStore().errorStream().blockingFirst().value);

    graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.MENU));
    ShadowLooper.idleMainLooper();
    Intent stopped = shadowOf(app).getNextStoppedService();
    assertNotNull("GpsPackService stopped", stopped);
    assertEquals(GpsPackService.class.getName(), stopped.getComponent().getClassName());
    assertFalse("no active order offline", graph.getActiveOrderStore().isEnabled());
  }
}
