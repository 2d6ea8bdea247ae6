package mediautil;

import java.util.regex.Pattern;

/**
 * Stand-in (ParcelableParser's library-internal kinds) for ExoPlayer MediaCodecUtil's private
 * members: a the codec profile pattern (an optional non-digit, then digits), f_2 the score
 * provider that ranks decoders (e its score). ExoPlayer ranks its own decoders.
 */
public final class MediaCodecUtil {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {
    }

    public interface f_2 {
        int e(Object codecInfo);
    }
}
