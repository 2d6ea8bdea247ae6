package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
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
}
