package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import app.deeplink2.MainTabDeeplinkHandler;
import app.di.serialization.WilhelmNavigator;
import app.inject2.LogParams;
import navigation.DeeplinkNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import partners.ui.AddPartnerBottomSheet;
import ru.zennomex.driver.links.AppLinksActivity;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

  /**
   * The /orders/free/ app link's handler, with the navigator AppLinksActivity gives it, opens the main screen's
   * free orders through StartActivity, which checks the session before it opens them.
   */
  @Test
  public void freeOrdersLinkOpensTheMainScreenThroughStart() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new MainTabDeeplinkHandler(new DeeplinkNavigator(new WilhelmNavigator()), 3)
        .handle(new Intent(), new LogParams(), activity);

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
    Intent destination = started.getParcelableExtra("EXTRA_DESTINATION_INTENT");
    assertEquals(WilhelmActivity.class.getName(), destination.getComponent().getClassName());
    assertTrue(destination.getBooleanExtra("extra_open_preorders", false));
  }
  /** The partner link, on the main screen, opens the choose-partner sheet in its dialogs menu (job 35). */
  @Test
  public void partnerLinkOpensTheChoosePartnerSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/partner/dialog", "{\"companies\":[],\"cars\":[],\"driver_id\":\"d1\"}");
      DashboardScreensTest.signInForTheMainScreen(server);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      Robolectric.buildActivity(AppLinksActivity.class, link("native/add/partner/")).create();
      ShadowLooper.idleMainLooper();

      assertTrue(DashboardScreensTest.dialogs(screen).getChildFragmentManager()
          .findFragmentByTag("CHOOSE_PARTNER_BOTTOM_SHEET") instanceof AddPartnerBottomSheet);
    }
  }

  /** The documents link opens the main screen through StartActivity, with the documents sheet in its dialogs menu. */
  @Test
  public void documentsLinkOpensTheDocuments() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/self-employed/documents", "{\"documents\":[]}");
      DashboardScreensTest.signInForTheMainScreen(server);

      Activity screen = AppStart.follow(link("documents/"));
      ShadowLooper.idleMainLooper();

      assertTrue(String.valueOf(screen), screen instanceof WilhelmActivity);
      assertNotNull(DashboardScreensTest.dialogs((FragmentActivity) screen).getChildFragmentManager()
          .findFragmentByTag("DocumentsHostFragmentTag"));
    }
  }

  /** A new_wv cabinet link opens its page by name (the v2 cabinet), not as a cabinet URL. */
  @Test
  public void newCabinetLinkOpensTheNamedPage() {
    Activity links = Robolectric.buildActivity(AppLinksActivity.class, link("new_wv/cabinet/penalties")).create().get();

    Intent destination = shadowOf(links).getNextStartedActivity().getParcelableExtra("EXTRA_DESTINATION_INTENT");
    assertTrue(destination.getBooleanExtra("open_driver_cabinet_v2", false));
    assertEquals("penalties", destination.getStringExtra("path"));
  }

  private static Intent link(String path) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("https://taxi-service.example/driver/app/" + path))
        .setClass(RuntimeEnvironment.getApplication(), AppLinksActivity.class);
  }
}
