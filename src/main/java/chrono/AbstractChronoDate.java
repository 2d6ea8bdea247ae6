/*
 * Base for calendar dates that add amounts by unit. plusWithUnit sends each supported ChronoUnit
 * to one of three subclass hooks: plusDays, plusMonths or plusYears. Both plusUnit and plus funnel
 * into plusWithUnit. Units outside ChronoUnit add themselves through addTo, and the result is
 * passed back through the chronology's ensureDate. Distances are measured only after the other
 * temporal has been converted into this date's chronology.
 */
package chrono;

import java.io.Serializable;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.ChronoUnit;

import datetime.LocalDateTime;
import datetime.LocalTime;
import temporal.Temporal;
import temporal.TemporalUnit;

public abstract class AbstractChronoDate<D extends ChronoDate> extends ChronoDate implements Serializable {
    @Override
    public ChronoDateTime<?> atTime(LocalTime localTime) {
        return new ChronoDateTimeImpl<>(this, localTime);
    }

    public abstract AbstractChronoDate<D> plusDays(long j);

    public abstract AbstractChronoDate<D> plusMonths(long j);

    public abstract AbstractChronoDate<D> plusYears(long j);

    /**
     * Weeks and multi-year units are rewritten as day or year counts by passing j and the unit
     * size (7, 10, 100 or 1000) through a_2.u. For example, 2 WEEKS reaches plusDays with a_2.u(2,
     * 7).
     */
    public AbstractChronoDate<D> plusWithUnit(long j, TemporalUnit unit) {
        if (!(unit instanceof ChronoUnit)) {
            return (AbstractChronoDate) getChronology().ensureDate(unit.addTo(this, j));
        }
        switch ((ChronoUnit) unit) {
            case DAYS:
                return plusDays(j);
            case WEEKS:
                return plusDays(kotlinx.coroutines.a_2.u(j, 7));
            case MONTHS:
                return plusMonths(j);
            case YEARS:
                return plusYears(j);
            case DECADES:
                return plusYears(kotlinx.coroutines.a_2.u(j, 10));
            case CENTURIES:
                return plusYears(kotlinx.coroutines.a_2.u(j, 100));
            case MILLENNIA:
                return plusYears(kotlinx.coroutines.a_2.u(j, 1000));
            // Time-based units such as HOURS, and also ERAS and FOREVER, fall here and throw.
            default:
                throw new DateTimeException(unit + " not valid for chronology " + getChronology().getId());
        }
    }

    @Override
    public ChronoDate plusUnit(long j, TemporalUnit unit) {
        return plusWithUnit(j, unit);
    }

    @Override
    public Temporal plus(long j, TemporalUnit unit) {
        return plusWithUnit(j, unit);
    }

    @Override
    public long until(Temporal temporal, TemporalUnit unit) {
        ChronoDate date = getChronology().date(temporal);
        if (!(unit instanceof ChronoUnit)) {
            return unit.between(this, date);
        }
        // ChronoUnit distances are delegated to LocalDateTime.from(this).until, using the argument
        // already converted to this chronology on the first line.
        return LocalDateTime.from(this).until(date, unit);
    }
}
