package qj;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava 2's internal ObjectHelper under its shortened name: a and b check a value is positive. */
public final class b_2 {
    private b_2() {
    }

    public static int a(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }

    public static long b(long value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
