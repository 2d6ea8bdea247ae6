package seeking;

import com.google.android.exoplayer2.extractor.SeekMap;

/** ExoPlayer's SeekMap under the name that app.tasks.DispatchRunnable (kind 3) gives it. */
public interface SeekTable extends SeekMap {

    final class Unseekable extends SeekMap.Unseekable implements SeekTable {
        public Unseekable(long durationUs, long startPosition) {
            super(durationUs, startPosition);
        }
    }
}
