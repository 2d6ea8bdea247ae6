package wk;

/** Kotlin's Ref.LongRef under its shortened name: a is the captured variable. */
public final class x_2 {
    public long a;
}
