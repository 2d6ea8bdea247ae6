package ru.zennomex.driver;

import app.selfemployed.dialog.BlockingType;
import app.selfemployed.dialog.SelfEmployedBlockingDialogData;
import di.ApplicationComponentImpl;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class SelfEmployedBlockingTest {

  /**
   * The socket's self-employed blocking message reaches the blocking events that the main screen shows as the
   * self-employed blocking sheet: a driver the tax service does not know has no status, any other is unbound.
   */
  @Test
  public void socketMessagesBecomeSelfEmployedBlockingEvents() {
    ApplicationComponentImpl graph = (ApplicationComponentImpl)
        ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
    TestObserver<SelfEmployedBlockingDialogData> events = graph.getSelfEmployedBlocking().observe().test();

    graph.getBlockingSelfEmployedWsActionHandler().actionUpdated(message("unregistered", "No status"));
    graph.getBlockingSelfEmployedWsActionHandler().actionUpdated(message("unbound", "Not bound"));
    graph.getBlockingSelfEmployedWsActionHandler().actionUpdated("{\"message_type\":\"action\"");

    events.assertValues(
        new SelfEmployedBlockingDialogData("No status", "Check the status", BlockingType.NO_STATUS),
        new SelfEmployedBlockingDialogData("Not bound", "Check the status", BlockingType.UNBOUND));
  }

  private static String message(String type, String title) {
    return "{\"message_type\":\"action\",\"request\":\"r1\",\"action\":\"self_employed_blocking\",\"message\":{\"data\":"
        + "{\"type\":\"" + type + "\",\"title\":\"" + title + "\",\"description\":\"Check the status\"},\"success\":1}}";
  }
}
