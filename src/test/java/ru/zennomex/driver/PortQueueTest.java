package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.belrinex.BelriNexPositionsFragment;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.wiring2.SelfEmployedDependencies;
import di.ApplicationComponentImpl;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import robot.state.FullRobotState;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class PortQueueTest {

  /**
   * While the driver's robot is in the port queue (with the port queue's details on), the main screen's dialogs menu
   * opens the port queue sheet by itself, which shows the driver's place in each queue of the port that the robot state
   * carries, as the graph's robot state loader (robot3.RobotFullStateRepository) reads it from the server's robot.
   */
  @Test
  public void portQueueSheetShowsTheDriversQueuePositions() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/robot", "{\"mode\":\"port_queue\",\"port_queue\":{\"available\":true,\"queue\":"
              + "{\"port_name\":\"Airport\",\"buckets\":[{\"name\":\"Terminal B\",\"position\":\"5 of 12\"},"
              + "{\"name\":\"Terminal D\",\"position\":\"2 of 3\"}]}}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      HasComponentDependencies<?> host = (HasComponentDependencies<?>) app;
      ApplicationComponentImpl graph = (ApplicationComponentImpl) host.getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> details = flags.getBelriNexDetailsEnabled();
      flags.getFeatures().put(details.getName(), new Feature<>(details.getName(), details.getDescription(), false,
          details.getOwner(), true, details.isOldToggle()));
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.PORT_QUEUE, RobotChangeSource.MENU));
      ShadowLooper.idleMainLooper();
      FullRobotState state = ((SelfEmployedDependencies) graph).getDeviceInfo().loadRobotState().blockingGet();
      List<String> texts = AppStart.texts(screen);
      for (int i = 0; i < 100 && !texts.contains("2 of 3"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        texts = AppStart.texts(screen);
      }

      assertEquals(RobotType2.PORT_QUEUE, state.getRobot());
      assertTrue(DashboardScreensTest.dialogs(screen).getChildFragmentManager().findFragmentByTag("BelriNexPositionsFragment")
          instanceof BelriNexPositionsFragment);
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Terminal B", "5 of 12", "Terminal D", "2 of 3")));
    }
  }

  /**
   * In the port queue the main screen shows the queue's popup; the robot leaves the port queue with an order taken
   * there (the driver server's active order): the main screen's robot status presenter takes the active order's id,
   * loads the order (getOrder) and shows the return-to-order button.
   */
  @Test
  public void leavingThePortQueueWithAnOrderShowsTheReturnToOrderButton() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      String order = "{\"idhash\":\"ord1\",\"status\":\"A\",\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\","
          + "\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "getactiveorder", "{\"count\":1,\"is_on_order\":true,\"order\":" + order + "}")
          .answer(api + "getOrder", order)
          .answer(api + "port/queue", "{\"text\":\"Airport: 5 of 12\"}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("device_id", "5f3a9c").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The robot is turned on only with the background location granted.
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
          Manifest.permission.POST_NOTIFICATIONS);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      View returnToOrder = screen.findViewById(R.id.returnToOrderButton);

      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.PORT_QUEUE, RobotChangeSource.MENU));
      for (int i = 0; i < 100 && !graph.getActiveOrderStore().isEnabled(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue("the order taken in the queue", graph.getActiveOrderStore().isEnabled());
      // In the queue the main screen shows the queue's popup with the driver's place (the driver server's port/queue).
      for (int i = 0; i < 100 && !AppStart.texts(screen).contains("Airport: 5 of 12"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue(AppStart.texts(screen) + " " + server.requests, AppStart.texts(screen).contains("Airport: 5 of 12"));
      assertNotEquals(View.VISIBLE, returnToOrder.getVisibility());

      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));
      for (int i = 0; i < 100 && returnToOrder.getVisibility() != View.VISIBLE; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(View.VISIBLE, returnToOrder.getVisibility());
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.MENU));
      ShadowLooper.idleMainLooper();
    }
  }
}
