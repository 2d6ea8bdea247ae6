/*
 * Holds two shared BiFunction instances chosen by kind, and both null-check their arguments first.
 * Kind 0 merges an earlier and a newer BlockingData. Kind 1, like any kind other than 0, ignores a
 * Long and passes a monthly statistic through unchanged.
 */
package app.blocking3;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import blocking.BlockingData;

import app.driver.model.StatisticsPeriod;

public final class BlockingFlagMerger
implements BiFunction {
    public static final BlockingFlagMerger blockingMerger;
    public static final BlockingFlagMerger statisticPicker;
    public final int kind;

    static {
        blockingMerger = new BlockingFlagMerger(0);
        statisticPicker = new BlockingFlagMerger(1);
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(((BlockingData)first), "previous");
                // In every other case a fresh BlockingData built from true, null and 0L is
                // returned instead of either argument.
                Intrinsics.checkNotNullParameter(((BlockingData)second), "new");
                // The new data is kept only when it lifts a previous block.
                return !((BlockingData)first).isBlocked() || ((BlockingData)second).isBlocked() ? new BlockingData(true, null, 0L) : ((BlockingData)second);
            }
            // Any kind other than 0 lands here; the Long first argument is null-checked but not
            // used.
            default: {
                Intrinsics.checkNotNullParameter(((Long)first), "$noName_0");
                Intrinsics.checkNotNullParameter(((StatisticsPeriod.ByMonths)second), "statistic");
                return (StatisticsPeriod.ByMonths)second;
            }
        }
    }

    public BlockingFlagMerger(int kind) {
        this.kind = kind;
    }
}
