/*
 * Error consumer with two shared variants selected by kind. PLAIN_LOGGER (0) passes the received
 * Throwable straight to t11.a_2.a.e. THROWABLE_LOGGER (1), and any other kind, first wrap it in a
 * new Throwable whose cause is the original. The argument is cast unchecked, so a non-Throwable
 * raises ClassCastException.
 */
package robots.selector;

public final class ErrorLogger implements oj.f_2 {
    public static final ErrorLogger PLAIN_LOGGER = new ErrorLogger(0);
    public static final ErrorLogger THROWABLE_LOGGER = new ErrorLogger(1);
    public final int kind;

    public ErrorLogger(int i) {
        this.kind = i;
    }

    @Override
    public final void d(Object obj) {
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                RobotSelectorViewModel.Companion robotSelectorViewModel = RobotSelectorViewModel.Companion;
                t11.a_2.a.e(throwable);
                return;
            default:
                Throwable cause = (Throwable) obj;
                t11.a_2.a.e(new Throwable(cause));
                return;
        }
    }
}
