package app.motivation;

/**
 * Handlers on the priority motivation dialog's load (RobotStatusPresenter's motivation chain).
 */
public final class MotivationFilters implements io.reactivex.functions.Consumer<Throwable> {

    /** Logs a failed load; the chain's error still ends it, so no dialog shows. */
    public static final MotivationFilters SHOULD_SHOW = new MotivationFilters();

    @Override
    public final void accept(Throwable error) {
        t11.a_2.a.e(error);
    }
}
