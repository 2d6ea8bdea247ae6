package xc;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.BundleableUtil;

import java.util.List;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's BundleableUtil under its
 * shortened name; b reads a list of bundles with a creator, or gives the default when absent.
 */
public final class b_2 {
    private b_2() {
    }

    public static <T extends Bundleable> List<T> b(Bundleable.Creator<T> creator, List<Bundle> bundles, List<T> defaultValue) {
        return bundles == null ? defaultValue : BundleableUtil.fromBundleList(creator, bundles);
    }
}
