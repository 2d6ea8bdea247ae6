package androidx.lifecycle;

/** AndroidX's Observer under its shortened name: d takes the changed value. */
public interface w_2<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
