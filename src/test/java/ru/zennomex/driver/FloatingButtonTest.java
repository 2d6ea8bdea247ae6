package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.chatbutton.IconColor;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.window2.WindowViewUtils;
import di.ApplicationComponentImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import map.widget.FloatingButtonPresenter;
import map.widget.OverlayWidgetManager;
import map.widget.SwitchingMenuWidget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.mapwidget.service.FloatingDriverAppButtonService;
import ru.zennomex.driver.feature.start.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonTest {

  /**
   * When a signed-in, registered driver's app goes to the background (its last activity stops) with the floating button
   * switched on and the overlay permission granted, App's activity callbacks (ActivityLifecycleTracker) start the
   * floating "back to app" button's service.
   */
  @Test
  public void backgroundingTheAppStartsTheFloatingButton() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit()
        .putString("auth_token", "token").putString("driver_status", "DRIVER").commit();
    switchOn(graph, "floatingButton");
    ShadowSettings.setCanDrawOverlays(true);

    ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
    screen.pause().stop();
    List<String> started = new ArrayList<>();
    for (int i = 0; i < 100 && !started.contains(FloatingDriverAppButtonService.class.getName()); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
        started.add(intent.getComponent().getClassName());
      }
    }
    assertTrue("started services: " + started, started.contains(FloatingDriverAppButtonService.class.getName()));
  }

  /**
   * The started service builds its presenter from the application's graph (app.di.orders.OrdersDependencies over
   * OrdersComponent), shows the button over other apps, and a tap on it brings the app back: the service stops and the
   * app's launcher screen starts.
   */
  @Test
  public void tappingTheFloatingButtonBringsTheAppBack() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowSettings.setCanDrawOverlays(true);
    FloatingDriverAppButtonService service =
        Robolectric.buildService(FloatingDriverAppButtonService.class).create().startCommand(0, 1).get();
    ShadowLooper.idleMainLooper();
    List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    View button = ((FloatingButtonPresenter) service.presenter).getMenu().getWidget().getIconView();
    assertTrue("windows: " + windows, windows.contains(button));

    tap(button, SystemClock.uptimeMillis(), 10, 10);
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

    List<String> stopped = new ArrayList<>();
    for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
      stopped.add(intent.getComponent().getClassName());
    }
    assertTrue("stopped services: " + stopped, stopped.contains(FloatingDriverAppButtonService.class.getName()));
    assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  /** The button starts where the app's preferences keep its position for the screen's orientation (portrait here). */
  @Test
  public void theButtonStartsAtItsSavedPosition() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit()
        .putInt("portrait_x_param", 120).putInt("portrait_y_param", 210).commit();
    ShadowSettings.setCanDrawOverlays(true);
    FloatingDriverAppButtonService service =
        Robolectric.buildService(FloatingDriverAppButtonService.class).create().startCommand(0, 1).get();

    View button = ((FloatingButtonPresenter) service.presenter).getMenu().getWidget().getIconView();
    assertEquals(new Point(120, 210), WindowViewUtils.centerOf(button));
  }

  /** A second start while the button is shown (the app went to the background again) leaves a button on the screen. */
  @Test
  public void aSecondStartKeepsTheButtonShown() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowSettings.setCanDrawOverlays(true);
    FloatingDriverAppButtonService service = Robolectric.buildService(FloatingDriverAppButtonService.class)
        .create().startCommand(0, 1).startCommand(0, 2).get();
    ShadowLooper.idleMainLooper();

    List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    OverlayWidgetManager menu = ((FloatingButtonPresenter) service.presenter).getMenu();
    assertTrue("windows: " + windows, menu.getWidget() != null && windows.contains(menu.getWidget().getIconView()));
  }

  /**
   * Dropping the button on its close target with the hide-forever dialog on shows its two choices: a tap on "for now"
   * closes the button and keeps the driver's floating button setting on, one on "for good" switches it off
   * (ActivityLifecycleTracker starts the button no more) and closes it.
   */
  @Test
  public void theHideDialogHidesTheButtonForNowOrForGood() {
    Application app = RuntimeEnvironment.getApplication();
    switchOn((ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency(),
        "floatingButtonHideForeverDialog");
    ShadowSettings.setCanDrawOverlays(true);
    for (String choice : new String[] {"Hide for now", "Hide for good"}) {
      FloatingDriverAppButtonService service =
          Robolectric.buildService(FloatingDriverAppButtonService.class).create().startCommand(0, 1).get();
      OverlayWidgetManager widget = ((FloatingButtonPresenter) service.presenter).getMenu();
      widget.getWidget().getOnHidden().invoke();
      ShadowLooper.idleMainLooper();
      View dialog = widget.getOverlayHandle().getRootView();
      TextView button = (TextView) (choice.endsWith("now") ? widget.getOverlayHandle().getTemporaryButton()
          : widget.getOverlayHandle().getPermanentButton());
      assertEquals(choice, button.getText().toString());
      int[] at = new int[2];
      button.getLocationInWindow(at);
      tap(dialog, SystemClock.uptimeMillis(), at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f);
      ShadowLooper.idleMainLooper();

      assertEquals(choice, choice.endsWith("now"), app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE)
          .getBoolean("floating_button_enabled", true));
      List<String> stopped = new ArrayList<>();
      for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
        stopped.add(intent.getComponent().getClassName());
      }
      assertTrue(choice + ", stopped services: " + stopped, stopped.contains(FloatingDriverAppButtonService.class.getName()));
    }
  }

  /**
   * The button's dot shows the driver's robot (green while working). With the mode switcher on, the service's first start
   * shows the switcher's tooltip; a double tap opens the robot menu, which tells the selected robot apart from the other,
   * and picking the other there goes to the server as the robot's new mode, and the dot turns red.
   */
  @Test
  public void switchingTheRobotOffFromTheButtonsMenuSendsItAndTurnsTheDotRed() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/robot", "{\"mode\":\"not_working\"}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      switchOn(graph, "floatingButtonModeSwitcher");
      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.REQUIRED, RobotChangeSource.MENU));
      ShadowSettings.setCanDrawOverlays(true);
      FloatingDriverAppButtonService service =
          Robolectric.buildService(FloatingDriverAppButtonService.class).create().startCommand(0, 1).get();
      OverlayWidgetManager widget = ((FloatingButtonPresenter) service.presenter).getMenu();
      List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
      assertTrue("windows: " + windows, windows.contains(widget.getTooltip().getTooltipView()));
      assertEquals("Double-tap the button to switch the robot", widget.getTooltip().getTitleTextView().getText().toString());
      View dot = widget.getWidget().getStatusView();
      waitFor(() -> dot.getContentDescription() != null);
      assertEquals(app.getResources().getResourceName(IconColor.ON.getColor()), dot.getContentDescription());

      View button = widget.getWidget().getIconView();
      long now = SystemClock.uptimeMillis();
      tap(button, now, 10, 10);
      tap(button, now + 100, 10, 10);
      SwitchingMenuWidget menu = widget.getSwitchingMenu();
      waitFor(() -> menu.getRobotViews().get(IconColor.OFF).getView().getVisibility() == View.VISIBLE);
      assertNotEquals(menu.getRobotViews().get(IconColor.ON).getLabel().getCurrentTextColor(),
          menu.getRobotViews().get(IconColor.OFF).getLabel().getCurrentTextColor());

      menu.getRobotViews().get(IconColor.OFF).getView().performClick();
      waitFor(() -> server.requests.contains("PUT /3.0/robot {\"mode\":\"not_working\"}")
          && app.getResources().getResourceName(IconColor.OFF.getColor()).equals(dot.getContentDescription()));

      assertTrue(server.requests.toString(), server.requests.contains("PUT /3.0/robot {\"mode\":\"not_working\"}"));
      assertEquals(app.getResources().getResourceName(IconColor.OFF.getColor()), dot.getContentDescription());
    }
  }

  /** A tap at (x, y) in the view's window: a press at the given time and its release 50 ms later. */
  private static void tap(View view, long at, float x, float y) {
    view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }

  private static void switchOn(ApplicationComponentImpl graph, String name) {
    FeatureFlags flags = graph.parentComponent.getFeatureFlags();
    Feature<?> feature = flags.getFeatures().get(name);
    flags.getFeatures().put(name, new Feature<>(feature.getName(), feature.getDescription(), true,
        feature.getOwner(), true, feature.isOldToggle()));
  }
}
