package ru.zennomex.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.features.Feature;
import app.features4.FeatureFlags;
import di.ApplicationComponentImpl;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.service.time_sync.TrueTimeSyncService;

@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

  /**
   * The time sync service, injected by the app's graph, asks the NTP server that the toggles name (here one on this
   * machine, a day ahead) and switches the app's clock to its time.
   */
  @Test
  public void syncServiceTakesTheNtpServersTime() throws Exception {
    syncWithServerAhead(() -> Robolectric.buildService(TrueTimeSyncService.class).create().startCommand(0, 1));
  }

  /**
   * ServerTimeProvider, as the graph builds it and the app's start schedules it, follows the app's foreground: with
   * the launched screen started and the device online, its sync's tick starts TrueTimeSyncService, which takes the NTP
   * server's time. (The start's own first tick comes before any screen has started, so the test schedules one.)
   */
  @Test
  public void serverTimeSyncStartsTheSyncService() throws Exception {
    syncWithServerAhead(() -> {
      AppStart.launch();
      Application app = RuntimeEnvironment.getApplication();
      ((ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency())
          .getServerTimeProvider().scheduleSync(0);
      Intent started = null;
      for (int i = 0; i < 100 && started == null; i++) {
        Thread.sleep(50);
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null && started == null;
            intent = shadowOf(app).getNextStartedService()) {
          if (TrueTimeSyncService.class.getName().equals(intent.getComponent().getClassName())) started = intent;
        }
      }
      assertNotNull("the time sync started", started);
      Robolectric.buildService(TrueTimeSyncService.class, started).create().startCommand(0, 1);
    });
  }

  interface Start {
    void run() throws Exception;
  }

  /** Points the toggles at an NTP server on this machine a day ahead, starts the sync and awaits the app's clock. */
  private static void syncWithServerAhead(Start start) throws Exception {
    long ahead = TimeUnit.DAYS.toMillis(1);
    try (DatagramSocket ntp = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
      Thread server = new Thread(() -> answerOnce(ntp, ahead));
      server.start();
      ApplicationComponentImpl graph = (ApplicationComponentImpl)
          ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
      FeatureFlags features = graph.featureFlags();
      set(features.getFeatures(), "changeGoogleNtpServer", true);
      set(features.getFeatures(), "googleNtpServerAlternativeUrl", "127.0.0.1:" + ntp.getLocalPort());

      start.run();
      for (int i = 0; i < 200 && graph.getClock().getTimeMillis() - System.currentTimeMillis() < ahead / 2; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      long offset = graph.getClock().getTimeMillis() - System.currentTimeMillis();
      assertTrue("clock offset " + offset, Math.abs(offset - ahead) < TimeUnit.SECONDS.toMillis(5));
      server.join(1000);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void set(Map features, String name, Object value) {
    Feature f = (Feature) features.get(name);
    features.put(name, new Feature(f.getName(), f.getDescription(), f.getDefaultValue(), f.getOwner(), value, f.isOldToggle()));
  }

  /** One NTP server answer (mode 4, stratum 1) giving the device's time plus ahead. */
  private static void answerOnce(DatagramSocket socket, long ahead) {
    try {
      DatagramPacket request = new DatagramPacket(new byte[48], 48);
      socket.receive(request);
      ByteBuffer answer = ByteBuffer.allocate(48);
      answer.put(0, (byte) 0x1c).put(1, (byte) 1);
      answer.putLong(24, ByteBuffer.wrap(request.getData()).getLong(40));
      long now = ntpTime(System.currentTimeMillis() + ahead);
      answer.putLong(32, now).putLong(40, now);
      socket.send(new DatagramPacket(answer.array(), 48, request.getSocketAddress()));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static long ntpTime(long millis) {
    long seconds = millis / 1000 + 2208988800L;
    return (seconds << 32) | ((millis % 1000) * 0x100000000L / 1000);
  }
}
