package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dashboard.items.DashboardItem;
import app.di.serialization.FuelSheetNavigator;
import app.fuel.FuelLogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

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
   * With fuel on, the dashboard's fuel row (DashboardActionHandler sends the features CloseAction.Cancelled) opens the
   * fuel sheet in the main screen's dialogs menu, with no station preselected.
   */
  @Test
  public void dashboardsFuelRowOpensTheFuelSheetInTheDialogsMenu() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}");
      FragmentActivity screen = DashboardScreensTest.openMenuPage(server, "fuel");

      DashboardScreensTest.row(DashboardScreensTest.pageDashboard(screen), item -> item == DashboardItem.ButtonItem.INSTANCE)
          .findViewById(R.id.goToView).performClick();
      ShadowLooper.idleMainLooper();

      Fragment sheet = DashboardScreensTest.dialogs(screen).getChildFragmentManager().findFragmentByTag("FuelBottomSheetFragment");
      assertTrue(String.valueOf(sheet), sheet instanceof FuelLogFragment);
      String url = shadowOf(((FuelLogFragment) sheet).webView).getLastLoadedUrl();
      assertTrue(url, url.startsWith("https://fuel.example/?source=driverApp&") && !url.contains("preselect"));
    }
  }
}
