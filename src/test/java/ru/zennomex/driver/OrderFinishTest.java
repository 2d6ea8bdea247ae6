package ru.zennomex.driver;

import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.activeorder.Listener;
import app.di.serialization.PaymentDialogNavigator;
import app.features.Feature;
import app.features.FeatureOwner;
import app.features4.FeatureFlags;
import app.order.active.ActionCallback;
import app.order.active.ActiveOrderActions;
import app.order.active.ActiveOrderRedesignFragment;
import app.order.qrcode.OrderQrCodeBillFragment;
import app.order4.Order;
import app.order4.OrderTaximeter;
import app.order4.PaymentMethod2;
import app.payment.dialog.PaymentFailedFragment;
import app.rating.OrderRateClientFragment;
import app.rating.OrderRateClientRedesignFragment;
import app.report.problem.ReportProblemDialogFragment;
import bill.model.BillDetails;
import bill.model.BillInfo;
import bill.model.TaximeterBillInfo;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import offerdi.OrderOfferDependencies;
import orderfinish.OrderFinishFragment;
import app.orderdetails.FastSumView;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;
import ui.dialog.FastSumPickerDialog;
import app.di26.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class OrderFinishTest {

  /**
   * The order's payment step, opened as the active order opens it (PaymentDialogNavigator): confirming the cash the
   * client paid sends the bill, and then the order's finish status, to the driver server.
   */
  @Test
  public void confirmingThePaymentSendsTheBillThenFinishesTheOrder() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "clearBill", "{\"success\":1}")
          .answer(api + "setBill", "{\"success\":1,\"result\":1}")
          .answer(api + "setStatus", "{\"success\":1}")
          .answer(api + "getSelfEmployedReceiptLink", "{\"success\":1}");
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      Gson gson = new Gson();
      Order order = gson.fromJson("{\"id\":\"order-5\",\"deliveryDetails\":{\"codeInfo\":{}}}", Order.class);
      BillInfo bill = new BillInfo(PaymentMethod2.CASH, new BillDetails(emptyList(), emptyList(), emptyList(), 350));
      new PaymentDialogNavigator().show(activity, activity.getSupportFragmentManager(), android.R.id.content,
          new TaximeterBillInfo(gson.fromJson("{}", OrderTaximeter.class), order, bill));
      ShadowLooper.idleMainLooper();

      activity.findViewById(R.id.orderFinishConfirmButton).performClick();

      for (int i = 0; i < 200 && server.requestsTo("setStatus").isEmpty(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      List<String> sent = new ArrayList<>();
      for (String request : new ArrayList<>(server.requests)) {
        if (request.contains("/setBill") || request.contains("/setStatus")) sent.add(request);
      }
      assertEquals(sent.toString(), 2, sent.size());
      assertTrue(sent.get(0), sent.get(0).startsWith("POST " + api + "setBill") && sent.get(0).contains("order-5")
          && sent.get(0).contains("350"));
      assertTrue(sent.get(1), sent.get(1).startsWith("POST " + api + "setStatus") && sent.get(1).contains("\"CP\""));
    }
  }

  private static final String API = "/taxiserv/api/driver/v2/";

  /**
   * A paid order whose receipt the self-employed driver's tax service issued: the step after the payment shows the
   * receipt's QR code, and its next button goes on to rating the rider (the rating variant of the order's finish).
   */
  @Test
  public void paidOrderWithAReceiptShowsItsQrBillThenTheRating() throws Exception {
    try (LocalServer server = paidOrderServer("{\"success\":1,\"receipt_link\":\"https://receipts.example/r/5\"}")) {
      FinishHost host = payCash(350, false);
      Fragment qr = awaitStep(host, OrderQrCodeBillFragment.class);
      assertTrue(String.valueOf(((TextView) qr.requireView().findViewById(R.id.paymentAmount)).getText()),
          ((TextView) qr.requireView().findViewById(R.id.paymentAmount)).getText().toString().contains("350"));

      qr.requireView().findViewById(R.id.nextButton).performClick();

      awaitStep(host, OrderRateClientFragment.class);
    }
  }

  /**
   * Rating the rider after the payment: the thumbs up sends the order's rating 5 to the driver server, and the order's
   * finish is then handed to the screen that holds it.
   */
  @Test
  public void ratingTheRiderSendsTheRatingAndFinishesTheOrder() throws Exception {
    try (LocalServer server = paidOrderServer("{\"success\":1}")) {
      FinishHost host = payCash(350, false);
      Fragment rating = awaitStep(host, OrderRateClientFragment.class);

      rating.requireView().findViewById(R.id.containerRateUp).performClick();

      for (int i = 0; i < 100 && !host.finished; i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      List<String> rated = server.requestsTo("orderrating");
      assertEquals(server.requests.toString(), 1, rated.size());
      assertTrue(rated.get(0), rated.get(0).contains("order-5") && rated.get(0).contains("\"rating\":5"));
      assertTrue(host.finished);
    }
  }

  /**
   * The rating step's report-problem button opens the report sheet; the problem written there goes to the server
   * with the rating given after it (thumbs down, rating 1).
   */
  @Test
  public void reportedProblemGoesWithTheRating() throws Exception {
    try (LocalServer server = paidOrderServer("{\"success\":1}")) {
      FinishHost host = payCash(350, false);
      Fragment rating = awaitStep(host, OrderRateClientFragment.class);

      rating.requireView().findViewById(R.id.reportProblemButton).performClick();
      Fragment report = awaitStep(host, ReportProblemDialogFragment.class);
      ((EditText) report.requireView().findViewById(R.id.messageEditText)).setText("Rider was rude");
      report.requireView().findViewById(R.id.done).performClick();
      ((ScreenHeaderView) report.requireView().findViewById(R.id.reportScreenHeader)).getOnBackClickListener().invoke();
      rating = awaitStep(host, OrderRateClientFragment.class);
      rating.requireView().findViewById(R.id.containerRateDown).performClick();

      for (int i = 0; i < 100 && server.requestsTo("orderrating").isEmpty(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      List<String> rated = server.requestsTo("orderrating");
      assertEquals(server.requests.toString(), 1, rated.size());
      assertTrue(rated.get(0), rated.get(0).contains("\"rating\":1") && rated.get(0).contains("Rider was rude"));
    }
  }

  /**
   * The sum picker of the payment step: the amount the client hands over, picked among the quick amounts not below the
   * bill, is what the finish status reports as received.
   */
  @Test
  public void pickedSumIsReportedAsReceived() throws Exception {
    try (LocalServer server = paidOrderServer("{\"success\":1}")) {
      FinishHost host = showPayment(350);
      host.findViewById(R.id.orderFinishFastSumButton).performClick();
      ShadowLooper.idleMainLooper();
      FastSumPickerDialog picker = null;
      for (Fragment f : host.getSupportFragmentManager().getFragments()) {
        if (f instanceof FastSumPickerDialog) picker = (FastSumPickerDialog) f;
      }
      assertTrue(String.valueOf(host.getSupportFragmentManager().getFragments()), picker != null);
      ViewGroup chips = picker.requireView().findViewById(R.id.fastSumPicker);
      chipOf(chips, 500).performClick();
      ShadowLooper.idleMainLooper();

      host.findViewById(R.id.orderFinishConfirmButton).performClick();

      for (int i = 0; i < 200 && server.requestsTo("setStatus").isEmpty(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      String status = server.requestsTo("setStatus").get(0);
      assertTrue(status, status.contains("\"received\":500") && status.contains("\"bill\":350"));
    }
  }

  /**
   * A bill the driver server does not take (setBill fails) opens the payment-failed step over the bill; its back
   * returns to the bill, whose confirm sends the bill again.
   */
  @Test
  public void failedBillShowsPaymentFailedAndBackRetriesThePayment() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "clearBill", "{\"success\":1}");
      FinishHost host = showPayment(350);
      host.findViewById(R.id.orderFinishConfirmButton).performClick();
      Fragment failed = awaitStep(host, PaymentFailedFragment.class);

      ((ScreenHeaderView) failed.requireView().findViewById(R.id.paymentFailedScreenHeader)).getOnBackClickListener()
          .invoke();
      ShadowLooper.idleMainLooper();
      View confirm = host.findViewById(R.id.orderFinishConfirmButton);
      assertTrue(confirm.isEnabled());
      confirm.performClick();

      for (int i = 0; i < 100 && server.requestsTo("setBill").size() < 2; i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertEquals(server.requests.toString(), 2, server.requestsTo("setBill").size());
    }
  }

  /** The payment-failed step's retry, after a bill the driver server does not take, returns to the bill. */
  @Test
  public void failedBillsRetryReturnsToTheBill() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "clearBill", "{\"success\":1}");
      FinishHost host = showPayment(350);
      host.findViewById(R.id.orderFinishConfirmButton).performClick();
      Fragment failed = awaitStep(host, PaymentFailedFragment.class);

      failed.requireView().findViewById(R.id.tryAgainButton).performClick();
      awaitStep(host, OrderFinishFragment.class);
    }
  }

  /**
   * The rating the app picks by default (newRateClientFlow): an order on the way, finished and paid on the main screen,
   * opens the main screen's rider rating (the dialogs menu's rate-client route): a problem reported there goes with the
   * thumbs up's rating 5.
   */
  @Test
  public void paidOrderOnTheMainScreenOpensTheRiderRating() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
        .putString("device_id", "5f3a9c").commit();
    try (LocalServer server = paidOrderServer("{\"success\":1}")) {
      server.answer(API + "getOrder", "{\"idhash\":\"ord1\",\"status\":\"OW\",\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\","
              + "\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}")
          .answer(API + "getTaximeter", "{\"success\":1,\"calcOrderPrice\":350}")
          .answer("/3.0/drivers/d42/orders/ord1/canceled_data", "{\"min_paid_waiting_time\":0,\"free_waiting_time\":0,"
              + "\"need_to_contact_client\":false,\"waiting_tariff\":0,\"gain_points\":0,\"lost_points\":0,"
              + "\"lower_level_points\":0,\"is_paid_reject\":false}")
          .answer(API + "setBill", "{\"success\":1,\"result\":1,\"payment_method\":\"cash\",\"details\":{\"client_bill\":420}}");
      AppStart.signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1,\"id\":\"d42\"}}");
      WilhelmActivity screen = Robolectric.buildActivity(WilhelmActivity.class,
          WilhelmActivity.Companion.activeOrderIntent(app, "ord1", null)).setup().get();
      ActiveOrderRedesignFragment order = (ActiveOrderRedesignFragment) await(screen, ActiveOrderRedesignFragment.class);
      View status = order.requireView().findViewById(R.id.orderStatusButton);
      for (int i = 0; i < 200 && !(order.getViewModel().isOrderLoaded() && status.isEnabled()); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      status.performClick();
      View confirm = null;
      for (int i = 0; i < 200 && confirm == null; i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
        confirm = screen.findViewById(R.id.orderFinishConfirmButton);
      }
      assertTrue("no payment step; the server had " + server.requests, confirm != null);
      confirm.performClick();

      Fragment rating = await(screen, OrderRateClientRedesignFragment.class);
      rating.requireView().findViewById(R.id.reportProblemButton).performClick();
      Fragment report = await(screen, ReportProblemDialogFragment.class);
      ((EditText) report.requireView().findViewById(R.id.messageEditText)).setText("Rider was rude");
      report.requireView().findViewById(R.id.done).performClick();
      ((ScreenHeaderView) report.requireView().findViewById(R.id.reportScreenHeader)).getOnBackClickListener().invoke();
      ShadowLooper.idleMainLooper();
      rating.requireView().findViewById(R.id.containerRateUp).performClick();

      for (int i = 0; i < 100 && server.requestsTo("orderrating").isEmpty(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      List<String> rated = server.requestsTo("orderrating");
      assertEquals(server.requests.toString(), 1, rated.size());
      assertTrue(rated.get(0), rated.get(0).contains("ord1") && rated.get(0).contains("\"rating\":5")
          && rated.get(0).contains("Rider was rude"));
    }
  }

  /** The first fragment of the given class on the screen, at any depth, waiting up to 10 s. */
  private static Fragment await(AppCompatActivity screen, Class<?> type) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper();
      Fragment found = find(screen.getSupportFragmentManager(), type);
      if (found != null && found.getView() != null) return found;
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " on the screen");
  }

  private static Fragment find(FragmentManager fragments, Class<?> type) {
    for (Fragment f : fragments.getFragments()) {
      if (type.isInstance(f)) return f;
      Fragment found = find(f.getChildFragmentManager(), type);
      if (found != null) return found;
    }
    return null;
  }

  /** The driver server for an order that is paid and finished, with the given receipt-link answer. */
  private static LocalServer paidOrderServer(String receipt) throws Exception {
    LocalServer server = new LocalServer();
    server.answer(API + "clearBill", "{\"success\":1}").answer(API + "setBill", "{\"success\":1,\"result\":1}")
        .answer(API + "setStatus", "{\"success\":1}").answer(API + "getSelfEmployedReceiptLink", receipt)
        .answer(API + "orderrating", "{\"success\":1}");
    return server;
  }

  /**
   * The payment step for order order-5 with the given cash bill, opened in the host as the active order opens it.
   */
  private static FinishHost showPayment(int bill) {
    FinishHost host = Robolectric.buildActivity(FinishHost.class).setup().get();
    Gson gson = new Gson();
    Order order = gson.fromJson("{\"id\":\"order-5\",\"deliveryDetails\":{\"codeInfo\":{}},"
        + "\"rider\":{\"name\":\"Ivan\",\"photo\":\"\",\"starsCount\":0}}", Order.class);
    BillInfo billInfo = new BillInfo(PaymentMethod2.CASH, new BillDetails(emptyList(), emptyList(), emptyList(), bill));
    new PaymentDialogNavigator().show(host, host.getSupportFragmentManager(), android.R.id.content,
        new TaximeterBillInfo(gson.fromJson("{}", OrderTaximeter.class), order, billInfo));
    ShadowLooper.idleMainLooper();
    return host;
  }

  /** The payment confirmed in cash, with the rating variant that the feature newRateClientFlow chooses. */
  private static FinishHost payCash(int bill, boolean newRateClientFlow) {
    FeatureFlags features = ((OrderOfferDependencies) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
        .getApplicationDependency()).featureFlags();
    Feature<?> flag = features.getFeatures().get("newRateClientFlow");
    features.getFeatures().put(flag.getName(), new Feature<>(flag.getName(), flag.getDescription(), true,
        flag.getOwner(), newRateClientFlow, flag.isOldToggle()));
    FinishHost host = showPayment(bill);
    host.findViewById(R.id.orderFinishConfirmButton).performClick();
    return host;
  }

  /** The order finish's current step, once it is of the given class, waiting up to 10 s. */
  private static Fragment awaitStep(FinishHost host, Class<?> step) throws InterruptedException {
    FragmentManager steps = host.getSupportFragmentManager().findFragmentByTag("e042afd1-b13b-44f6-9d0f-13454a880132")
        .getChildFragmentManager();
    Fragment current = null;
    for (int i = 0; i < 200 && !step.isInstance(current); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
      current = steps.findFragmentById(R.id.orderFinishContainer);
    }
    assertTrue(String.valueOf(current), step.isInstance(current));
    return current;
  }

  /** The quick-amount chip of the given amount. */
  private static View chipOf(ViewGroup group, int amount) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof FastSumView && ((FastSumView) child).getAmount() == amount) return child;
      if (child instanceof ViewGroup) {
        View found = chipOf((ViewGroup) child, amount);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The screen that holds the order's finish, as the active order's container does: it is told the order is done. */
  public static class FinishHost extends AppCompatActivity implements ActiveOrderActions, Listener, ActionCallback {
    boolean finished;

    @Override public void onOrderFinished2() { finished = true; }

    @Override public void closeOrder() { }

    @Override public void onReady() { }

    @Override public void onAction() { finished = true; }
  }
}
