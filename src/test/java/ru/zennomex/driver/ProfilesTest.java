package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import di.ApplicationComponentImpl;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.driverProfile.DriverProfilesActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

  /**
   * A signed-in driver with two profiles lands on the profiles screen, whose rows (inflated through the app's data
   * binding mapper) show both names.
   */
  @Test
  public void driverWithTwoProfilesChoosesOneOnTheProfilesScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":["
              + "{\"id\":\"1\",\"outer_uuid\":\"u1\",\"bankid\":\"101\",\"full_name\":\"Ivan Petrov\",\"status\":\"A\",\"status_text\":\"\"},"
              + "{\"id\":\"2\",\"outer_uuid\":\"u2\",\"bankid\":\"202\",\"full_name\":\"Ivan Sidorov\",\"status\":\"A\",\"status_text\":\"\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1,\"uuid\":\"u2\"}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();

      Activity screen = AppStart.launch();
      assertEquals(DriverProfilesActivity.class, screen.getClass());
      ShadowLooper.idleMainLooper();
      List<String> texts = AppStart.texts(screen);
      assertTrue(texts.toString(), texts.contains("Ivan Sidorov"));
      assertTrue(texts.toString(), texts.contains("Ivan Petrov"));
    }
  }

  /** A signed-in driver with one profile and two cars lands on the same screen, which lists the cars to choose from. */
  @Test
  public void driverWithTwoCarsChoosesACarOnTheProfilesScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"id\":\"1\",\"bankid\":\"101\","
              + "\"full_name\":\"Ivan Petrov\",\"status\":\"A\",\"status_text\":\"\",\"cars\":["
              + "{\"id\":\"c1\",\"mark\":\"Lada\",\"reg_num\":\"A001AA\"},{\"id\":\"c2\",\"mark\":\"Kia\",\"reg_num\":\"B002BB\"}]}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();

      Activity screen = AppStart.launch();
      assertEquals(DriverProfilesActivity.class, screen.getClass());
      ShadowLooper.idleMainLooper();
      String texts = AppStart.texts(screen).toString();
      assertTrue(texts, texts.contains("A001AA"));
      assertTrue(texts, texts.contains("B002BB"));
    }
  }
}
