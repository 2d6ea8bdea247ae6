package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.deeplink2.MainTabDeeplinkHandler;
import app.di.serialization.WilhelmNavigator;
import app.inject2.LogParams;
import navigation.DeeplinkNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

  /**
   * The /orders/free/ app link's handler, with the navigator AppLinksActivity gives it, opens the main screen's
   * free orders through StartActivity, which checks the session before it opens them.
   */
  @Test
  public void freeOrdersLinkOpensTheMainScreenThroughStart() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new MainTabDeeplinkHandler(new DeeplinkNavigator(new WilhelmNavigator()), 3)
        .handle(new Intent(), new LogParams(), activity);

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
    Intent destination = started.getParcelableExtra("EXTRA_DESTINATION_INTENT");
    assertEquals(WilhelmActivity.class.getName(), destination.getComponent().getClassName());
    assertTrue(destination.getBooleanExtra("extra_open_preorders", false));
  }
}
