/*
 * Holds a state and a matching interval in microseconds for timestamps of an AudioTrack. On API 19
 * and later the constructor wraps the track in TrackTimestamps and resets to state 0 through
 * update; below that there is no holder and the state is set to 3. Only state 0 zeroes
 * baseFramePosition, sets baseFramePosition2 to -1 and stamps lastUpdateMicros from
 * System.nanoTime.
 */
package app.tasks;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import com.google.android.exoplayer2.util.Util;

public final class AudioTimestampTracker {
    public int state;
    public long lastUpdateMicros;
    public long intervalUs;
    public long baseFramePosition;
    public long baseFramePosition2;
    public final TrackTimestamps holder;

    public static final class TrackTimestamps {
        public final AudioTrack track;
        public final AudioTimestamp timestamp = new AudioTimestamp();
        public long baseTime;
        public long lastPosition;
        public long lastRawPosition;

        public TrackTimestamps(AudioTrack track) {
            this.track = track;
        }
    }

    public AudioTimestampTracker(AudioTrack audioTrack) {
        if (Util.SDK_INT >= 19) {
            holder = new TrackTimestamps(audioTrack);
            update();
        } else {
            holder = null;
            setState(3);
        }
    }

    /**
     * Intervals: states 0 and 1 give 10 000 µs, 2 and 3 give 10 000 000 µs, 4 gives 500 000 µs;
     * any other value throws IllegalStateException after state has already been stored.
     */
    public final void setState(int state) {
        this.state = state;
        if (state != 0) {
            if (state != 1) {
                if (state != 2 && state != 3) {
                    if (state == 4) {
                        this.intervalUs = 500000;
                        return;
                    } else {
                        throw new IllegalStateException();
                    }
                }
                this.intervalUs = 10000000;
                return;
            }
            this.intervalUs = 10000;
            return;
        }
        this.baseFramePosition = 0L;
        this.baseFramePosition2 = -1L;
        this.lastUpdateMicros = System.nanoTime() / 1000;
        this.intervalUs = 10000;
    }

    public void update() {
        if (holder != null) {
            setState(0);
        }
    }
}
