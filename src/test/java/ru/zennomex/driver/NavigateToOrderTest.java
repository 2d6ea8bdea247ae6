package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import androidx.fragment.app.FragmentActivity;
import app.bottomsheet.ui.DialogHelper;
import app.order2.OrderDetailFragment;
import args.ArgsBuilder;
import di.ApplicationComponentImpl;
import kotlin.Pair;
import navigator.NavigatorApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.PaymentMethod;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class NavigateToOrderTest {

  /**
   * The route button of an order's details sheet (opened as the order list opens it) opens the navigator screen with
   * the order's id: the screen loads the order from the driver server and, the driver's navigator app (Google Maps)
   * being installed, starts it with the route from the device's last fix to the order's pickup point.
   */
  @Test
  public void theOrderDetailsRouteButtonStartsTheDriversNavigatorWithThePickupPoint() throws Exception {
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
    PackageInfo maps = new PackageInfo();
    maps.packageName = NavigatorApp.GOOGLE_MAPS.getPackageName();
    shadowOf(app.getPackageManager()).installPackage(maps);
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getOrder",
          "{\"idhash\":\"42\",\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\",\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}");
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      for (int i = 0; i < 100 && graph.locationTracker().lastLocation == null; i++) {
        Thread.sleep(50);
      }
      graph.getGeneralSettings().setDefaultNavigator(NavigatorApp.GOOGLE_MAPS.getPosition());
      FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      Order order = new Order();
      order.setIdHash("42");
      order.setTariffName("Economy");
      order.setShortName("E");
      order.setPaymentMethod(PaymentMethod.CASH);
      order.setCollAddressText("Lenina 5");
      OrderDetailFragment details = new OrderDetailFragment();
      details.setArguments(ArgsBuilder.bundleOf(new Pair<>("ARG_ORDER", order)));
      DialogHelper.showDialogIfAbsent(details, screen, screen.getSupportFragmentManager(), android.R.id.content, "order_detail");
      ShadowLooper.idleMainLooper();
      details.requireView().findViewById(R.id.routeFabLayout).performClick();
      Intent started = null;
      for (int i = 0; i < 100 && started == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        started = shadowOf(app).getNextStartedActivity();
      }
      assertNotNull("no navigator started; the server had " + server.requests, started);
      assertEquals(1, server.requestsTo("getOrder").size());
      assertTrue(server.requestsTo("getOrder").get(0).contains("idhash=42"));
      assertEquals(NavigatorApp.GOOGLE_MAPS.getPackageName(), started.getPackage());
      String route = started.getData().toString();
      assertTrue(route, started.getData().getQueryParameter("destination").startsWith("55.76,37.62"));
      assertTrue(route, started.getData().getQueryParameter("origin").startsWith("55.75,37.61"));
    }
  }
}
