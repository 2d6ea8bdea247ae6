package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import androidx.fragment.app.FragmentActivity;
import app.deeplink2.AssignedOrdersDeepLinkHandler;
import app.drasaza.RejectReasonsBottomSheet;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.inject2.LogParams;
import app.location3.LocationTracker;
import app.order3.OrderRejectReason;
import app.orderoffer.OrderOfferFragment;
import java.util.HashMap;
import java.util.List;
import offerdi.OrderOfferDependencies;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.gps.online.GpsOnlineService;
import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.screen.order.orders.assigned.AssignedOrdersActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderOfferTest {
  private static final String REASONS = "[{\"id_reason\":\"7\",\"reason_text\":\"Far away\"}]";
  private static final String OFFER_FRAME = "{\"message_type\":\"notification\",\"request\":\"r1\",\"action\":\"offerOrder\","
      + "\"message\":{\"data\":" + offer("[]") + "}}";
  /** The location service whose socket router a socket test starts. */
  private ServiceController<GpsPackService> service;
  /** The location filter's service, which a test runs for the tracker's fix. */
  private ServiceController<GpsOnlineService> locationService;

  /** An offer that reaches the app's offer queue (as a push or the socket hands it in) opens the offer screen. */
  @Test
  public void offerInTheQueueOpensTheOfferScreen() {
    System.setProperty("server.url", "http://127.0.0.1:9");
    Activity screen = openOffer("[]");
    List<String> texts = AppStart.texts(screen);
    assertTrue(texts.toString(), texts.contains("Lenina 1") && texts.contains("Pushkina 2"));
  }

  /** A repeated offer (is_repeated_offer) of an order whose first offer came before is queued and opens the offer screen. */
  @Test
  public void repeatedOfferOpensTheOfferScreenAgain() {
    System.setProperty("server.url", "http://127.0.0.1:9");
    Application app = RuntimeEnvironment.getApplication();
    OrderOfferDependencies graph =
        (OrderOfferDependencies) ((HasComponentDependencies<?>) app).getApplicationDependency();
    ValueAnimator.setDurationScale(0f);
    graph.orderOfferManager().addOffer(graph.gson().fromJson(offer("[]"), OrderOffer.class), "push", new HashMap<>());
    assertEquals(OrderOfferActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    String repeated = offer("[]").replace("\"idhash\":\"ord1\"", "\"idhash\":\"ord1\",\"is_repeated_offer\":true");
    graph.orderOfferManager().addOffer(graph.gson().fromJson(repeated, OrderOffer.class), "push", new HashMap<>());
    Intent next = shadowOf(app).getNextStartedActivity();
    assertTrue(String.valueOf(next), next != null && OrderOfferActivity.class.getName().equals(next.getComponent().getClassName()));
  }

  /**
   * An offer on the app socket (offerOrder, which the location service's socket router subscribes to) goes through the
   * router's offer handler to the offer queue, which opens the offer screen.
   */
  @Test
  public void socketOfferOpensTheOfferScreen() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? OFFER_FRAME : "{}")) {
      Activity screen = Robolectric.buildActivity(OrderOfferActivity.class, awaitSocketOffer(socket)).setup().get();
      ShadowLooper.idleMainLooper();
      assertTrue(AppStart.texts(screen).contains("Lenina 1"));
    }
  }

  /** The socket's cancel of an offer (cancelOfferOrder, with the order's id) takes it out of the offer queue. */
  @Test
  public void socketCancelTakesTheOfferOutOfTheQueue() throws Exception {
    String cancel = "{\"message_type\":\"notification\",\"request\":\"r2\",\"action\":\"cancelOfferOrder\","
        + "\"message\":{\"data\":{\"order_id\":\"ord1\"}}}";
    // The cancel answers the next subscription, which the app sends after the offers' one.
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? OFFER_FRAME
            : text.contains("notifyOrderChangeV2") ? cancel : "{}")) {
      awaitSocketOffer(socket);
      OrderOfferDependencies graph =
          (OrderOfferDependencies) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
      for (int i = 0; i < 100 && graph.orderOfferManager().queueSize() > 0; i++) {
        Thread.sleep(50);
      }
      assertEquals(0, graph.orderOfferManager().queueSize());
    }
  }

  /**
   * With the new offer manager on, the app socket's current offer (currentOffer, which the socket router then subscribes
   * to) goes through the location service's offer hook: loaded by its uuid from the offers service, it opens the offer
   * screen.
   */
  @Test
  public void newOfferManagersCurrentOfferOpensTheOfferScreen() throws Exception {
    String current = "{\"message_type\":\"notification\",\"request\":\"r3\",\"action\":\"currentOffer\","
        + "\"message\":{\"data\":{\"order_offer_uuid\":\"u1\",\"timestamp\":100}}}";
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}").answer("/api/v1/offers/u1", NEW_OFFER);
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"currentOffer\"") ? current : "{}")) {
      newOfferManagerOn();
      Activity screen = Robolectric.buildActivity(OrderOfferActivity.class, awaitSocketOffer(socket)).setup().get();
      ShadowLooper.idleMainLooper();
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Lenina 1"));
    }
  }

  /**
   * While the app socket cannot open (a failed connection), the new offer manager polls the offers service's current
   * offer instead, and that offer opens the offer screen.
   */
  @Test
  public void newOfferManagerPollsTheCurrentOfferWhileTheSocketIsDown() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}").answer("/api/v1/offers/u1", NEW_OFFER)
        .answer("/api/v1/offers/current", "{\"order_offer_uuid\":\"u1\",\"timestamp\":100}")) {
      System.setProperty("server.url", server.url());
      newOfferManagerOn();
      awaitSocketOffer(null);
      assertEquals(1, server.requestsTo("/api/v1/offers/u1").size());
    }
  }

  @After
  public void stopTheLocationService() {
    if (service != null) service.destroy();
    if (locationService != null) locationService.destroy();
  }

  private static final String NEW_OFFER = "{\"required\":{\"order_offer_uuid\":\"u1\",\"order_id_hash\":\"ord9\","
      + "\"order_offer_type\":\"REGULAR\",\"order_options\":[\"PAYMENT_METHOD_CASH\"],\"time_to_accept_offer\":30,"
      + "\"pickup_address\":{\"address\":\"Lenina 1\"},\"destination_address\":{\"address\":\"Pushkina 2\"}}}";

  /** Switches the new offer manager (driverOrderOfferManagerEnabled) on in the app's feature flags. */
  private static void newOfferManagerOn() {
    FeatureFlags flags = ((OrderOfferDependencies) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
        .getApplicationDependency()).featureFlags();
    Feature<?> manager = flags.getDriverOrderOfferManagerEnabled();
    flags.getFeatures().put(manager.getName(), new Feature<>(manager.getName(), manager.getDescription(), false,
        manager.getOwner(), true, manager.isOldToggle()));
    flags.setEnabled(true);
  }

  /**
   * Starts the location service with a stored token and returns the offer screen's intent that the socket's offer opens
   * (within 30 s: without a socket, polling starts at the socket's first failure after the offers' sync listens, at worst
   * its next reconnect, 5 to 15 s on as ReconnectPolicy.RandomBackoff waits; the offer then loads over two requests).
   */
  private Intent awaitSocketOffer(GeoSocket socket) throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    ValueAnimator.setDurationScale(0f);
    service = Robolectric.buildService(GpsPackService.class).create();
    for (int i = 0; i < 600; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
        if (OrderOfferActivity.class.getName().equals(next.getComponent().getClassName())) return next;
      }
    }
    throw new AssertionError("no offer screen; the socket had " + (socket == null ? 0 : socket.messages.size()) + " texts");
  }

  /** The reason chosen in the reject reasons sheet goes out in setStatus (RJ) with the device's location; the screen closes. */
  @Test
  public void declineSendsSetStatusWithTheChosenReasonAndLocation() throws Exception {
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
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}")) {
      locationService = AppStart.onlineWithTheLocationService();
      FragmentActivity screen = (FragmentActivity) openOffer(REASONS);
      OrderOfferFragment offer = (OrderOfferFragment) screen.getSupportFragmentManager().getFragments().get(0);
      // What the sheet hands its parent when a reason row is tapped.
      ((RejectReasonsBottomSheet.RejectReasonsListener) offer).onRejectReasonSelected(new OrderRejectReason("7", "Far away"));
      String request = awaitRequest(server, "setStatus");
      assertTrue(request, request.contains("\"RJ\"") && request.contains("\"7\"") && request.contains("55.75"));
      for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertTrue("the offer screen closes once the server has the decline", screen.isFinishing());
    }
  }

  /**
   * A screen's resume (BaseActivity's location launcher: here the assigned orders) starts GpsOnlineService, whose presenter
   * keeps the device's updates on and hands each fix to the tracker's filter: the driver online, the device's fix is the
   * tracker's; offline, a fix is not kept; online again, a mock provider's fix and a fix 1 km away a second later reach
   * the filter but are not kept, so a decline's setStatus still carries the first fix.
   */
  @Test
  public void theLocationServiceKeepsOnlyTheFixesItsFilterPasses() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    long now = System.currentTimeMillis();
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(55.75, now, false));
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}")
        .answer("/taxiserv/api/driver/v2/getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
        .answer("/taxiserv/api/driver/v2/getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}")) {
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      AppStart.graph().parentComponent.getFeatureFlags().setEnabled(true);
      AppStart.graph().getDependencies().loadAccount().blockingGet();
      AppStart.graph().getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));
      Activity from = Robolectric.buildActivity(Activity.class).setup().get();
      new AssignedOrdersDeepLinkHandler().handle(new Intent(), new LogParams(), from);
      Robolectric.buildActivity(AssignedOrdersActivity.class, shadowOf(from).getNextStartedActivity()).setup();
      locationService = Robolectric.buildService(GpsOnlineService.class, AppStart.startedLocationService()).create();
      LocationTracker tracker = AppStart.graph().locationTracker();
      for (int i = 0; i < 100 && (tracker.lastLocation == null || locations.getLocationUpdateListeners().isEmpty()); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertEquals(55.75, tracker.lastLocation.getLatitude(), 1e-9);
      assertFalse("the presenter keeps the updates on", locations.getLocationUpdateListeners().isEmpty());

      AppStart.graph().getPreferenceApi().handle(new SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.MENU));
      locations.simulateLocation(fix(55.70, now + 5_000, false));
      ShadowLooper.idleMainLooper();
      assertEquals("offline, no fix is kept", 55.75, tracker.getLocation().getLatitude(), 1e-9);

      // Online again: each fix that reaches the filter is its next speed check's reference (getLocation), kept or not.
      AppStart.graph().getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));
      locations.simulateLocation(fix(55.80, now + 10_000, true));
      ShadowLooper.idleMainLooper();
      assertEquals("the mock fix reached the filter", 55.80, tracker.getLocation().getLatitude(), 1e-9);
      assertEquals("the mock fix is not kept", 55.75, tracker.lastLocation.getLatitude(), 1e-9);
      // 1 km a second after the mock fix (and 6.5 km in 11 s after the kept one).
      locations.simulateLocation(fix(55.809, now + 11_000, false));
      ShadowLooper.idleMainLooper();
      assertEquals("the jump reached the filter", 55.809, tracker.getLocation().getLatitude(), 1e-9);
      assertEquals("the jump is not kept", 55.75, tracker.lastLocation.getLatitude(), 1e-9);

      while (shadowOf(app).getNextStartedActivity() != null) {
        // the screens started so far
      }
      FragmentActivity screen = (FragmentActivity) openOffer(REASONS);
      OrderOfferFragment offer = (OrderOfferFragment) screen.getSupportFragmentManager().getFragments().get(0);
      ((RejectReasonsBottomSheet.RejectReasonsListener) offer).onRejectReasonSelected(new OrderRejectReason("7", "Far away"));
      String request = awaitRequest(server, "setStatus");
      assertTrue(request, request.contains("55.75") && !request.contains("55.8"));
    }
  }

  /** The fixes made so far: each one's clock since boot lies 3 s after the one before, past the updates' 2 s interval. */
  private long fixes;

  private Location fix(double latitude, long time, boolean mock) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setElapsedRealtimeNanos(++fixes * 3_000_000_000L);
    location.setLatitude(latitude);
    location.setLongitude(37.61);
    location.setAccuracy(5);
    location.setTime(time);
    location.setMock(mock);
    return location;
  }

  /** Tapping accept sends assignOrder with the order's id; the server's success closes the offer screen. */
  @Test
  public void acceptSendsAssignOrderAndClosesTheScreen() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}")) {
      Activity screen = openOffer("[]");
      screen.findViewById(R.id.acceptButtonView).performClick();
      String request = awaitRequest(server, "assignOrder");
      assertTrue(request, request.contains("\"idhash\":\"ord1\""));
      for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertTrue("the offer screen closes once the server has assigned the order", screen.isFinishing());
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(WilhelmActivity.class.getName(), next.getComponent().getClassName());
      assertEquals("ord1", next.getStringExtra(WilhelmActivity.EXTRA_ORDER_ID));
    }
  }

  /**
   * An offer screen that the driver leaves and comes back to (stopped, then started again) still takes the accept:
   * assignOrder goes out, the screen closes and the order opens.
   */
  @Test
  public void offerScreenStartedAgainStillOpensTheAcceptedOrder() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}")) {
      Application app = RuntimeEnvironment.getApplication();
      OrderOfferDependencies graph =
          (OrderOfferDependencies) ((HasComponentDependencies<?>) app).getApplicationDependency();
      ValueAnimator.setDurationScale(0f);
      graph.orderOfferManager().addOffer(graph.gson().fromJson(offer("[]"), OrderOffer.class), "push", new HashMap<>());
      ActivityController<OrderOfferActivity> controller =
          Robolectric.buildActivity(OrderOfferActivity.class, shadowOf(app).getNextStartedActivity()).setup();
      ShadowLooper.idleMainLooper();
      controller.pause().stop().start().resume();
      ShadowLooper.idleMainLooper();
      Activity screen = controller.get();
      screen.findViewById(R.id.acceptButtonView).performClick();
      awaitRequest(server, "assignOrder");
      for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertTrue("the offer screen closes once the server has assigned the order", screen.isFinishing());
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(WilhelmActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  /** An accept that the server refuses (result 0) closes the offer without opening the order. */
  @Test
  public void refusedAcceptOpensNoActiveOrder() throws Exception {
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":0}")) {
      Activity screen = openOffer("[]");
      screen.findViewById(R.id.acceptButtonView).performClick();
      awaitRequest(server, "assignOrder");
      for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertTrue("the offer screen closes on the refusal", screen.isFinishing());
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertTrue(String.valueOf(next), next == null || !WilhelmActivity.class.getName().equals(next.getComponent().getClassName()));
    }
  }

  /**
   * An offer left to its timer, the driver's last before offers are switched off (its motivation change), is declined by
   * the timer at the server (setStatus, cancel_by_timer) and closes with the missed orders dialog (WilhelmDialogFragment).
   */
  @Test
  public void offerLeftToTheTimerShowsTheMissedOrdersDialog() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}")) {
      locationService = AppStart.onlineWithTheLocationService();
      FragmentActivity screen = (FragmentActivity) openOfferJson(offer("[]")
          .replace("\"timer_seconds\":30", "\"timer_seconds\":1,\"change_motivation\":{\"is_last\":true}"));
      ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
      assertTrue(awaitRequest(server, "setStatus").contains("\"cancel_by_timer\":1"));
      androidx.fragment.app.DialogFragment missed = null;
      for (int i = 0; i < 100 && missed == null; i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
        missed = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(
            OrderOfferActivity.class.getName() + ".FRAGMENT_TAG_MISSED_ORDERS");
      }
      assertTrue(String.valueOf(missed), missed instanceof app.dialog4.WilhelmDialogFragment);
      List<String> texts = AppStart.texts(missed.requireDialog().getWindow().getDecorView());
      assertTrue(texts.toString(), texts.contains(screen.getString(R.string.missed_orders_title))
          && texts.contains(screen.getString(R.string.missed_orders_description)));
    }
  }

  private static Activity openOffer(String cancelReasons) {
    return openOfferJson(offer(cancelReasons));
  }

  private static Activity openOfferJson(String json) {
    Application app = RuntimeEnvironment.getApplication();
    OrderOfferDependencies graph =
        (OrderOfferDependencies) ((HasComponentDependencies<?>) app).getApplicationDependency();
    OrderOffer offer = graph.gson().fromJson(json, OrderOffer.class);
    // Animations end at once: the offer's 30 s countdown would otherwise run the looper's clock past its timer.
    ValueAnimator.setDurationScale(0f);
    graph.orderOfferManager().addOffer(offer, "push", new HashMap<>());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(OrderOfferActivity.class.getName(), started.getComponent().getClassName());
    Activity screen = Robolectric.buildActivity(OrderOfferActivity.class, started).setup().get();
    ShadowLooper.idleMainLooper();
    return screen;
  }

  private static String offer(String cancelReasons) {
    return "{\"order_offer_type\":\"REGULAR\",\"order\":{\"idhash\":\"ord1\",\"canReject\":1,\"timer_seconds\":30,"
        + "\"wait_price\":0,\"payment_method\":\"cash\",\"status\":\"A\",\"cancel_reasons\":" + cancelReasons
        + ",\"CollAddressText\":\"Lenina 1\",\"DeliveryAddressText\":\"Pushkina 2\",\"eta_text\":\"5 min\"}}";
  }

  /** The first request to the given path, waiting up to 5 s while the main looper runs. */
  private static String awaitRequest(LocalServer server, String path) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper();
      List<String> found = server.requestsTo(path);
      if (!found.isEmpty()) return found.get(0);
      Thread.sleep(50);
    }
    throw new AssertionError("no " + path + " request; the server had " + server.requests);
  }
}
