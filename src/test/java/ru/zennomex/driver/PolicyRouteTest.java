package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.screen.register.policy.RegisterPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class PolicyRouteTest {

  /**
   * A signed-in driver who has not accepted the policy lands on the policy screen, which shows the policy text;
   * accepting it sends acceptOffer to the driver server and goes back to the start.
   */
  @Test
  public void driverWithoutPolicyAcceptsItOnThePolicyScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":0}}")
          .answer(api + "acceptOffer", "{\"success\":1}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The feature toggles loaded and the driver's account loaded, as the splash leaves them.
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();

      Activity screen = AppStart.launch();
      assertEquals(RegisterPolicyActivity.class, screen.getClass());
      assertTrue(AppStart.texts(screen).contains(screen.getString(R.string.str_policy_subtitle)));

      ((CheckBox) screen.findViewById(R.id.checkBoxRegister)).setChecked(true);
      screen.findViewById(R.id.buttonReady).performClick();
      Intent next = null;
      for (int i = 0; i < 100 && next == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        next = shadowOf(app).getNextStartedActivity();
      }
      assertFalse(server.requestsTo("acceptOffer").isEmpty());
      assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(screen.isFinishing());
    }
  }
}
