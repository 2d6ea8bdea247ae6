package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import app.deeplink2.AssignedOrdersDeepLinkHandler;
import app.inject2.LogParams;
import di.ApplicationComponentImpl;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.order.orders.assigned.AssignedOrdersActivity;

@RunWith(RobolectricTestRunner.class)
public class AssignedOrdersTest {

  /**
   * The /orders/assigned/ link's handler opens the assigned orders screen; its list shows the orders the driver server
   * lists for the driver (getMyOrders), each with its distance from the device's last fix.
   */
  @Test
  public void assignedOrdersLinkShowsTheDriversOrders() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    org.robolectric.shadows.ShadowLocationManager locations =
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    try (LocalServer server = new LocalServer()) {
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The list's distances read the tracker's last fix (OrdersPresenter), which the location service's filter keeps online.
      AppStart.onlineWithTheLocationService();
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "getMyOrders",
          "{\"result\":1,\"count\":1,\"orders\":[{\"idhash\":\"42\",\"tariff_name\":\"Economy\",\"shortname\":\"E\","
              + "\"payment_method\":\"cash\",\"CollAddressText\":\"Lenina 5\",\"latitude\":\"55.76\",\"longitude\":\"37.62\"}]}");
      // The screens open for a signed-in driver only (activity.BaseActivity).
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      Activity from = Robolectric.buildActivity(Activity.class).setup().get();
      new AssignedOrdersDeepLinkHandler().handle(new Intent(), new LogParams(), from);
      Intent started = shadowOf(from).getNextStartedActivity();
      assertEquals(AssignedOrdersActivity.class.getName(), started.getComponent().getClassName());
      Activity screen = Robolectric.buildActivity(AssignedOrdersActivity.class, started).setup().get();
      List<String> texts = AppStart.texts(screen);
      for (int i = 0; i < 100 && !texts.contains("Lenina 5"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        texts = AppStart.texts(screen);
      }
      assertTrue(texts + "; the server had " + server.requests, texts.contains("Lenina 5"));
    }
  }
}
