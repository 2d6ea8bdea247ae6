package ic;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in (SwitchAdapter's library-internal kinds): an ad playback state's ad group under its
 * shortened name (a_3): the group's time, ad count, per-ad states, uris and durations, the
 * content resume offset and whether the ads are server-side inserted. c gives field n's bundle
 * key, n in base 36; toBundle writes the fields back under those keys.
 */
public final class a_2 {
    private a_2() {
    }

    public static final class a_3 implements Bundleable {
        public final long timeUs;
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public a_3(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        public static String c(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putLong(c(0), timeUs);
            bundle.putInt(c(1), count);
            bundle.putParcelableArrayList(c(2), new ArrayList<>(Arrays.asList(uris)));
            bundle.putIntArray(c(3), states);
            bundle.putLongArray(c(4), durationsUs);
            bundle.putLong(c(5), contentResumeOffsetUs);
            bundle.putBoolean(c(6), isServerSideInserted);
            return bundle;
        }
    }
}
