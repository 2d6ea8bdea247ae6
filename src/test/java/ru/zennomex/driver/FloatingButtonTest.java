package ru.zennomex.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import app.features.Feature;
import app.features4.FeatureFlags;
import di.ApplicationComponentImpl;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.mapwidget.service.FloatingDriverAppButtonService;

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
    FeatureFlags flags = graph.parentComponent.getFeatureFlags();
    Feature<?> button = flags.getFeatures().get("floatingButton");
    flags.getFeatures().put("floatingButton", new Feature<>(button.getName(), button.getDescription(), true,
        button.getOwner(), true, button.isOldToggle()));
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
}
