package wk;

/** Kotlin's Ref.BooleanRef under its shortened name: a is the captured variable. */
public final class u_2 {
    public boolean a;
}
