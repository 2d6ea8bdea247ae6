package ru.zennomex.driver;

import static org.junit.Assert.assertTrue;

import analytics4.Tracker;
import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import app.belrinex.BelriNexNavigator;
import app.belrinex.BelriNexPositionsFragment;
import app.config.AppConfig;
import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;
import app.wiring2.SelfEmployedDependencies;
import app.wiring2.SelfEmployedView;
import app.wiring2.SelfEmployedViewModelCreator;
import di.ApplicationComponentImpl;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import robot.repository.ChatSource;
import robot.state.DestinationRobotState;
import robot.state.FullRobotState;
import robot.state.HomeRobotState;
import robot.state.QuavaTecRobotState;
import robot.state.RobotBelriNexInfo;
import robot.state.RobotType2;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import schedulers.SchedulerProvider;

@RunWith(RobolectricTestRunner.class)
public class PortQueueTest {

  /**
   * The port queue sheet, opened on the main screen the way its dialogs open it (BelriNexNavigator), shows the
   * driver's place in each queue of the port that the robot state carries. The robot state comes from the test:
   * robot3.RobotFullStateRepository, which loads it from the server, is not in the build yet.
   */
  @Test
  public void portQueueSheetShowsTheDriversQueuePositions() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      HasComponentDependencies<?> host = (HasComponentDependencies<?>) app;
      ApplicationComponentImpl graph = (ApplicationComponentImpl) host.getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      BehaviorSubject<FullRobotState> robotStates = BehaviorSubject.create();
      host.getComponentRegistry().getOrCreateComponent(SelfEmployedView.class,
          () -> new SelfEmployedViewModelCreator(new RobotStateDependencies(graph, robotStates), null));
      new BelriNexNavigator().showDialog(screen, screen.getSupportFragmentManager(), android.R.id.content);
      ShadowLooper.idleMainLooper();
      robotStates.onNext(new FullRobotState(RobotType2.values()[0], HomeRobotState.Companion.getDEFAULT(),
          DestinationRobotState.DEFAULT, new RobotBelriNexInfo("Airport", Arrays.asList(
              new RobotBelriNexInfo.BelriNexPosition("Terminal B", "5 of 12"),
              new RobotBelriNexInfo.BelriNexPosition("Terminal D", "2 of 3"))),
          QuavaTecRobotState.Companion.getDEFAULT()));
      List<String> texts = AppStart.texts(screen);
      for (int i = 0; i < 100 && !texts.contains("2 of 3"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        texts = AppStart.texts(screen);
      }

      assertTrue(screen.getSupportFragmentManager().findFragmentByTag("BelriNexPositionsFragment")
          instanceof BelriNexPositionsFragment);
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Terminal B", "5 of 12", "Terminal D", "2 of 3")));
    }
  }

  /** The graph's dependencies, with the robot state from the test. */
  private static final class RobotStateDependencies implements SelfEmployedDependencies, ListenerProvider {
    private final ApplicationComponentImpl graph;
    private final BehaviorSubject<FullRobotState> robotStates;

    RobotStateDependencies(ApplicationComponentImpl graph, BehaviorSubject<FullRobotState> robotStates) {
      this.graph = graph;
      this.robotStates = robotStates;
    }

    @Override public ChatSource getDeviceInfo() {
      return new ChatSource() {
        @Override public Observable<FullRobotState> observeRobotState() { return robotStates; }
        @Override public Single<FullRobotState> loadRobotState() { return robotStates.firstOrError(); }
      };
    }
    @Override public Tracker getAnalytics() { return graph.analytics(); }
    @Override public SchedulerProvider getSchedulers() { return graph.getSchedulers(); }
    @Override public AppConfig getConfig() { return null; }
    @Override public CombinedListener getCombinedListener() { return graph.getCombinedListener(); }
  }
}
