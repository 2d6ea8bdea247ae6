package xj;

/** RxJava 2's AbstractObservableWithUpstream under its shortened name: a is the upstream source. */
public abstract class a_2<T, U> extends lj.o_2<U> {
    public final lj.s_2<T> a;

    public a_2(lj.s_2<T> source) {
        this.a = source;
    }
}
