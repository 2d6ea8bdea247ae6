package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import di.ApplicationComponentImpl;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.driver.profile.ProfileCarsFragment;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.screen.driverProfile.DriverProfilesActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

  /**
   * A signed-in driver with two profiles lands on the profiles screen, whose rows (inflated through the app's data
   * binding mapper) show both names. Choosing one sends changeProfile and goes on to the start screen once the session
   * has reloaded the driver's data for the new profile (which reads the current activity from the UI state store); the
   * start loads the account again (its profile chosen now) and opens the main screen instead of the profiles again.
   */
  @Test
  public void driverWithTwoProfilesChoosesOneOnTheProfilesScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":["
              + "{\"id\":\"1\",\"outer_uuid\":\"u1\",\"bankid\":\"101\",\"full_name\":\"Ivan Petrov\",\"status\":\"A\",\"status_text\":\"\",\"cars\":[]},"
              + "{\"id\":\"2\",\"outer_uuid\":\"u2\",\"bankid\":\"202\",\"full_name\":\"Ivan Sidorov\",\"status\":\"A\",\"status_text\":\"\",\"cars\":[]}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1,\"uuid\":\"u2\"}}")
          .answer(api + "changeProfile", "{\"success\":1,\"token\":\"token2\"}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();

      Activity screen = AppStart.launch();
      assertEquals(DriverProfilesActivity.class, screen.getClass());
      ShadowLooper.idleMainLooper();
      List<String> texts = AppStart.texts(screen);
      assertTrue(texts.toString(), texts.contains("Ivan Sidorov"));
      assertTrue(texts.toString(), texts.contains("Ivan Petrov"));

      RecyclerView rows = screen.findViewById(R.id.recyclerView);
      for (int i = 0; i < rows.getChildCount(); i++) {
        ArrayList<View> found = new ArrayList<>();
        rows.getChildAt(i).findViewsWithText(found, "Ivan Sidorov", View.FIND_VIEWS_WITH_TEXT);
        if (!found.isEmpty()) rows.getChildAt(i).performClick();
      }
      screen.findViewById(R.id.saveButton).performClick();
      int loads = server.requestsTo("getdriverinitialdata").size();
      Intent[] next = new Intent[1];
      waitFor(() -> {
        if (next[0] == null) next[0] = shadowOf(app).getNextStartedActivity();
        return next[0] != null && server.requestsTo("getdriverinitialdata").size() > loads;
      });
      waitFor(() -> "token2".equals(graph.getSessionManager().get().getAuthToken()));
      ShadowLooper.idleMainLooper();
      List<String> changes = server.requestsTo("changeProfile");
      assertTrue(changes.toString(), changes.size() == 1 && changes.get(0).contains("\"2\""));
      assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
      assertTrue(screen.isFinishing());
      // The start loads the account again, chosen a moment ago: the driver lands on the main screen.
      assertEquals(WilhelmActivity.class, AppStart.follow(next[0]).getClass());
    }
  }

  /** Runs the main looper until the condition holds (the requests run on other threads), for ten seconds at most. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    assertTrue(condition.getAsBoolean());
  }

  /**
   * A signed-in driver with one profile and two cars lands on the same screen, which lists the cars to choose from; the
   * chosen car goes to the server and the start, the account loaded again, opens the main screen.
   */
  @Test
  public void driverWithTwoCarsChoosesACarOnTheProfilesScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"id\":\"1\",\"bankid\":\"101\","
              + "\"full_name\":\"Ivan Petrov\",\"status\":\"A\",\"status_text\":\"\",\"cars\":["
              + "{\"id\":\"c1\",\"mark\":\"Lada\",\"reg_num\":\"A001AA\"},{\"id\":\"c2\",\"mark\":\"Kia\",\"reg_num\":\"B002BB\"}]}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "changeProfile", "{\"success\":1,\"token\":\"token2\"}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      Activity screen = AppStart.launch();
      assertEquals(DriverProfilesActivity.class, screen.getClass());
      ShadowLooper.idleMainLooper();
      String texts = AppStart.texts(screen).toString();
      assertTrue(texts, texts.contains("A001AA"));
      assertTrue(texts, texts.contains("B002BB"));

      // The car chosen and saved: the start loads the account again and opens the main screen.
      RecyclerView rows = screen.findViewById(R.id.recyclerView);
      for (int i = 0; i < rows.getChildCount(); i++) {
        ArrayList<View> found = new ArrayList<>();
        rows.getChildAt(i).findViewsWithText(found, "B002BB", View.FIND_VIEWS_WITH_TEXT);
        if (!found.isEmpty()) rows.getChildAt(i).performClick();
      }
      screen.findViewById(R.id.saveButton).performClick();
      Intent[] next = new Intent[1];
      waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
      assertTrue(server.requestsTo("changeProfile").get(0).contains("c2"));
      assertEquals(WilhelmActivity.class, AppStart.follow(next[0]).getClass());
    }
  }

  /**
   * Of two profiles, the one with two cars opens its car list; back from there shows the profiles again, and they stay.
   */
  @Test
  public void backFromAProfilesCarListStaysOnTheProfiles() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":["
              + "{\"id\":\"1\",\"bankid\":\"101\",\"full_name\":\"Ivan Petrov\",\"status\":\"A\",\"status_text\":\"\",\"cars\":[]},"
              + "{\"id\":\"2\",\"bankid\":\"202\",\"full_name\":\"Ivan Sidorov\",\"status\":\"A\",\"status_text\":\"\",\"cars\":["
              + "{\"id\":\"c1\",\"mark\":\"Lada\",\"reg_num\":\"A001AA\"},{\"id\":\"c2\",\"mark\":\"Kia\",\"reg_num\":\"B002BB\"}]}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      assertEquals(DriverProfilesActivity.class, screen.getClass());
      ShadowLooper.idleMainLooper();
      RecyclerView rows = screen.findViewById(R.id.recyclerView);
      for (int i = 0; i < rows.getChildCount(); i++) {
        ArrayList<View> found = new ArrayList<>();
        rows.getChildAt(i).findViewsWithText(found, "Ivan Sidorov", View.FIND_VIEWS_WITH_TEXT);
        if (!found.isEmpty()) rows.getChildAt(i).performClick();
      }
      screen.findViewById(R.id.saveButton).performClick();
      ShadowLooper.idleMainLooper();
      assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileCarsFragment);

      screen.onBackPressed();
      ShadowLooper.idleMainLooper();
      assertFalse("the car list does not open again",
          screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileCarsFragment);
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Ivan Petrov"));
    }
  }
}
