/*
 * Logs a successful config fetch to the source's support log through trackScreen, not reportEvent.
 * kind picks the log resource, the expected type of the fetched object and the map key. The value
 * logged is the object's toString(), which is put in a one-entry sorted map.
 */
package app.config.source;

import app.devsettings.FeatureTogglesConfig;
import util.MathUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.api.v2.model.ApplicationSettings;
import ru.zennomex.driver.R;
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig;

public final class LoggingSuccessConsumer implements oj.f_2 {
    public final int kind;
    public final NetworkConfigSource source;

    @Override
    public final void d(Object obj) {
        // kind 0 expects FeatureTogglesConfig, 1 ApplicationSettings, any other value
        // DalroMexConfig. A mismatched obj throws ClassCastException.
        switch (this.kind) {
            case 0:
                NetworkConfigSource source = this.source;
                FeatureTogglesConfig config = (FeatureTogglesConfig) obj;
                Intrinsics.checkNotNullParameter(source, "this$0");
                // The map's single key is "featureToggles". A null obj passes the cast but throws
                // NullPointerException at config.toString(), so nothing is logged for it.
                source.supportLog.trackScreen(
                        R.string.support_log_fetch_feature_toggles_successful,
                        MathUtils.sortedMapOf(new Pair<>("featureToggles", config.toString()))
                );
                return;
            case 1:
                NetworkConfigSource source2 = this.source;
                ApplicationSettings settings = (ApplicationSettings) obj;
                Intrinsics.checkNotNullParameter(source2, "this$0");
                // Same pattern as kind 0, with the settings resource and key "settings". Only the
                // toString() text is logged, so the text shows only the fields
                // ApplicationSettings.toString includes.
                source2.supportLog.trackScreen(
                        R.string.support_log_fetch_application_settings_successful,
                        MathUtils.sortedMapOf(new Pair<>("settings", settings.toString()))
                );
                return;
            default:
                NetworkConfigSource source3 = this.source;
                DalroMexConfig dalroMex = (DalroMexConfig) obj;
                Intrinsics.checkNotNullParameter(source3, "this$0");
                source3.supportLog.trackScreen(
                        R.string.support_log_fetch_ab_tests_successful,
                        MathUtils.sortedMapOf(new Pair<>("dalroMex", dalroMex.toString()))
                );
                return;
        }
    }

    /**
     * kind uses the same numbering as LoggingFailureConsumer: 0 feature toggles, 1 application
     * settings, anything else A/B tests. A consumer of one class and a consumer of the other built
     * with the same number therefore log the same fetch.
     */
    public LoggingSuccessConsumer(NetworkConfigSource networkConfigSource, int i) {
        this.kind = i;
        this.source = networkConfigSource;
    }
}
