package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.features4.FeatureFlags;
import offerdi.OrderOfferDependencies;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;

@RunWith(RobolectricTestRunner.class)
public class FeatureTogglesTest {

  /**
   * The auth screen loads the feature toggles (the graph's FeatureToggleRepository): the server's feature settings
   * become the flags' values, are kept for the next start, and the loaded flag StartActivity reads is set.
   */
  @Test
  public void authScreenLoadsTheServersToggles() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/feature/settings", "[{\"key\":\"registrationNewBottomSheet\",\"type\":\"boolean\",\"value\":\"true\"},"
          + "{\"key\":\"gdPollingInterval\",\"type\":\"integer\",\"value\":\"25\"}]");
      FeatureFlags features = ((OrderOfferDependencies) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
          .getApplicationDependency()).featureFlags();
      assertFalse(features.getEnabled());

      assertEquals(AuthActivity.class, AppStart.launch().getClass());
      // The settings are applied one by one off the main thread: wait for the last of them.
      for (int i = 0; i < 100 && !(features.registrationSheetFlag().getEnabled()
          && Integer.valueOf(25).equals(features.getGdPollingInterval().value) && RuntimeEnvironment.getApplication()
          .getSharedPreferences("common_preferences", Context.MODE_PRIVATE).contains("feature_toggle_gdPollingInterval")); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(1, server.requestsTo("feature/settings").size());
      assertTrue(features.getEnabled());
      assertTrue(features.registrationSheetFlag().getEnabled());
      assertEquals(Integer.valueOf(25), features.getGdPollingInterval().value);
      assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE)
          .getBoolean("feature_toggle_registrationNewBottomSheet", false));
    }
  }

  /**
   * Signed in, the load takes the required data too: the V2 server's application settings, the V3 feature toggles and
   * the V2 A/B tests. The floating button is on with both its toggle and its A/B test, the blocking dialogs follow the
   * toggles, the registration sheet the settings.
   */
  @Test
  public void signedInLoadAppliesTheRequiredData() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String v2 = "/taxiserv/api/driver/v2/";
      server.answer("/3.0/feature/settings", "[]").answer(v2 + "ab/tests", "{\"return_button\":{}}")
          .answer(v2 + "app/settings", "{\"registration_new_bottom_sheet\":true}")
          .answer("/3.0/feature_toggles", "{\"return_button\":{\"global_enabled\":true},"
              + "\"driver_blocks_enabled\":{\"global_enabled\":false}}");
      RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit()
          .putString("auth_token", "token").commit();
      FeatureFlags features = ((OrderOfferDependencies) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
          .getApplicationDependency()).featureFlags();
      assertTrue((Boolean) features.getBlockingDialogs().value);

      features.applyTo().blockingAwait();

      assertFalse((Boolean) features.getBlockingDialogs().value);
      assertTrue((Boolean) features.getFloatingButton().value);
      assertTrue(features.registrationSheetFlag().getEnabled());
    }
  }
}
