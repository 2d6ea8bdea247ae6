/*
 * Logs a failed config fetch to the source's support log, picking which fetch by kind. The error's
 * message is wrapped in a one-entry sorted map under "message".
 */
package app.config.source;

import util.MathUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.R;

public final class LoggingFailureConsumer implements oj.f_2 {
    public final int kind;
    public final NetworkConfigSource source;

    @Override
    public final void d(Object obj) {
        // kind 0 is the feature-toggle fetch, 1 the application-settings fetch, and any other
        // value the A/B-test fetch. In every branch obj must be a Throwable, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                NetworkConfigSource source = this.source;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(source, "this$0");
                // String.valueOf turns a null message into the text "null", so the map value is
                // never null even for an exception with no message.
                source.supportLog.reportEvent(
                        R.string.support_log_fetch_feature_toggles_failed,
                        MathUtils.sortedMapOf(new Pair<>("message", String.valueOf(error.getMessage())))
                );
                return;
            case 1:
                NetworkConfigSource source2 = this.source;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(source2, "this$0");
                source2.supportLog.reportEvent(
                        R.string.support_log_fetch_application_settings_failed,
                        MathUtils.sortedMapOf(new Pair<>("message", String.valueOf(error2.getMessage())))
                );
                return;
            default:
                NetworkConfigSource source3 = this.source;
                Throwable error3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(source3, "this$0");
                source3.supportLog.reportEvent(
                        R.string.support_log_fetch_ab_tests_failed,
                        MathUtils.sortedMapOf(new Pair<>("message", String.valueOf(error3.getMessage())))
                );
                return;
        }
    }

    /**
     * The constructor does not check kind, so any number outside 0 and 1 (for example 7) falls
     * into the A/B-test branch.
     */
    public LoggingFailureConsumer(NetworkConfigSource networkConfigSource, int i) {
        this.kind = i;
        this.source = networkConfigSource;
    }
}
