package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.dashboard.items.DashboardItem;
import gardavio.graph.SpinCityRouter;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
}
