package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.dashboard.items.DashboardItem;
import app.dashboard.items.FeedAdapter;
import app.dashboard.menu.DashboardMenuFragment;
import dashboard2.DashboardEvent;
import dashboard2.DashboardFragment;
import dashboard2.StatisticsScreenState;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class DashboardMenuTest {

  /**
   * The dashboard's launcher, as the graph hands it to the dialogs screen (its dashboard route), opens the dashboard
   * sheet, which hosts the menu, which shows the dashboard, injected from the graph.
   */
  @Test
  public void dashboardLauncherOpensTheMenuWithTheDashboard() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(R.id.dialogsContainer);
    activity.setContentView(container);

    graph.dialogLauncher().showDialog(activity, activity.getSupportFragmentManager(), R.id.dialogsContainer);
    ShadowLooper.idleMainLooper();

    Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("8d24e2c0-1ccc-4584-bea4-b754d02b1a22");
    Fragment menu = sheet.getChildFragmentManager().findFragmentByTag(DashboardMenuFragment.class.getSimpleName());
    assertTrue(menu instanceof DashboardMenuFragment);
    DashboardFragment dashboard =
        (DashboardFragment) menu.getChildFragmentManager().findFragmentById(R.id.dashboardFragmentContainer);
    // Injected by the dashboard's component over the graph's dependencies, with the menu as its host.
    assertSame(menu, dashboard.getCallbacks());
    assertSame(graph.parentComponent.getFeatureFlags(), dashboard.features);
    assertNotNull(dashboard.viewModelFactory);
  }

  /**
   * The dashboard, opened once the driver's data is loaded, shows the driver's profile from the V3 server, a row for
   * each of the driver server's loyalty programs and the documents with the count of those to sign (read off the feed:
   * the row may lie below what the list lays out); the spin city and the statistics, which the server does not serve
   * here, are off.
   */
  @Test
  public void dashboardShowsTheServersProfile() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "getloyaltyprograms", "{\"loyaltyPrograms\":[{\"header\":\"Night shift\",\"type\":\"shift\","
              + "\"status\":\"offer\"},{\"header\":\"20 rides\",\"type\":\"dxgy\",\"status\":\"in_progress\","
              + "\"target_value\":20,\"current_value\":5,\"uuid\":\"g1\"}]}")
          .answer("/3.0/self-employed/documents", "{\"documents\":[{\"uuid\":\"d1\",\"title\":\"Agreement\","
              + "\"signed\":false,\"period\":1700000000,\"document_type\":\"offer\"}]}")
          .answer("/3.0/profile", "{\"name\":\"Ivan Petrov\",\"rating\":4.9,\"motivation\":{\"value\":120,\"url\":\"m\"},"
              + "\"account_money\":{\"value\":1500,\"url\":\"a\"},\"avatar\":{\"photo_url\":\"\",\"profile_url\":\"\"},"
              + "\"status\":{\"value\":\"gold\",\"url\":\"s\"}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      AppStart.launch();
      // The driver's data loads in the background; the dashboard is opened once its status is stored.
      SharedPreferences preferences = app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
      for (int i = 0; i < 100 && !preferences.contains("driver_status"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      FrameLayout container = new FrameLayout(activity);
      container.setId(R.id.dialogsContainer);
      activity.setContentView(container);

      graph.dialogLauncher().showDialog(activity, activity.getSupportFragmentManager(), R.id.dialogsContainer);
      ShadowLooper.idleMainLooper();
      Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("8d24e2c0-1ccc-4584-bea4-b754d02b1a22");
      Fragment menu = sheet.getChildFragmentManager().findFragmentByTag(DashboardMenuFragment.class.getSimpleName());
      Fragment dashboard = menu.getChildFragmentManager().findFragmentById(R.id.dashboardFragmentContainer);
      FeedAdapter feed = (FeedAdapter) ((RecyclerView) dashboard.getView()).getAdapter();
      DashboardItem documents = new DashboardItem.SelfEmployedDocumentsItem(1);
      List<String> texts = AppStart.texts(activity);
      for (int i = 0; i < 300 && !(texts.contains("20 rides") && feed.getCurrentList().contains(documents)); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        texts = AppStart.texts(activity);
      }

      assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ivan Petrov", "4.90", "120 points", "Gold",
          "Night shift", "20 rides")));
      assertTrue(feed.getCurrentList().toString(), feed.getCurrentList().contains(documents));
      assertEquals(1, server.requestsTo("/3.0/profile").size());
      assertEquals(1, server.requestsTo("getloyaltyprograms").size());
    }
  }

  /** Where the driver's profile does not load, the dashboard shows its error row, with the request to retry. */
  @Test
  public void dashboardShowsTheErrorRowWhenTheProfileFails() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyalty_programs\":[]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      FrameLayout container = new FrameLayout(activity);
      container.setId(R.id.dialogsContainer);
      activity.setContentView(container);

      graph.dialogLauncher().showDialog(activity, activity.getSupportFragmentManager(), R.id.dialogsContainer);
      ShadowLooper.idleMainLooper();
      Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("8d24e2c0-1ccc-4584-bea4-b754d02b1a22");
      Fragment menu = sheet.getChildFragmentManager().findFragmentByTag(DashboardMenuFragment.class.getSimpleName());
      DashboardFragment dashboard =
          (DashboardFragment) menu.getChildFragmentManager().findFragmentById(R.id.dashboardFragmentContainer);
      for (int i = 0; i < 100 && activity.findViewById(R.id.reloadButton) == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      }

      assertNotNull(activity.findViewById(R.id.reloadButton));
      StatisticsScreenState.StatisticsErrorState error =
          (StatisticsScreenState.StatisticsErrorState) dashboard.getViewModel().stateLiveData.getValue();
      assertSame(DashboardEvent.RefreshRequest.RefreshSource.FEATURE_STARTED, error.getError().getSource());
      assertEquals(1, server.requestsTo("/3.0/profile").size());
    }
  }
}
