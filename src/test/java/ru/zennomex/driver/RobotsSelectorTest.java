package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.bottomsheet.ui.DialogWidgetFragment;
import app.dialogs2.DialogsNavigator;
import app.features.Feature;
import app.features4.FeatureFlags;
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
import ru.zennomex.driver.feature.blocking.presentation.selfemployed.SelfEmployedBlockingBottomSheet;
import ru.zennomex.robotsselector.RobotState;
import ru.zennomex.robotsselector.RobotsSelectorView;
import ru.zennomex.robotsselector.slider.SliderButton;

@RunWith(RobolectricTestRunner.class)
public class RobotsSelectorTest {

  /**
   * The robots selector (job 12), which the main screen shows (its robots selector router, RobotsSelectorNavigator),
   * loads the driver's robot from the V3 server's robot and shows the robot the driver is on; opened, it shows each robot
   * on its own row, and a press on another robot's row sends that robot to the server as the robot's new mode (PUT robot),
   * and it becomes the driver's robot.
   */
  @Test
  public void selectorLoadsTheRobotAndSendsTheChosenOne() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/robot", "{\"mode\":\"working\",\"home\":{\"available\":true}}");
      FragmentActivity screen =
          AppStart.signedInMainScreen(server, "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      ApplicationComponentImpl graph = AppStart.graph();
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.REQUIRED, RobotChangeSource.MENU));

      RobotsSelectorFragment selector =
          (RobotsSelectorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.robotsSelectorContainer);
      waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /3.0/robot"))
          && selector.getViewModel().getState().getValue() != null
          && new RobotsSelectorState.SelectedState(RobotState.Green).equals(
              selector.getViewModel().getState().getValue().getActiveRobotState()));

      assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /3.0/robot")));
      assertEquals(new RobotsSelectorState.SelectedState(RobotState.Green),
          selector.getViewModel().getState().getValue().getActiveRobotState());

      // The active row's chevron opens the selector; the press lands where the red robot's row stands.
      android.view.ViewGroup rows = selector.requireView().findViewById(R.id.robotsLayout);
      rows.getChildAt(0).<SliderButton>findViewById(R.id.sliderButton).getPrimaryIconView().performClick();
      ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
      RobotsSelectorView view = selector.requireView().findViewById(R.id.robotsSelectorView);
      android.view.View red = rows.getChildAt(view.getCurrentRobotsList().indexOf(RobotState.Red));
      int[] at = new int[2];
      red.getLocationInWindow(at);
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        screen.getWindow().getDecorView().dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, at[0] + red.getWidth() / 2f, at[1] + red.getHeight() / 2f, 0));
      }
      ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
      waitFor(() -> server.requests.contains("PUT /3.0/robot {\"mode\":\"not_working\"}"));

      assertTrue(server.requests.toString(), server.requests.contains("PUT /3.0/robot {\"mode\":\"not_working\"}"));
      waitFor(() -> List.of(RobotType2.OFF).equals(graph.rejectOrderGateway().observeOrder().take(1).test().values()));
      assertEquals(List.of(RobotType2.OFF), graph.rejectOrderGateway().observeOrder().take(1).test().values());
    }
  }

  /**
   * From red the main screen's robots selector asks before it goes on the line: staying red keeps the robot and sends
   * nothing; going on sends the working robot (PUT robot), and the V3 server's refusal for want of payout requisites
   * (its code 11) opens the self-employed sheet in the dialogs menu, not the selector's generic error.
   */
  @Test
  public void switchFromRedAsksFirstAndARefusalOpensItsOwnSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/robot", "{\"mode\":\"not_working\"}")
          .answer("PUT /3.0/robot", 400, "{\"code\":11,\"message\":\"No payout requisites\"}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.getDependencies().loadAccount().blockingGet();
      // The server's toggles have the selector hand the self-employed refusals on.
      FeatureFlags flags = graph.featureFlags();
      Feature<Boolean> selfEmployed = flags.getHandleSelfEmployedRobotErrorEnabled();
      flags.getFeatures().put(selfEmployed.getName(), new Feature<>(selfEmployed.getName(), selfEmployed.getDescription(),
          selfEmployed.getDefaultValue(), selfEmployed.getOwner(), true, selfEmployed.isOldToggle()));
      flags.setEnabled(true);
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      RobotsSelectorFragment selector =
          (RobotsSelectorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.robotsSelectorContainer);
      RobotsSelectorState.SelectedState red = new RobotsSelectorState.SelectedState(RobotState.Red);
      waitFor(() -> selector.getViewModel().getState().getValue() != null
          && red.equals(selector.getViewModel().getState().getValue().getActiveRobotState()));

      chooseGreenAndAnswer(selector, R.id.primaryButtonView);
      assertEquals(red, selector.getViewModel().getState().getValue().getActiveRobotState());
      assertTrue(server.requests.toString(), server.requests.stream().noneMatch(r -> r.startsWith("PUT /3.0/robot")));

      chooseGreenAndAnswer(selector, R.id.secondaryButtonView);
      FragmentManager dialogs =
          screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG()).getChildFragmentManager();
      waitFor(() -> dialogs.findFragmentByTag(SelfEmployedBlockingBottomSheet.TAG) != null);
      assertTrue(server.requests.toString(), server.requests.contains("PUT /3.0/robot {\"mode\":\"working\"}"));
      assertNotNull(dialogs.findFragmentByTag(SelfEmployedBlockingBottomSheet.TAG));
      assertEquals(red, selector.getViewModel().getState().getValue().getActiveRobotState());
    }
  }

  /** Chooses the green robot in the selector and presses the given button of the confirmation it asks. */
  private static void chooseGreenAndAnswer(RobotsSelectorFragment selector, int button) throws InterruptedException {
    selector.getViewModel().handleEvent(new ViewEvent.SourceSelectedEvent(RobotState.Green, RobotChangeSource.MENU));
    ShadowLooper.idleMainLooper();
    DialogWidgetFragment confirmation = (DialogWidgetFragment)
        selector.getChildFragmentManager().findFragmentByTag(RobotsSelectorFragment.LEAVE_RED_DIALOG_TAG);
    confirmation.requireDialog().findViewById(button).performClick();
    ShadowLooper.idleMainLooper();
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }
}
