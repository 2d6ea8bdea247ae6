package ru.zennomex.driver;

import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.webview2.WebDialogFragment;
import app.webview2.WebViewFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import webview.WebFragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

  /**
   * A cabinet page opened on the main screen through the web page router (WebFragmentNavigator) shows in a dialog
   * under its title and loads its URL.
   */
  @Test
  public void cabinetPageOpensInADialogAndLoadsItsUrl() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      String url = "https://cabinet.example/robot";
      new WebFragmentNavigator().launchUrlShare(screen, screen.getSupportFragmentManager(), "Robot", url, null, true, null);
      ShadowLooper.idleMainLooper();

      WebDialogFragment dialog =
          (WebDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(WebDialogFragment.TAG);
      assertEquals("Robot", ((TextView) dialog.requireView().findViewById(R.id.webDialogTitle)).getText().toString());
      WebViewFragment page = (WebViewFragment) dialog.getChildFragmentManager().findFragmentById(R.id.webDialogContainer);
      WebView webView = page.webView;
      assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
  }
}
