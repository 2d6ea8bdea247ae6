/*
 * Static helpers with no state of their own. They cover logging pass-throughs and retry timing for
 * o_2 streams, millimetre distance sums on route entries, and fractions taken from scroll state
 * and achievement progress.
 */
package app.util3;

import androidx.camera.core.z_2;
import androidx.compose.foundation.ScrollState;
import gf.s0_2;
import lj.o_2;
import wk.j_2;
import xj.l0_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.zennomex.api.v3.model.QualityResultRatingAchievements;
import ru.zennomex.driver.type.ResponseType;
import ru.alneria.sdk.routing.TrafficSpeedColorRouteLongEntry;

public class AppUtils implements dj.b_2 {
    /**
     * Returns z unchanged; the call only adds a log entry that includes the response type.
     */
    public static boolean logSenderIsIdle(boolean z, ResponseType responseType) {
        t11.a_2.a.a("method: %s, senderIsIdle: %b", responseType, Boolean.valueOf(z));
        return z;
    }

    public static o_2<? extends Long> intervalSeconds(long delaySeconds, long periodSeconds) {
        StringBuilder builder = z_2.a(":: delaySeconds : ", delaySeconds, " periodSeconds : ");
        builder.append(periodSeconds);
        t11.a_2.a.i(builder.toString(), new Object[0]);
        return o_2.M(delaySeconds, periodSeconds, TimeUnit.SECONDS);
    }

    /**
     * A null disposable counts as disposed, so callers need no separate null check.
     */
    public static boolean isDisposed(nj.b_2 disposable) {
        return disposable == null || disposable.e();
    }

    public static o_2<Long> retryDelay(Long value, int errorsCounter, ResponseType responseType) {
        t11.a_2.a.a("method: %s, errorsCounter: %d", responseType, Integer.valueOf(errorsCounter));
        // With a counter of 0, the value is wrapped in l0_2 with no wait. After that the wait is 5
        // times 2 to the counter in seconds, capped at 60: 1 gives 10, 2 gives 20, 3 gives 40, and
        // 4 gives 80, which is cut to 60.
        if (errorsCounter == 0) {
            Objects.requireNonNull(value, "item is null");
            return new l0_2<>(value);
        }
        return o_2.t0(Math.min(((long) Math.pow(2.0d, (double) errorsCounter)) * 5, 60), TimeUnit.SECONDS);
    }

    public static final long endDistance(TrafficSpeedColorRouteLongEntry trafficSpeedColorRouteLongEntry) {
        j_2.e(trafficSpeedColorRouteLongEntry, "<this>");
        // The entry point's start distance plus the entry's length, both in millimetres, which is
        // where the entry ends.
        return trafficSpeedColorRouteLongEntry.getLength().getMillimeters() + trafficSpeedColorRouteLongEntry.getPoint().getDistance().getMillimeters();
    }

    public static final float distanceAt(TrafficSpeedColorRouteLongEntry trafficSpeedColorRouteLongEntry, float fraction) {
        j_2.e(trafficSpeedColorRouteLongEntry, "<this>");
        // Same sum with the length scaled: fraction 0 gives the start distance, 1 gives
        // endDistance and 0.5 the midpoint. Float arithmetic loses precision on large millimetre
        // values.
        return trafficSpeedColorRouteLongEntry.getLength().getMillimeters() * fraction + trafficSpeedColorRouteLongEntry.getPoint().getDistance().getMillimeters();
    }

    public static final float startFraction(ScrollState state) {
        j_2.e(state, "<this>");
        return s0_2.j(state.getValue(), 0, 50) / 50.0f;
    }

    public static final float endFraction(ScrollState state) {
        j_2.e(state, "<this>");
        return (state.getMaxValue() - s0_2.j(state.getValue(), state.getMaxValue() - 50, state.getMaxValue())) / 50.0f;
    }

    public static final float progressFraction(QualityResultRatingAchievements qualityResultRatingAchievements) {
        Number progress = qualityResultRatingAchievements.getProgress();
        j_2.d(progress, "progress");
        // The sign is dropped and the value is truncated to int before dividing: progress 40 gives
        // 0.4, -40 also gives 0.4, and 37.9 gives 0.37.
        return ((float) Math.abs(progress.intValue())) / 100.0f;
    }
}
