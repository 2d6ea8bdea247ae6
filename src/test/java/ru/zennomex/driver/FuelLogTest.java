package ru.zennomex.driver;

import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dialog2.CloseAction;
import app.dialogs2.DialogsNavigator;
import app.di.serialization.FuelSheetNavigator;
import app.fuel.FuelLogFragment;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class FuelLogTest {

  /**
   * The fuel sheet, opened for a station as its navigator opens it, loads the fuel page (the fuelUrl flag) with that
   * station preselected and the driver's token in the headers.
   */
  @Test
  public void fuelSheetLoadsTheStationsPageWithTheDriversToken() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(R.id.dialogsContainer);
    activity.setContentView(container);

    new FuelSheetNavigator().show(activity, "12", "7", activity.getSupportFragmentManager(), R.id.dialogsContainer);
    ShadowLooper.idleMainLooper();

    FuelLogFragment sheet = (FuelLogFragment) activity.getSupportFragmentManager().findFragmentByTag("FuelBottomSheetFragment");
    ShadowWebView page = shadowOf(sheet.webView);
    assertEquals("https://fuel.example/?source=driverApp&preselectStationId=12&preselectWashStationId=7&backMode=none"
        + "&withPreview", page.getLastLoadedUrl());
    assertEquals("token", page.getLastAdditionalHttpHeaders().get("Cm-Auth-Token"));
  }

  /**
   * The dashboard's fuel row (DashboardActionHandler sends the features CloseAction.Cancelled) opens the fuel sheet in
   * the main screen's dialogs menu, with no station preselected.
   */
  @Test
  public void dashboardsFuelRowOpensTheFuelSheetInTheDialogsMenu() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());

      graph.featureMediator().onResult(CloseAction.Cancelled.INSTANCE);
      ShadowLooper.idleMainLooper();

      Fragment sheet = dialogs.getChildFragmentManager().findFragmentByTag("FuelBottomSheetFragment");
      assertTrue(String.valueOf(sheet), sheet instanceof FuelLogFragment);
      String url = shadowOf(((FuelLogFragment) sheet).webView).getLastLoadedUrl();
      assertTrue(url, url.startsWith("https://fuel.example/?source=driverApp&") && !url.contains("preselect"));
    }
  }
}
