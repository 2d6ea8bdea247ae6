/*
 * Shared behaviour for a date in some chronology. Ordering, equality, hashing, adjustInto and the
 * LOCAL_DATE answer all rest on the epoch-day count read from EPOCH_DAY. Subclasses supply
 * getChronology, plusUnit and with. minus, adjust and convert run through the generic path and
 * hand their result to the chronology's ensureDate, so the value stays a ChronoDate. Only
 * date-based ChronoFields count as supported, and time and zone queries answer null.
 */
package chrono;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

import datetime.LocalDateTime;
import datetime.LocalTime;
import datetime.Period;
import temporal.Temporal;
import temporal.TemporalAdjuster;
import temporal.TemporalAmount;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;
import temporal.TemporalUnit;
import temporal.base.AbstractNegatedTemporal;

public abstract class ChronoDate extends AbstractNegatedTemporal implements TemporalAdjuster, Comparable<ChronoDate> {
    @Override
    public boolean isSupported(TemporalField field) {
        // Fields that are not ChronoFields decide support themselves, and a null field counts as
        // unsupported instead of failing.
        if (!(field instanceof ChronoField)) {
            return field != null && field.isSupportedBy(this);
        }
        return field.isDateBased();
    }

    public ChronoDateTime<?> atTime(LocalTime localTime) {
        return new ChronoDateTimeImpl<>(this, localTime);
    }

    public abstract Chronology getChronology();

    public Era getEra() {
        return getChronology().eraOf(get(ChronoField.ERA));
    }

    public ChronoDate minusUnit(long j, TemporalUnit unit) {
        return getChronology().ensureDate(super.minus(j, unit));
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        return temporal.with(ChronoField.EPOCH_DAY, toEpochDay());
    }

    @Override
    public int compareTo(ChronoDate chronoDate) {
        // The two epoch days go through a_2.e, and only a zero result falls back to comparing
        // chronologies. equals tests compareTo against zero, so two dates are equal only when both
        // steps give zero.
        int result = kotlinx.coroutines.a_2.e(toEpochDay(), chronoDate.toEpochDay());
        if (result == 0) {
            return getChronology().compareTo(chronoDate.getChronology());
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChronoDate)) {
            return false;
        }
        if (compareTo((ChronoDate) obj) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long epochDay = toEpochDay();
        // Folds the 64-bit epoch day into an int by XOR of its high and low halves, then mixes in
        // the chronology hash. For epoch day 1 the fold gives 1 ^ 0 = 1.
        return getChronology().hashCode() ^ ((int) (epochDay ^ (epochDay >>> 32)));
    }

    @Override
    public String toString() {
        long j = getLong(ChronoField.YEAR_OF_ERA);
        long j2 = getLong(ChronoField.MONTH_OF_YEAR);
        long j3 = getLong(ChronoField.DAY_OF_MONTH);
        // The separator pads month and day to two digits. Year-of-era 2020, month 3 and day 14
        // give the chronology id, a space, the era, a space, then 2020-03-14.
        return new StringBuilder(30).append(getChronology().getId()).append(" ").append(getEra()).append(" ").append(j).append(j2 < 10 ? "-0" : "-").append(j2).append(j3 < 10 ? "-0" : "-").append(j3).toString();
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.CHRONO) {
            return (R) getChronology();
        }
        if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.DAYS;
        }
        if (query == TemporalQueries.LOCAL_DATE) {
            // LOCAL_DATE is answered from the epoch day alone, so a date in any chronology maps to
            // the same day.
            return (R) LocalDateTime.ofEpochDay(toEpochDay());
        }
        // A date holds no time or zone, so these queries return null instead of reaching the
        // superclass.
        if (query == TemporalQueries.LOCAL_TIME || query == TemporalQueries.ZONE || query == TemporalQueries.ZONE_ID || query == TemporalQueries.OFFSET) {
            return null;
        }
        return super.query(query);
    }

    @Override
    public Temporal adjust(TemporalAdjuster adjuster) {
        return adjustDate(adjuster);
    }

    @Override
    public Temporal minus(long j, TemporalUnit unit) {
        return minusUnit(j, unit);
    }

    public ChronoDate adjustDate(TemporalAdjuster adjuster) {
        return getChronology().ensureDate(adjuster.adjustInto(this));
    }

    public abstract ChronoDate plusUnit(long j, TemporalUnit unit);

    @Override
    public Temporal plus(long j, TemporalUnit unit) {
        return plusUnit(j, unit);
    }

    public ChronoDate convert(TemporalAmount amount) {
        // Only Period amounts work here; any other TemporalAmount fails the cast with
        // ClassCastException.
        return getChronology().ensureDate(((Period) amount).addTo(this));
    }

    public long toEpochDay() {
        return getLong(ChronoField.EPOCH_DAY);
    }

    @Override
    public abstract ChronoDate with(TemporalField field, long j);
}
