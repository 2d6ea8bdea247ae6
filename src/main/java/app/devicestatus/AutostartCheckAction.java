/*
 * Emits DEVICE_HAS_AUTOSTART_MANAGER when the lowercased device brand is in
 * OemBrandRestrictions.restrictiveBrands. It completes the emitter either way, so a caller sees at
 * most one issue followed by completion.
 */
package app.devicestatus;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import lj.p_2;
import lj.q_2;
import ru.zennomex.driver.domain.DiagnosticIssue;
import xj.h_2;

/**
 * Проверяет наличие диспетчера автозагрузки на устройстве.
 */
public final class AutostartCheckAction implements q_2 {

    public static final AutostartCheckAction INSTANCE = new AutostartCheckAction();

    @Override
    public final void a(p_2 emitter) {
        String str = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(str, "BRAND");
        // Only the lowercased brand is compared, so entries in restrictiveBrands match only if
        // they are lowercase too.
        String lowerCase = str.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        if (OemBrandRestrictions.restrictiveBrands.contains(lowerCase)) {
            DiagnosticIssue diagnosticIssue = DiagnosticIssue.DEVICE_HAS_AUTOSTART_MANAGER;
            ((h_2.a_2) emitter).f(diagnosticIssue);
        }
        ((h_2.a_2) emitter).onComplete();
    }
}
