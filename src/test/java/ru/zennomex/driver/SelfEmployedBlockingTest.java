package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.selfemployed.dialog.BlockingType;
import app.selfemployed.dialog.SelfEmployedBlockingDialogData;
import di.ApplicationComponentImpl;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import selfemployed.blocking.SelfEmployedErrorSwitcher;

@RunWith(RobolectricTestRunner.class)
public class SelfEmployedBlockingTest {

  /**
   * The socket's self-employed blocking message reaches the blocking events that the main screen shows as the
   * self-employed blocking sheet: a driver the tax service does not know has no status, any other is unbound.
   */
  @Test
  public void socketMessagesBecomeSelfEmployedBlockingEvents() {
    ApplicationComponentImpl graph = (ApplicationComponentImpl)
        ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
    TestObserver<SelfEmployedBlockingDialogData> events = graph.getSelfEmployedBlocking().observe().test();

    graph.getBlockingSelfEmployedWsActionHandler().actionUpdated(message("unregistered", "No status"));
    graph.getBlockingSelfEmployedWsActionHandler().actionUpdated(message("unbound", "Not bound"));
    graph.getBlockingSelfEmployedWsActionHandler().actionUpdated("{\"message_type\":\"action\"");

    events.assertValues(
        new SelfEmployedBlockingDialogData("No status", "Check the status", BlockingType.NO_STATUS),
        new SelfEmployedBlockingDialogData("Not bound", "Check the status", BlockingType.UNBOUND));
  }

  /**
   * The blocking sheet, shown on the main screen the way the dialogs show it (SelfEmployedErrorSwitcher), gives
   * the blocking's title and message; for a driver not bound to the partner its one button opens the tax
   * service's app in the store.
   */
  @Test
  public void unboundDriversSheetOpensTheTaxApp() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      new SelfEmployedErrorSwitcher().showBlockingDialog(screen, screen.getSupportFragmentManager(),
          android.R.id.content, "Add us as a partner", "Not bound", BlockingType.UNBOUND);
      ShadowLooper.idleMainLooper();
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).containsAll(java.util.Arrays.asList(
          "Not bound", "Add us as a partner", screen.getString(R.string.blocking_self_employed_error_open_app))));

      screen.findViewById(R.id.topButton).performClick();
      Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
      assertEquals("market://details?id=com.gnivts.selfemployed", started.getDataString());
    }
  }

  private static String message(String type, String title) {
    return "{\"message_type\":\"action\",\"request\":\"r1\",\"action\":\"self_employed_blocking\",\"message\":{\"data\":"
        + "{\"type\":\"" + type + "\",\"title\":\"" + title + "\",\"description\":\"Check the status\"},\"success\":1}}";
  }
}
