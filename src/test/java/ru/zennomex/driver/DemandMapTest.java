package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import app.demandmap.DemandMapFragment;
import app.demandmap.DemandMapViewModel;
import app.location6.TabType;
import app.map.action.LightMapFragment;
import app.main.MainPageFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import polygons.Demand;
import polygons.PolygonType;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.map.MapFragment;

@RunWith(RobolectricTestRunner.class)
public class DemandMapTest {

  /**
   * The demand map tab (job 5), as the main screen opens its page, for a registered driver: its view model loads the surge polygons
   * from the driver server's polygons API and hands them to the map as its surge zones, which reach the main screen's map
   * page (its native map screen keeps them as its labelled polygons).
   */
  @Test
  public void demandMapShowsTheServersSurgePolygons() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "polygons/chunked", "{\"version\":7,\"contour_width\":2,\"data\":[{\"features\":[{\"type\":\"Feature\","
              + "\"geometry\":{\"type\":\"MultiPolygon\",\"coordinates\":[[[[37.60,55.70],[37.70,55.70],[37.70,55.80]]]]},"
              + "\"properties\":{\"meta_title\":\"x1.4\",\"meta_subtitle\":\"Center\",\"fill_color_day\":\"#33FF0000\","
              + "\"fill_color_night\":\"#33FF0000\",\"stroke_color_day\":\"#FF0000\",\"stroke_color_night\":\"#FF0000\"}}]}]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      ((WilhelmActivity) screen).openTab(TabType.DEMAND_MAP.ordinal());
      ShadowLooper.idleMainLooper();
      MainPageFragment page = (MainPageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
      DemandMapViewModel viewModel = ((DemandMapFragment) page.currentFragment).getViewModel();
      for (int i = 0; i < 100 && (viewModel.getSurgeZones().getValue() == null
          || viewModel.getSurgeZones().getValue().isEmpty()); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }

      List<Demand> zones = viewModel.getSurgeZones().getValue();
      assertNotNull(zones);
      assertEquals(1, zones.size());
      assertEquals(PolygonType.SURGE, zones.get(0).getType());
      assertEquals("x1.4", zones.get(0).info.getTitle());
      assertEquals(3, zones.get(0).getPoints().size());
      assertTrue(server.requestsTo("polygons/chunked").toString(),
          server.requestsTo("polygons/chunked").get(0).contains("version=0"));
      MapFragment mapPage = (MapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mapPageContainer);
      LightMapFragment map = (LightMapFragment) mapPage.getMap();
      for (int i = 0; i < 100 && map.getPolygonLabels().isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(zones, List.copyOf(map.getPolygonLabels()));
    }
  }
}
