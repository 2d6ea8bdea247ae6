package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.model.TrackerDriverStatus;
import app.data.TimeSource;
import driver.logging.EventLogger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.api.v3.model.Slog;
import ru.zennomex.driver.domain.ErrorReport;
import ru.zennomex.driver.domain.LogLevel;
import tracking.log.TrackerLogType;
import tracking.log.TrackerProblemLogger;

@RunWith(RobolectricTestRunner.class)
public class TrackerStatusLogTest {

  /**
   * The tracker's status snapshots reach the support log only as changes: going offline logs the connection
   * problem's begin once, a repeat logs nothing, coming back logs its end; a bad GPS time is checked only while
   * online with a good location, and its begin carries the device and synced times.
   */
  @Test
  public void trackerStatusChangesAreLoggedAsBeginAndEnd() {
    List<Integer> sent = new ArrayList<>();
    List<SortedMap<String, String>> fields = new ArrayList<>();
    TrackerProblemLogger logger = new TrackerProblemLogger(RuntimeEnvironment.getApplication(),
        new RecordingLog(sent, fields), new FixedClock());

    TrackerDriverStatus offlineBadTime = new TrackerDriverStatus.Builder().online(false).locationOk(true).build();
    logger.logTrackerStatus(offlineBadTime, null);
    logger.logTrackerStatus(offlineBadTime, null);
    assertEquals(List.of(TrackerLogType.CONNECTION_PROBLEM_BEGIN.getStringRes()), sent);

    logger.logTrackerStatus(new TrackerDriverStatus.Builder().online(true).locationOk(true).accuracyOk(true).build(), null);
    assertEquals(List.of(TrackerLogType.CONNECTION_PROBLEM_BEGIN.getStringRes(),
        TrackerLogType.TIME_PROBLEM_BEGIN.getStringRes(), TrackerLogType.CONNECTION_PROBLEM_END.getStringRes()), sent);
    assertEquals("1700000000000", fields.get(1).get("time_synced_unix"));
    assertTrue(fields.get(1).containsKey("time_device"));
  }

  private static final class FixedClock implements TimeSource {
    @Override public long getElapsedMillis() { return 0L; }
    @Override public Long getOptionalDeadline() { return 5L; }
    @Override public Date getDate() { return new Date(getTimestamp()); }
    @Override public long getTimestamp() { return 1700000000000L; }
    @Override public boolean synchronize() { return true; }
  }

  private static final class RecordingLog implements EventLogger {
    private final List<Integer> sent;
    private final List<SortedMap<String, String>> fields;

    RecordingLog(List<Integer> sent, List<SortedMap<String, String>> fields) {
      this.sent = sent;
      this.fields = fields;
    }

    @Override public void logMessage(int messageId, SortedMap<String, String> params) {
      sent.add(messageId);
      fields.add(params);
    }

    @Override public LogLevel currentSession() { return null; }
    @Override public void sendEvent(String event, SortedMap<String, String> params, ErrorReport.ErrorSource callback,
        LogLevel sess) {}
    @Override public void sendEventById(int eventId, SortedMap<String, String> params, LogLevel sess) {}
    @Override public void sendEventBatch(int eventId, String[] errors, SortedMap<String, String> params) {}
    @Override public Slog enrich(Slog slog) { return slog; }
    @Override public void sendCallback(int eventId, String message, ErrorReport.ErrorSource callback) {}
  }
}
