package r4;

/** RxJava 2's Disposables.disposed() under a shortened name: g the already-disposed placeholder. */
public final class o_2 {
    public static nj.b_2 g() {
        return nj.b_2.of(io.reactivex.disposables.Disposables.disposed());
    }
}
