package yi;

import io.reactivex.exceptions.Exceptions;

/**
 * RxJava 2's Exceptions under its shortened name: C rethrows a fatal error. m is dagger.android's
 * AndroidInjection.inject for a service (the application's injector).
 */
public final class a_2 {
    private a_2() {
    }

    public static void C(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    public static void m(android.app.Service service) {
        dagger.android.AndroidInjection.inject(service);
    }
}
