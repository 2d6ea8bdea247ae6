package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.dialogs2.DialogsNavigator;
import app.selfemployed.dialog.BlockingType;
import app.selfemployed.dialog.SelfEmployedBlockingDialogData;
import di.ApplicationComponentImpl;
import error.handling.Command;
import error.handling.DriverStatus;
import error.handling.ErrorDetails;
import io.reactivex.observers.TestObserver;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import requisites2.RequisitesFragment;
import requisites2.RequisitesInputBottomSheet;
import requisites2.RequisitesNavigator;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.blocking.presentation.selfemployed.SelfEmployedBlockingBottomSheet;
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
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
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

  /**
   * The robot refused for want of payout requisites (the mediator's error command, as the robots selector sends it)
   * shows the no-requisites blocking sheet in the dialogs menu; its add-data button opens the payout requisites' sheet,
   * which opens the requisites form with the driver's name. The requisites typed and saved there go to the V3 server
   * (PUT payment/requisites); once saved, the sheet closes and so does the blocking sheet.
   */
  @Test
  public void addDataSendsThePayoutRequisitesTypedInTheForm() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1,"
              + "\"name\":\"Ivan\",\"last_name\":\"Petrov\",\"middle_name\":\"Sergeevich\"}}")
          .answer("/3.0/payment/requisites", "{}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      FragmentManager dialogs =
          screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG()).getChildFragmentManager();

      graph.getCombinedListener().onResult(new Command.ErrorCommand(
          new ErrorDetails(DriverStatus.SELF_EMPLOYED_NO_REQUISITES, "No requisites", "Add your requisites")));
      ShadowLooper.idleMainLooper();
      assertNotNull(dialogs.findFragmentByTag(SelfEmployedBlockingBottomSheet.TAG));
      screen.findViewById(R.id.topButton).performClick();
      ShadowLooper.idleMainLooper();
      RequisitesInputBottomSheet sheet = (RequisitesInputBottomSheet) dialogs.findFragmentByTag(RequisitesNavigator.Companion.getTAG());
      waitFor(() -> sheet.getChildFragmentManager().findFragmentById(R.id.container) != null);
      RequisitesFragment form = (RequisitesFragment) sheet.getChildFragmentManager().findFragmentById(R.id.container);
      // The form has loaded its (empty) draft.
      waitFor(() -> form.getViewModel().getScreenState().getValue() != null);
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Petrov Ivan Sergeevich"));

      form.editTextRs.setText("40817810099910004312");
      form.editTextBIK.setText("044525225");
      form.buttonSaveRequisites.performClick();
      waitFor(() -> dialogs.findFragmentByTag(RequisitesNavigator.Companion.getTAG()) == null);

      assertEquals(server.requestsTo("payment/requisites").toString(), List.of("PUT /3.0/payment/requisites "
          + "{\"bik\":\"044525225\",\"payment_account\":\"40817810099910004312\"}"), server.requestsTo("payment/requisites"));
      assertNull(dialogs.findFragmentByTag(SelfEmployedBlockingBottomSheet.TAG));
    }
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }

  private static String message(String type, String title) {
    return "{\"message_type\":\"action\",\"request\":\"r1\",\"action\":\"self_employed_blocking\",\"message\":{\"data\":"
        + "{\"type\":\"" + type + "\",\"title\":\"" + title + "\",\"description\":\"Check the status\"},\"success\":1}}";
  }
}
