package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.screen.register.policy.RegisterPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class PolicyRouteTest {

  /**
   * A signed-in driver who has not accepted the policy lands on the policy screen, which shows the policy text;
   * accepting it sends acceptOffer to the driver server and goes back to the start.
   */
  @Test
  public void driverWithoutPolicyAcceptsItOnThePolicyScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":0}}")
          .answer(api + "acceptOffer", "{\"success\":1}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      Activity screen = AppStart.launch();
      assertEquals(RegisterPolicyActivity.class, screen.getClass());
      assertTrue(AppStart.texts(screen).contains(screen.getString(R.string.str_policy_subtitle)));

      ((CheckBox) screen.findViewById(R.id.checkBoxRegister)).setChecked(true);
      screen.findViewById(R.id.buttonReady).performClick();
      Intent next = null;
      for (int i = 0; i < 100 && next == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        next = shadowOf(app).getNextStartedActivity();
      }
      assertFalse(server.requestsTo("acceptOffer").isEmpty());
      assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(screen.isFinishing());
    }
  }

  /**
   * The policy text's link opens the offer document (WebFragment): its address comes from the driver's web page
   * addresses at the driver server, and the page loads it.
   */
  @Test
  public void policyLinkOpensTheOfferDocumentFromTheDriversUrls() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":0}}");
      StringBuilder urls = new StringBuilder("{");
      for (String section : new String[] {"support", "driver_messages", "orders_history", "payments_history", "fuel_cards",
          "penalties", "self_employed", "gold", "buy_shift", "loyalty", "surcharge", "driver_promo", "services", "points",
          "robot", "robot_spa", "profile", "tutorial", "tariff_policy", "offices", "oferta", "privacy_policy",
          "invite_friend", "add_balance", "qiwi_payment", "upload_doc_scans", "prework_inspection", "cabinet",
          "cabinet_driver_info", "priority_level", "cabinet_robot", "privacy", "tariffs_json", "training", "app_news",
          "elecsnet", "payment_other", "tariffs_interface", "auto_accept", "quick_registration", "goto_documents",
          "messages", "support_form"}) {
        urls.append('"').append(section).append("\":{\"url\":\"https://cabinet.example/").append(section).append("\"},");
      }
      server.answer(api + "urls", urls.substring(0, urls.length() - 1) + "}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      Activity screen = AppStart.launch();

      Spanned subtitle = (Spanned) ((TextView) screen.findViewById(R.id.textViewSubtitle)).getText();
      subtitle.getSpans(0, subtitle.length(), ClickableSpan.class)[0].onClick(screen.findViewById(R.id.textViewSubtitle));
      WebView page = null;
      for (int i = 0; i < 100 && (page == null || shadowOf(page).getLastLoadedUrl() == null); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        page = findWebView(screen.findViewById(R.id.layoutPolicyContainer));
      }

      assertEquals(1, server.requestsTo(api + "urls").size());
      assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("https://cabinet.example/oferta"));
    }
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
