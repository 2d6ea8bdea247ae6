package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import di.ApplicationComponentImpl;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class RejectReasonsGatewayTest {

  /**
   * The offer's reject reasons sheet reads the driver's robot from the application's gateway
   * (belrinex.RobotStatusProvider over the graph's robot state): a port queue robot is what makes a special reason
   * show the port queue warning before the order is rejected.
   */
  @Test
  public void rejectReasonsGatewayReportsTheCurrentRobot() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();

    graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.PORT_QUEUE, RobotChangeSource.MENU));
    ShadowLooper.idleMainLooper();

    assertEquals(List.of(RobotType2.PORT_QUEUE), graph.rejectOrderGateway().observeOrder().take(1).test().values());
  }

  /**
   * Confirming the port queue warning rejects the order through the same gateway: the robot goes to "not working" at
   * the driver server (the graph's robot.RobotStateUseCase).
   */
  @Test
  public void rejectingTheOrderSwitchesTheRobotToNotWorking() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}")) {
      Application app = RuntimeEnvironment.getApplication();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.PORT_QUEUE, RobotChangeSource.MENU));
      ShadowLooper.idleMainLooper();

      graph.rejectOrderGateway().rejectOrder().y();
      for (int i = 0; i < 100 && server.requestsTo("robot").isEmpty(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      List<String> requests = server.requestsTo("robot");
      assertTrue(server.requests.toString(), !requests.isEmpty() && requests.get(0).contains("not_working"));
    }
  }
}
