package app.devicestatus;

import android.os.Build;

import app.reactive2.CreateSource;
import kotlin.jvm.internal.Intrinsics;
import reactive.Emitter;
import reactive.OnSubscribe;
import ru.zennomex.driver.domain.DiagnosticIssue;

/**
 * Проверяет наличие диспетчера автозагрузки на устройстве.
 */
public final class AutostartCheckAction implements OnSubscribe {

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final AutostartCheckAction INSTANCE = new AutostartCheckAction();

    @Override
    public final void loadDriverData(Emitter emitter) {
        // The brand is lowercased before lookup, so restrictiveBrands must hold lowercase names.
        String str = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(str, "BRAND");
        String lowerCase = str.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        if (OemBrandRestrictions.restrictiveBrands.contains(lowerCase)) {
            // The issue is emitted only for listed brands. Completion follows in every case.
            DiagnosticIssue diagnosticIssue = DiagnosticIssue.DEVICE_HAS_AUTOSTART_MANAGER;
            ((CreateSource.SourceEmitter) emitter).detachPresenterView(diagnosticIssue);
        }
        ((CreateSource.SourceEmitter) emitter).onComplete();
    }
}
