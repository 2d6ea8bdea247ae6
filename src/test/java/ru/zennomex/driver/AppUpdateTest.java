package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

  /**
   * When the app's screens start, the driver server is asked to validate the app's version; its refusal (HTTP 400) makes
   * the app ask the store for an immediate update through Play Core, which here finds no store (its error -9) (job 33).
   */
  @Test
  public void refusedVersionAsksTheStoreForAnUpdate() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/app/version/validation", 400, "{}");
      AppStart.launch();
      waitFor(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("onError(-9)")));
      assertEquals(1, server.requestsTo("app/version/validation").size());
    }
  }

  /**
   * Runs the main looper until the condition holds (the requests run on other threads), for 30 seconds at most (the
   * check runs on the app's work scheduler, which earlier tests' apps in the same JVM may keep busy).
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    assertTrue(condition.getAsBoolean());
  }
}
