package ru.zennomex.driver;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import app.analytics5.EventSink;
import di.ApplicationComponentImpl;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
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
}
