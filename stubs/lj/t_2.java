package lj;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** RxJava 2's ObservableTransformer under its shortened name: a(upstream) gives the new source. */
public interface t_2<Upstream, Downstream> extends ObservableTransformer<Upstream, Downstream> {
    s_2<Downstream> a(o_2<Upstream> upstream);

    @Override
    default ObservableSource<Downstream> apply(Observable<Upstream> upstream) {
        return a(o_2.of(upstream));
    }
}
