/*
 * Holds four shared BiFunction instances, each picked by an integer kind that apply switches on.
 * Kind 0 walks the values built from prev and curr and keeps the one with the largest last-change
 * timestamp. Kind 1 reports whether either BlockingData is blocked. Kind 2 passes a weekly
 * statistic through, and kind 3 returns its first argument unchanged. The arguments are untyped,
 * so a caller must pass the types the chosen kind casts to, or apply throws ClassCastException.
 */
package app.blocking3;

import gf.s0_2;

import java.util.Iterator;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import blocking.BlockingData;

import app.driver.model.StatisticsPeriod;

// Combines two values in a way chosen by kind.
public final class BlockingDataReducer
implements BiFunction {
    public static final BlockingDataReducer blockingAny;
    public static final BlockingDataReducer keepNewStatistic;
    public static final BlockingDataReducer keepOldStatistic;
    public static final BlockingDataReducer latestByTimestamp;
    /**
     * Selects the branch of apply; any value other than 0, 1 or 2 takes the default branch, which
     * keepOldStatistic uses.
     */
    public final int kind;

    static {
        latestByTimestamp = new BlockingDataReducer(0);
        blockingAny = new BlockingDataReducer(1);
        keepNewStatistic = new BlockingDataReducer(2);
        keepOldStatistic = new BlockingDataReducer(3);
    }

    @Override
    public final Object apply(Object first, Object second) {
        int currentKind = this.kind;
        boolean z = false;
        switch(currentKind) {
            case 0: {
                Intrinsics.checkNotNullParameter(((BlockingData)first), "prev");
                Intrinsics.checkNotNullParameter(((BlockingData)second), "curr");
                Iterator iterator = s0_2.E(new BlockingData[]{((BlockingData)first), ((BlockingData)second)}).iterator();
                Object latest;
                if(!iterator.hasNext()) {
                    latest = null;
                }
                else {
                    latest = iterator.next();
                    if(iterator.hasNext()) {
                        // The first value met stays unless a later one has a strictly larger
                        // timestamp, so timestamps 100 then 100 keep the first and 100 then 101
                        // pick the second.
                        long maxTimestamp = ((BlockingData)latest).getLastChangeTimestamp();
                        do {
                            Object candidate = iterator.next();
                            long timestamp = ((BlockingData)candidate).getLastChangeTimestamp();
                            if(maxTimestamp < timestamp) {
                                maxTimestamp = timestamp;
                                latest = candidate;
                            }
                        }
                        while(iterator.hasNext());
                    }
                }
                // Throws instead of returning null if the iteration gave no value.
                Intrinsics.checkNotNull(latest);
                return (BlockingData)latest;
            }
            case 1: {
                // Yields a Boolean rather than a BlockingData: true when either side is blocked,
                // otherwise the false held in z.
                return ((BlockingData)first).isBlocked() || ((BlockingData)second).isBlocked() ? true : z;
            }
            case 2: {
                // The Long is only null-checked, never used.
                Intrinsics.checkNotNullParameter(((Long)first), "$noName_0");
                Intrinsics.checkNotNullParameter(((StatisticsPeriod.ByWeeks)second), "statistic");
                return (StatisticsPeriod.ByWeeks)second;
            }
            // The Long second argument is only null-checked, and the first is returned, so an
            // earlier value survives later ones.
            default: {
                Intrinsics.checkNotNullParameter(((Long)second), "$noName_1");
                return first;
            }
        }
    }

    public BlockingDataReducer(int kind) {
        this.kind = kind;
    }
}
