package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.util.HashMap;
import java.util.List;
import offerdi.OrderOfferDependencies;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderOfferTest {

  /** An offer that reaches the app's offer queue (as a push or the socket hands it in) opens the offer screen. */
  @Test
  public void offerInTheQueueOpensTheOfferScreen() {
    System.setProperty("server.url", "http://127.0.0.1:9");
    Application app = RuntimeEnvironment.getApplication();
    OrderOfferDependencies graph =
        (OrderOfferDependencies) ((HasComponentDependencies<?>) app).getApplicationDependency();
    OrderOffer offer = graph.gson().fromJson("{\"order_offer_type\":\"REGULAR\",\"order\":{\"idhash\":\"ord1\","
        + "\"canReject\":1,\"timer_seconds\":30,\"wait_price\":0,\"payment_method\":\"cash\",\"cancel_reasons\":[],"
        + "\"CollAddressText\":\"Lenina 1\",\"DeliveryAddressText\":\"Pushkina 2\",\"eta_text\":\"5 min\"}}",
        OrderOffer.class);
    graph.orderOfferManager().addOffer(offer, "push", new HashMap<>());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(OrderOfferActivity.class.getName(), started.getComponent().getClassName());

    Activity screen = Robolectric.buildActivity(OrderOfferActivity.class, started).setup().get();
    ShadowLooper.idleMainLooper();
    List<String> texts = AppStart.texts(screen);
    assertTrue(texts.toString(), texts.contains("Lenina 1") && texts.contains("Pushkina 2"));
  }
}
