package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activeorder2.ActiveOrderDialog;
import activeorder2.HelpDialog;
import activeorder2.MotivationChangeDialog;
import activeorder.presentation.DriverAlertsViewModel;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.App;
import app.delivery.ui.MapEvent;
import di.ApplicationComponentImpl;
import app.drasaza.RejectReasonsBottomSheet;
import app.map.action.LightMapFragment;
import app.order3.OrderCancelEntity;
import app.order3.OrderRejectReason;
import app.order3.Phone;
import app.order.active.ActiveOrderContainerFragment;
import app.order.active.ActiveOrderFragment;
import app.order.active.ActiveOrderRedesignFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import offerdi.OrderOfferDependencies;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import ride.order.state.AlertModel;
import ru.zennomex.driver.api.data.GeoPoint;
import ru.zennomex.driver.common.network.api.entity.ws.MessageType;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$Message;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageOrderRiderLocation;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageOrderRiderLocationParams;
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.map.MapFragment;
import ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity;
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior;

@RunWith(RobolectricTestRunner.class)
public class ActiveOrderTest {
  private static final String API = "/taxiserv/api/driver/v2/";
  private static final String ORDER = "{\"idhash\":\"ord1\",\"status\":\"A\",\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\","
      + "\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[],"
      + "\"chat_is_available\":1}";
  /** The order's cancel terms from the driver server: no waiting, no points. */
  private static final String CANCEL_TERMS = "{\"min_paid_waiting_time\":0,\"free_waiting_time\":0,\"need_to_contact_client\":false,"
      + "\"waiting_tariff\":0,\"gain_points\":0,\"lost_points\":0,\"lower_level_points\":0,\"is_paid_reject\":false}";

  /**
   * An accepted order opens as the active order on the main screen: the order's container loads it from the driver
   * server and its router opens the order's status screen, whose status button sends the driver's arrival (RC).
   */
  @Test
  public void acceptedOrderOpensOnTheMainScreenAndItsStatusButtonSendsTheArrival() throws Exception {
    setDeviceLocation();
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER).answer(API + "setStatus", "{\"result\":1}");
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      orderScreen.requireView().findViewById(R.id.orderStatusButton).performClick();
      String request = awaitRequest(server, "setStatus");
      assertTrue(request, request.contains("\"RC\"") && request.contains("ord1") && request.contains("55.75"));
    }
  }

  /**
   * The accepted order's details sheet gets the order's model: the sheet collapses into view (its behavior's appear
   * observer) with the order's pickup and the rider's call and chat buttons, above the order's status button.
   */
  @Test
  public void acceptedOrdersDetailsSheetShowsThePickupAndTheRidersButtons() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER);
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      for (int i = 0; i < 100 && orderScreen.getBottomSheetBehavior().getState() != WilhelmBottomSheetBehavior.State.COLLAPSED; i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      }
      assertEquals(WilhelmBottomSheetBehavior.State.COLLAPSED, orderScreen.getBottomSheetBehavior().getState());
      View screen = orderScreen.requireView();
      View sheet = screen.findViewById(R.id.orderDetails);
      assertEquals("Lenina 5", ((TextView) sheet.findViewById(R.id.pickupTextView)).getText().toString());
      assertTrue(sheet.findViewById(R.id.targetPhoneButton).isShown() && sheet.findViewById(R.id.targetChatButton).isShown());
      View statusButton = screen.findViewById(R.id.orderStatusButton);
      assertTrue(sheet.getTop() + orderScreen.getBottomSheetBehavior().getPeekHeight() <= statusButton.getTop()
          && statusButton.getBottom() <= screen.getHeight());
    }
  }

  /**
   * An order with a destination: the details sheet's second address block (the one a collapsed sheet shows) shows the
   * destination, not the pickup again.
   */
  @Test
  public void detailsSheetsDestinationBlockShowsTheDestination() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER.replace("\"CollMetroName\"",
          "\"DeliveryAddressText\":\"Tverskaya 1\",\"del_latitude\":\"55.77\",\"del_longitude\":\"37.6\",\"CollMetroName\""));
      View sheet = openActiveOrder(server).requireView().findViewById(R.id.orderDetails);
      TextView destination = sheet.findViewById(R.id.destinationAddressBlockView).findViewById(R.id.pickupTextView);
      for (int i = 0; i < 100 && destination.getText().length() == 0; i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      }
      assertEquals("Tverskaya 1", destination.getText().toString());
    }
  }

  /**
   * An order the driver has arrived at (RC), whose status the screen polls, goes on the way (OW): its status button is
   * enabled once the driver server has given the order's cancel terms (the paid waiting they set) and sends OW.
   */
  @Test
  public void orderAtTheClientGoesOnTheWay() throws Exception {
    setDeviceLocation();
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER.replace("\"status\":\"A\"", "\"status\":\"RC\""))
          .answer("/3.0/drivers/d42/orders/ord1/canceled_data", CANCEL_TERMS).answer(API + "setStatus", "{\"result\":1}");
      View button = openActiveOrder(server).requireView().findViewById(R.id.orderStatusButton);
      for (int i = 0; i < 100 && !button.isEnabled(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      button.performClick();
      String request = awaitRequest(server, "setStatus");
      assertTrue(request, request.contains("\"OW\"") && request.contains("ord1"));
    }
  }

  /**
   * An opened order loads its cancel terms from the driver server: the paid waiting's timers and alerts and the cancel's
   * points read them.
   */
  @Test
  public void openedOrderLoadsItsCancelTerms() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER)
          .answer("/3.0/drivers/d42/orders/ord1/canceled_data", CANCEL_TERMS.replace("\"lost_points\":0", "\"lost_points\":3"));
      LiveData<OrderCancelEntity> terms = openActiveOrder(server).getViewModel().getPaidWaitingViewModel().orderCancelInfo;
      for (int i = 0; i < 100 && terms.getValue() == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue("no cancel terms; the server had " + server.requests, terms.getValue() != null);
      assertEquals(3, terms.getValue().getLosePoints());
    }
  }

  /**
   * An order the dispatcher cancels while the driver is at the client (the polled order comes back rejected) shows the
   * order-canceled dialog; its OK leaves the order's screen, which tells the app the order has finished.
   */
  @Test
  public void orderCancelledAtTheServerShowsTheCanceledDialogAndItsOkEndsTheOrder() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER.replace("\"status\":\"A\"", "\"status\":\"RC\""))
          .answer("/3.0/drivers/d42/orders/ord1/canceled_data", CANCEL_TERMS);
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      App app = (App) RuntimeEnvironment.getApplication();
      List<Object> finished = new java.util.ArrayList<>();
      ((activeorder.di.AppComponent) app.getApplicationDependency()).getTripRepository().observe().subscribe(finished::add);
      server.answer(API + "getOrder", ORDER.replace("\"status\":\"A\"", "\"status\":\"RJ\""));
      FragmentManager dialogs = orderScreen.getChildFragmentManager();
      Fragment canceled = null;
      // The order at the client is polled every 20 s.
      for (int i = 0; i < 600 && canceled == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        canceled = dialogs.findFragmentByTag("c477d977-5fad-42db-b632-b13f347ff439");
      }
      assertTrue("no canceled dialog; the server had " + server.requests, canceled instanceof ActiveOrderDialog);
      ((ActiveOrderDialog) canceled).requireDialog().findViewById(R.id.primaryButtonView).performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(1, finished.size());
    }
  }

  /**
   * An order on the way is driven to its end: its status button opens the order's payment step (the finish screen) with
   * the bill the driver server gives for the order's taximeter.
   */
  @Test
  public void orderOnTheWayFinishesWithTheBillForItsTaximeter() throws Exception {
    setDeviceLocation();
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER.replace("\"status\":\"A\"", "\"status\":\"OW\""))
          .answer(API + "getTaximeter", "{\"success\":1,\"calcOrderPrice\":350}")
          .answer("/3.0/drivers/d42/orders/ord1/canceled_data", CANCEL_TERMS)
          .answer(API + "setBill", "{\"success\":1,\"payment_method\":\"cash\",\"details\":{\"client_bill\":420}}");
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      View button = orderScreen.requireView().findViewById(R.id.orderStatusButton);
      for (int i = 0; i < 100 && !button.isEnabled(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      button.performClick();
      TextView amount = null;
      for (int i = 0; i < 100 && amount == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        amount = orderScreen.requireActivity().findViewById(R.id.orderFinishAmount);
      }
      assertTrue("no finish screen; the server had " + server.requests, amount != null);
      assertTrue(String.valueOf(amount.getText()), amount.getText().toString().contains("420"));
      String request = awaitRequest(server, "setBill");
      assertTrue(request, request.contains("ord1") && request.contains("\"bill\":350"));
    }
  }

  /**
   * The order's payment step fails to load (the driver server refuses the bill): the order's container refreshes its
   * order screen (ActiveOrderRouterImpl.hideActiveOrder, app.activeorder.Refreshable), which loads its order again.
   */
  @Test
  public void failedBillLoadReloadsTheOrderScreen() throws Exception {
    setDeviceLocation();
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER.replace("\"status\":\"A\"", "\"status\":\"OW\""))
          .answer(API + "getTaximeter", "{\"success\":1,\"calcOrderPrice\":350}")
          .answer("/3.0/drivers/d42/orders/ord1/canceled_data", CANCEL_TERMS)
          .answer(API + "setBill", 500, "{}");
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      List<Object> reloads = new ArrayList<>();
      orderScreen.getViewModel().getActiveOrderResetSignal().observeForever(reloads::add);
      reloads.clear();
      View button = orderScreen.requireView().findViewById(R.id.orderStatusButton);
      for (int i = 0; i < 100 && !button.isEnabled(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      button.performClick();
      for (int i = 0; i < 100 && reloads.isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals("the server had " + server.requests, 1, reloads.size());
    }
  }

  /**
   * The rider is told the car is near while the driver has the order open: the driver notifier hands the drive-up to
   * the order's screen, whose alerts' widget shows the follow-the-rider alert. Its close keeps it among the order's
   * alerts, which the map's alerts button (a zoom event to the screen's mediator) lists in the alerts dialog.
   */
  @Test
  public void driveUpForTheOpenOrderShowsTheFollowRiderAlert() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER);
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      LiveData<DriverAlertsViewModel.AlertsState> alerts = orderScreen.getViewModel().getDriverAlertsViewModel().getAlerts();
      View widget = orderScreen.requireView().findViewById(R.id.orderWaitingRenleTecView);
      // The app is in the foreground, as its process lifecycle watcher tells it (Robolectric starts no process lifecycle).
      App app = (App) RuntimeEnvironment.getApplication();
      app.appStateRepository.setForeground(true);
      ((OrderOfferDependencies) app.getApplicationDependency()).driverNotifier().showDriveUpToClient("ord1");
      for (int i = 0; i < 100 && !(alerts.getValue().activeAlert instanceof AlertModel.FollowRiderAlert); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue(String.valueOf(alerts.getValue().activeAlert), alerts.getValue().activeAlert instanceof AlertModel.FollowRiderAlert);
      ShadowLooper.idleMainLooper();
      assertEquals(View.VISIBLE, widget.getVisibility());
      widget.findViewById(R.id.closeImageView).performClick();
      orderScreen.getFeatureMediator().onResult(MapEvent.MapZoomed.INSTANCE);
      ShadowLooper.idleMainLooper();
      DialogFragment dialog = (DialogFragment) orderScreen.getChildFragmentManager().findFragmentByTag("DIALOG_ALERTS_TAG");
      RecyclerView list = dialog.requireDialog().findViewById(R.id.alertsContainer);
      assertEquals(1, list.getChildCount());
      assertTrue(AppStart.texts(list).toString(), AppStart.texts(list.getChildAt(0))
          .contains(orderScreen.getString(R.string.client_move_to_coords_title)));
    }
  }

  /**
   * A call to the rider of the open order (the phone method that the order's alerts and dialogs hand its contact view
   * model) dials the rider's number through the order's actions.
   */
  @Test
  public void callingTheRiderDialsTheNumber() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER);
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
      while (app.getNextStartedActivity() != null) { }
      orderScreen.getViewModel().getContactViewModel().onContactClick(new Phone("+79001234567"));
      ShadowLooper.idleMainLooper();
      Intent dial = app.getNextStartedActivity();
      assertTrue(String.valueOf(dial), dial != null && Intent.ACTION_DIAL.equals(dial.getAction())
          && "tel:+79001234567".equals(String.valueOf(dial.getData())));
    }
  }

  /** The help button of an assigned order opens the order's help sheet, with its cancel. */
  @Test
  public void helpButtonOpensTheHelpSheet() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER);
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      orderScreen.requireView().findViewById(R.id.helpButtonLayout).performClick();
      ShadowLooper.idleMainLooper();
      Fragment help = orderScreen.getChildFragmentManager().findFragmentByTag(ActiveOrderFragment.HELP_DIALOG_TAG);
      assertTrue(String.valueOf(help), help instanceof HelpDialog);
    }
  }

  /**
   * The help sheet's cancel asks the driver to confirm the reject; its cancel-order button offers the order's reject
   * reasons, and the reason chosen there cancels the order at the driver server. The cancel terms' new motivation
   * value shows the motivation change dialog, with its icon.
   */
  @Test
  public void helpSheetCancelConfirmsAndCancelsTheOrderWithTheChosenReason() throws Exception {
    setDeviceLocation();
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER.replace("\"cancel_reasons\":[]",
              "\"cancel_reasons\":[{\"id_reason\":\"7\",\"reason_text\":\"Client is absent\"}]"))
          .answer("/3.0/drivers/d42/orders/ord1/canceled_data", CANCEL_TERMS.replace("}", ",\"new_motivation_value\":40}"))
          .answer(API, "{\"result\":1}");
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      FragmentManager dialogs = orderScreen.getChildFragmentManager();
      orderScreen.requireView().findViewById(R.id.helpButtonLayout).performClick();
      ShadowLooper.idleMainLooper();
      dialogs.findFragmentByTag(ActiveOrderFragment.HELP_DIALOG_TAG).requireView().findViewById(R.id.cancelOrderButtonView)
          .performClick();
      ShadowLooper.idleMainLooper();
      Fragment confirm = dialogs.findFragmentByTag("47e71aee-7288-4bc0-bee5-e232a4dc3f8c");
      assertTrue(String.valueOf(dialogs.getFragments()), confirm instanceof ActiveOrderDialog);
      ((ActiveOrderDialog) confirm).requireDialog().findViewById(R.id.primaryButtonView).performClick();
      ShadowLooper.idleMainLooper();
      Fragment reasons = dialogs.findFragmentByTag("52a0fff2-b436-4cca-a652-b27f893f58b1");
      assertTrue(String.valueOf(dialogs.getFragments()), reasons instanceof RejectReasonsBottomSheet);
      // What the sheet hands its parent when a reason row is tapped.
      orderScreen.onRejectReasonSelected(new OrderRejectReason("7", "Client is absent"));
      String request = awaitRequest(server, "setStatus");
      assertTrue(request, request.contains("\"RJ\"") && request.contains("\"id_reason\":\"7\"") && request.contains("ord1"));
      ShadowLooper.idleMainLooper();
      Fragment motivation = dialogs.findFragmentByTag("3e627324-0e47-4dff-9b6d-541f34e31284");
      assertTrue(String.valueOf(dialogs.getFragments()), motivation instanceof MotivationChangeDialog);
      assertTrue(((ImageView) motivation.requireView().findViewById(R.id.motivationIconImageView)).getDrawable() != null);
    }
  }

  /**
   * The rider's call button of an assigned order asks the V2 driver server for the rider's number (client_phone, with
   * the driver's token), and the order's call event carries the order and that number.
   */
  @Test
  public void callRiderButtonCallsTheNumberTheServerGives() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER).answer(API + "orders/ord1/client_phone", "{\"number\":\"+79001112233\"}");
      assertEquals(new kotlin.Pair<>("ord1", "+79001112233"), callRider(openActiveOrder(server)));
      assertTrue(server.requests.toString(), server.requestsTo("client_phone").get(0).contains("auth_token=token"));
    }
  }

  /** Without the rider's number from the server (client_phone fails), the call goes to the rider's phone in the order. */
  @Test
  public void callRiderWithoutTheServersNumberCallsThePhoneInTheOrder() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER.replace("{", "{\"ClientPhone\":\"+79005556677\","));
      assertEquals(new kotlin.Pair<>("ord1", "+79005556677"), callRider(openActiveOrder(server)));
    }
  }

  /** The order's call event after a tap on the rider's call button, waiting up to 5 s while the main looper runs. */
  private static kotlin.Pair<String, String> callRider(ActiveOrderRedesignFragment orderScreen) throws InterruptedException {
    orderScreen.requireView().findViewById(R.id.targetPhoneButton).performClick();
    LiveData<kotlin.Pair<String, String>> call = orderScreen.getViewModel().getActiveOrderStateHandler().e;
    for (int i = 0; i < 100 && call.getValue() == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    return call.getValue();
  }

  /**
   * The rider's chat button of the open order opens the chat with that order's rider, which lists the rider chat's
   * messages the driver server returns for the order (getClientChatMessages), sends what the driver types
   * (addClientChatMessage) and dials the rider's number (client_phone) from its call button.
   */
  @Test
  public void riderChatButtonOpensTheRiderChatOfTheOrder() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER).answer(API + "orders/ord1/client_phone", "{\"number\":\"+79001112233\"}")
          .answer(API + "getClientChatMessages", "{\"result\":1,\"messages\":[{\"date\":1700000000,\"sender\":\"client\","
              + "\"message\":\"I am at the door\"}]}").answer(API + "addClientChatMessage", "{\"result\":1}");
      Activity screen = openRiderChat(server, openActiveOrder(server));
      ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
      List<String> texts = AppStart.texts(screen);
      for (int i = 0; i < 100 && !texts.contains("I am at the door"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        texts = AppStart.texts(screen);
      }
      assertTrue(texts + "; the server had " + server.requests, texts.contains("I am at the door"));
      assertTrue(server.requestsTo("getClientChatMessages").get(0).contains("idhash=ord1"));

      ViewGroup input = screen.findViewById(R.id.inputView);
      ((EditText) input.getChildAt(0)).setText("Coming");
      input.getChildAt(1).performClick();
      String sent = awaitRequest(server, "addClientChatMessage");
      assertTrue(sent, sent.contains("\"idhash\":\"ord1\",\"message\":\"Coming\""));

      while (app.getNextStartedActivity() != null) { }
      screen.findViewById(R.id.callButton).performClick();
      Intent dial = null;
      for (int i = 0; i < 100 && dial == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        dial = app.getNextStartedActivity();
      }
      assertTrue(String.valueOf(dial), dial != null && Intent.ACTION_DIAL.equals(dial.getAction())
          && "tel:+79001112233".equals(String.valueOf(dial.getData())));
    }
  }

  /**
   * The rider chat of the active order closes when the dispatcher cancels the order: the order at the client, which the
   * active order store holds and the order's screen polls, comes back rejected.
   */
  @Test
  public void riderChatClosesWhenTheOrderIsCanceled() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String atTheClient = ORDER.replace("\"status\":\"A\"", "\"status\":\"RC\"");
      server.answer(API + "getOrder", atTheClient).answer("/3.0/drivers/d42/orders/ord1/canceled_data", CANCEL_TERMS)
          .answer(API + "getactiveorder", "{\"count\":1,\"is_on_order\":true,\"order\":" + atTheClient + "}");
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      // The active order store reloads once an offer is accepted (the offer queue's reserver).
      ((ApplicationComponentImpl) ((App) RuntimeEnvironment.getApplication()).getApplicationDependency()).offerReserver().reset();
      Activity screen = openRiderChat(server, orderScreen);
      Thread.sleep(500);
      ShadowLooper.idleMainLooper();
      assertTrue(!screen.isFinishing());
      server.answer(API + "getOrder", ORDER.replace("\"status\":\"A\"", "\"status\":\"RJ\""));
      // The order at the client is polled every 20 s.
      for (int i = 0; i < 600 && !screen.isFinishing(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue("the server had " + server.requests, screen.isFinishing());
    }
  }

  /**
   * The rider's point on the open order's map comes from the tracker locator socket: the screen subscribes there to the
   * order's rider, and the location the socket sends for it is the rider's point.
   */
  @Test
  public void riderLocationFromTheTrackerLocatorIsTheRidersPoint() throws Exception {
    try (LocalServer server = new LocalServer(); TrackerSocket locator = new TrackerSocket(server, ActiveOrderTest::riderOfOrd1)) {
      server.answer(API + "getOrder", ORDER);
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      LiveData<kotlin.Pair<GeoPoint, GeoPoint>> points = orderScreen.getViewModel().getRiderGeoPointsLiveData();
      for (int i = 0; i < 100 && points.getValue() == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(new GeoPoint(55.77, 37.63), points.getValue().getSecond());
    }
  }

  /**
   * The open order's pickup point is drawn on the main screen's map: the order's screen takes the main screen's map view
   * (the graph's shared one, which the map page hands over once its map is ready) and gives it the order's markers.
   */
  @Test
  public void assignedOrdersPickupShowsOnTheMainScreensMap() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER);
      ActiveOrderRedesignFragment orderScreen = openActiveOrder(server);
      MapFragment mapPage =
          (MapFragment) orderScreen.requireActivity().getSupportFragmentManager().findFragmentById(R.id.mapPageContainer);
      GeoPoint pickup = new GeoPoint(55.76, 37.62);
      boolean shown = false;
      for (int i = 0; i < 100 && !shown; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        LightMapFragment map = (LightMapFragment) mapPage.getMap();
        shown = map != null && map.getAnimatedMarkers().keySet().stream().anyMatch(marker -> pickup.equals(marker.getGeoPoint()));
      }
      assertTrue(String.valueOf(mapPage.getMap()), shown);
    }
  }

  /** The I'm-going dialog's confirm tells the order's rider, in the rider chat at the driver server, that the driver is coming. */
  @Test
  public void iAmGoingConfirmTellsTheRiderTheDriverIsComing() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "addClientChatMessage", "{\"success\":1}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      Intent intent = new Intent(app, IAmGoingActivity.class).putExtra("order_id_extra", "ord1")
          .putExtra("on_cancel_lose_points_extra", 3);
      IAmGoingActivity screen = Robolectric.buildActivity(IAmGoingActivity.class, intent).setup().get();
      screen.findViewById(R.id.primaryButtonView).performClick();
      String request = awaitRequest(server, "addClientChatMessage");
      assertTrue(request, request.contains("ord1"));
      assertTrue(screen.isFinishing());
    }
  }

  /** The tracker locator's answer to a subscription to order ord1's rider: the rider's location. */
  private static byte[] riderOfOrd1(byte[] message) {
    try {
      Tracker$Message subscription = Tracker$Message.parseFrom(message);
      if (subscription.getType() != MessageType.ORDER_RIDER_LOCATION_PARAMS
          || !Tracker$MessageOrderRiderLocationParams.parseFrom(subscription.getBody()).getOrderId().equals("ord1")) {
        return null;
      }
      Tracker$MessageOrderRiderLocation location = (Tracker$MessageOrderRiderLocation) Tracker$MessageOrderRiderLocation
          .newBuilder().setLocation2((Tracker$MessageOrderRiderLocation.Location) Tracker$MessageOrderRiderLocation.Location
              .newBuilder().setLatitude2(55.77).setLongitude2(37.63).setTime2(1L).build()).build();
      return ((Tracker$Message) Tracker$Message.newBuilder().setType2(MessageType.ORDER_RIDER_LOCATION)
          .setBody2(location.toByteString()).setNumber2(1).build()).toByteArray();
    } catch (com.google.protobuf.InvalidProtocolBufferException notOurs) {
      return null;
    }
  }

  /** The rider chat that the order screen's chat button opens (for the order's id), for the signed-in driver. */
  private static Activity openRiderChat(LocalServer server, ActiveOrderRedesignFragment orderScreen) {
    orderScreen.requireView().findViewById(R.id.targetChatButton).performClick();
    ShadowLooper.idleMainLooper();
    Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ChatWithRiderActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals("ord1", chat.getStringExtra("order_id"));
    return Robolectric.buildActivity(ChatWithRiderActivity.class, chat).setup().get();
  }

  /** The main screen opened for order ord1, once its status screen has the order from the server. */
  private static ActiveOrderRedesignFragment openActiveOrder(LocalServer server) throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
        .putString("device_id", "5f3a9c").commit();
    AppStart.signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1,\"id\":\"d42\"}}");
    FragmentActivity screen = Robolectric.buildActivity(WilhelmActivity.class,
        WilhelmActivity.Companion.activeOrderIntent(app, "ord1", null)).setup().get();
    ShadowLooper.idleMainLooper();
    Fragment container = screen.getSupportFragmentManager().findFragmentById(R.id.activeOrderContainer);
    assertTrue(String.valueOf(container), container instanceof ActiveOrderContainerFragment);
    Fragment order = null;
    for (int i = 0; i < 100 && order == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      List<Fragment> children = container.getChildFragmentManager().getFragments();
      order = children.isEmpty() ? null : children.get(0);
    }
    assertTrue("the server had " + server.requests, order instanceof ActiveOrderRedesignFragment);
    ActiveOrderRedesignFragment orderScreen = (ActiveOrderRedesignFragment) order;
    for (int i = 0; i < 100 && !orderScreen.getViewModel().isOrderLoaded(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue("the order did not load; the server had " + server.requests, orderScreen.getViewModel().isOrderLoaded());
    return orderScreen;
  }

  /** The device's last fix, which a status goes out with. */
  private static void setDeviceLocation() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }

  /** The first request to the given path, waiting up to 5 s while the main looper runs. */
  private static String awaitRequest(LocalServer server, String path) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper();
      List<String> found = server.requestsTo(path);
      if (!found.isEmpty()) return found.get(0);
      Thread.sleep(50);
    }
    throw new AssertionError("no " + path + " request; the server had " + server.requests);
  }
}
