package pj;

/** RxJava 2's EmptyDisposable under its shortened name: INSTANCE is always disposed. */
public enum d_2 implements nj.b_2 {
    INSTANCE;

    @Override
    public void b() {
    }

    @Override
    public boolean e() {
        return true;
    }
}
