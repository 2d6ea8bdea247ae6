package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import di.ApplicationComponentImpl;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import robots.selector.RobotsSelectorFragment;
import robots.selector.RobotsSelectorState;
import robots.selector.ViewEvent;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.robotsselector.RobotState;

@RunWith(RobolectricTestRunner.class)
public class RobotsSelectorTest {

  /**
   * The robots selector (job 12), opened on the main screen where the main screen's graph routes to it
   * (RobotsSelectorNavigator), loads the driver's robot from the V3 server's robot and shows the robot the driver is
   * on; a robot chosen there goes to the server as the robot's new mode (PUT robot) and becomes the driver's robot.
   */
  @Test
  public void selectorLoadsTheRobotAndSendsTheChosenOne() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/robot", "{\"mode\":\"working\",\"home\":{\"available\":true}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.getDependencies().loadAccount().blockingGet();
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.REQUIRED, RobotChangeSource.MENU));

      graph.getActivityRequester().launchPermission(screen, android.R.id.content, screen.getSupportFragmentManager());
      ShadowLooper.idleMainLooper();
      RobotsSelectorFragment selector =
          (RobotsSelectorFragment) screen.getSupportFragmentManager().findFragmentByTag("RobotsSelectorNavigator");
      waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /3.0/robot"))
          && selector.getViewModel().getState().getValue() != null
          && new RobotsSelectorState.SelectedState(RobotState.Green).equals(
              selector.getViewModel().getState().getValue().getActiveRobotState()));

      assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /3.0/robot")));
      assertEquals(new RobotsSelectorState.SelectedState(RobotState.Green),
          selector.getViewModel().getState().getValue().getActiveRobotState());

      selector.getViewModel().handleEvent(new ViewEvent.SourceSelectedEvent(RobotState.Red, RobotChangeSource.MENU));
      waitFor(() -> server.requests.contains("PUT /3.0/robot {\"mode\":\"not_working\"}"));

      assertTrue(server.requests.toString(), server.requests.contains("PUT /3.0/robot {\"mode\":\"not_working\"}"));
      waitFor(() -> List.of(RobotType2.OFF).equals(graph.rejectOrderGateway().observeOrder().take(1).test().values()));
      assertEquals(List.of(RobotType2.OFF), graph.rejectOrderGateway().observeOrder().take(1).test().values());
    }
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }
}
