package d7;

/** Stand-in: MVICore's same-thread verifier (not served) under its shortened name: a is the id of the thread that created it. */
public final class b_2 {
    public final long a = Thread.currentThread().getId();
}
