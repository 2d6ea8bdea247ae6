package androidx.lifecycle;

/** AndroidX's ViewModel under its shortened name: c0() is onCleared. */
public abstract class h0_2 extends ViewModel {
    protected void c0() {
    }

    @Override
    protected void onCleared() {
        c0();
    }
}
