package ru.zennomex.driver;

import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dalvelix.UsefulInformationNavigator;
import app.location6.TabType;
import app.webview2.WebDialogFragment;
import app.webview2.WebViewFragment;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import webview.WebFragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
  private static final String API = "/taxiserv/api/driver/v2/";

  /**
   * A cabinet page opened on the main screen through the web page router (WebFragmentNavigator) shows in a dialog
   * under its title and loads its URL with the page's URL params.
   */
  @Test
  public void cabinetPageOpensInADialogAndLoadsItsUrl() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = mainScreen(server);

      String url = "https://cabinet.example/robot";
      new WebFragmentNavigator().launchUrlShare(screen, screen.getSupportFragmentManager(), "Robot", url, null, true, null);
      ShadowLooper.idleMainLooper();

      WebDialogFragment dialog =
          (WebDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(WebDialogFragment.TAG);
      assertEquals("Robot", ((TextView) dialog.requireView().findViewById(R.id.webDialogTitle)).getText().toString());
      WebViewFragment page = (WebViewFragment) dialog.getChildFragmentManager().findFragmentById(R.id.webDialogContainer);
      WebView webView = page.webView;
      assertEquals(url + "?disable-navigation=1&mode=day", shadowOf(webView).getLastLoadedUrl());
    }
  }

  /**
   * Job 21: the cabinet link, from the start, opens the cabinet page at its path under the cabinet URL that the driver
   * server gives (asked once), with the page's URL params.
   */
  @Test
  public void cabinetLinkOpensItsPathUnderTheDriversCabinetUrl() throws Exception {
    try (LocalServer server = new LocalServer()) {
      signedIn(server);
      FragmentActivity screen = (FragmentActivity) AppStart.follow(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://taxi-service.example/driver/app/cabinet/balance/history")));

      String loaded = awaitLoaded(() -> webPage(screen.getSupportFragmentManager()));
      assertEquals(1, server.requestsTo(API + "urls").size());
      assertEquals(server.url() + "/cabinet/balance/history?disable-navigation=1&mode=day", loaded);
    }
  }

  /** Jobs 21, 23: a row of the useful information sheet loads the page that the driver server gives for its type. */
  @Test
  public void usefulInformationRowLoadsTheDriversPageOfItsType() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = mainScreen(server);
      new UsefulInformationNavigator().showDialog(screen, screen.getSupportFragmentManager(), android.R.id.content, true);
      ShadowLooper.idleMainLooper();

      RecyclerView rows = screen.findViewById(R.id.usefulInformationList);
      rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
      rows.layout(0, 0, 1080, rows.getMeasuredHeight());
      rows.findViewHolderForAdapterPosition(0).itemView.performClick();

      String loaded = awaitLoaded(() -> webPage(screen.getSupportFragmentManager()));
      assertEquals(server.url() + "/training?disable-navigation=1&mode=day", loaded);
    }
  }

  /** Job 21: the main screen's cabinet page, once shown, loads the driver server's cabinet URL. */
  @Test
  public void cabinetTabLoadsTheDriversCabinetPage() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = mainScreen(server);
      ((WilhelmActivity) screen).openTab(TabType.DRIVER_CABINET.ordinal());

      String loaded = awaitLoaded(() -> findWebView(screen.findViewById(R.id.mainContainer)));
      assertEquals(server.url() + "/cabinet", loaded);
    }
  }

  /** The main screen, from the start, of a signed-in driver (see signedIn). */
  private static FragmentActivity mainScreen(LocalServer server) throws Exception {
    signedIn(server);
    return (FragmentActivity) AppStart.launch();
  }

  /** A signed-in driver whose web page addresses are at the driver server under its own URL. */
  private static void signedIn(LocalServer server) throws Exception {
    server.answer(API + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
        .answer(API + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
    answerUrls(server);
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    // The driver has granted the location that the main screen's map asks for.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /** The driver server's URLs of the web pages: each type's page at the server under its own name. */
  static void answerUrls(LocalServer server) {
    StringBuilder urls = new StringBuilder("{");
    for (String section : new String[] {"support", "driver_messages", "orders_history", "payments_history", "fuel_cards",
        "penalties", "self_employed", "gold", "buy_shift", "loyalty", "surcharge", "driver_promo", "services", "points",
        "robot", "robot_spa", "profile", "tutorial", "tariff_policy", "offices", "oferta", "privacy_policy",
        "invite_friend", "add_balance", "qiwi_payment", "upload_doc_scans", "prework_inspection", "cabinet",
        "cabinet_driver_info", "priority_level", "cabinet_robot", "privacy", "tariffs_json", "training", "app_news",
        "elecsnet", "payment_other", "tariffs_interface", "auto_accept", "quick_registration", "goto_documents",
        "messages", "support_form"}) {
      urls.append('"').append(section).append("\":{\"url\":\"").append(server.url()).append('/').append(section).append("\"},");
    }
    server.answer(API + "urls", urls.substring(0, urls.length() - 1) + "}");
  }

  /** The URL that the web view loads, once it loads one. */
  private static String awaitLoaded(Supplier<WebView> page) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper();
      WebView webView = page.get();
      if (webView != null && shadowOf(webView).getLastLoadedUrl() != null) return shadowOf(webView).getLastLoadedUrl();
      Thread.sleep(25);
    }
    throw new AssertionError("no page loaded");
  }

  /** The web page (WebViewFragment) that the fragments hold, at any depth, once it has its web view. */
  private static WebView webPage(FragmentManager fragments) {
    for (Fragment fragment : fragments.getFragments()) {
      if (fragment instanceof WebViewFragment && ((WebViewFragment) fragment).webView != null) {
        return ((WebViewFragment) fragment).webView;
      }
      WebView nested = webPage(fragment.getChildFragmentManager());
      if (nested != null) return nested;
    }
    return null;
  }

  private static WebView findWebView(View view) {
    if (view instanceof WebView) return (WebView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = findWebView(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
