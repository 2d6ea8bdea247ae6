package xj;

/** RxJava 2's ObservableFromPublisher under its shortened name: the publisher's items as an observable. */
public final class e0_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public e0_2(org.reactivestreams.Publisher<? extends T> source) {
        this.d = io.reactivex.Observable.fromPublisher(source);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
