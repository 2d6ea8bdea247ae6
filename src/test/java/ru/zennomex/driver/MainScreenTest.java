package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import bottomnavigation.BottomNavigationFragment;
import di.ApplicationComponentImpl;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  /**
   * A signed-in driver with one profile who has accepted the policy lands on the main screen, which the graph
   * injects and which shows its bottom navigation: the menu, news and pre-orders buttons.
   */
  @Test
  public void driverWithPolicyAcceptedLandsOnTheMainScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The feature toggles loaded and the driver's account loaded, as the splash leaves them.
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();

      Activity screen = AppStart.launch();
      assertEquals(WilhelmActivity.class, screen.getClass());
      assertTrue(((FragmentActivity) screen).getSupportFragmentManager()
          .findFragmentById(R.id.bottomNavigationContainer) instanceof BottomNavigationFragment);
      List<String> texts = AppStart.texts(screen);
      assertTrue(texts.toString(), texts.contains(screen.getString(R.string.str_tab_title_menu)));
      assertTrue(texts.contains(screen.getString(R.string.wilhelm_title_news)));
      assertTrue(texts.contains(screen.getString(R.string.str_tab_title_preorders)));
    }
  }
}
