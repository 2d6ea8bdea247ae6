/*
 * Default field access for temporal objects: H gives a field's range, and F uses that range to
 * check and convert the long from a to an int. A ChronoField is accepted only when the subclass's
 * J says so, otherwise H throws. i returns null for g_2.a, g_2.b and g_2.c.
 */
package rq;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import sq.f_2;
import sq.g_2;
import sq.h_2;
import sq.j_2;

public abstract class c_2 implements sq.b_2 {
    @Override
    public int F(f_2 field) {
        return H(field).a(a(field), field);
    }

    @Override
    public j_2 H(f_2 field) {
        if (!(field instanceof ChronoField)) {
            return field.g(this);
        }
        if (J(field)) {
            return field.i();
        }
        throw new UnsupportedTemporalTypeException(oq.a_2.a("Unsupported field: ", field));
    }

    @Override
    public <R> R i(h_2<R> query) {
        if (query == g_2.a || query == g_2.b || query == g_2.c) {
            return null;
        }
        return query.a(this);
    }
}
