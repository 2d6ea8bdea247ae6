package com.google.android.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's MediaItem under its shortened
 * name, holding the library's own item. b the key of a bundle field (the index in base 36);
 * g_2 the live configuration (f unset, g its creator), d_2 the clipping creator (f), e_2 the
 * clipping properties (g unset).
 */
public final class q_2 implements Bundleable {
    public final MediaItem value;

    public q_2(String mediaId, e_2 clipping, Object localConfiguration, g_2 liveConfiguration, r_2 metadata) {
        value = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.value)
                .setLiveConfiguration(liveConfiguration.value)
                .setMediaMetadata(metadata.value)
                .build();
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }

    public static final class g_2 {
        public static final g_2 f = new g_2(MediaItem.LiveConfiguration.UNSET);
        public static final r4.d_2 g = new r4.d_2();

        public final MediaItem.LiveConfiguration value;

        public g_2(MediaItem.LiveConfiguration value) {
            this.value = value;
        }
    }

    public static class d_2 {
        public static final androidx.camera.core.r0_2 f = new androidx.camera.core.r0_2();
    }

    public static final class e_2 {
        public static final e_2 g = new e_2(MediaItem.ClippingProperties.UNSET);

        public final MediaItem.ClippingConfiguration value;

        public e_2(MediaItem.ClippingConfiguration value) {
            this.value = value;
        }
    }
}
