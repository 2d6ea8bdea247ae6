package d7;

/** Stand-in: MVICore's consumer over a subject (not served) under its shortened name: each value goes on to the subject. */
public final class a_2<T> implements oj.f_2<T> {
    private final jk.f_2<T> subject;

    public a_2(jk.f_2<T> subject) {
        this.subject = subject;
    }

    @Override
    public void d(T value) {
        subject.f(value);
    }
}
