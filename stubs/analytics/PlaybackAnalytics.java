package analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.w_2;
import com.google.common.collect.q_2;

/**
 * Stand-in (app.camera2.TaskRunnable kind 5): ExoPlayer's
 * DefaultAnalyticsCollector with the private members the copied code reads: the player, the event
 * times by event flag, and periodQueue (its MediaPeriodQueueTracker). ExoPlayer runs its own;
 * nothing in the app builds this.
 */
public class PlaybackAnalytics {
    public w_2 player;
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();

    public static final class PeriodQueue {
        public final Timeline.Period period = new Timeline.Period();
        public q_2<MediaSource.MediaPeriodId> queue;
        public MediaSource.MediaPeriodId playingPeriod;
        public MediaSource.MediaPeriodId readingPeriod;
        public MediaSource.MediaPeriodId currentPeriod;
        public Timeline timeline = Timeline.EMPTY;

        /** The queued period that holds the player's current period, or null. */
        public static MediaSource.MediaPeriodId findCurrentPeriod(w_2 player, q_2<MediaSource.MediaPeriodId> queue,
                MediaSource.MediaPeriodId playingPeriod, Timeline.Period period) {
            Timeline timeline = player.p();
            if (timeline.isEmpty()) {
                return null;
            }
            Object uid = timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
            for (MediaSource.MediaPeriodId id : queue) {
                if (id.periodUid.equals(uid)) {
                    return id;
                }
            }
            return playingPeriod != null && playingPeriod.periodUid.equals(uid) ? playingPeriod : null;
        }

        public void updateTimelines(Timeline timeline) {
            this.timeline = timeline;
        }
    }
}
