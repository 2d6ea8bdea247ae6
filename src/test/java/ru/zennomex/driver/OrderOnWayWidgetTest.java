package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import app.order6.OrderPresenter;
import camera.CallbackDispatcher;
import di.ApplicationComponentImpl;
import io.reactivex.observers.TestObserver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.order.ow.OrderOnWayService;

@RunWith(RobolectricTestRunner.class)
public class OrderOnWayWidgetTest {

  /**
   * Driving 100 m from the order's first fix makes the location tracker's on-way step start OrderOnWayService for the
   * order; App injects it, it runs in the foreground and lays its start-move widget over other apps; the widget's
   * confirm sends the order's ON_WAY status to the driver server, after which the service stops itself.
   */
  @Test
  public void movingAwayShowsTheWidgetWhoseConfirmSendsOnWay() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    ShadowSettings.setCanDrawOverlays(true);
    // The status request carries the device's last fix (the active order's repository).
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(55.7515));
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/setStatus", "{\"success\":1,\"result\":1}");
      CallbackDispatcher onWay = new CallbackDispatcher(graph.locationTracker());
      onWay.accept(new kotlin.Pair<>("42", fix(55.7500)));
      onWay.accept(new kotlin.Pair<>("42", fix(55.7515)));
      Intent started = shadowOf(app).getNextStartedService();
      assertNotNull("the widget's service started", started);
      assertEquals(OrderOnWayService.class.getName(), started.getComponent().getClassName());

      OrderOnWayService service = Robolectric.buildService(OrderOnWayService.class, started).create().startCommand(0, 1).get();
      assertNotNull("in the foreground", shadowOf(service).getLastForegroundNotification());
      View widget = ((OrderPresenter) service.presenter).rootView;
      assertTrue("the widget is over other apps", widget.isAttachedToWindow());

      widget.findViewById(R.id.primaryButtonView).performClick();
      for (int i = 0; i < 200 && server.requestsTo("setStatus").isEmpty(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      List<String> sent = server.requestsTo("setStatus");
      assertEquals(sent.toString(), 1, sent.size());
      assertTrue(sent.get(0), sent.get(0).contains("\"idhash\":\"42\"") && sent.get(0).contains("\"status\":\"OW\""));
      for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertTrue("the service stops once the status is sent", shadowOf(service).isStoppedBySelf());
    }
  }

  /**
   * Without an active order the location tracker's on-way feed (each device fix paired with the active order's id) lets
   * the device's fix pass and goes on, for an order to come.
   */
  @Test
  public void theOnWayFeedGoesOnPastAFixWithoutAnActiveOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(55.7500));
    TestObserver<kotlin.Pair<String, Location>> feed = graph.locationTracker().locationSource.observeLocation().test();
    TestObserver<Location> device = graph.settingsDependencies().getRepository().observeLocation().test();
    for (int i = 0; i < 100 && device.valueCount() == 0; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertTrue("the device gave its fix", device.valueCount() > 0);
    feed.assertNoErrors();
    feed.assertNoValues();
  }

  private static Location fix(double latitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(37.61);
    location.setTime(System.currentTimeMillis());
    return location;
  }
}
