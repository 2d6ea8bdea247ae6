package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.dashboard.menu.DashboardMenuFragment;
import dashboard2.DashboardActionHandler;
import dashboard2.DashboardEvent;
import dashboard2.DashboardFragment;
import di.ApplicationComponentImpl;
import gardavio.graph.SpinCityRouter;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class SpinTheCityTest {

  /**
   * The dashboard's spin city route opens the promo's sheet, which builds the promo's graph and opens the roulette; the
   * roulette loads the promo's progress from the V3 server and, with no spin available, tells how many rides the
   * prizes take; the promo closed, the dashboard loads again.
   */
  @Test
  public void dashboardRouteOpensTheRouletteWithTheServersProgress() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/promos/spin-the-city/progress",
          "{\"available_prizes_count\":0,\"remaining_rides_count\":3,\"required_rides_count\":10}");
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

      new DashboardActionHandler(dashboard).onEvent(DashboardEvent.OpenMonthStatistics.INSTANCE);
      ShadowLooper.idleMainLooper();
      Fragment promo = dashboard.getChildFragmentManager().findFragmentByTag("SPIN_THE_CITY");
      Fragment roulette = promo.getChildFragmentManager().findFragmentByTag(SpinCityRouter.ROULETTE_TAG);
      String description = "";
      for (int i = 0; i < 100 && description.isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        description = ((TextView) roulette.requireView().findViewById(R.id.descriptionTextView)).getText().toString();
      }

      assertTrue(roulette instanceof app.spin.GardaVioFragment);
      assertEquals("Complete rides to get prizes: 10 orders", description);
      assertEquals(1, server.requestsTo("promos/spin-the-city/progress").size());

      // The promo closed, the dashboard under it loads again (app.dialog.Refreshable): the driver's profile among it.
      int profileLoads = server.requestsTo("/3.0/profile").size();
      ((DialogFragment) promo).dismiss();
      for (int i = 0; i < 100 && server.requestsTo("/3.0/profile").size() == profileLoads; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(profileLoads + 1, server.requestsTo("/3.0/profile").size());
    }
  }
}
