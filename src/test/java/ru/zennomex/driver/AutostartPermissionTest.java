package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.di15.AppComponent;
import app.di15.AppDependencyFactory;
import app.di15.EventHandler;
import app.features.Feature;
import app.features4.FeatureFlags;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class AutostartPermissionTest {

  /**
   * The autostart permission's component shows its rationale dialog when the remote flag allows it; on a Xiaomi
   * phone the dialog's button opens the phone's autostart settings.
   */
  @Test
  public void autostartRationaleOpensTheManufacturersAutostartSettings() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      HasComponentDependencies<?> host = (HasComponentDependencies<?>) app;
      ApplicationComponentImpl graph = (ApplicationComponentImpl) host.getApplicationDependency();
      // The remote toggles have the rationale dialog on.
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> dialogFlag = flags.getAutostartPermissionMissingDialogEnabled();
      flags.getFeatures().put(dialogFlag.getName(), new Feature<>(dialogFlag.getName(), dialogFlag.getDescription(), false,
          dialogFlag.getOwner(), true, dialogFlag.isOldToggle()));
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");

      EventHandler autostart = host.getComponentRegistry().getOrCreate(EventHandler.class,
          new AppDependencyFactory(app, (AppComponent) graph));
      autostart.getNavigator().show(screen, screen.getSupportFragmentManager(), true);
      ShadowLooper.idleMainLooper();
      Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("442846a3-0dec-4fba-acfc-3fb07f9e8208");
      assertEquals(screen.getString(R.string.permission_autostart_dialog_description),
          ((TextView) dialog.requireView().findViewById(R.id.dialogDescription)).getText().toString());

      dialog.requireView().findViewById(R.id.grantButton).performClick();
      assertEquals(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
          Shadows.shadowOf(screen).getNextStartedActivity().getComponent());
    }
  }
}
