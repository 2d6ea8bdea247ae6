package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog2.CloseAction;
import app.dialogs2.DialogsNavigator;
import app.install.IssueDetailsFragment;
import diagnostics.CheckResultItem;
import diagnostics.DiagnosticsCheckFragment;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import navigator.NavigatorApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity;
import veldatra.HelpMenuNavigator;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
  private static final String API = "/taxiserv/api/driver/v2/";

  /**
   * Job 24, from the start: a signed-in driver who has granted the location opens the help sheet's diagnostics. The
   * check screen lists the device's checks (its fixes reach the mock location check through Play services' fused
   * provider; none is a mock), the pings (to this machine, ping.host) answered, and the driver server's issues, a
   * critical one as an error, whose row opens its details (IssueDetailsFragment), which load the issue's page.
   */
  @Test
  public void diagnosticsFromTheHelpSheetListTheDevicesChecksAndTheServersIssues() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "diagnostics", "[{\"type\":\"critical\",\"value\":\"Update the app\","
          + "\"description\":\"The version is too old\",\"url\":\"" + server.url() + "/help.html\"}]");
      DiagnosticsActivity screen = diagnosticsFromTheHelpSheet(server, false);
      DiagnosticsCheckFragment check =
          (DiagnosticsCheckFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);

      List<String> texts = AppStart.texts(screen);
      assertTrue(texts.toString(), texts.contains("Camera permission not granted"));
      assertFalse(texts.toString(), texts.contains("Network error"));
      assertFalse(texts.toString(), texts.contains("Mock location detected"));
      assertTrue(texts.toString(), texts.contains("Update the app"));
      List<CheckResultItem> errors = check.viewModel.getErrorsLiveData().getValue();
      assertTrue(errors.stream().anyMatch(item -> "Update the app".equals(item.getTitle())));

      RecyclerView rows = check.requireView().findViewById(R.id.resultErrorsItemContainerLayout);
      rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      rows.layout(0, 0, 1080, 1920);
      for (int i = 0; i < rows.getChildCount(); i++) {
        if (AppStart.texts(rows.getChildAt(i)).contains("Update the app")) {
          rows.getChildAt(i).performClick();
        }
      }
      ShadowLooper.idleMainLooper();

      Fragment details = screen.getSupportFragmentManager().findFragmentById(R.id.content);
      assertTrue(String.valueOf(details), details instanceof IssueDetailsFragment && details.isResumed());
      assertEquals(server.url() + "/help.html",
          shadowOf(((IssueDetailsFragment) details).binding.webView).getLastLoadedUrl());
    }
  }

  /** Job 24: a mock fix from the device is the mock location issue. */
  @Test
  public void aMockFixFromTheDeviceIsTheMockLocationIssue() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "diagnostics", "[]");
      List<String> texts = AppStart.texts(diagnosticsFromTheHelpSheet(server, true));
      assertTrue(texts.toString(), texts.contains("Mock location detected"));
    }
  }

  /**
   * Job 24: with the Yandex navigator as the default and 2GIS installed, the paid navigator advice's details offer to
   * set 2GIS as the default. While the settings are on their way to the driver server, the progress bar stands in for
   * the button and no success is told; the success toast shows once the server has them.
   */
  @Test
  public void settingTwoGisAsTheDefaultToldSuccessfulOnlyOnceTheServerHasTheSettings() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      for (NavigatorApp navigator : new NavigatorApp[] {NavigatorApp.YANDEX_NAVIGATOR, NavigatorApp.TWO_GIS}) {
        PackageInfo installed = new PackageInfo();
        installed.packageName = navigator.getPackageName();
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = navigator.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(installed);
      }
      AppStart.graph().getGeneralSettings().setDefaultNavigator(NavigatorApp.YANDEX_NAVIGATOR.getPosition());
      CountDownLatch settingsSaved = new CountDownLatch(1);
      server.answer(API + "diagnostics", "[]").answer(API + "drivers/d42/settings", "{}")
          .hold(API + "drivers/d42/settings", settingsSaved);
      DiagnosticsActivity screen = diagnosticsFromTheHelpSheet(server, false);
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("user_id", "d42").commit();
      DiagnosticsCheckFragment check =
          (DiagnosticsCheckFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
      RecyclerView rows = check.requireView().findViewById(R.id.resultAdvicesItemContainerLayout);
      rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      rows.layout(0, 0, 1080, 1920);
      String advice = app.getString(R.string.diagnostics_issue_paid_yandex_nav_apps_used_by_default_title);
      for (int i = 0; i < rows.getChildCount(); i++) {
        if (AppStart.texts(rows.getChildAt(i)).contains(advice)) {
          rows.getChildAt(i).performClick();
        }
      }
      ShadowLooper.idleMainLooper();
      IssueDetailsFragment details =
          (IssueDetailsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
      assertEquals(app.getString(R.string.diagnostics_action_set_app_as_default),
          details.actionButtonHolder.actionButton.getText().toString());

      details.actionButtonHolder.actionButton.performClick();
      for (int i = 0; i < 100 && server.requestsTo("drivers/d42/settings").isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertFalse(server.requests.toString(), server.requestsTo("drivers/d42/settings").isEmpty());
      String success = app.getString(R.string.diagnostics_successfully_set_as_default);
      assertFalse(ShadowToast.showedToast(success));
      assertEquals(View.VISIBLE, details.actionButtonHolder.progressBar.getVisibility());
      assertEquals(View.INVISIBLE, details.actionButtonHolder.actionButton.getVisibility());

      settingsSaved.countDown();
      for (int i = 0; i < 100 && !ShadowToast.showedToast(success); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue(ShadowToast.showedToast(success));
    }
  }

  /**
   * A signed-in driver, the location granted, on the main screen from the start, opens the help sheet (the dialogs
   * menu) and its diagnostics button; the device reports a fix (a mock one if asked) every 100 ms until the check
   * screen has loaded.
   */
  static DiagnosticsActivity diagnosticsFromTheHelpSheet(LocalServer server, boolean mock) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    FragmentActivity main = AppStart.signedInMainScreen(server,
        "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
    AppStart.graph().featureMediator().onResult(CloseAction.Shown.INSTANCE);
    ShadowLooper.idleMainLooper();
    Fragment dialogs = main.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
    Fragment help = dialogs.getChildFragmentManager().findFragmentByTag(HelpMenuNavigator.Companion.getTAG());
    help.requireView().findViewById(R.id.diagnosticsButtonView).performClick();
    ShadowLooper.idleMainLooper();

    DiagnosticsActivity screen = (DiagnosticsActivity) AppStart.follow(shadowOf(app).getNextStartedActivity());
    DiagnosticsCheckFragment check =
        (DiagnosticsCheckFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
    for (int i = 0; i < 300 && !check.viewModel.isLoaded(); i++) {
      Location fix = new Location(LocationManager.GPS_PROVIDER);
      fix.setLatitude(55.75);
      fix.setLongitude(37.61);
      fix.setTime(System.currentTimeMillis());
      fix.setMock(mock);
      shadowOf(locations).simulateLocation(fix);
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    return screen;
  }
}
