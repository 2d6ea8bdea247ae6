package wk;

/** Kotlin's Ref.ObjectRef under its shortened name: a is the captured variable. */
public final class y_2<T> {
    public T a;
}
