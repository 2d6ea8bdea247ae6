package hk;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * RxKotlin's subscribeBy (SubscribersKt) under its shortened name. f and g take Kotlin's default
 * mask: bit 0 leaves onError at its default, bit 1 onComplete, bit 2 onNext. The library
 * subscribes.
 */
public final class c_2 {
    private static final Function1<Throwable, Unit> ON_ERROR = e -> {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
        return Unit.INSTANCE;
    };
    private static final Function0<Unit> ON_COMPLETE = () -> Unit.INSTANCE;
    private static final Function1<Object, Unit> ON_NEXT = v -> Unit.INSTANCE;

    private c_2() {
    }

    public static <T> nj.b_2 d(Single<T> single, Function1<? super Throwable, Unit> onError,
                               Function1<? super T, Unit> onSuccess) {
        return nj.b_2.of(SubscribersKt.subscribeBy(single, onError, onSuccess));
    }

    /** The Completable form under the Single form's letter (ChatEventConsumer kind 0). */
    public static nj.b_2 d(Completable completable, Function1<? super Throwable, Unit> onError,
                           Function0<Unit> onComplete) {
        return e(completable, onError, onComplete);
    }

    public static nj.b_2 e(Completable completable, Function1<? super Throwable, Unit> onError,
                           Function0<Unit> onComplete) {
        return nj.b_2.of(SubscribersKt.subscribeBy(completable, onError, onComplete));
    }

    public static nj.b_2 f(Completable completable, Function1<? super Throwable, Unit> onError,
                           Function0<Unit> onComplete, int defaults) {
        return nj.b_2.of(SubscribersKt.subscribeBy(completable,
                (defaults & 1) != 0 ? ON_ERROR : onError,
                (defaults & 2) != 0 ? ON_COMPLETE : onComplete));
    }

    public static <T> nj.b_2 g(Observable<T> observable, Function1<? super Throwable, Unit> onError,
                               Function0<Unit> onComplete, Function1<? super T, Unit> onNext, int defaults) {
        return nj.b_2.of(SubscribersKt.subscribeBy(observable,
                (defaults & 1) != 0 ? ON_ERROR : onError,
                (defaults & 2) != 0 ? ON_COMPLETE : onComplete,
                (defaults & 4) != 0 ? ON_NEXT : onNext));
    }
}
