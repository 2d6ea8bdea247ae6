package androidx.databinding;

/** The databinding runtime's ObservableBoolean under its shortened name; b holds the value set. */
public class k_2 extends ObservableBoolean {
    public boolean b;

    public k_2() {
    }

    public k_2(boolean value) {
        super(value);
        b = value;
    }

    @Override
    public void set(boolean value) {
        b = value;
        super.set(value);
    }
}
