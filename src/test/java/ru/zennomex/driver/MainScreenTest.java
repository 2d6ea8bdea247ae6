package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.belvivan.BelviVanSource;
import app.blocking5.BlockingDialog;
import app.dashboard.menu.DashboardMenuFragment;
import app.dialog2.CloseAction;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.dialogs2.DialogsFragment;
import app.dialogs2.DialogsNavigator;
import app.location6.TabType;
import app.main.MainPageFragment;
import app.offer.source.OfferSource;
import app.orders.screen.OrdersFragment;
import app.orders.screen.OrdersFragment.Companion.StartScreen;
import tariffs.host.TariffsHostFragment;
import app.ui.preorders.PreOrdersFragment;
import java.util.concurrent.CountDownLatch;
import orderfilter2.OrderFilterItem;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import robots.selector.RobotsSelectorFragment;
import settings.ui.SettingsBottomSheet;
import bottomnavigation.BottomNavigationFragment;
import bottomnavigation.BottomNavigationViewModel;
import com.google.firebase.messaging.RemoteMessage;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import java.util.function.Predicate;
import androidx.recyclerview.widget.RecyclerView;
import map.layers.MapLayersPreferencesFragment;
import order.navigator.ui.OrderNavigatorFragment;
import di.ApplicationComponentImpl;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.map.controls.MapControlsFragment;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;
import schedulers.DefaultSchedulerProvider;
import ui.bottomindicators.BottomIndicatorsState;
import veldatra.HelpBottomSheetDialog;
import veldatra.HelpMenuNavigator;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private ServiceController<GpsPackService> service;


  /**
   * A signed-in driver with one profile who has accepted the policy lands on the main screen, which the graph
   * injects and which shows its bottom navigation (the menu, news and pre-orders buttons) and the map's controls,
   * which listen to the features' events.
   */
  @Test
  public void driverWithPolicyAcceptedLandsOnTheMainScreen() throws Exception {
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
      Activity screen = AppStart.launch();
      assertEquals(WilhelmActivity.class, screen.getClass());
      assertTrue(((FragmentActivity) screen).getSupportFragmentManager()
          .findFragmentById(R.id.bottomNavigationContainer) instanceof BottomNavigationFragment);
      MapControlsFragment controls = (MapControlsFragment) ((FragmentActivity) screen).getSupportFragmentManager()
          .findFragmentById(R.id.mapControlsContainer);
      assertSame(graph.mediatorApi, controls.featureMediator);
      List<String> texts = AppStart.texts(screen);
      assertTrue(texts.toString(), texts.contains(screen.getString(R.string.str_tab_title_menu)));
      assertTrue(texts.contains(screen.getString(R.string.wilhelm_title_news)));
      assertTrue(texts.contains(screen.getString(R.string.str_tab_title_preorders)));
      // The robots selector shows over the map, and no page (the news page, say) covers the screen at the start.
      assertTrue(((FragmentActivity) screen).getSupportFragmentManager()
          .findFragmentById(R.id.robotsSelectorContainer) instanceof RobotsSelectorFragment);
      assertEquals(List.of(), ((FragmentActivity) screen).getSupportFragmentManager()
          .findFragmentByTag(DialogsNavigator.Companion.getTAG()).getChildFragmentManager().getFragments());
    }
  }

  /**
   * The main screen shows the driver's state that its presenter hands it: the driver's robot, the new mails' count
   * that the last read stored and the count of the order filters the driver picked.
   */
  @Test
  public void mainScreenShowsTheRobotTheNewMailsAndTheFiltersCount() throws Exception {
    try (LocalServer server = new LocalServer()) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putInt("new_email_count", 2).commit();
      ApplicationComponentImpl graph = signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      // The robot goes on the line only with the background location granted.
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
      graph.getGeneralSettings().setFilters(List.of(new OrderFilterItem("payment", "Cash", "cash", null, null, null, true),
          new OrderFilterItem("class", "Comfort", "comfort", null, null, null, true)));
      Activity screen = AppStart.launch();

      graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));
      awaitText(screen, screen.getString(R.string.str_main_tab_in_line_home));
      // The new mails' count comes with the driver session's read, which may follow the robot's change.
      List<String> texts = awaitText(screen, "New mail: 2");
      assertTrue(texts.toString(), texts.contains("New mail: 2"));
      assertTrue(texts.toString(), texts.contains("Filters: 2"));
    }
  }

  /**
   * The driver goes on the line from the main screen (its change_robot_to_green extra): the online switch's progress
   * shows while the driver server has not answered the robot's change (settokenstatus), and goes when it has.
   */
  @Test
  public void goingOnTheLineShowsTheSwitchsProgressUntilTheServerAnswers() throws Exception {
    CountDownLatch answer = new CountDownLatch(1);
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/settokenstatus", "{\"success\":1,\"robot_type\":\"online_robot_required\"}")
          .hold("/taxiserv/api/driver/v2/settokenstatus", answer);
      FeatureFlags flags =
          signIn(server, "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}").featureFlags();
      // A driver (the status the last initial data stored), offline, with the robot's auto-off on (the start leaves
      // the robot as it is).
      RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit()
          .putString("driver_status", "DRIVER").commit();
      Feature<Boolean> autoOff = flags.robotAutoOffSetting.current();
      flags.getFeatures().put(autoOff.getName(), new Feature<>(autoOff.getName(), autoOff.getDescription(),
          autoOff.getDefaultValue(), autoOff.getOwner(), true, autoOff.isOldToggle()));
      // The go-online check asks for the location in the background first (GoOnlineTest): the driver has given it.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
      Activity screen = AppStart.follow(
          WilhelmActivity.Companion.createIntent(RuntimeEnvironment.getApplication()).putExtra("change_robot_to_green", true));
      android.view.View progress = screen.findViewById(R.id.robotChangeProgressView);

      assertEquals(server.requests.toString(), android.view.View.VISIBLE, progress.getVisibility());
      answer.countDown();
      for (int i = 0; i < 100 && progress.getVisibility() == android.view.View.VISIBLE; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(android.view.View.GONE, progress.getVisibility());
      assertTrue(server.requestsTo("settokenstatus").toString(),
          server.requestsTo("settokenstatus").contains("POST /taxiserv/api/driver/v2/settokenstatus {\"active\":1,\"autoget\":3}"));
    }
  }

  /** The pre-orders button opens the pre-orders sheet in the dialogs menu, on the driver's accepted orders. */
  @Test
  public void preOrdersButtonOpensThePreOrdersSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      screen.findViewById(R.id.buttonPreorders).performClick();
      ShadowLooper.idleMainLooper();

      Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG())
          .getChildFragmentManager().findFragmentByTag(OrdersFragment.Companion.getTAG());
      assertTrue(String.valueOf(sheet), sheet instanceof PreOrdersFragment);
      assertEquals(StartScreen.ASSIGN_ORDERS,
          sheet.requireArguments().getSerializable(PreOrdersFragment.START_ARGUMENT));
    }
  }

  /** The /tariffs/ link's main screen (its open_tariffs extra) opens the tariffs in the dialogs menu. */
  @Test
  public void tariffsLinkOpensTheTariffs() throws Exception {
    try (LocalServer server = new LocalServer()) {
      signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      FragmentActivity screen = (FragmentActivity) AppStart.follow(
          WilhelmActivity.Companion.createIntent(RuntimeEnvironment.getApplication()).putExtra("open_tariffs", true));
      ShadowLooper.idleMainLooper();

      List<Fragment> opened = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG())
          .getChildFragmentManager().getFragments();
      assertTrue(opened.toString(), opened.stream().anyMatch(f -> f instanceof TariffsHostFragment));
    }
  }

  /** Signs the driver in with one profile and the given initial data, as the splash leaves them, granting the location. */
  private static ApplicationComponentImpl signIn(LocalServer server, String initialData) {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("device_id", "5f3a9c").commit();
    AppStart.signIn(server, initialData);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    return AppStart.graph();
  }

  /** The screen's texts once they hold the given one, waiting up to 5 s while the main looper runs. */
  private static List<String> awaitText(Activity screen, String text) throws InterruptedException {
    List<String> texts = AppStart.texts(screen);
    for (int i = 0; i < 100 && !texts.contains(text); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      texts = AppStart.texts(screen);
    }
    assertTrue(texts.toString(), texts.contains(text));
    return texts;
  }

  /**
   * The main screen hosts the dialogs menu: the help request (the dashboard's feedback button sends it to the
   * features) opens the help sheet in it, whose diagnostics button opens the phone-setup diagnostics.
   */
  @Test
  public void helpRequestOpensTheHelpSheetInTheDialogsMenu() throws Exception {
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
      assertTrue(String.valueOf(dialogs), dialogs instanceof DialogsFragment);

      graph.featureMediator().onResult(CloseAction.Shown.INSTANCE);
      ShadowLooper.idleMainLooper();

      Fragment help = dialogs.getChildFragmentManager().findFragmentByTag(HelpMenuNavigator.Companion.getTAG());
      assertTrue(String.valueOf(help), help instanceof HelpBottomSheetDialog);
      assertTrue(help.isResumed());
      // Its diagnostics button asks the features for the diagnostics, which the main screen opens.
      help.requireView().findViewById(R.id.diagnosticsButtonView).performClick();
      ShadowLooper.idleMainLooper();
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(DiagnosticsActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  /**
   * The bottom navigation's menu button opens the menu page over the map (the main pager's first tab), which shows
   * the dashboard menu; back closes it.
   */
  @Test
  public void menuButtonOpensTheMenuPage() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      screen.findViewById(R.id.buttonMenu).performClick();
      ShadowLooper.idleMainLooper();

      Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
      assertTrue(String.valueOf(page), page instanceof MainPageFragment);
      assertEquals(TabType.MENU, ((MainPageFragment) page).getCurrentPage());
      assertTrue(String.valueOf(((MainPageFragment) page).currentFragment),
          ((MainPageFragment) page).currentFragment instanceof DashboardMenuFragment);
      // The menu's settings press opens the settings sheet.
      ((DashboardMenuFragment) ((MainPageFragment) page).currentFragment).openSettings();
      ShadowLooper.idleMainLooper();
      assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.dialogContainer) instanceof SettingsBottomSheet);
      screen.getOnBackPressedDispatcher().onBackPressed();
      ShadowLooper.idleMainLooper();
      // Back leaves the page for the map.
      screen.getOnBackPressedDispatcher().onBackPressed();
      ShadowLooper.idleMainLooper();
      assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer));
    }
  }

  /**
   * The driver is blocked while on the main screen (the server's push, in the foreground, reaches the blocking data):
   * the screen's presenter shows the blocking dialog with the server's message.
   */
  @Test
  public void blockedDriverOnTheMainScreenSeesTheBlockingDialog() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/feature/settings", "[]").answer(api + "ab/tests", "{}").answer(api + "app/settings", "{}")
          .answer("/3.0/feature_toggles", "{\"driver_blocks_enabled\":{\"global_enabled\":true}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("device_id", "5f3a9c").commit();
      // The driver has granted the notifications the main screen asks for.
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      assertEquals(WilhelmActivity.class, screen.getClass());
      graph.getCore().getAppStateRepository().setForeground(true);
      awaitBlockingEnabled(graph);

      Robolectric.buildService(CMFirebaseMessagingService.class).create().get().onMessageReceived(
          new RemoteMessage.Builder("driver@fcm.googleapis.com").setMessageId("b1")
              .addData("is_zennomex", "true").addData("type", "driver_status_block").addData("title", "Blocked")
              .addData("data", "{\"is_blocked\":true,\"last_change_timestamp\":5,\"data\":{\"message\":\"Account blocked\"}}")
              .build());
      Fragment dialog = null;
      for (int i = 0; i < 100 && dialog == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        dialog = screen.getSupportFragmentManager()
            .findFragmentByTag("ru.zennomex.driver.feature.blocking.presentation.BlockingFragment");
      }

      assertTrue(String.valueOf(dialog), dialog instanceof BlockingDialog);
      assertEquals("Account blocked", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
    }
  }

  /**
   * A blocked driver with taxi houses to visit taps "show route" in the blocking dialog: the route to the houses opens.
   */
  @Test
  public void blockedDriverTapsShowRouteAndTheRouteOpens() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/feature/settings", "[]").answer(api + "ab/tests", "{}").answer(api + "app/settings", "{}")
          .answer("/3.0/feature_toggles", "{\"driver_blocks_enabled\":{\"global_enabled\":true}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("device_id", "5f3a9c").commit();
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION);
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      graph.getCore().getAppStateRepository().setForeground(true);
      awaitBlockingEnabled(graph);
      Robolectric.buildService(CMFirebaseMessagingService.class).create().get().onMessageReceived(
          new RemoteMessage.Builder("driver@fcm.googleapis.com").setMessageId("b2")
              .addData("is_zennomex", "true").addData("type", "driver_status_block").addData("title", "Blocked")
              .addData("data", "{\"is_blocked\":true,\"last_change_timestamp\":5,\"data\":{\"message\":\"Account blocked\","
                  + "\"taxi_house_address_list\":[{\"latitude\":55.7,\"longitude\":37.6,\"description\":\"Office\","
                  + "\"address\":\"Lenina 1\"}]}}")
              .build());
      Fragment dialog = null;
      for (int i = 0; i < 100 && dialog == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        dialog = screen.getSupportFragmentManager()
            .findFragmentByTag("ru.zennomex.driver.feature.blocking.presentation.BlockingFragment");
      }

      dialog.requireView().findViewById(R.id.showRouteButton).performClick();
      ShadowLooper.idleMainLooper();
      assertTrue(screen.getSupportFragmentManager().findFragmentByTag("ru.zennomex.driver.FRAGMENT_TAG_NAVIGATOR")
          instanceof OrderNavigatorFragment);
    }
  }

  /**
   * The main screen's bottom navigation shows its indicators from the program's sources: pre-orders while the driver's
   * orders (getMyOrders) hold a pre-order, news while the server's counters (notifications/counters) hold unread news,
   * the menu while the driver has personal goals saved.
   */
  @Test
  public void bottomNavigationIndicatorsShowFromTheServerAndTheSavedGoals() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getMyOrders",
              "{\"result\":1,\"count\":1,\"orders\":[{\"idhash\":\"42\",\"is_asap\":0}]}")
          .answer("/3.0/notifications/counters", "{\"news\":{\"unread_count\":2},\"support\":{\"unread_count\":0}}");
      RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit()
          .putString("PERSONAL_GOALS_READ_MAP", "{\"g1\":false}").commit();
      Activity screen = signedInMainScreen(server);
      for (int button : new int[] {R.id.buttonPreorders, R.id.buttonNews, R.id.buttonMenu}) {
        assertIndicatorShows(screen, button);
      }
    }
  }

  /**
   * A hot order from the app socket (dorraTor, with the hot orders' badge on) lights the pre-orders button's indicator
   * when the hot orders count there (floatingButtonDialogFrequency above 0), with no pre-order.
   */
  @Test
  public void hotOrderFromTheSocketShowsThePreOrdersIndicator() throws Exception {
    String hotOrder = "{\"message_type\":\"notification\",\"request\":\"r1\",\"action\":\"dorraTor\","
        + "\"message\":{\"data\":{\"order_idhash\":\"h1\",\"ttl\":60}}}";
    try (LocalServer server = new LocalServer().answer("/taxiserv/api/driver/v2/getMyOrders",
            "{\"result\":1,\"count\":0,\"orders\":[]}").answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? hotOrder : "{}")) {
      ApplicationComponentImpl graph = (ApplicationComponentImpl)
          ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      for (Feature<?> feature : List.of(flags.getQuavaTecBadgeEnabled(), flags.getFloatingButtonDialogFrequency())) {
        Object on = feature.getDefaultValue() instanceof Boolean ? (Object) true : (Object) 1;
        flags.getFeatures().put(feature.getName(), new Feature<>(feature.getName(), feature.getDescription(),
            feature.getDefaultValue(), feature.getOwner(), on, feature.isOldToggle()));
      }
      flags.setEnabled(true);
      RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit()
          .putString("auth_token", "token").commit();
      service = Robolectric.buildService(GpsPackService.class).create();
      assertIndicatorShows(signedInMainScreen(server), R.id.buttonPreorders);
    }
  }

  /**
   * The map controls' layers button (its BottomSheetEvent.Expanded to the features) opens the map layers sheet in the
   * dialogs menu, which lists the layers the driver can turn on; with the delivery demand map on, surge and delivery
   * demand are one two-option layer.
   */
  @Test
  public void layersButtonOpensTheMapLayersSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = AppStart.signedInMainScreen(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      ApplicationComponentImpl graph = AppStart.graph();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> demand = flags.getDrawDeliveryDemandMap();
      flags.getFeatures().put(demand.getName(), new Feature<>(demand.getName(), demand.getDescription(), false,
          demand.getOwner(), true, demand.isOldToggle()));

      graph.featureMediator().onResult(ui.sheet.BottomSheetEvent.Expanded.INSTANCE);
      ShadowLooper.idleMainLooper();

      Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
      Fragment layers = dialogs.getChildFragmentManager().findFragmentByTag("MapLayersPreferencesFragment");
      assertTrue(String.valueOf(layers), layers instanceof MapLayersPreferencesFragment && layers.isResumed());
      RecyclerView rows = layers.requireView().findViewById(R.id.scrollView);
      rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
          android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
      rows.layout(0, 0, 1080, 1920);
      List<String> texts = AppStart.texts(screen);
      assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(screen.getString(R.string.layers_dialog_title),
          "Surge map layer", "Delivery demand map layer", "Geominimals map layer", "Port queue map layer")));
    }
  }

  @After
  public void stopTheLocationService() {
    if (service != null) service.destroy();
  }

  /**
   * Waits until the server's feature toggles, loaded after the start, are applied to the blocking data, which drops
   * the blocking pushes that come before them.
   */
  private static void awaitBlockingEnabled(ApplicationComponentImpl graph) throws InterruptedException {
    for (int i = 0; i < 200 && !graph.getBlockingDataRepository().isEnabled; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }

  /** The main screen of a driver signed in at the server. */
  private static Activity signedInMainScreen(LocalServer server) {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
        .putString("device_id", "5f3a9c").commit();
    AppStart.signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
    return Robolectric.buildActivity(WilhelmActivity.class).setup().get();
  }

  /** Waits for the indicator of the given bottom navigation button. */
  private static void assertIndicatorShows(Activity screen, int button) throws InterruptedException {
    android.view.View indicator = screen.findViewById(button).findViewById(R.id.iconLabel);
    for (int i = 0; i < 100 && indicator.getVisibility() != android.view.View.VISIBLE; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(android.view.View.VISIBLE, indicator.getVisibility());
  }

  /**
   * The bottom navigation's indicators: news while the news timer runs, pre-orders while a pre-order is available,
   * the menu while the personal goals are on.
   */
  @Test
  public void bottomNavigationIndicatorsFollowTheirSources() throws Exception {
    // The view model subscribes on the io thread: the sources hand a late subscriber their last value.
    BehaviorSubject<Integer> newsTimer = BehaviorSubject.create();
    BehaviorSubject<Boolean> preOrders = BehaviorSubject.create();
    BehaviorSubject<Boolean> goals = BehaviorSubject.create();
    BottomNavigationViewModel viewModel = indicatorsViewModel(newsTimer, preOrders, goals);

    newsTimer.onNext(30);
    awaitState(viewModel, state -> state.isNewsIndicatorVisible());
    preOrders.onNext(true);
    awaitState(viewModel, state -> state.isNewsIndicatorVisible() && state.isPreOrdersIndicatorVisible());
    goals.onNext(true);
    awaitState(viewModel, BottomIndicatorsState::isMenuIndicatorVisible);
    newsTimer.onNext(0);
    BottomIndicatorsState state = awaitState(viewModel, s -> !s.isNewsIndicatorVisible());
    assertTrue(state.isPreOrdersIndicatorVisible());
    assertTrue(state.isMenuIndicatorVisible());
    preOrders.onNext(false);
    assertFalse(awaitState(viewModel, s -> !s.isPreOrdersIndicatorVisible()).isNewsIndicatorVisible());
  }

  /** The news and pre-orders indicators that change in the same turn of the main thread both show: neither is lost. */
  @Test
  public void newsAndPreOrdersChangingTogetherBothShow() throws Exception {
    PublishSubject<Integer> newsTimer = PublishSubject.create();
    PublishSubject<Boolean> preOrders = PublishSubject.create();
    BottomNavigationViewModel viewModel = indicatorsViewModel(newsTimer, preOrders, PublishSubject.create());
    for (int i = 0; i < 100 && !(newsTimer.hasObservers() && preOrders.hasObservers()); i++) {
      Thread.sleep(20);
    }
    newsTimer.onNext(30);
    preOrders.onNext(true);
    awaitState(viewModel, state -> state.isNewsIndicatorVisible() && state.isPreOrdersIndicatorVisible());
  }

  private static BottomNavigationViewModel indicatorsViewModel(Observable<Integer> newsTimer,
      Observable<Boolean> preOrders, Observable<Boolean> goals) {
    ApplicationComponentImpl graph = (ApplicationComponentImpl)
        ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
    return new BottomNavigationViewModel(
        new BelviVanSource() {
          @Override public lj.o_2<Integer> observeTimerSeconds() { return lj.o_2.of(newsTimer); }
          @Override public lj.o_2<Integer> observeWaitSeconds() { return lj.o_2.of(Observable.never()); }
        },
        new DefaultSchedulerProvider(), graph.getTracker(), () -> lj.o_2.of(preOrders), () -> Observable.just(false),
        graph.featureFlags(),
        new OfferSource() {
          @Override public lj.o_2<Boolean> observeEnabled() { return lj.o_2.of(goals); }
          @Override public lj.a_2 getOfferState() { return lj.a_2.of(Completable.complete()); }
        });
  }

  private static BottomIndicatorsState awaitState(BottomNavigationViewModel viewModel,
      Predicate<BottomIndicatorsState> condition) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper();
      BottomIndicatorsState state = viewModel.getIndicatorsState().getValue();
      if (state != null && condition.test(state)) {
        return state;
      }
      Thread.sleep(20);
    }
    throw new AssertionError("indicators stay " + viewModel.getIndicatorsState().getValue());
  }
}
