package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.alternative.AlternativeAdapter;
import app.alternative.AlternativeDialogFragment;
import app.bottomsheet.ui.DialogHelper;
import app.geo.GeoPoint2;
import app.order2.OrderDetailFragment;
import app.order4.Address;
import app.order4.AddressInfo;
import app.order4.AddressSource;
import app.settings6.NavigatorDialogFragment;
import app.speech.VoicePlayFragment;
import args.ArgsBuilder;
import di.ApplicationComponentImpl;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
import ru.zennomex.driver.type.AlternativeType;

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
    try (LocalServer server = new LocalServer()) {
      ApplicationComponentImpl graph = driverAtTheStation(server, NavigatorApp.GOOGLE_MAPS);
      graph.getGeneralSettings().setDefaultNavigator(NavigatorApp.GOOGLE_MAPS.getPosition());
      pressTheRouteButton();
      Intent started = awaitStarted();
      assertNotNull("no navigator started; the server had " + server.requests, started);
      assertEquals(1, server.requestsTo("getOrder").size());
      assertTrue(server.requestsTo("getOrder").get(0).contains("idhash=42"));
      assertEquals(NavigatorApp.GOOGLE_MAPS.getPackageName(), started.getPackage());
      String route = started.getData().toString();
      assertTrue(route, started.getData().getQueryParameter("destination").startsWith("55.76,37.62"));
      assertTrue(route, started.getData().getQueryParameter("origin").startsWith("55.75,37.61"));
    }
  }

  /**
   * An order the driver server fails to give closes the navigator screen that the route button opened with its id.
   */
  @Test
  public void anOrderThatFailsToLoadClosesTheNavigatorScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      ApplicationComponentImpl graph = driverAtTheStation(server, NavigatorApp.GOOGLE_MAPS);
      graph.getGeneralSettings().setDefaultNavigator(NavigatorApp.GOOGLE_MAPS.getPosition());
      server.answer("/taxiserv/api/driver/v2/getOrder", 500, "{}");
      Fragment details = pressTheRouteButton().getSupportFragmentManager().findFragmentByTag("order_detail");
      String tag = "ru.zennomex.driver.FRAGMENT_TAG_NAVIGATOR";
      for (int i = 0; i < 100 && (server.requestsTo("getOrder").isEmpty()
          || details.getChildFragmentManager().findFragmentByTag(tag) != null); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(1, server.requestsTo("getOrder").size());
      assertNull(details.getChildFragmentManager().findFragmentByTag(tag));
    }
  }

  /**
   * With no navigator chosen, the route button opens the navigator picker; the driver's pick (Waze, without
   * "remember choice") starts that navigator, and the default stays unchosen.
   */
  @Test
  public void withNoNavigatorChosenThePickerOpensAndThePickedNavigatorStarts() throws Exception {
    try (LocalServer server = new LocalServer()) {
      ApplicationComponentImpl graph = driverAtTheStation(server, NavigatorApp.WAZE);
      FragmentActivity screen = pressTheRouteButton();
      Fragment picker = null;
      for (int i = 0; i < 100 && picker == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        picker = screen.getSupportFragmentManager().findFragmentByTag("d939518d-4ffa-40a1-9f2a-1d39cd5648fc");
      }
      assertTrue("no picker; the server had " + server.requests, picker instanceof NavigatorDialogFragment);
      RecyclerView rows = picker.requireView().findViewById(R.id.recyclerViewNavigator);
      rows.findViewHolderForAdapterPosition(((NavigatorDialogFragment) picker).getViewModel().getNavigatorTypes()
          .indexOf(NavigatorApp.WAZE)).itemView.performClick();

      Intent started = awaitStarted();
      assertNotNull(started);
      assertEquals(NavigatorApp.WAZE.getPackageName(), started.getPackage());
      assertEquals(NavigatorApp.ALWAYS_ASK.getPosition(), graph.getGeneralSettings().getDefaultNavigator());
    }
  }

  /**
   * With a Yandex navigator chosen, the route button opens the alternatives sheet, which offers the Yandex navigator
   * among the other ways; its "copy address" puts the pickup address on the clipboard.
   */
  @Test
  public void withTheYandexNavigatorTheAlternativesSheetCopiesTheAddress() throws Exception {
    try (LocalServer server = new LocalServer()) {
      ApplicationComponentImpl graph = driverAtTheStation(server, NavigatorApp.YANDEX_NAVIGATOR);
      graph.getGeneralSettings().setDefaultNavigator(NavigatorApp.YANDEX_NAVIGATOR.getPosition());
      FragmentActivity screen = pressTheRouteButton();
      Fragment sheet = null;
      for (int i = 0; i < 100 && sheet == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        sheet = screen.getSupportFragmentManager().findFragmentByTag("9c3136df-8408-478f-9417-a76f335b7442");
      }
      assertTrue("no alternatives; the server had " + server.requests, sheet instanceof AlternativeDialogFragment);
      ShadowLooper.idleMainLooper();
      RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerViewAlternative);
      List<AlternativeType> offered = ((AlternativeAdapter) rows.getAdapter()).getListDiffer().getCurrentList();
      assertTrue(String.valueOf(offered), offered.contains(AlternativeType.OPEN_YANDEX_NAVIGATOR));

      int copy = offered.indexOf(AlternativeType.COPY_ADDRESS);
      rows.scrollToPosition(copy);
      for (int i = 0; i < 40 && rows.findViewHolderForAdapterPosition(copy) == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      }
      assertNotNull("row " + copy + " of " + rows.getChildCount() + " shown, " + rows.getHeight() + " px",
          rows.findViewHolderForAdapterPosition(copy));
      rows.findViewHolderForAdapterPosition(copy).itemView.performClick();
      ShadowLooper.idleMainLooper();
      ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
      assertEquals("Lenina 5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
  }

  /**
   * The address read aloud (the screen the alternatives' voice entry opens with the order's address): its play button
   * has the speech engine say the address.
   */
  @Test
  public void thePlayButtonReadsTheAddressAloud() {
    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Bundle args = new Bundle();
    args.putParcelable("ru.zennomex.driver.EXTRA_ADDRESS", new Address(new GeoPoint2(55.76, 37.62),
        new AddressInfo(0, "Lenina 5", ""), null, AddressSource.UNKNOWN, null, null, null));
    VoicePlayFragment voice = new VoicePlayFragment();
    voice.setArguments(args);
    DialogHelper.findOrShowDialog(voice, screen, screen.getSupportFragmentManager(), "ru.zennomex.driver.FRAGMENT_TAG_VOICE_PLAY");
    ShadowLooper.idleMainLooper();

    voice.buttonPlay.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Lenina 5", shadowOf(voice.getVoicePlayHandler().textToSpeech).getLastSpokenText());
  }

  /**
   * A signed-in driver at the station (the device's last fix) with the given navigator app installed; the driver server
   * has order 42, whose pickup is Lenina 5.
   */
  private static ApplicationComponentImpl driverAtTheStation(LocalServer server, NavigatorApp installed)
      throws InterruptedException {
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
    PackageInfo navigator = new PackageInfo();
    navigator.packageName = installed.getPackageName();
    shadowOf(app.getPackageManager()).installPackage(navigator);
    server.answer("/taxiserv/api/driver/v2/getOrder",
        "{\"idhash\":\"42\",\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\",\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}");
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    // The route starts at the tracker's last fix, which the location service's filter keeps online.
    AppStart.onlineWithTheLocationService();
    return graph;
  }

  /** Opens order 42's details sheet as the order list does and presses its route button. */
  private static FragmentActivity pressTheRouteButton() {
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
    return screen;
  }

  private static Intent awaitStarted() throws InterruptedException {
    Intent started = null;
    for (int i = 0; i < 100 && started == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    return started;
  }
}
