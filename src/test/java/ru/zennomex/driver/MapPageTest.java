package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import androidx.fragment.app.FragmentActivity;
import app.map.action.LightMapFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import ru.alneria.sdk.map.CameraPosition;
import ru.zennomex.driver.map.MapFragment;

@RunWith(RobolectricTestRunner.class)
public class MapPageTest {

  /**
   * The map page (jobs 4, 5) on a signed-in driver's main screen: the map settings make it the native map SDK's
   * screen, whose map the SDK creates once the view is on the window, and the camera goes to the device's location.
   */
  @Test
  public void mainScreenMapCentresOnTheDevicesLocation() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("device_id", "5f3a9c").commit();
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION);
      Location here = new Location(LocationManager.GPS_PROVIDER);
      here.setLatitude(55.75);
      here.setLongitude(37.61);
      here.setTime(System.currentTimeMillis());
      ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
      locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
      locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      MapFragment page = (MapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mapPageContainer);
      LightMapFragment map = (LightMapFragment) page.getMap();
      CameraPosition camera = null;
      for (int i = 0; i < 100 && (camera == null || camera.getPoint().getLatitude().getValue() != 55.75); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        camera = map.getMap() == null ? null : map.getMap().getCamera().getPosition();
      }
      assertNotNull("the SDK made no map", map.getMap());
      assertEquals(55.75, camera.getPoint().getLatitude().getValue(), 1e-9);
      assertEquals(37.61, camera.getPoint().getLongitude().getValue(), 1e-9);
    }
  }
}
