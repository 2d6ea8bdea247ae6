package tc;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.i0_2;

import java.util.ArrayList;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's former track selection
 * overrides (one override a track group) under their shortened names. b none; a_2 one override,
 * held as the library's TrackSelectionOverride (a its track group, c its creator). The bundle
 * lists the overrides' bundles under key "0".
 */
public final class l_2 implements Bundleable {
    public static final l_2 b = new l_2(new i0_2<>(ImmutableMap.of()));

    public final i0_2<TrackGroup, a_2> overrides;

    public l_2(i0_2<TrackGroup, a_2> overrides) {
        this.overrides = overrides;
    }

    @Override
    public Bundle toBundle() {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (a_2 override : overrides.value.values()) {
            bundles.add(override.toBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), bundles);
        return bundle;
    }

    public static final class a_2 implements Bundleable {
        public static final Bundleable.Creator<a_2> c = bundle -> new a_2(TrackSelectionOverride.CREATOR.fromBundle(bundle));

        public final TrackGroup a;
        public final TrackSelectionOverride value;

        public a_2(TrackSelectionOverride value) {
            this.value = value;
            this.a = value.mediaTrackGroup;
        }

        @Override
        public Bundle toBundle() {
            return value.toBundle();
        }
    }
}
