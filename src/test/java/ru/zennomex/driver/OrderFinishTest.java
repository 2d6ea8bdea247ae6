package ru.zennomex.driver;

import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.di.serialization.PaymentDialogNavigator;
import app.order4.Order;
import app.order4.OrderTaximeter;
import app.order4.PaymentMethod2;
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
import org.robolectric.shadows.ShadowLooper;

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
}
