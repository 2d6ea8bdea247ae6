package rq;

import sq.i_2;

public abstract class b_2 extends c_2 implements sq.a_2 {
    // Long.MIN_VALUE cannot be negated, so it is subtracted in two steps.
    @Override
    public sq.a_2 G(long amount, i_2 unit) {
        if (amount == Long.MIN_VALUE) {
            // MAX_VALUE and then 1 more add up to 2^63 units.
            return p(Long.MAX_VALUE, unit).p(1, unit);
        }
        return p(-amount, unit);
    }
}
