package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import app.data.IssueDetails;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.install.IssueDetailsFragment;
import diagnostics.CheckResultItem;
import diagnostics.DiagnosticsCheckFragment;
import di.ApplicationComponentImpl;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity;
import ru.zennomex.driver.gps.pack.GpsPackService;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

  /**
   * The phone-setup diagnostics opens the way the main screen's navigator opens it (for the help sheet's diagnostics
   * button), its check screen gets its view model from the graph (as DocumentsDependencies) and lists the device's
   * checks, the pings (to this machine, ping.host) answered, and the driver server's issues, a critical one as an error.
   */
  @Test
  public void diagnosticsOpenAndListTheDevicesChecksAndTheServersIssues() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "diagnostics",
          "[{\"type\":\"critical\",\"value\":\"Update the app\",\"description\":\"The version is too old\"}]")
          .answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph = (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // A signed-in driver (the screens' base lets no one else in), the toggles loaded.
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      // The connection service answers the web socket check's binding, as on a device.
      shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpsPackService.class),
          Robolectric.buildService(GpsPackService.class).get().onBind(null));
      Activity main = Robolectric.buildActivity(Activity.class).setup().get();

      graph.getContextInitializer().attach(main);
      Intent started = shadowOf(main).getNextStartedActivity();
      DiagnosticsActivity screen = (DiagnosticsActivity) AppStart.follow(started);
      DiagnosticsCheckFragment check =
          (DiagnosticsCheckFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
      for (int i = 0; i < 300 && !check.viewModel.isLoaded(); i++) {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
      }
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

      List<String> texts = AppStart.texts(screen);
      assertTrue(texts.toString(), texts.contains("Camera permission not granted"));
      assertFalse(texts.toString(), texts.contains("Network error"));
      assertTrue(texts.toString(), texts.contains("Update the app"));
      List<CheckResultItem> errors = check.viewModel.getErrorsLiveData().getValue();
      assertTrue(errors.stream().anyMatch(item -> "Update the app".equals(item.getTitle())));
    }
  }

  /**
   * A server issue in the check's list (the list this host cannot fill itself: its device checks fail here, so the test
   * lists the driver server's issues as the screen's load does) opens its details, IssueDetailsFragment, which loads
   * the issue's page.
   */
  @Test
  public void issueRowOpensItsDetails() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "diagnostics", "[{\"type\":\"critical\",\"value\":\"Update the app\",\"description\":\"Too old\","
              + "\"url\":\"" + server.url() + "/help.html\"}]")
          .answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph = (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      shadowOf(app).declareComponentUnbindable(new ComponentName(app, ru.zennomex.driver.gps.pack.GpsPackService.class));
      Activity main = Robolectric.buildActivity(Activity.class).setup().get();
      graph.getContextInitializer().attach(main);
      DiagnosticsActivity screen =
          Robolectric.buildActivity(DiagnosticsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
      ShadowLooper.idleMainLooper();
      DiagnosticsCheckFragment check =
          (DiagnosticsCheckFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
      List<IssueDetails> issues = graph.networkClient().getServerIssues().observeIssues(false).toList().blockingGet();
      check.viewModel.mapIssues(issues, ru.zennomex.driver.domain.Severity.ERROR, check.viewModel.getErrorsLiveData());
      ShadowLooper.idleMainLooper();

      RecyclerView errors = check.requireView().findViewById(R.id.resultErrorsItemContainerLayout);
      errors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      errors.layout(0, 0, 1080, 1920);
      errors.getChildAt(0).performClick();
      ShadowLooper.idleMainLooper();

      Fragment details = screen.getSupportFragmentManager().findFragmentById(R.id.content);
      assertTrue(String.valueOf(details), details instanceof IssueDetailsFragment && details.isResumed());
      assertEquals(server.url() + "/help.html",
          shadowOf(((IssueDetailsFragment) details).binding.webView).getLastLoadedUrl());
    }
  }
}
