package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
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
   * With the server's iAmGoingFeatureTestEnabled toggle on, GpsPackService's start (its refresh hook) starts the I'm-going
   * events: the driver's active order, an ASAP order just assigned, is loaded by its id and its route to the rider is
   * asked of the V3 server, which the distance checks then follow.
   */
  @Test
  public void iAmGoingChecksTheAssignedOrdersRouteWhileTheServiceRuns() throws Exception {
    String order = "{\"idhash\":\"42\",\"status\":\"A\",\"is_asap\":1,\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\","
        + "\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}";
    try (LocalServer server = new LocalServer().answer("/taxiserv/api/driver/v2/getactiveorder",
            "{\"count\":1,\"is_on_order\":true,\"order\":" + order + "}")
        .answer("/taxiserv/api/driver/v2/getOrder", order).answer("/", "{\"result\":1}")) {
      ApplicationComponentImpl graph = signedIn();
      loadToggles(graph, server, "{\"key\":\"iAmGoingFeatureTestEnabled\",\"type\":\"boolean\",\"value\":\"true\"}");
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));

      ServiceController<GpsPackService> service = Robolectric.buildService(GpsPackService.class).create();
      try {
        for (int i = 0; i < 100 && server.requestsTo("/orders/42/route").isEmpty(); i++) {
          ShadowLooper.idleMainLooper();
          Thread.sleep(50);
        }
      } finally {
        service.destroy();
      }
      assertTrue(server.requests.toString(), server.requests.contains("GET /3.0/drivers/token/orders/42/route "));
    }
  }

  private static ApplicationComponentImpl signedIn() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    return (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
  }

  /** Loads the feature toggles from the V3 server's feature settings, as the auth screen does. */
  private static void loadToggles(ApplicationComponentImpl graph, LocalServer server, String settings) {
    server.answer("/3.0/feature/settings", "[" + settings + "]");
    FeatureFlags flags = graph.parentComponent.getFeatureFlags();
    flags.applyTo().blockingAwait();
  }
}
