package pj;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * RxJava 2's internal DisposableHelper under its shortened name: i setOnce, a dispose, for fields
 * typed AtomicReference of a subtype of Disposable (the library's take AtomicReference of
 * Disposable itself). The library's helper does the work.
 */
public final class c_2 {
    private c_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean i(AtomicReference<? extends Disposable> field, Disposable d) {
        return DisposableHelper.setOnce((AtomicReference) field, d);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean a(AtomicReference<? extends Disposable> field) {
        return DisposableHelper.dispose((AtomicReference) field);
    }
}
