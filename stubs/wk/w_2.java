package wk;

/** Kotlin's Ref.IntRef under its shortened name: a is the captured variable. */
public final class w_2 {
    public int a;
}
