package app.zip2;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import lj.o_2;
import lj.u_2;

/**
 * The single's value handed to the consumer, then emitted as a one-item stream (MobileDataEnabledLiveData
 * shares and retries it as a stream).
 */
public final class MapOperator<T> extends o_2<T> {

    private final Observable<T> source;

    public MapOperator(SingleSource<T> source, Consumer<? super T> onSuccess) {
        this.source = Single.wrap(source).doOnSuccess(onSuccess).toObservable();
    }

    @Override
    public void l0(u_2<? super T> observer) {
        source.subscribe(observer);
    }
}
