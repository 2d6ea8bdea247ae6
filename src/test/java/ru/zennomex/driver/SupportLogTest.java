package ru.zennomex.driver;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import app.analytics5.EventSink;
import app.features.Feature;
import app.features4.FeatureFlags;
import di.ApplicationComponentImpl;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.log.support.UploadSydeZaWorker;

@RunWith(RobolectricTestRunner.class)
public class SupportLogTest {

  /**
   * The support log's lines are kept in its store; for a signed-in driver the upload worker (made by the app's worker
   * factory, as WorkManager makes it) sends them to the driver server's flushLogs (job 23).
   */
  @Test
  public void supportLogLinesAreStoredAndUploaded() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/flushLogs", "{\"success\":1}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      EventSink supportLog = ((ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency())
          .getSupportLog();
      for (int i = 0; i < 20; i++) supportLog.logNamedEvent("support line " + i, null, null);

      WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
          new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
      Worker upload = (Worker) ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory()
          .createWorkerWithDefaultFallback(app, UploadSydeZaWorker.class.getName(), parameters);
      List<String> sent = server.requestsTo("flushLogs");
      // The lines are stored on the log's own thread: until all are in, a run finds too few to send. Each run sends the
      // oldest lines it holds (the screens' lifecycle lines of the app's start among them).
      for (int i = 0; i < 20 && sent.stream().noneMatch(r -> r.contains("support line 19")); i++) {
        Thread.sleep(200);
        upload.doWork();
        sent = server.requestsTo("flushLogs");
      }
      assertTrue(String.valueOf(sent), sent.stream().anyMatch(r -> r.contains("support line 19")));
    }
  }

  /** While the driver is online (GpsPackService runs) the stored lines go to flushLogs every logsUploadInterval seconds. */
  @Test
  public void supportLogLinesAreUploadedWhileOnline() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/", "{\"success\":1,\"result\":1}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> interval = flags.getLogsUploadInterval();
      flags.getFeatures().put(interval.getName(), new Feature<>(interval.getName(), interval.getDescription(), 60,
          interval.getOwner(), 1, interval.isOldToggle()));
      for (int i = 0; i < 20; i++) graph.getSupportLog().logNamedEvent("online line " + i, null, null);

      ServiceController<GpsPackService> service = Robolectric.buildService(GpsPackService.class).create();
      try {
        List<String> sent = server.requestsTo("flushLogs");
        for (int i = 0; i < 100 && sent.stream().noneMatch(r -> r.contains("online line 19")); i++) {
          ShadowLooper.idleMainLooper();
          Thread.sleep(100);
          sent = server.requestsTo("flushLogs");
        }
        assertTrue(String.valueOf(sent), sent.stream().anyMatch(r -> r.contains("online line 19")));
      } finally {
        service.destroy();
      }
    }
  }

  /** A screen that loses the network (the profiles screen, an activity.BaseActivity) writes it to the support log. */
  @Test
  public void aScreensLostNetworkReachesTheSupportLog() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"id\":\"1\",\"full_name\":\"Ivan Petrov\",\"cars\":[]},"
              + "{\"id\":\"2\",\"full_name\":\"Ivan Sidorov\",\"cars\":[]}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      Activity screen = AppStart.launch();

      shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
      screen.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
      ShadowLooper.idleMainLooper();

      // The lines are stored on the log's own thread.
      List<String> stored = new java.util.ArrayList<>();
      for (int i = 0; i < 20 && !stored.contains("Internet problem"); i++) {
        Thread.sleep(100);
        stored.clear();
        graph.getSupportLogStore().getOrderById(1000).blockingForEach(line -> stored.add(line.getMessage()));
      }
      assertTrue(String.valueOf(stored), stored.contains("Internet problem"));
    }
  }
}
