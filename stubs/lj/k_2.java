package lj;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

/** RxJava 2's FlowableTransformer under its shortened name: a(upstream) gives the new publisher. */
public interface k_2<Upstream, Downstream> extends FlowableTransformer<Upstream, Downstream> {
    Publisher<Downstream> a(g_2<Upstream> upstream);

    @Override
    default Publisher<Downstream> apply(Flowable<Upstream> upstream) {
        return a(g_2.of(upstream));
    }
}
