package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import di.ApplicationComponentImpl;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import app.di.mapcontrols.MapControlsComponent;
import app.map.model.MapBounds;
import app.map.model.MapCameraState;
import app.sampling.Demand.Active.Moving.DriverInViewPort;
import app.sampling.Demand.DemandLevel;
import io.reactivex.observers.TestObserver;
import java.util.Map;
import map.layers3.MapLayersPreferences;
import ru.zennomex.driver.api.data.GeoPoint;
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

  /**
   * The main controls' demand badge (the map controls' graph, MapStateRepository, with the map's delivery demand layer
   * on) follows the demand zones: with the driver inside the V3 server's delivery demand zone of weight 4 and the map's
   * camera over it, the badge shows the driver in view at high demand.
   */
  @Test
  public void demandBadgeFollowsTheDeliveryDemandZones() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/delivery/demand/delivery_polygons", "{\"hash\":\"h1\",\"polygons\":[{\"coordinates\":["
          + "{\"latitude\":55.7,\"longitude\":37.5},{\"latitude\":55.8,\"longitude\":37.5},"
          + "{\"latitude\":55.8,\"longitude\":37.7},{\"latitude\":55.7,\"longitude\":37.7}],"
          + "\"properties\":{\"weight\":4,\"fill_color_day\":\"#FF0000\",\"fill_color_night\":\"#FF0000\"}}]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.observeMapLayersPreferencesUseCase().setLayers(
          Map.of(PolygonType.SURGE, false, PolygonType.GEOMINIMALS, false, PolygonType.DELIVERY_DEMAND, true));
      // The driver's location, as the GPS service's filter keeps it (nothing in the tree starts that service), and the
      // map's camera over it.
      Location here = new Location(LocationManager.GPS_PROVIDER);
      here.setLatitude(55.75);
      here.setLongitude(37.6);
      here.setTime(System.currentTimeMillis());
      graph.getDeviceLocationStore().updateLocation(here);
      graph.getMapCameraStates().publish(new MapCameraState(new GeoPoint(55.75, 37.6), 12f, 0f,
          MapCameraState.CameraMovement.Idle, new MapBounds(37.4, 55.9, 37.8, 55.6)));

      TestObserver<app.sampling.Demand> badge =
          new MapControlsComponent(graph, graph.getMapFeatures(), null).chatApiProvider.get().observeMapState().test();
      app.sampling.Demand high = new DriverInViewPort(DemandLevel.HIGH);
      for (int i = 0; i < 100 && !badge.values().contains(high); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue(badge.values() + " " + server.requests, badge.values().contains(high));
    }
  }

  /**
   * The map layers (job 5) keep a layer that a change leaves out of its map: with the gas stations off and the wash and
   * washer fluid stations on, a change of the surge and geo layers alone keeps the wash and washer fluid stations on.
   */
  @Test
  public void mapLayersKeepTheLayersAChangeLeavesOut() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    graph.observeMapLayersPreferencesUseCase().setLayers(Map.of(PolygonType.SURGE, true, PolygonType.GEOMINIMALS, true,
        PolygonType.GAS_STATIONS, false, PolygonType.WASH_STATIONS, true, PolygonType.WASHER_FLUID_STATIONS, true));
    graph.observeMapLayersPreferencesUseCase().setLayers(Map.of(PolygonType.SURGE, false, PolygonType.GEOMINIMALS, true));

    MapLayersPreferences layers = graph.observeMapLayersPreferencesUseCase().observe().blockingFirst();
    assertTrue(layers.toString(), layers.getWashStations() && layers.getWasherFluidStations() && !layers.getGasStations());
  }
}
