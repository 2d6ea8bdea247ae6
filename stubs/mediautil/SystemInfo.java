package mediautil;

import com.google.android.exoplayer2.util.Util;

/** ExoPlayer's Util as the app's copied media code names it: SDK_INT, handed on to the library. */
public final class SystemInfo {
    public static final int SDK_INT = Util.SDK_INT;

    private SystemInfo() {
    }
}
