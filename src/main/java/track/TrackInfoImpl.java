/*
 * An immutable TrackInfo holding a microsecond timestamp, a TrackKind, data and flags. Only data
 * and flags are reached through the interface; the timestamp and kind are read as public fields.
 */
package track;

import androidx.annotation.NonNull;

import ui.viewgroup.BannerStorage;

public class TrackInfoImpl implements TrackInfo {
     public TrackInfoImpl(long timestamp, @NonNull TrackKind kind, @NonNull BannerStorage data, @NonNull FlagPair flags, int i, int j)
    {
        this.timestampUs = timestamp;
        this.kind = kind;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public FlagPair getFlags() {
        return flags;
    }

    @Override
    public BannerStorage getData() {
        return data;
    }

    public final long timestampUs;

    @NonNull
    public final TrackKind kind;

    @NonNull
    public final BannerStorage data;

    @NonNull
    public final FlagPair flags;
}
