package app.errorlog;

/**
 * Hands a stream's error on to the subject, as its values go to it through EventConsumer, so the
 * subject's observers see the error.
 */
public final class SubjectErrorConsumer implements oj.f_2<Throwable> {
    public final jk.f_2<?> subject;

    public SubjectErrorConsumer(jk.f_2<?> subject) {
        this.subject = subject;
    }

    @Override
    public void d(Throwable error) {
        subject.a(error);
    }
}
