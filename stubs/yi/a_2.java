package yi;

import io.reactivex.exceptions.Exceptions;

/** RxJava 2's Exceptions under its shortened name: C rethrows a fatal error. */
public final class a_2 {
    private a_2() {
    }

    public static void C(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
