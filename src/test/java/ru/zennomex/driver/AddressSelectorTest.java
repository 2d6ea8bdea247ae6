package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dialogs2.DialogsNavigator;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.map.model.MapCameraState;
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
import ru.zennomex.driver.api.data.GeoPoint;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.robotsselector.RobotState;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectorTest {

  /**
   * Job 12's address selector: the robots selector, as the program opens it, asks for the driver's home address
   * (Home chosen with no home address saved); the address selector opens in the main screen's dialogs menu (the
   * graph's navigator, which the menu calls with the selector's launch arguments), decodes the map's point on the geo
   * service (v2/reversegeocode) and, saved, the address goes to the robot (PUT robot/home).
   */
  @Test
  public void homeAddressChosenOnTheMapGoesToTheRobot() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/robot", "{\"mode\":\"working\"}")
          .answer("/v2/reversegeocode", "{\"current\":{\"title\":\"Lenina 5\",\"locality\":\"Moscow\",\"subtitle\":\"\"}}")
          .answer("/v2/getuserhistory", "{\"addresses\":[]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> nativeHome = flags.getHomeAddressNativeSelecting();
      flags.getFeatures().put(nativeHome.getName(), new Feature<>(nativeHome.getName(), nativeHome.getDescription(), true,
          nativeHome.getOwner(), true, nativeHome.isOldToggle()));
      flags.setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.REQUIRED, RobotChangeSource.MENU));
      graph.getActivityRequester().launchPermission(screen, android.R.id.content, screen.getSupportFragmentManager());
      ShadowLooper.idleMainLooper();
      RobotsSelectorFragment selector =
          (RobotsSelectorFragment) screen.getSupportFragmentManager().findFragmentByTag("RobotsSelectorNavigator");
      waitFor(() -> selector.getViewModel().getState().getValue() != null
          && new RobotsSelectorState.SelectedState(RobotState.Green).equals(
              selector.getViewModel().getState().getValue().getActiveRobotState()));
      selector.getViewModel().handleEvent(new ViewEvent.SourceSelectedEvent(RobotState.Home, RobotChangeSource.MENU));
      waitFor(() -> card(screen) != null && card(screen).getView() != null);
      graph.getMapCameraStates().publish(new MapCameraState(new GeoPoint(55.75, 37.61), 16f, 0f,
          MapCameraState.CameraMovement.Idle, new app.map.model.MapBounds(0.0, 0.0, 0.0, 0.0)));
      waitFor(() -> "Lenina 5".equals(address(screen)));

      assertEquals(server.requests.toString(), 1, server.requestsTo("/v2/reversegeocode").stream()
          .filter(r -> r.startsWith("GET /v2/reversegeocode?latitude=55.75&longitude=37.61&")).count());
      assertEquals("Lenina 5", address(screen));
      card(screen).requireView().findViewById(R.id.saveButton).performClick();
      waitFor(() -> !server.requestsTo("/3.0/robot/home").isEmpty());

      List<String> saved = server.requestsTo("/3.0/robot/home");
      assertEquals(server.requests.toString(), 1, saved.size());
      assertTrue(saved.get(0), saved.get(0).startsWith("PUT /3.0/robot/home ")
          && saved.get(0).contains("Lenina 5") && saved.get(0).contains("55.75") && saved.get(0).contains("37.61"));
    }
  }

  /** The selector's card (address.selector.AddressSelectorFragment) in its host, in the main screen's dialogs menu. */
  private static Fragment card(FragmentActivity screen) {
    Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
    Fragment host = dialogs.getChildFragmentManager().findFragmentByTag("AddressSelectorFragment2");
    return host == null ? null : host.getChildFragmentManager().findFragmentByTag("AddressSelectorFragment");
  }

  private static String address(FragmentActivity screen) {
    Fragment card = card(screen);
    return card == null || card.getView() == null ? null
        : ((TextView) card.getView().findViewById(R.id.addressTextView)).getText().toString();
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }
}
