package lj;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/**
 * RxJava 2's Completable under its shortened name. It is an io.reactivex.Completable; of() takes
 * the library's in. Each shortened member hands on to the library's.
 */
public abstract class a_2 extends Completable {

    public static a_2 of(CompletableSource source) {
        if (source instanceof a_2) return (a_2) source;
        return new a_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    public static a_2 u(CompletableSource... sources) {
        return of(Completable.mergeArray(sources));
    }
}
