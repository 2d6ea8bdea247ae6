/*
 * Shared behaviour for a date paired with a local time. Each operation splits into the date from
 * getDate and the time from getTime. Comparison, equality, hashing, text and adjustInto combine
 * the two parts. adjust and minus convert the generic result back through the date's chronology
 * with ensureDateTime. toEpochSecond and toInstant turn the pair into an instant for a given
 * offset.
 */
package chrono;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

import datetime.DateTimeZone;
import datetime.Instant;
import datetime.LocalDateTime;
import datetime.LocalTime;
import datetime.ZoneId;
import temporal.Temporal;
import temporal.TemporalAdjuster;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;
import temporal.TemporalUnit;
import temporal.base.AbstractNegatedTemporal;

public abstract class ChronoDateTime<D extends ChronoDate> extends AbstractNegatedTemporal implements TemporalAdjuster, Comparable<ChronoDateTime<?>> {
    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.CHRONO) {
            return (R) getChronology();
        }
        if (query == TemporalQueries.PRECISION) {
            // The time part carries nanoseconds (toInstant reads its nano field), so precision is
            // NANOS rather than DAYS.
            return (R) ChronoUnit.NANOS;
        }
        if (query == TemporalQueries.LOCAL_DATE) {
            return (R) LocalDateTime.ofEpochDay(getDate().toEpochDay());
        }
        if (query == TemporalQueries.LOCAL_TIME) {
            return (R) getTime();
        }
        if (query == TemporalQueries.ZONE || query == TemporalQueries.ZONE_ID || query == TemporalQueries.OFFSET) {
            return null;
        }
        return super.query(query);
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        // The date is written first, then the nano-of-day, each through a with call on the result
        // of the previous one.
        return temporal.with(ChronoField.EPOCH_DAY, getDate().toEpochDay()).with(ChronoField.NANO_OF_DAY, getTime().toNanoOfDay());
    }

    public Chronology getChronology() {
        return getDate().getChronology();
    }

    @Override
    public int compareTo(ChronoDateTime<?> chronoDateTime) {
        int compareTo = getDate().compareTo(chronoDateTime.getDate());
        // A date tie falls through to the time comparison, whose result is stored back into
        // compareTo. Only a tie on both parts falls through to the chronology.
        if (compareTo == 0 && (compareTo = getTime().compareTo(chronoDateTime.getTime())) == 0) {
            return getChronology().compareTo(chronoDateTime.getChronology());
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChronoDateTime)) {
            return false;
        }
        if (compareTo((ChronoDateTime) obj) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal values share date and time, so XOR of the two part hashes stays consistent with
        // equals.
        return getDate().hashCode() ^ getTime().hashCode();
    }

    @Override
    public String toString() {
        return getDate().toString() + "T" + getTime().toString();
    }

    @Override
    public ChronoDateTime<D> adjust(TemporalAdjuster adjuster) {
        return getDate().getChronology().ensureDateTime(adjuster.adjustInto(this));
    }

    @Override
    public ChronoDateTime<D> minus(long j, TemporalUnit unit) {
        return getDate().getChronology().ensureDateTime(super.minus(j, unit));
    }

    public long toEpochSecond(DateTimeZone offset) {
        kotlinx.coroutines.a_2.r(offset, "offset");
        // Epoch seconds are epochDay * 86400 plus the second of day, minus the offset's total
        // seconds. Epoch day 1 at 01:00 with an offset of 3600 gives 86400 + 3600 - 3600 = 86400.
        return getDate().toEpochDay() * 86400L + getTime().toSecondOfDay() - offset.totalSeconds;
    }

    public Instant toInstant(DateTimeZone offset) {
        // toEpochSecond carries whole seconds only, so the sub-second part is added from the
        // time's nano field.
        return Instant.ofEpochSecond(toEpochSecond(offset), getTime().nano);
    }

    public abstract ChronoZonedDateTime<D> atZone(ZoneId zoneId);

    @Override
    public abstract ChronoDateTime<D> plus(long j, TemporalUnit unit);

    public abstract D getDate();

    @Override
    public abstract ChronoDateTime<D> with(TemporalField field, long j);

    public abstract LocalTime getTime();
}
