package qj;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

/** RxJava 2's internal Functions under its shortened name, with the members the code uses. */
public final class a_2 {
    /** Identity. */
    public static final oj.i_2<Object, Object> a = v -> v;
    /** Does nothing. */
    public static final Action c = () -> { };
    /** Ignores the value. */
    public static final oj.f_2<Object> d = v -> { };
    /** Always true. */
    public static final Predicate<Object> f = v -> true;
    /** Always false (so xj.c_2, "all", over it is isEmpty). */
    public static final Predicate<Object> g = v -> false;

    private a_2() {
    }

    /** Gives the same value, as a Callable or as a Function of anything (one type parameter, so Kotlin infers it). */
    public static final class l_2<U> implements Callable<U>, oj.i_2<Object, U> {
        public final U a;

        public l_2(U value) {
            this.a = value;
        }

        @Override
        public U call() {
            return a;
        }

        @Override
        public U apply(Object t) {
            return a;
        }
    }
}
