package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.deeplink2.SettingsDeeplinkHandler;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.inject2.LogParams;
import app.logout.ui.LogoutDialogFragment;
import app.permission.flow.AlwaysOnTopPermissionDialog;
import app.settings.AppSettings;
import app.settings.NotificationMode;
import app.settings.model.SettingsFooterModel;
import app.settings.model.SettingsItem;
import app.settings.model.SettingsNavigatorModel;
import app.settings.model.SettingsNavigatorSoundModel;
import app.settings.model.SettingsSpeedExcessModel;
import app.settings.model.SettingsSwitchModel;
import app.settings.model.SettingsThemeModel;
import app.settings4.ChangeParentModelHandler;
import app.settings4.SettingsViewModel;
import app.settings6.NavigatorSettingsFragment;
import app.settings7.NavigatorSoundSettingsFragment;
import di.ApplicationComponentImpl;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import navigator.NavigatorApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import settings.ui.SettingsBottomSheet;
import settings.ui.SettingsFragment;
import settings.ui.SpeedExcessTunerFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  /**
   * The /settings/ link opens the settings sheet over the main screen; switching vibration off in its list stores it
   * and sends the driver's settings, vibration off among them, to the driver server under the driver's id; its logout
   * row opens the logout dialog.
   */
  @Test
  public void settingsLinkOpensTheSheetWhoseSwitchSendsTheSettings() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      SharedPreferences preferences = app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
      preferences.edit().putString("auth_token", "token").putString("user_id", "d42").commit();
      Fragment sheet = openSettingsSheet(server);
      SettingsViewModel viewModel = settingsViewModel(sheet);
      assertTrue(vibration(viewModel).getChecked().get());
      assertTrue(new ChangeParentModelHandler(viewModel)
          .invoke(false, ru.zennomex.driver.feature.settings.SettingsItem.VIBRATION));

      List<String> sent = awaitRequests(server, "/drivers/d42/settings");
      assertTrue(sent.get(0), sent.get(0).startsWith("POST "));
      assertTrue(sent.get(0), sent.get(0).contains("\"vibration\":false"));
      assertFalse(preferences.getBoolean("app_vibration", true));

      // The logout row (the list's footer) opens the logout dialog.
      assertTrue(openLogoutDialog(sheet, viewModel) instanceof LogoutDialogFragment);
    }
  }

  /**
   * The logout dialog's confirm signs the driver out at the driver server, clears the stored sign-in and goes to the
   * start, which sends the signed-out driver to sign in.
   */
  @Test
  public void logoutFromTheSheetSignsOutAndEndsOnSignIn() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/changeDriver", "{\"success\":1}");
      Application app = RuntimeEnvironment.getApplication();
      SharedPreferences preferences = app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
      // A signed-in driver has the device id the sign-in saved; without it the main screen signs out by itself.
      preferences.edit().putString("auth_token", "token").putString("user_id", "d42").putString("device_id", "5f3a9c")
          .commit();
      // The driver has granted the notifications the main screen asks for.
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
      Fragment sheet = openSettingsSheet(server);

      Fragment dialog = openLogoutDialog(sheet, settingsViewModel(sheet));
      dialog.requireView().findViewById(R.id.buttonLogout).performClick();
      Intent next = null;
      for (int i = 0; i < 100 && next == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        next = shadowOf(sheet.requireActivity()).getNextStartedActivity();
      }
      assertEquals(1, server.requestsTo("changeDriver").size());
      assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
      assertFalse(preferences.contains("auth_token"));
      assertEquals(AuthActivity.class, AppStart.follow(next).getClass());
    }
  }

  /**
   * The floating button's row: switched on without the permission to draw over other apps, it opens that permission's
   * dialog and changes nothing; with the permission granted, the switch is applied and the settings go to the server.
   */
  @Test
  public void floatingButtonRowAsksForTheOverlayPermissionFirst() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("user_id", "d42").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> feature = flags.getFeatures().get("floatingButton");
      flags.getFeatures().put("floatingButton", new Feature<>(feature.getName(), feature.getDescription(), true,
          feature.getOwner(), true, feature.isOldToggle()));
      Fragment sheet = openSettingsSheet(server);
      ChangeParentModelHandler rows = new ChangeParentModelHandler(settingsViewModel(sheet));
      ru.zennomex.driver.feature.settings.SettingsItem floatingButton =
          ru.zennomex.driver.feature.settings.SettingsItem.FLOATING_BUTTON;

      rows.invoke(true, floatingButton);
      ShadowLooper.idleMainLooper();
      assertTrue(sheet.requireActivity().getSupportFragmentManager()
          .findFragmentByTag("48728244-5704-499c-b703-10f0f9a95b7f") instanceof AlwaysOnTopPermissionDialog);
      assertTrue(server.requestsTo("/drivers/d42/settings").isEmpty());

      ShadowSettings.setCanDrawOverlays(true);
      rows.invoke(true, floatingButton);
      assertTrue(awaitRequests(server, "/drivers/d42/settings").get(0).startsWith("POST "));
    }
  }

  /**
   * The navigator row opens the navigator sheet; the driver's pick there (an installed Waze) becomes the default
   * navigator, which the navigator row then shows, and the settings go to the driver server.
   */
  @Test
  public void navigatorRowOpensTheNavigatorSheetWhosePickBecomesTheDefault() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("user_id", "d42").commit();
      PackageInfo waze = new PackageInfo();
      waze.packageName = NavigatorApp.WAZE.getPackageName();
      shadowOf(app.getPackageManager()).installPackage(waze);
      Fragment sheet = openSettingsSheet(server);
      SettingsViewModel viewModel = settingsViewModel(sheet);

      Fragment navigators =
          pressRow(sheet, viewModel, SettingsNavigatorModel.class, "ae1cc1fc-c039-4254-b3b5-65aacb848dd4");
      assertTrue(String.valueOf(navigators), navigators instanceof NavigatorSettingsFragment);
      RecyclerView rows = navigators.requireView().findViewById(R.id.recyclerViewNavigator);
      rows.findViewHolderForAdapterPosition(((NavigatorSettingsFragment) navigators).navigatorDialogViewModel
          .getNavigatorTypes().indexOf(NavigatorApp.WAZE)).itemView.performClick();
      for (int i = 0; i < 50 && navigatorRow(viewModel).getNavigatorState().getValue() != NavigatorApp.WAZE; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }

      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      assertEquals(NavigatorApp.WAZE.getPosition(), graph.getGeneralSettings().getDefaultNavigator());
      assertEquals(NavigatorApp.WAZE, navigatorRow(viewModel).getNavigatorState().getValue());
      List<String> sent = awaitRequests(server, "/drivers/d42/settings");
      assertTrue(sent.get(0), sent.get(0).startsWith("POST "));
    }
  }

  /**
   * With the city navigator on, its sound row opens the navigator sound sheet: the driver's pick (all sounds off) is
   * stored, the row shows it, and as the sheet closes the settings go to the driver server with it.
   */
  @Test
  public void navigatorSoundRowOpensItsSheetWhosePickIsShownAndSent() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("user_id", "d42").commit();
      switchOn("isCityNavigatorGlobalEnabled", "gisMapEnabled");
      Fragment sheet = openSettingsSheet(server);
      SettingsViewModel viewModel = settingsViewModel(sheet);

      Fragment sounds = pressRow(sheet, viewModel, SettingsNavigatorSoundModel.class,
          "3e9cf6a3-7e73-4484-a5fb-b07da9c8067b");
      assertTrue(String.valueOf(sounds), sounds instanceof NavigatorSoundSettingsFragment);
      sounds.requireView().findViewById(R.id.allOffContainer).performClick();
      for (int i = 0; i < 50 && sound(viewModel).getNavigatorSettings() != NotificationMode.ALL_OFF; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(NotificationMode.ALL_OFF, sound(viewModel).getNavigatorSettings());
      assertTrue(((NavigatorSoundSettingsFragment) sounds).allOffCheckbox.isChecked());

      ((NavigatorSoundSettingsFragment) sounds).closeBottomSheet();
      List<String> sent = awaitRequests(server, "/drivers/d42/settings");
      assertTrue(sent.get(0), sent.get(0).contains("\"navigator_sound_notifications_type\":\"all_off\""));
    }
  }

  /**
   * With the speed limit setting on, the speed row opens the speed excess tuner: its plus raises the allowed excess,
   * which is stored, shown in the row, and sent to the driver server as the tuner closes.
   */
  @Test
  public void speedExcessRowOpensTheTunerWhoseValueIsShownAndSent() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("user_id", "d42").commit();
      switchOn("isCityNavigatorGlobalEnabled", "gisMapEnabled", "isSpeedLimitSettingEnabled");
      Fragment sheet = openSettingsSheet(server);
      SettingsViewModel viewModel = settingsViewModel(sheet);
      int before = speedExcess(viewModel).getExcessNumber();

      Fragment tuner = pressRow(sheet, viewModel, SettingsSpeedExcessModel.class, "c90b9ee8-a1de-4621-ad61-dd2e6c3b92bc");
      assertTrue(String.valueOf(tuner), tuner instanceof SpeedExcessTunerFragment);
      tuner.requireView().findViewById(R.id.containerPlus).performClick();
      for (int i = 0; i < 50 && speedExcess(viewModel).getExcessNumber() == before; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(before + 1, speedExcess(viewModel).getExcessNumber());

      ((SpeedExcessTunerFragment) tuner).closeBottomSheet();
      List<String> sent = awaitRequests(server, "/drivers/d42/settings");
      assertTrue(sent.get(0),
          sent.get(0).contains("\"speed_limit_exceeding_threshold_navigator_notification\":" + (before + 1)));
    }
  }

  /**
   * The theme row opens the theme popup; picking night there stores it and puts the app in night mode.
   */
  @Test
  public void themeRowPicksTheNightMode() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Fragment sheet = openSettingsSheet(server);
      SettingsViewModel viewModel = settingsViewModel(sheet);

      pressRow(sheet, viewModel, SettingsThemeModel.class, "none");
      PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      assertTrue(popup != null && popup.isShowing());
      ListView themes = findListView(popup.getContentView());
      themes.performItemClick(null, 3, 3);
      ShadowLooper.idleMainLooper();

      assertEquals(AppSettings.ThemeMode.NIGHT, AppSettings.ThemeMode.valueOf(RuntimeEnvironment.getApplication()
          .getSharedPreferences("common_preferences", Context.MODE_PRIVATE).getString("ui_mode", null)));
      assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
  }

  /**
   * AppCompat keeps (weakly) the delegates of the screens that earlier tests left, which Robolectric never destroys, and
   * a night mode change recreates each of them: the tests forget them first.
   */
  @Before
  public void forgetEarlierScreens() throws Exception {
    Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
    delegates.setAccessible(true);
    ((Collection<?>) delegates.get(null)).clear();
  }

  /** The tests leave the default night mode as they found it (it outlives each test). */
  @After
  public void leaveTheDefaultNightMode() throws Exception {
    forgetEarlierScreens();
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  /** The app as a new process starts it after the driver picked night in the settings' theme popup. */
  public static final class NightPickedBefore extends ZennoMexDriver {
    @Override
    public void onCreate() {
      // Where the theme popup stored the pick (GeneralSettings' ui mode).
      getSharedPreferences("common_preferences", MODE_PRIVATE).edit().putString("ui_mode", "NIGHT").commit();
      super.onCreate();
    }
  }

  /** The night mode picked in the settings is applied at the app's next start. */
  @Test
  @Config(application = NightPickedBefore.class)
  public void theNightModePickedIsAppliedAtTheNextStart() {
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  /**
   * Opens the settings sheet as the /settings/ link does: over the main screen of driver d42 signed in at the server, in
   * the dialogs' container.
   */
  static Fragment openSettingsSheet(LocalServer server) {
    AppStart.signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1,\"id\":\"d42\"}}");
    // The driver has granted the location that the main screen's map asks for.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Activity link = Robolectric.buildActivity(Activity.class).setup().get();
    new SettingsDeeplinkHandler().handle(new Intent(), new LogParams(), link);
    FragmentActivity screen = (FragmentActivity) Robolectric
        .buildActivity(WilhelmActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
    Fragment sheet = screen.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof SettingsBottomSheet).findFirst().orElse(null);
    assertTrue(String.valueOf(screen.getSupportFragmentManager().getFragments()), sheet != null);
    return sheet;
  }

  static SettingsViewModel settingsViewModel(Fragment sheet) throws InterruptedException {
    SettingsViewModel viewModel = ((SettingsFragment) sheet.getChildFragmentManager()
        .findFragmentByTag(SettingsFragment.TAG)).getViewModel();
    for (int i = 0; i < 100 && viewModel.getSettingsItems().getValue() == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    return viewModel;
  }

  /** Presses the logout row (the list's footer) and returns what it opened under the logout dialog's tag. */
  private static Fragment openLogoutDialog(Fragment sheet, SettingsViewModel viewModel) {
    return pressRow(sheet, viewModel, SettingsFooterModel.class, "ru.zennomex.driver.FRAGMENT_TAG_LOGOUT_DIALOG_FRAGMENT");
  }

  /** Presses the first row of the given model and returns what it opened under the given tag. */
  static Fragment pressRow(Fragment sheet, SettingsViewModel viewModel, Class<?> row, String tag) {
    RecyclerView rows = sheet.requireView().findViewById(R.id.settingsView);
    int position = row(viewModel, row);
    rows.scrollToPosition(position);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    ShadowLooper.idleMainLooper();
    return sheet.requireActivity().getSupportFragmentManager().findFragmentByTag(tag);
  }

  private static int row(SettingsViewModel viewModel, Class<?> row) {
    List<SettingsItem> items = viewModel.getSettingsItems().getValue();
    for (int i = 0; i < items.size(); i++) {
      if (row.isInstance(items.get(i))) return i;
    }
    throw new AssertionError("no " + row.getSimpleName() + " row in " + items);
  }

  /** Switches a feature flag on, as the remote feature toggles would. */
  static void switchOn(String... names) {
    ApplicationComponentImpl graph = (ApplicationComponentImpl)
        ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
    FeatureFlags flags = graph.parentComponent.getFeatureFlags();
    for (String name : names) {
      Feature<?> feature = flags.getFeatures().get(name);
      flags.getFeatures().put(name, new Feature<>(feature.getName(), feature.getDescription(), true,
          feature.getOwner(), true, feature.isOldToggle()));
    }
  }

  private static List<String> awaitRequests(LocalServer server, String path) throws InterruptedException {
    for (int i = 0; i < 100 && server.requestsTo(path).isEmpty(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    List<String> sent = server.requestsTo(path);
    assertEquals("the server had " + server.requests, 1, sent.size());
    return sent;
  }

  private static ListView findListView(View view) {
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = findListView(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static SettingsNavigatorModel navigatorRow(SettingsViewModel viewModel) {
    return (SettingsNavigatorModel) viewModel.getSettingsItems().getValue().get(row(viewModel, SettingsNavigatorModel.class));
  }

  private static SettingsNavigatorSoundModel sound(SettingsViewModel viewModel) {
    return (SettingsNavigatorSoundModel) viewModel.getSettingsItems().getValue()
        .get(row(viewModel, SettingsNavigatorSoundModel.class));
  }

  private static SettingsSpeedExcessModel speedExcess(SettingsViewModel viewModel) {
    return (SettingsSpeedExcessModel) viewModel.getSettingsItems().getValue()
        .get(row(viewModel, SettingsSpeedExcessModel.class));
  }

  private static SettingsSwitchModel vibration(SettingsViewModel viewModel) {
    for (SettingsItem row : viewModel.getSettingsItems().getValue()) {
      if (row instanceof SettingsSwitchModel && ((SettingsSwitchModel) row).getSettingsType()
          == ru.zennomex.driver.feature.settings.SettingsItem.VIBRATION) {
        return (SettingsSwitchModel) row;
      }
    }
    throw new AssertionError("no vibration row");
  }
}
