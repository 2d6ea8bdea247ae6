/*
 * Base for a temporal object whose only built-in field is ERA, read from the int a of the p_2 that
 * every instance must be, or the cast throws ClassCastException. F and a return that value for
 * ERA. Other ChronoField fields are refused with UnsupportedTemporalTypeException, while fields of
 * any other type handle the request themselves. e writes the era into another temporal through B,
 * and i answers g_2.c with ChronoUnit.ERAS.
 */
package rq;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import chrono.h_2;
import chrono.p_2;

import sq.f_2;
import sq.g_2;

public abstract class a_2 extends c_2 implements h_2 {
    @Override
    public int F(f_2 field) {
        if (field == ChronoField.ERA) {
            return ((p_2) this).a;
        }
        // For any other ChronoField, H from c_2 throws because J is false, so this never reaches
        // a.
        return H(field).a(a(field), field);
    }

    // Of the built-in fields only ERA is supported.
    @Override
    public boolean J(f_2 field) {
        if (!(field instanceof ChronoField)) {
            // A field of any other type decides support itself, and null returns false instead of
            // throwing.
            return field != null && field.d(this);
        }
        return field == ChronoField.ERA;
    }

    @Override
    public long a(f_2 field) {
        if (field == ChronoField.ERA) {
            return ((p_2) this).a;
        }
        if (field instanceof ChronoField) {
            throw new UnsupportedTemporalTypeException(oq.a_2.a("Unsupported field: ", field));
        }
        return field.e(this);
    }

    @Override
    public sq.a_2 e(sq.a_2 temporal) {
        return temporal.B(ChronoField.ERA, ((p_2) this).a);
    }

    @Override
    public <R> R i(sq.h_2<R> query) {
        if (query == g_2.c) {
            return (R) ChronoUnit.ERAS;
        }
        // These six queries return null, and any other query evaluates itself against this.
        if (query == g_2.b || query == g_2.d || query == g_2.a || query == g_2.e || query == g_2.f || query == g_2.g) {
            return null;
        }
        return query.a(this);
    }
}
