package gi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ThreeTenABP's AndroidThreeTen under its shortened name (the library is not served): a is its
 * once-only initialization flag, read by app.errorlog.TaskRunnable's start-up case.
 */
public final class a_2 {
    public static final AtomicBoolean a = new AtomicBoolean();

    private a_2() {
    }
}
