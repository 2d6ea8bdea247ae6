package tq;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.zone.ZoneRulesInitializer;

/**
 * threetenbp's ZoneRulesInitializer private statics under its shortened name: a is INITIALIZED,
 * b is INITIALIZER (lead decision, session 15: just the members app.errorlog.TaskRunnable's
 * start-up case reads; the library keeps its own and runs its own code).
 */
public final class f_2 {
    public static final AtomicBoolean a = new AtomicBoolean();
    public static final AtomicReference<ZoneRulesInitializer> b = new AtomicReference<>();

    private f_2() {
    }
}
