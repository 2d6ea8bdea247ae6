package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.dashboard.items.DashboardItem;
import di.ApplicationComponentImpl;
import gardavio.graph.SpinCityRouter;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class SpinTheCityTest {

  /**
   * The dashboard's spin city row (the promo's progress from the V3 server) opens the promo's sheet, which builds the
   * promo's graph and opens the roulette; the roulette loads the promo's progress and, with no spin available, tells how
   * many rides the prizes take.
   */
  @Test
  public void spinCityRowOpensTheRouletteWithTheServersProgress() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/promos/spin-the-city/progress",
              "{\"available_prizes_count\":0,\"remaining_rides_count\":3,\"required_rides_count\":10}")
          .answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}");
      Fragment dashboard = DashboardScreensTest.pageDashboard(DashboardScreensTest.openMenuPage(server));

      DashboardScreensTest.row(dashboard, item -> item instanceof DashboardItem.GardaVioItem).performClick();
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
      // The dashboard's row and the roulette each load it.
      assertEquals(2, server.requestsTo("promos/spin-the-city/progress").size());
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

  /**
   * With a spin to take and the robot working (the V3 robot's working mode, the REQUIRED robot), the roulette's spin
   * button is blocked: a tap warns the driver to turn the robot off and asks for no prize.
   */
  @Test
  public void spinButtonIsBlockedWhileTheRobotWorks() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/promos/spin-the-city/progress",
              "{\"available_prizes_count\":1,\"remaining_rides_count\":3,\"required_rides_count\":10}")
          .answer("/3.0/promos/spin-the-city/partners",
              "{\"partners\":[{\"id\":1,\"icon_url\":\"\",\"logo_url\":\"\",\"accent_color\":\"#ffffff\","
                  + "\"text_color\":\"#000000\"}]}")
          .answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}");
      Fragment dashboard = DashboardScreensTest.pageDashboard(DashboardScreensTest.openMenuPage(server));
      ((ApplicationComponentImpl) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
          .getApplicationDependency()).getPreferenceApi()
          .handle(new SourcedRobot(RobotType2.REQUIRED, RobotChangeSource.ROBOT_V3));

      DashboardScreensTest.row(dashboard, item -> item instanceof DashboardItem.GardaVioItem).performClick();
      ShadowLooper.idleMainLooper();
      Fragment promo = dashboard.getChildFragmentManager().findFragmentByTag("SPIN_THE_CITY");
      Fragment roulette = promo.getChildFragmentManager().findFragmentByTag(SpinCityRouter.ROULETTE_TAG);
      TextView spins = roulette.requireView().findViewById(R.id.hasFreeSpinsDescription);
      for (int i = 0; i < 100 && spins.getText().length() == 0; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      }
      assertTrue(spins.getText().length() > 0);

      roulette.requireView().findViewById(R.id.spinButton).performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(roulette.getString(R.string.spin_the_city_spinning_warning),
          ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString());
      assertTrue(server.requestsTo("spin-the-city/prize").isEmpty());
      ((DialogFragment) promo).dismiss();
      ShadowLooper.idleMainLooper();
    }
  }
}
