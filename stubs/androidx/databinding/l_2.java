package androidx.databinding;

/** The databinding runtime's ObservableField under its shortened name; b holds the value set. */
public class l_2<T> extends ObservableField<T> {
    public T b;

    public l_2() {
    }

    public l_2(T value) {
        super(value);
        b = value;
    }

    @Override
    public void set(T value) {
        b = value;
        super.set(value);
    }
}
