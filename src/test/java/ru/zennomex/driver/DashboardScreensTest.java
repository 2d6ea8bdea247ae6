package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dashboard.items.DashboardItem;
import app.loyaltyprogram.LoyaltyProgramStatusBottomSheet;
import dashboard2.DashboardActionHandler;
import dashboard2.DashboardEvent;
import dashboard2.DashboardFragment;
import app.dashboard.items.FeedAdapter;
import app.dashboard.menu.DashboardMenuFragment;
import app.dialogs2.DialogsNavigator;
import app.dormetix.ui.DormeTixFragment;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.goal.state.GoalDetailsState;
import app.common.Money;
import app.driver.model.Order2;
import app.driver.model.StatisticsPeriod;
import app.orderhistory.OrderHistoryHostFragment;
import app.quality.mapping.QualityStatisticsMapper;
import com.google.gson.Gson;
import androidx.core.os.BundleKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.Date;
import orders.history.AggregationPeriod;
import orders.history.OrdersHistoryParams;
import orders.history.SelectedPages;
import quality.StatusEvent;
import ru.zennomex.api.v3.model.GoalAreaCondition;
import ru.zennomex.api.v3.model.QualityStatisticsResult;
import ru.zennomex.api.v3.model.QualityStatisticsResultRatingsItem;
import app.main.MainPageFragment;
import app.dashboard.DashboardStatisticsDetailsFragment;
import app.webview2.WebDialogFragment;
import di.ApplicationComponentImpl;
import galvibex.GalviBexFragment;
import veldatra.HelpBottomSheetDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

/** The dashboard's rows, pressed, open their screens, which load from the servers. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {

  private static final String TOTALS = "\"totals\":{\"count\":3,\"common_orders_sum\":1000,\"after_commission_orders_sum\":900,"
      + "\"total_after_commission_cash\":500,\"total_after_commission_cashless\":400,\"tips\":50,"
      + "\"guaranteed_payment_time\":0,\"guaranteed_payment_ride\":0,\"personal_goals\":0}";

  /** The V3 server's profile of the signed-in driver. */
  private static final String PROFILE = "{\"name\":\"Ivan Petrov\",\"rating\":4.9,\"motivation\":{\"value\":120,\"url\":\"m\"},"
      + "\"account_money\":{\"value\":1500,\"url\":\"a\"},\"avatar\":{\"photo_url\":\"\",\"profile_url\":\"\"},"
      + "\"status\":{\"value\":\"gold\",\"url\":\"s\"}}";

  /** The V3 server's statistics, with the given boosters: the pages that the chart shows (7 days, 3 weeks, 6 months). */
  private static void answerStatistics(LocalServer server, String boosters) {
    String[] periods = {"days", "weeks", "months"};
    int[] counts = {7, 3, 6};
    for (int p = 0; p < 3; p++) {
      StringBuilder pages = new StringBuilder();
      for (int i = 0; i < counts[p]; i++) {
        long from = 1700000000L + i * 86400L;
        pages.append(i == 0 ? "" : ",").append("{\"number\":").append(i + 1).append(",\"from\":").append(from)
            .append(",\"to\":").append(from + 86400).append(",\"totals\":")
            .append(p == 1 ? "[150,150,150,150,150,150,150]" : "1050").append("}");
      }
      server.answer("/3.0/statistic/" + periods[p],
          "{\"pagination\":[" + pages + "]," + TOTALS + ",\"boosters\":" + boosters + "}");
    }
  }

  /** The signed-in driver's dashboard, opened from the dialogs' launcher once the driver's data is loaded. */
  private static AppCompatActivity openDashboard(LocalServer server, String... flagsOn) throws Exception {
    ApplicationComponentImpl graph = signIn(server, flagsOn);
    SharedPreferences preferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
    AppStart.launch();
    for (int i = 0; i < 100 && !preferences.contains("driver_status"); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(R.id.dialogsContainer);
    activity.setContentView(container);
    graph.dialogLauncher().showDialog(activity, activity.getSupportFragmentManager(), R.id.dialogsContainer);
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** The signed-in driver (the servers' profile), with the given remote toggles on; the graph. */
  private static ApplicationComponentImpl signIn(LocalServer server, String... flagsOn) {
    String api = "/taxiserv/api/driver/v2/";
    server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
        .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
        .answer("/3.0/profile", PROFILE);
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    FeatureFlags flags = graph.parentComponent.getFeatureFlags();
    for (String name : flagsOn) {
      Feature<?> flag = flags.getFeatures().get(name);
      flags.getFeatures().put(name, new Feature<>(name, flag.getDescription(), false, flag.getOwner(), true, flag.isOldToggle()));
    }
    return graph;
  }

  /** The signed-in driver, the remote toggles loaded and the location granted, ready for the main screen. */
  static void signInForTheMainScreen(LocalServer server, String... flagsOn) {
    ApplicationComponentImpl graph = signIn(server, flagsOn);
    graph.parentComponent.getFeatureFlags().setEnabled(true);
    graph.getDependencies().loadAccount().blockingGet();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /** The signed-in driver's main screen with its menu page, which the bottom navigation's menu button opens. */
  static FragmentActivity openMenuPage(LocalServer server, String... flagsOn) throws Exception {
    signInForTheMainScreen(server, flagsOn);
    FragmentActivity screen = (FragmentActivity) AppStart.launch();
    screen.findViewById(R.id.buttonMenu).performClick();
    ShadowLooper.idleMainLooper();
    return screen;
  }

  /** The dashboard of the main screen's menu page. */
  static Fragment pageDashboard(FragmentActivity screen) {
    MainPageFragment page = (MainPageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    return page.currentFragment.getChildFragmentManager().findFragmentById(R.id.dashboardFragmentContainer);
  }

  /** The main screen's dialogs menu, where the screens' mediator opens what it is asked for. */
  static Fragment dialogs(FragmentActivity screen) {
    return screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
  }

  private static Fragment dashboard(AppCompatActivity activity) {
    Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("8d24e2c0-1ccc-4584-bea4-b754d02b1a22");
    Fragment menu = sheet.getChildFragmentManager().findFragmentByTag(DashboardMenuFragment.class.getSimpleName());
    return menu.getChildFragmentManager().findFragmentById(R.id.dashboardFragmentContainer);
  }

  /** Waits for the feed's first row that the test accepts, scrolls to it and returns its view. */
  static View row(Fragment dashboard, Predicate<DashboardItem> wanted) throws InterruptedException {
    RecyclerView list = (RecyclerView) dashboard.getView();
    FeedAdapter feed = (FeedAdapter) list.getAdapter();
    int position = -1;
    for (int i = 0; i < 300 && position < 0; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      List<DashboardItem> items = feed.getCurrentList();
      for (int j = 0; j < items.size() && position < 0; j++) {
        if (wanted.test(items.get(j))) position = j;
      }
    }
    assertTrue(feed.getCurrentList().toString(), position >= 0);
    list.scrollToPosition(position);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Waits until the screen's views (a sheet's, in its own window) show the text; returns their texts. */
  static List<String> awaitTexts(Fragment screen, String text) throws InterruptedException {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < 200 && !texts.contains(text); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      texts.clear();
      View view = screen.getView();
      if (view == null) continue;
      view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      view.layout(0, 0, 1080, 1920);
      collect(view, texts);
    }
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  /**
   * A personal goal's row (a goal among the driver server's loyalty programs) opens the goal's screen over the dashboard,
   * which loads the goal's details from the V3 server and lays out their rows: the step (in its own list) and the note.
   */
  @Test
  public void personalGoalRowOpensTheGoalsDetails() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[{\"header\":\"20 rides\","
              + "\"type\":\"dxgy\",\"status\":\"in_progress\",\"target_value\":20,\"current_value\":5,\"uuid\":\"g1\"}]}")
          .answer("/3.0/earnings/goals/g1", "{\"goal_steps\":[{\"reward\":500,\"current_value\":5,\"target_value\":20}],"
              + "\"starts_at\":1700000000,\"ends_at\":1700600000,\"tariffs\":\"Economy, Comfort\",\"preorders\":\"all_orders\","
              + "\"additional_conditions\":[],\"notes\":[\"City orders only\"],\"goal_type\":\"reward_for_rides\"}");
      AppCompatActivity activity = openDashboard(server);

      row(dashboard(activity), item -> item instanceof DashboardItem.GoalItem).findViewById(R.id.goToWithProgressButton).performClick();
      ShadowLooper.idleMainLooper();

      Fragment goal = dashboard(activity).getChildFragmentManager().findFragmentByTag("PERSONAL_GOAL.TAG");
      assertTrue(goal instanceof DormeTixFragment);
      DormeTixFragment goalScreen = (DormeTixFragment) goal;
      for (int i = 0; i < 200 && goalScreen.getAdapter().getItemCount() == 0; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      }
      Object state = goalScreen.getViewModel().getState().getValue();
      assertTrue(String.valueOf(state), state instanceof GoalDetailsState.Success
          && ((GoalDetailsState.Success) state).goalDetails.getNotes().contains("City orders only"));
      List<String> texts = awaitTexts(goalScreen, "City orders only");
      assertTrue(texts.toString(), texts.contains("City orders only") && texts.contains("Not complete"));
      assertEquals(1, server.requestsTo("/3.0/earnings/goals/g1").size());
    }
  }

  /**
   * The orders history (OrderHistoryHostFragment) lists the period's totals and orders from the V3 server's answer, which
   * counts canceled orders while no order was counted by reason; a finished order's freight contract (the rate its
   * details hand the history, as the details' freight button does) opens the freight contract sheet over the history,
   * which loads the contract from the V3 server and shows it.
   */
  @Test
  public void ordersHistoryOpensTheFreightContract() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/orders/history", "{\"orders_count\":2,\"total\":1500,\"total_after_commission\":1350,"
          + "\"orders_canceled_count\":1,\"orders\":[{\"orders_day\":1700000000,\"total_after_commission\":1350,\"orders\":["
          + "{\"id\":\"o1\",\"type\":\"cash\",\"acceptance_time\":1700003600,\"start_point_display_name\":\"Lenina 1\",\"total_cost\":700},"
          + "{\"id\":\"o2\",\"type\":\"cashless\",\"acceptance_time\":1700007200,\"start_point_display_name\":\"Mira 5\","
          + "\"total_cost\":800}]}]}");
      server.answer("/3.0/freight-contracts/o1", "{\"order_number\":\"A-17\",\"tariff\":\"Economy\",\"price\":\"300\","
          + "\"route_points\":[\"Lenina 1\"]}");
      OrderHistoryHostFragment history = openHistory(server);
      List<String> orders = awaitTexts(history, "Mira 5");
      assertTrue(orders.toString(), orders.containsAll(List.of("2 orders", "Total before commission: 15 ₽", "Lenina 1", "Mira 5")));

      history.onRateSelected("o1");
      ShadowLooper.idleMainLooper();

      Fragment contract = history.getChildFragmentManager().findFragmentById(R.id.orderHistoryLayout);
      assertEquals("FreightContractBottomSheet", contract.getClass().getSimpleName());
      List<String> texts = awaitTexts(contract, "Economy");
      assertTrue(texts.toString(), texts.contains("Economy") && texts.contains("Lenina 1") && texts.contains("300"));
    }
  }

  /**
   * An order from the orders history whose history holds a single point (an order without a destination) opens its
   * details with that point on its route, instead of the details' error view.
   */
  @Test
  public void orderWithOnePointOpensItsDetails() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/orders/o1/history", "{\"points\":[{\"name\":\"Lenina 1\",\"latitude\":55.75,\"longitude\":37.61}]}")
          .answer("/3.0/drivers/", "{\"route\":{}}");
      OrderHistoryHostFragment history = openHistory(server);
      history.showOrderDetails("o1", Order2.PaymentType.Cash, new Money(700, Money.Currency.RUB), new Date(1700003600000L),
          Order2.Surcharge.NoSurcharge.INSTANCE);
      ShadowLooper.idleMainLooper();
      List<String> texts = awaitTexts(history.getChildFragmentManager().findFragmentById(R.id.orderHistoryLayout), "Lenina 1");
      assertTrue(texts + " " + server.requests, texts.contains("Lenina 1"));
    }
  }

  /** The orders history as the dashboard opens it, on a day with no pages to scroll its filter to (see the README). */
  private static OrderHistoryHostFragment openHistory(LocalServer server) throws Exception {
    AppCompatActivity activity = openDashboard(server);
    Date day = new Date(1700000000000L);
    Money none = new Money(0, Money.Currency.RUB);
    OrderHistoryHostFragment history = new OrderHistoryHostFragment();
    history.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ARG_KEY_PARAMS", new OrdersHistoryParams(List.of(), List.of(), List.of(),
        new SelectedPages(new StatisticsPeriod.ByDays.DayPage(1, day, day, none), new StatisticsPeriod.ByWeeks.WeekPage(1, day, day,
            List.of()), new StatisticsPeriod.ByMonths.MonthPage(1, day, day, none)), AggregationPeriod.DAYS))));
    history.showNow(dashboard(activity).getChildFragmentManager(), OrderHistoryHostFragment.Companion.getTAG());
    return history;
  }

  /**
   * The orders history's load failing (HTTP 500) shows the error view's message; its button, pressed once the server
   * answers, loads the history again and lists its orders.
   */
  @Test
  public void ordersHistoryRetriesAFailedLoad() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/orders/history", 500, "{}");
      OrderHistoryHostFragment history = openHistory(server);
      String message = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong);
      List<String> texts = awaitTexts(history, message);
      assertTrue(texts.toString(), texts.contains(message));

      server.answer("/3.0/orders/history", 200, "{\"orders_count\":1,\"total\":700,\"total_after_commission\":630,"
          + "\"orders\":[{\"orders_day\":1700000000,\"total_after_commission\":630,\"orders\":[{\"id\":\"o1\","
          + "\"type\":\"cash\",\"acceptance_time\":1700003600,\"start_point_display_name\":\"Lenina 1\",\"total_cost\":700}]}]}");
      history.getView().findViewById(R.id.errorView).findViewById(R.id.button).performClick();
      List<String> orders = awaitTexts(history, "Lenina 1");
      assertTrue(orders.toString(), orders.contains("Lenina 1"));
    }
  }

  /**
   * A booster of the period (V3 statistics) without a page of its own, pressed in the boosters' row, opens its details,
   * with the booster's description.
   */
  @Test
  public void boosterOpensItsDetails() throws Exception {
    try (LocalServer server = new LocalServer()) {
      answerStatistics(server, "[{\"icon_url\":\"\",\"title\":\"Night\",\"background_color\":\"#FF0000\","
          + "\"description\":\"Night orders pay double\"}]");
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}");
      AppCompatActivity activity = openDashboard(server);

      RecyclerView boosters = row(dashboard(activity), item -> item instanceof DashboardItem.PeriodStatisticItem.BoosterItem)
          .findViewById(R.id.boosters);
      boosters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
      boosters.layout(0, 0, 1080, 400);
      boosters.getChildAt(0).performClick();
      ShadowLooper.idleMainLooper();

      Fragment details = dashboard(activity).getChildFragmentManager().findFragmentByTag("app.dashboard.booster.BoosterDetailsFragment");
      assertEquals("BoosterDetailsFragment", details.getClass().getSimpleName());
      List<String> texts = awaitTexts(details, "Night orders pay double");
      assertTrue(texts.toString(), texts.contains("Night orders pay double") && texts.contains("Night"));
    }
  }
  /**
   * The statistics' total, pressed on the chart, opens its details (DashboardStatisticsDetailsFragment, its dependencies
   * the dashboard's in the graph's registry) with the day's sums.
   */
  @Test
  public void chartsTotalOpensItsDetails() throws Exception {
    try (LocalServer server = new LocalServer()) {
      answerStatistics(server, "[]");
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}");
      FragmentActivity screen = openMenuPage(server);
      Fragment dashboard = pageDashboard(screen);

      row(dashboard, item -> item instanceof DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem)
          .findViewById(R.id.sumLayout).performClick();
      ShadowLooper.idleMainLooper();

      Fragment details = dashboard.getChildFragmentManager().findFragmentByTag(DashboardStatisticsDetailsFragment.class.getCanonicalName());
      assertTrue(String.valueOf(details), details instanceof DashboardStatisticsDetailsFragment);
      List<String> texts = awaitTexts(details, "Gross profit: 10");
      assertTrue(texts.toString(), texts.contains("Gross profit: 10"));
    }
  }

  /** A personal goal's area for orders that end in it (the V3 server's "in") reads as IN and is written back as "in". */
  @Test
  public void goalAreaReadsAndWritesTheInboundDirection() {
    GoalAreaCondition area = new Gson().fromJson("{\"order_direction\":\"in\"}", GoalAreaCondition.class);
    assertEquals(GoalAreaCondition.OrderDirectionEnum.IN, area.getOrderDirection());
    assertEquals("{\"order_direction\":\"in\"}", new Gson().toJson(area));
  }

  /** The V3 server's quality statistics with a low-rated trip ("LOW") give a low trip rating, written back as "LOW". */
  @Test
  public void qualityStatisticsReadALowTripRating() {
    QualityStatisticsResult result = new Gson().fromJson("{\"ratings\":[{\"driver_rating\":3.1,\"trip_rating\":\"LOW\"}],"
        + "\"time_interval\":{\"start_date\":1700000000,\"end_date\":1700600000}}", QualityStatisticsResult.class);
    assertEquals(StatusEvent.TripRating.Low, QualityStatisticsMapper.map(result).getRatings().get(0).getTripRatingType());
    assertEquals("\"LOW\"", new Gson().toJson(QualityStatisticsResultRatingsItem.TripRatingEnum.LOW));
  }

  /**
   * With the quality card on, the menu page's balance row (the main screen's menu button opens the page) shows the
   * driver's balance and, pressed, opens the quality card (galvibex) over the page, which loads the driver's quality from
   * the V3 server and shows it.
   */
  @Test
  public void balanceRowOpensTheQualityCard() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}")
          .answer("/3.0/quality", "{\"rating\":{\"value\":4.8,\"evaluation_comment\":\"Good\"},\"achievements\":[],\"faq\":[]}")
          .answer("/3.0/quality/statistics", "{\"ratings\":[],\"time_interval\":{\"start_date\":1700000000,\"end_date\":1700600000}}");
      FragmentActivity screen = openMenuPage(server, "galviBexEnabled");

      View balance = row(pageDashboard(screen), item -> item instanceof DashboardItem.BalanceItem);
      assertTrue(AppStart.texts(screen).toString(), ((TextView) balance.findViewById(R.id.balanceTextView)).length() > 0);
      balance.performClick();
      ShadowLooper.idleMainLooper();

      Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
      Fragment card = page.getChildFragmentManager().findFragmentByTag("QUALITY_CARD_FRAGMENT_TAG");
      assertTrue(String.valueOf(card), card instanceof GalviBexFragment);
      List<String> texts = new ArrayList<>();
      for (int i = 0; i < 200 && !texts.containsAll(Arrays.asList("4.8", "Good")); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        texts.clear();
        composedTexts(card.requireView(), texts);
      }
      assertTrue(texts.toString() + ((GalviBexFragment) card).viewModel.getState().getValue(),
          texts.containsAll(Arrays.asList("4.8", "Good")));
    }
  }

  /**
   * The menu page's dashboard, its profile failing (HTTP 500), shows its error row; once the server answers, the row's
   * reload button asks the V3 server for the profile again and the dashboard shows the driver's profile.
   */
  @Test
  public void errorRowsReloadLoadsTheDashboardAgain() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}");
      signInForTheMainScreen(server);
      server.answer("/3.0/profile", 500, "{}");
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      screen.findViewById(R.id.buttonMenu).performClick();
      ShadowLooper.idleMainLooper();
      Fragment dashboard = pageDashboard(screen);
      View error = row(dashboard, item -> item == DashboardItem.PlaceholderItem.INSTANCE);
      int asked = server.requestsTo("/3.0/profile").size();

      server.answer("/3.0/profile", 200, PROFILE);
      error.findViewById(R.id.reloadButton).performClick();

      row(dashboard, item -> item instanceof DashboardItem.DriverProfileItem);
      assertTrue(server.requestsTo("/3.0/profile").toString(), server.requestsTo("/3.0/profile").size() > asked);
    }
  }

  /** The texts that the composed views under the view show. */
  private static void composedTexts(View view, List<String> texts) {
    if (view instanceof RootForTest) {
      composedTexts(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      composedTexts(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  private static void composedTexts(SemanticsNode node, List<String> texts) {
    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
      for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) texts.add(text.getText());
    }
    for (SemanticsNode child : node.getChildren()) composedTexts(child, texts);
  }

  /**
   * The dashboard's help row opens the help sheet in the main screen's dialogs menu, with its two buttons; its support
   * button closes it and opens the support page there.
   */
  @Test
  public void helpRowOpensTheHelpSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}");
      WebPageTest.answerUrls(server);
      FragmentActivity screen = openMenuPage(server);

      row(pageDashboard(screen), item -> item instanceof DashboardItem.HeaderItem).findViewById(R.id.helpButton).performClick();
      ShadowLooper.idleMainLooper();

      Fragment help = dialogs(screen).getChildFragmentManager().findFragmentByTag("HelpBottomSheetDialog");
      assertTrue(String.valueOf(help), help instanceof HelpBottomSheetDialog);
      List<String> texts = awaitTexts(help, "Support");
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Phone diagnostics", "Support")));
      help.requireView().findViewById(R.id.supportButtonView).performClick();
      ShadowLooper.idleMainLooper();
      Fragment page = dialogs(screen).getChildFragmentManager().findFragmentByTag(WebDialogFragment.TAG);
      assertEquals("Support", page.requireArguments().getString("WEB_FRAGMENT_TITLE_ARGUMENT"));
    }
  }
  /**
   * The loyalty program's status route (OpenStatus with reduced commission on: the mediator's CloseAction.Ready), which
   * no row of the first commit sends, opens the status sheet in the main screen's dialogs menu, which shows the driver's
   * status from the V3 server.
   */
  @Test
  public void loyaltyStatusRouteOpensTheStatusSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String gold = "{\"type\":\"gold\",\"earnings_threshold\":\"1000\",\"privileges\":[]}";
      server.answer("/taxiserv/api/driver/v2/getloyaltyprograms", "{\"loyaltyPrograms\":[]}")
          .answer("/3.0/loyalty-program/status", "{\"current_status\":" + gold + ",\"statuses\":["
              + gold.replace("gold", "bronze") + "," + gold.replace("gold", "silver") + "," + gold + "],\"current_earnings\":\"1500\"}");
      FragmentActivity screen = openMenuPage(server, "reducedCommissionEnabled");

      new DashboardActionHandler((DashboardFragment) pageDashboard(screen)).onEvent(new DashboardEvent.OpenStatus("s"));
      ShadowLooper.idleMainLooper();

      Fragment status = dialogs(screen).getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_LOYALTY_PROGRAM_STATUS");
      assertTrue(String.valueOf(status), status instanceof LoyaltyProgramStatusBottomSheet);
      View content = status.requireView().findViewById(R.id.nestedScrollView);
      for (int i = 0; i < 200 && content.getVisibility() != View.VISIBLE; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      }
      assertEquals(View.VISIBLE, content.getVisibility());
    }
  }
}
