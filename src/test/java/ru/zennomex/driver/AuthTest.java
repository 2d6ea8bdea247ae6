package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import di.ApplicationComponentImpl;
import driver.session.DriverSessionManager;
import app.features4.FeatureFlags;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;
import offerdi.OrderOfferDependencies;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

  /**
   * A new driver signs in from the welcome screen: the phone asks the server for a code; a code the server refuses (HTTP
   * 400) shows the server's message under the digits, stores no token and clears the digits; the right code brings the
   * token, and the signed-in driver's profiles and initial data are loaded from the driver server. The device id the
   * auth screen got on this fresh install is the driver session's too, so the main screen keeps the driver signed in.
   */
  @Test
  public void phoneAndSmsCodeSignInStoresTheToken() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/auth/code/send", "{\"nextCodeTime\":" + (System.currentTimeMillis() + 60_000) + "}")
          .answer("/3.0/auth/code/submit", 400, "{\"error\":{\"code\":17,\"message\":\"Code 111222 is not valid\"},\"tryCountLeft\":2}")
          .answer("/taxiserv/api/driver/v2/getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer("/taxiserv/api/driver/v2/getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      Activity auth = AppStart.launch();
      auth.findViewById(R.id.buttonSign).performClick();
      waitFor(() -> auth.findViewById(R.id.phoneInputEditText) != null);
      ((EditText) auth.findViewById(R.id.phoneInputEditText)).setText("9123456789");
      auth.findViewById(R.id.continueButton).performClick();

      waitFor(() -> auth.findViewById(R.id.code) != null);
      List<String> sent = server.requestsTo("auth/code/send");
      assertEquals(1, sent.size());
      assertTrue(sent.get(0), sent.get(0).contains("9123456789"));

      ((EditText) auth.findViewById(R.id.code)).setText("111222");
      TextView error = auth.findViewById(R.id.error);
      waitFor(() -> error.isShown() && "Code 111222 is not valid".equals(error.getText().toString()));
      waitFor(() -> ((EditText) auth.findViewById(R.id.code)).getText().length() == 0
          && ((TextView) auth.findViewById(R.id.num1)).getText().length() == 0);
      SharedPreferences prefs =
          RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
      assertEquals(null, prefs.getString("auth_token", null));
      assertEquals(1, server.requestsTo("auth/code/submit").size());

      server.answer("/3.0/auth/code/submit", 200, "{\"token\":\"token-7\"}");
      ((EditText) auth.findViewById(R.id.code)).setText("123456");
      waitFor(() -> "token-7".equals(prefs.getString("auth_token", null)));
      List<String> submitted = server.requestsTo("auth/code/submit");
      assertTrue(submitted.toString(), submitted.size() == 2 && submitted.get(1).contains("123456"));
      waitFor(() -> !server.requestsTo("getdriverinitialdata").isEmpty());
      assertEquals(1, server.requestsTo("getDriverProfiles").size());

      Intent[] next = new Intent[1];
      waitFor(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
      assertEquals(WilhelmActivity.class, AppStart.follow(next[0]).getClass());
      DriverSessionManager session = ((ApplicationComponentImpl) ((HasComponentDependencies<?>) RuntimeEnvironment
          .getApplication()).getApplicationDependency()).getDriverSessionManager();
      assertFalse(session.getDeviceId().isEmpty());
      assertEquals(prefs.getString("device_id", null), session.getDeviceId());
      assertEquals("token-7", prefs.getString("auth_token", null));
      assertTrue(server.requestsTo("changeDriver").isEmpty());
    }
  }

  /**
   * With the secure sign-in on (secureAuthEnabled), the code goes to the security library's sign-in, a service that
   * refuses here: the code sheet shows the sign-in's error, and nothing is sent to the code's plain submit.
   */
  @Test
  public void refusedSecureSignInShowsTheSignInError() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/feature/settings", "[{\"key\":\"secureAuthEnabled\",\"type\":\"boolean\",\"value\":\"true\"}]")
          .answer("/3.0/auth/code/send", "{\"nextCodeTime\":" + (System.currentTimeMillis() + 60_000) + "}");
      Activity auth = AppStart.launch();
      auth.findViewById(R.id.buttonSign).performClick();
      waitFor(() -> auth.findViewById(R.id.phoneInputEditText) != null);
      ((EditText) auth.findViewById(R.id.phoneInputEditText)).setText("9123456789");
      auth.findViewById(R.id.continueButton).performClick();
      waitFor(() -> auth.findViewById(R.id.code) != null);
      FeatureFlags features = ((OrderOfferDependencies) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
          .getApplicationDependency()).featureFlags();
      waitFor(() -> features.getSecureAuthEnabled().value);

      ((EditText) auth.findViewById(R.id.code)).setText("123456");
      waitFor(() -> AppStart.texts(auth).contains(auth.getString(R.string.auth_internal_error)));
      assertTrue(server.requestsTo("auth/code/submit").isEmpty());
    }
  }

  /**
   * A driver whose app version the driver server no longer serves (the initial data's dialog error 1012) is shown the
   * need-update sheet after the code, and its button opens the app's store page (job 33).
   */
  @Test
  public void outdatedAppIsShownTheNeedUpdateSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/auth/code/send", "{\"nextCodeTime\":" + (System.currentTimeMillis() + 60_000) + "}")
          .answer("/3.0/auth/code/submit", "{\"token\":\"token-7\"}")
          .answer("/taxiserv/api/driver/v2/getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer("/taxiserv/api/driver/v2/getdriverinitialdata", "{\"success\":0,\"type\":\"dialog\",\"code\":\"1012\"}");
      AppCompatActivity auth = (AppCompatActivity) AppStart.launch();
      auth.findViewById(R.id.buttonSign).performClick();
      waitFor(() -> auth.findViewById(R.id.phoneInputEditText) != null);
      ((EditText) auth.findViewById(R.id.phoneInputEditText)).setText("9123456789");
      auth.findViewById(R.id.continueButton).performClick();
      waitFor(() -> auth.findViewById(R.id.code) != null);
      ((EditText) auth.findViewById(R.id.code)).setText("123456");

      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("NeedUpdateBottomSheetDialog") != null);
      auth.getSupportFragmentManager().findFragmentByTag("NeedUpdateBottomSheetDialog").requireView()
          .findViewById(R.id.updateAppButton).performClick();
      Intent store = shadowOf(auth).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      assertEquals("market", store.getData().getScheme());
    }
  }

  /**
   * The phone field, left empty, suggests the numbers entered before (the sign-in's saved phones), the last first, one
   * row each (PhoneHintAdapter's StyledTextView rows between its two padding rows).
   */
  @Test
  public void emptyPhoneFieldSuggestsTheSavedNumbers() throws Exception {
    try (LocalServer server = new LocalServer()) {
      RuntimeEnvironment.getApplication().getSharedPreferences("entered_phones", Context.MODE_PRIVATE).edit()
          .putString("phones", "[\"+79123456789\",\"+79001112233\"]").commit();
      Activity auth = AppStart.launch();
      auth.findViewById(R.id.buttonSign).performClick();
      waitFor(() -> auth.findViewById(R.id.phoneInputEditText) != null);
      EditText phone = auth.findViewById(R.id.phoneInputEditText);
      phone.setText("9");
      phone.setText("");
      RecyclerView hints = auth.findViewById(R.id.phoneInputHintRecycler);
      for (int i = 0; i < 100 && AppStart.texts(hints).size() < 2; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      }
      List<String> digits =
          AppStart.texts(hints).stream().map(hint -> hint.replaceAll("\\D", "")).collect(Collectors.toList());
      assertEquals(List.of("79001112233", "79123456789"), digits);
    }
  }

  /** Runs the main looper until the condition holds (the requests run on other threads), for ten seconds at most. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    assertTrue(condition.getAsBoolean());
  }
}
