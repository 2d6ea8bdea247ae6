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
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import app.map.action.LightMapFragment;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import ru.alneria.sdk.map.CameraPosition;
import ru.zennomex.driver.map.MapFragment;
import androidx.fragment.app.DialogFragment;
import backgroundpermission.RunInBackgroundDialog;
import org.robolectric.Robolectric;
import ru.zennomex.driver.common.permission.impl.presentation.DummyRunInBackgroundActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dialogs2.DialogsNavigator;
import app.permission.flow.PermissionFlowHostFragment;
import app.permission2.PermissionRequest;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

  /**
   * A location permission request through the graph's permission component (app.di10.CoreComponentBuilder: the
   * location interactor over the requester) opens the flow's host screen in the main screen's dialogs menu, with the
   * request.
   */
  @Test
  public void locationRequestOpensThePermissionFlowHost() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The main screen's map asks for the location at its start: the driver granted it then and has withdrawn it since.
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

      graph.getCoordinator().getOrderFlow().requestForegroundLocation("Orders nearby", true).subscribe();
      ShadowLooper.idleMainLooper();

      PermissionFlowHostFragment host = null;
      Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
      for (Fragment fragment : dialogs.getChildFragmentManager().getFragments()) {
        if (fragment instanceof PermissionFlowHostFragment) host = (PermissionFlowHostFragment) fragment;
      }
      assertNotNull("the permission flow's host is open", host);
      PermissionRequest request = host.requireArguments().getParcelable("EXTRA_PERMISSION_REQUEST");
      assertEquals(java.util.List.of("android.permission.ACCESS_FINE_LOCATION"), request.getPermissionsToRequest());
    }
  }

  /**
   * A driver without the location: the main screen's map asks for it (the server's foreground rationale at its
   * default, ask the system) with the system's own dialog; granted there, the map centres on the device and no
   * settings screen opens.
   */
  @Test
  public void mapAsksTheSystemDialogForTheLocation() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = mainScreenWithoutLocation(server);
      ShadowActivity.PermissionsRequest asked = systemRequest(screen);
      assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked.requestedPermissions));

      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
          new int[] {PackageManager.PERMISSION_GRANTED});
      LightMapFragment map = (LightMapFragment) ((MapFragment) screen.getSupportFragmentManager()
          .findFragmentById(R.id.mapPageContainer)).getMap();
      CameraPosition camera = null;
      for (int i = 0; i < 100 && (camera == null || camera.getPoint().getLatitude().getValue() != 55.75); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        camera = map.getMap() == null ? null : map.getMap().getCamera().getPosition();
      }
      assertEquals(55.75, camera.getPoint().getLatitude().getValue(), 1e-9);
      assertNull("no settings screen", shadowOf(app).getNextStartedActivity());
    }
  }

  /** Denied once in the system's dialog (the system would explain it), the map's request shows its rationale. */
  @Test
  public void locationDeniedOnceShowsTheRationale() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = mainScreenWithoutLocation(server);
      ShadowActivity.PermissionsRequest asked = systemRequest(screen);
      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
      screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
          new int[] {PackageManager.PERMISSION_DENIED});
      ShadowLooper.idleMainLooper();

      PermissionFlowHostFragment host = flowHost(screen);
      assertNotNull("the permission flow's host is open", host);
      DialogFragment rationale = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("LOCATION_RATIONALE_DIALOG_TAG");
      assertNotNull("the rationale shows", rationale);
      assertNull("no settings screen", shadowOf(app).getNextStartedActivity());
    }
  }

  /** Denied for good in the system's dialog (the system no longer asks), the map's request opens the app's settings. */
  @Test
  public void locationDeniedForGoodOpensTheSettings() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = mainScreenWithoutLocation(server);
      ShadowActivity.PermissionsRequest asked = systemRequest(screen);
      screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
          new int[] {PackageManager.PERMISSION_DENIED});
      ShadowLooper.idleMainLooper();

      Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertNotNull("the settings screen opens", settings);
      assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
  }

  private static FragmentActivity mainScreenWithoutLocation(LocalServer server) throws Exception {
    String api = "/taxiserv/api/driver/v2/";
    server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
        .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
        .putString("device_id", "5f3a9c").commit();
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    return (FragmentActivity) AppStart.launch();
  }

  /** The system permission request the screen has made, once made (the map asks off the main thread). */
  private static ShadowActivity.PermissionsRequest systemRequest(FragmentActivity screen) throws InterruptedException {
    for (int i = 0; i < 100 && shadowOf(screen).getLastRequestedPermission() == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertNotNull("the system's permission dialog is asked", shadowOf(screen).getLastRequestedPermission());
    return shadowOf(screen).getLastRequestedPermission();
  }

  private static PermissionFlowHostFragment flowHost(FragmentActivity screen) {
    Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
    for (Fragment fragment : dialogs.getChildFragmentManager().getFragments()) {
      if (fragment instanceof PermissionFlowHostFragment) return (PermissionFlowHostFragment) fragment;
    }
    return null;
  }

  /**
   * The run-in-background check's result (the app is kept from running in the background) reaches the main screen's
   * presenter, which has the dialogs menu open the run-in-background dialog; the check's own start opens the dummy
   * activity, which confirms the check, and the dialog goes.
   */
  @Test
  public void runInBackgroundCheckOpensItsDialogAndActivity() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/feature/settings", "[]").answer(api + "ab/tests", "{}").answer(api + "app/settings", "{}")
          .answer("/3.0/feature_toggles", "{\"run_in_background_permission\":{\"missing_dialog_enabled\":true}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("device_id", "5f3a9c").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());

      // The toggles load as the start goes on: the check's result is read with the dialog's toggle as loaded then.
      for (int i = 0; i < 100
          && !graph.parentComponent.getFeatureFlags().getRunInBackgroundPermissionMissingDialogEnabled().getEnabled(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      graph.getRunInBackgroundCheck().getResultSubject().f(true);
      DialogFragment dialog = null;
      for (int i = 0; i < 100 && dialog == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        dialog = (DialogFragment) dialogs.getChildFragmentManager().findFragmentByTag(RunInBackgroundDialog.Companion.getTAG());
      }
      assertNotNull(dialog);
      assertTrue(AppStart.texts(dialog.requireDialog().getWindow().getDecorView())
          .contains(screen.getString(R.string.permission_run_in_background_dialog_description)));

      graph.getRunInBackgroundCheck().startCheck();
      Intent dummy = shadowOf(app).getNextStartedActivity();
      assertTrue(Robolectric.buildActivity(DummyRunInBackgroundActivity.class, dummy).setup().get().isFinishing());
      ShadowLooper.idleMainLooper();
      assertNull(dialogs.getChildFragmentManager().findFragmentByTag(RunInBackgroundDialog.Companion.getTAG()));
    }
  }
}
