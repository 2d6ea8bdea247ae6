package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.di.serialization.WilhelmNavigator;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.orders.screen.OrdersFragment;
import app.orders.screen.OrdersFragment.Companion.Pages;
import di.ApplicationComponentImpl;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class OrdersListTest {
  private static final String API = "/taxiserv/api/driver/v2/";

  /**
   * The main screen's free orders route (the /orders/free/ link's extra) opens the pre-orders sheet on the free
   * orders, whose list loads the vacant orders by the driver's filters and location from the driver server
   * (getordersbyfilter) and shows them.
   */
  @Test
  public void freeOrdersRouteShowsTheServersVacantOrders() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity main = mainScreen(server);
      new WilhelmNavigator().openSettings(main, null);
      Activity screen = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

      assertNotNull(find(((FragmentActivity) screen).getSupportFragmentManager(), OrdersFragment.class));
      List<String> texts = awaitText(screen, "Lenina 5");
      assertTrue(texts + "; the server had " + server.requests, texts.contains("Lenina 5"));
      assertTrue(server.requestsTo("getordersbyfilter").toString(),
          server.requestsTo("getordersbyfilter").stream().anyMatch(r -> r.contains("isNight=false&lat=55.75&lng=37.61")));
    }
  }

  /**
   * With hot orders on, the main screen's hot orders route (the /orders/hot/ link's extra) opens the pre-orders sheet
   * on the hot orders, whose list loads the hot orders from the V3 server (quavatec) and shows them; a tab picked by a
   * tap shows its own list (the free orders, the assigned orders, the hot orders again) and not another tab's.
   */
  @Test
  public void hotOrdersRouteShowsTheServersHotOrdersAndEachTabItsOwn() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/quavatec", "{\"items\":[{\"id_hash\":\"77\",\"pickup_address_text\":\"Mira 7\","
          + "\"pickup_address\":{\"latitude\":55.76,\"longitude\":37.62}}]}");
      FeatureFlags flags = ((ApplicationComponentImpl) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
          .getApplicationDependency()).parentComponent.getFeatureFlags();
      Feature<?> hot = flags.getQuavaTecEnabled();
      flags.getFeatures().put(hot.getName(), new Feature<>(hot.getName(), hot.getDescription(), true, hot.getOwner(), true,
          hot.isOldToggle()));
      FragmentActivity main = mainScreen(server);
      server.answer(API + "getMyOrders", "{\"result\":1,\"count\":1,\"orders\":[{\"idhash\":\"43\",\"tariff_name\":\"Economy\","
          + "\"shortname\":\"E\",\"payment_method\":\"cash\",\"CollAddressText\":\"Ligovsky 30\",\"latitude\":\"55.76\","
          + "\"longitude\":\"37.62\"}]}");
      new WilhelmNavigator().openDeepLink(main, null);
      Activity screen = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

      List<String> texts = awaitText(screen, "Mira 7");
      assertTrue(texts + "; the server had " + server.requests, texts.contains("Mira 7"));
      OrdersFragment orders = find(((FragmentActivity) screen).getSupportFragmentManager(), OrdersFragment.class);
      texts = tapTab(orders, Pages.FREE_ORDERS, "Lenina 5");
      assertTrue(texts.toString(), texts.contains("Lenina 5") && !texts.contains("Mira 7"));
      texts = tapTab(orders, Pages.ACCEPTED_ORDERS, "Ligovsky 30");
      assertTrue(texts.toString(), texts.contains("Ligovsky 30") && !texts.contains("Lenina 5") && !texts.contains("Mira 7"));
      texts = tapTab(orders, Pages.HOT_ORDERS, "Mira 7");
      assertTrue(texts.toString(), texts.contains("Mira 7") && !texts.contains("Lenina 5") && !texts.contains("Ligovsky 30"));
    }
  }

  /** Taps the page's title in the orders screen's header, then gives the texts once the one looked for shows. */
  static List<String> tapTab(OrdersFragment orders, Pages page, String text) throws Exception {
    android.view.ViewGroup titles = (android.view.ViewGroup) orders.getIndicatorView().getChildAt(1);
    ((android.view.ViewGroup) titles.getChildAt(page.getPosition())).getChildAt(0).performClick();
    return awaitText(orders.requireActivity(), text);
  }

  /**
   * A vacant order's row opens the order's details sheet, which lists the order's rider option (a child seat) and server
   * option (hold), whose comment button opens the pickup comment in full (CommentMessageDialog), and whose take button
   * asks the driver server to assign the order to the driver (assignOrder).
   */
  @Test
  public void aRowOpensTheOrdersDetailsWhereTheDriverTakesIt() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "assignOrder", "{\"result\":1,\"token_status\":\"online_robot_required\"}");
      FragmentActivity main = mainScreen(server);
      // The order has a rider option (a child seat) and a server option (hold).
      server.answer(API + "getordersbyfilter", "{\"result\":1,\"count\":1,\"orders\":[{\"idhash\":\"42\","
          + "\"tariff_name\":\"Economy\",\"shortname\":\"E\",\"payment_method\":\"cash\",\"CollAddressText\":\"Lenina 5\","
          + "\"comment\":\"Gate 3, ring twice\",\"baby_seat\":1,\"is_hold\":true,\"latitude\":\"55.76\",\"longitude\":\"37.62\"}]}");
      new WilhelmNavigator().openSettings(main, null);
      FragmentActivity screen =
          (FragmentActivity) AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
      awaitText(screen, "Lenina 5");
      app.orders3.OrdersFragment list = find(screen.getSupportFragmentManager(), app.orders3.OrdersFragment.class);
      list.ordersRecyclerView.getChildAt(0).performClick();
      ShadowLooper.idleMainLooper();
      app.order2.OrderDetailFragment details =
          (app.order2.OrderDetailFragment) screen.getSupportFragmentManager().findFragmentByTag("order_detail");
      assertNotNull(details);
      assertEquals("42", details.requireArguments().<ru.zennomex.driver.api.v1.entity.offer.Order>getParcelable("ARG_ORDER").getIdHash());
      assertTrue(AppStart.texts(screen).contains(screen.getString(R.string.accept_order)));
      androidx.recyclerview.widget.RecyclerView riders = details.requireView().findViewById(R.id.riderOptions);
      assertTrue(riders.isShown() && riders.getChildAt(0) instanceof android.widget.ImageView);
      assertTrue(AppStart.texts(screen).contains(screen.getString(R.string.hold)));

      details.requireView().findViewById(R.id.expandCommentMessageIcon).performClick();
      ShadowLooper.idleMainLooper();
      assertTrue(screen.getSupportFragmentManager().findFragmentByTag(app.order2.CommentMessageDialog.TAG)
          instanceof app.order2.CommentMessageDialog);

      details.requireView().findViewById(R.id.acceptButton).performClick();
      for (int i = 0; i < 100 && server.requestsTo("assignOrder").isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(1, server.requestsTo("assignOrder").size());
      assertTrue(server.requestsTo("assignOrder").get(0).contains("\"idhash\":\"42\""));
    }
  }

  /**
   * The free orders' filter button opens the filters sheet with the driver server's filters (getfiltersfororders); a
   * filter picked and accepted there shows in the orders screen's row of selected filters.
   */
  @Test
  public void filtersOpenFromTheFreeOrdersAndThePickedOneShows() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity main = mainScreen(server);
      server.answer(API + "getfiltersfororders", "{\"result\":1,\"filters\":[{\"title\":\"Payment\",\"field\":\"payment\","
          + "\"is_visible_on_red_robot\":1,\"data\":[{\"label\":\"Card only\",\"value\":\"card\",\"size\":6}]}]}");
      new WilhelmNavigator().openSettings(main, null);
      FragmentActivity screen =
          (FragmentActivity) AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
      awaitText(screen, "Lenina 5");
      screen.findViewById(R.id.filterOrdersButton).performClick();
      List<String> texts = awaitText(screen, "Card only");
      assertTrue(texts.toString(), texts.contains("Payment") && texts.contains("Card only"));

      app.orderfilter.OrdersFiltersFragment filters =
          find(screen.getSupportFragmentManager(), app.orderfilter.OrdersFiltersFragment.class);
      androidx.recyclerview.widget.RecyclerView rows = filters.requireView().findViewById(R.id.recyclerViewOrderFilter);
      rows.getChildAt(1).performClick();
      filters.requireView().findViewById(R.id.textViewOrderFilterHeaderAccept).performClick();
      ShadowLooper.idleMainLooper();
      // The orders screen's row of selected filters (the filters' view model of the activity) shows the picked one.
      android.view.ViewGroup selected = screen.findViewById(R.id.selectedOrdersFiltersContainer);
      List<String> chips = new java.util.ArrayList<>();
      for (int i = 0; i < 100 && !chips.contains("Card only"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        chips = texts(selected);
      }
      assertEquals(java.util.Collections.singletonList("Card only"), chips);
    }
  }

  /** A signed-in driver on the main screen, at a known location, with one vacant order on the driver server. */
  static FragmentActivity mainScreen(LocalServer server) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    org.robolectric.shadows.ShadowLocationManager locations =
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    server.answer(API + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
        .answer(API + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
        .answer(API + "getfiltersfororders", "{\"result\":1,\"filters\":[]}")
        .answer(API + "getMyOrders", "{\"result\":1,\"count\":0,\"orders\":[]}")
        .answer(API + "getordersbyfilter",
            "{\"result\":1,\"count\":1,\"orders\":[{\"idhash\":\"42\",\"tariff_name\":\"Economy\",\"shortname\":\"E\","
                + "\"payment_method\":\"cash\",\"CollAddressText\":\"Lenina 5\",\"comment\":\"Gate 3, ring twice\","
                + "\"latitude\":\"55.76\",\"longitude\":\"37.62\"}]}");
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    FragmentActivity main = (FragmentActivity) AppStart.launch();
    // The list's distances and requests read the tracker's fix, which the location service's filter keeps online: the
    // main screen's resume has started the service.
    AppStart.mainScreenLocationServiceOnline();
    return main;
  }

  static List<String> awaitText(Activity screen, String text) throws InterruptedException {
    List<String> texts = AppStart.texts(screen);
    for (int i = 0; i < 200 && !texts.contains(text); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      texts = AppStart.texts(screen);
    }
    return texts;
  }

  /** The texts of the visible text views under the view. */
  static List<String> texts(android.view.View view) {
    List<String> texts = new java.util.ArrayList<>();
    if (view.getVisibility() != android.view.View.VISIBLE) return texts;
    if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
      texts.add(((android.widget.TextView) view).getText().toString());
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  /** The first fragment of the given type among the manager's fragments and theirs. */
  static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      if (f.isAdded()) {
        T nested = find(f.getChildFragmentManager(), type);
        if (nested != null) return nested;
      }
    }
    return null;
  }
}
