/*
 * Holds one static helper that null-checks a disposable and its composite, naming each in any
 * error, and then registers the disposable with that composite.
 */
package app.background;

import app.rx.CompositeDisposable;
import app.rx.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableUtils {
    // Null-checks both values, then adds the disposable to the composite.
    public static void addDisposable(Disposable disposable, String disposableName, CompositeDisposable compositeDisposable, String compositeDisposableName, Disposable composite) {
        // A null value throws here, carrying the supplied name, before the composite is touched.
        Intrinsics.checkNotNull(disposable, disposableName);
        Intrinsics.checkNotNull(compositeDisposable, compositeDisposableName);
        compositeDisposable.add(disposable);
    }
}
