package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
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
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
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
