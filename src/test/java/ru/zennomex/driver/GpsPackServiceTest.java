package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import app.features4.FeatureFlags;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity;
import ru.zennomex.driver.gps.pack.GpsPackService;

@RunWith(RobolectricTestRunner.class)
public class GpsPackServiceTest {

  /**
   * With the server's pollingRobotFromV3 toggle on, GpsPackService (the driver online) polls the driver's robot from the
   * V3 server (RobotPolling) and the robot it gives becomes the app's robot, marked as from V3.
   */
  @Test
  public void robotIsPolledFromTheV3ServerWhileTheServiceRuns() throws Exception {
    try (LocalServer server = new LocalServer().answer("/3.0/robot", "{\"mode\":\"hot_orders\",\"port_queue\":{}}")
        .answer("/", "{\"result\":1}")) {
      ApplicationComponentImpl graph = signedIn();
      loadToggles(graph, server, "{\"key\":\"pollingRobotFromV3\",\"type\":\"boolean\",\"value\":\"true\"}");

      ServiceController<GpsPackService> service = Robolectric.buildService(GpsPackService.class).create();
      SourcedRobot robot = null;
      try {
        for (int i = 0; i < 100 && (robot == null || robot.robotChangeSource != RobotChangeSource.ROBOT_V3); i++) {
          ShadowLooper.idleMainLooper();
          Thread.sleep(50);
          robot = graph.getItemsSource().items().blockingFirst();
        }
      } finally {
        service.destroy();
      }
      assertEquals(new SourcedRobot(RobotType2.HOT_ORDERS, RobotChangeSource.ROBOT_V3), robot);
      assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /3.0/robot")));
    }
  }

  /**
   * The GPS pack's answer is applied while GpsPackService runs: its robot type (token_status) becomes the driver's robot
   * (the answer's HTTP check, IndexedMapper's Single, failed the send pipeline's flatMap, so no answer was applied).
   */
  @Test
  public void gpsPackAnswersRobotTypeBecomesTheDriversRobot() throws Exception {
    try (LocalServer server = new LocalServer().answer("/taxiserv/api/driver/v2/addgpspack",
            "{\"result\":1,\"token_status\":\"online_robot_hot_orders\"}").answer("/", "{\"result\":1}")) {
      ApplicationComponentImpl graph = signedIn();
      ServiceController<GpsPackService> service = Robolectric.buildService(GpsPackService.class).create();
      SourcedRobot robot = null;
      try {
        for (int i = 0; i < 100 && (robot == null || robot.robotChangeSource != RobotChangeSource.ADD_GPS_PACK_REQUEST); i++) {
          ShadowLooper.idleMainLooper();
          Thread.sleep(50);
          robot = graph.getItemsSource().items().blockingFirst();
        }
      } finally {
        service.destroy();
      }
      assertEquals(new SourcedRobot(RobotType2.HOT_ORDERS, RobotChangeSource.ADD_GPS_PACK_REQUEST), robot);
    }
  }

  /**
   * With the server's I'm-going test toggles on, GpsPackService's start (its refresh hook) starts the I'm-going events:
   * the driver's active order, an ASAP order just assigned, has its route to the rider asked of the V3 server by the
   * driver's id, and again as the order changes (the GPS pack's answer); while the route does not shrink, the I'm-going
   * dialog opens for the order with the points a cancel loses (the route's success callback cast the route to an event
   * and failed it).
   */
  @Test
  public void iAmGoingDialogOpensWhileTheAssignedOrdersRouteDoesNotShrink() throws Exception {
    String order = "{\"idhash\":\"42\",\"status\":\"A\",\"is_asap\":1,\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\","
        + "\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}";
    try (LocalServer server = new LocalServer().answer("/taxiserv/api/driver/v2/getactiveorder",
            "{\"count\":1,\"is_on_order\":true,\"order\":" + order + "}")
        .answer("/taxiserv/api/driver/v2/getOrder", order)
        .answer("/taxiserv/api/driver/v2/addgpspack", "{\"result\":1,\"order_changes_v2\":{\"idhash\":\"42\",\"revision\":\"2\","
            + "\"changes\":[{\"title\":\"Address\",\"field_name\":\"address\"}],\"title\":\"\",\"message\":\"\"}}")
        .answer("/3.0/drivers/d42/orders/42/route", "{\"route\":{\"points\":\"\",\"distance\":1200,\"duration\":300}}")
        .answer("/3.0/drivers/d42/orders/42/canceled_data", "{\"min_paid_waiting_time\":0,\"free_waiting_time\":0,"
            + "\"need_to_contact_client\":false,\"waiting_tariff\":0,\"gain_points\":0,\"lost_points\":3,\"lower_level_points\":0,"
            + "\"is_paid_reject\":false}")
        .answer("/", "{\"result\":1}")) {
      ApplicationComponentImpl graph = signedIn();
      RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit()
          .putString("user_id", "d42").commit();
      loadToggles(graph, server, "{\"key\":\"iAmGoingFeatureTestEnabled\",\"type\":\"boolean\",\"value\":\"true\"},"
          + "{\"key\":\"iAmGoingAbCheckTimeSleepSeconds\",\"type\":\"integer\",\"value\":\"2\"}");
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));

      Application app = RuntimeEnvironment.getApplication();
      ServiceController<GpsPackService> service = Robolectric.buildService(GpsPackService.class).create();
      Intent dialog = null;
      try {
        for (int i = 0; i < 400 && dialog == null; i++) {
          ShadowLooper.idleMainLooper();
          Thread.sleep(50);
          for (Intent started; dialog == null && (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (IAmGoingActivity.class.getName().equals(started.getComponent().getClassName())) dialog = started;
          }
        }
      } finally {
        service.destroy();
      }
      assertNotNull("the I'm-going dialog opened", dialog);
      assertEquals("42", dialog.getStringExtra("order_id_extra"));
      assertEquals(3, dialog.getIntExtra("on_cancel_lose_points_extra", 0));
    }
  }

  static ApplicationComponentImpl signedIn() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    return (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
  }

  /**
   * Loads the feature toggles (the required data, with the order changes' toggle on, and the V3 server's feature
   * settings), as the auth screen does.
   */
  static void loadToggles(ApplicationComponentImpl graph, LocalServer server, String settings) {
    String v2 = "/taxiserv/api/driver/v2/";
    server.answer("/3.0/feature/settings", "[" + settings + "]").answer(v2 + "ab/tests", "{}")
        .answer(v2 + "app/settings", "{}").answer("/3.0/feature_toggles",
        "{\"new_order_changes_dialog_enabled\":{\"global_enabled\":true}}");
    FeatureFlags flags = graph.parentComponent.getFeatureFlags();
    flags.applyTo().blockingAwait();
  }
}
