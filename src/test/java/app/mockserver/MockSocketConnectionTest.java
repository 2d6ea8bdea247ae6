package app.mockserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.contracts.RemoteLogger;
import java.util.ArrayList;
import java.util.List;
import okio.ByteString;
import org.junit.Test;

public class MockSocketConnectionTest {

  /**
   * Demo mode's socket, as the mock tracker opens it: the app's binary messages go to the tracker with the
   * host to be answered, and closing the socket tells the tracker which host to drop.
   */
  @Test
  public void handsMessagesAndCloseToTheMockTracker() {
    List<String> calls = new ArrayList<>();
    MockSocketConnection socket = new MockSocketConnection("tracker.test", new RemoteLogger() {
      @Override
      public void log(String host) {
        calls.add("close " + host);
      }

      @Override
      public void logWithCallback(String host, ByteString data) {
        calls.add("message " + host + " " + data.utf8());
      }
    });

    assertEquals("tracker.test", socket.request().url().host());
    assertTrue(socket.send(ByteString.encodeUtf8("location")));
    assertTrue(socket.close(1000, null));
    assertEquals(List.of("message tracker.test location", "close tracker.test"), calls);
  }
}
