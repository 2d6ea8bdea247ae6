package fk;

import io.reactivex.plugins.RxJavaPlugins;

/** RxJava 2's RxJavaPlugins under its shortened name: b(error) reports an undeliverable error. */
public final class a_2 {
    private a_2() {
    }

    public static void b(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
