package com.google.android.exoplayer2;

import android.os.Bundle;
import android.os.IBinder;

import com.google.common.collect.ImmutableList;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's Timeline under its shortened
 * name. s the key of a bundle field (the index in base 36); a reads a list of bundles handed over
 * a binder with a creator; d_2.K and b_2.h the window and period creators; c_2 a timeline of
 * windows, periods and shuffled order, held as the library's RemotableTimeline.
 */
public final class e0_2 {
    private e0_2() {
    }

    public static String s(int field) {
        return Integer.toString(field, 36);
    }

    public static <T extends Bundleable> com.google.common.collect.q_2<T> a(Bundleable.Creator<T> creator, IBinder binder) {
        if (binder == null) {
            return com.google.common.collect.h0_2.e;
        }
        ImmutableList.Builder<T> items = ImmutableList.builder();
        for (Bundle bundle : BundleListRetriever.getList(binder)) {
            items.add(creator.fromBundle(bundle));
        }
        return new com.google.common.collect.h0_2<>(items.build());
    }

    public static final class d_2 {
        public static final Bundleable.Creator<Timeline.Window> K = Timeline.Window.CREATOR;

        private d_2() {
        }
    }

    public static final class b_2 {
        public static final Bundleable.Creator<Timeline.Period> h = Timeline.Period.CREATOR;

        private b_2() {
        }
    }

    public static final class c_2 implements Bundleable {
        public final Timeline.RemotableTimeline value;

        public c_2(com.google.common.collect.q_2 windows, com.google.common.collect.q_2 periods, int[] shuffledOrder) {
            value = new Timeline.RemotableTimeline(windows.value, periods.value, shuffledOrder);
        }

        @Override
        public Bundle toBundle() {
            return value.toBundle();
        }
    }
}
