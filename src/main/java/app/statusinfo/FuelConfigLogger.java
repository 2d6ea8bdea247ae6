/*
 * Provides shared RxJava consumers selected by kind. Kinds 0, 1, 2 and 4 wrap a received Throwable
 * in a new Exception and log it. Kind 3 receives fuel Settings, stores them in the static
 * FuelSdk.settings field and logs that the sync finished. Because the settings live in a static
 * field, each successful emission replaces the previous value for every reader.
 */
package app.statusinfo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import app.network4.FuelSdk;
import robots.selector.RobotSelectorViewModel;
import ru.zennomex.fuelsdk.settings.domain.Settings;

/** Shared callbacks; kind selects error logging or storing synced fuel settings. */
public final class FuelConfigLogger implements Consumer {
    public static final FuelConfigLogger logErrorA = new FuelConfigLogger(0);
    public static final FuelConfigLogger logErrorB = new FuelConfigLogger(1);
    public static final FuelConfigLogger logErrorC = new FuelConfigLogger(2);
    public static final FuelConfigLogger logErrorD = new FuelConfigLogger(4);
    public static final FuelConfigLogger syncSettings = new FuelConfigLogger(3);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 to 3, including 4, takes the default branch; an obj of the wrong
        // type fails its cast with ClassCastException.
        switch (this.kind) {
            case 0:
                Throwable th2 = (Throwable) obj;
                Exception exc = new Exception(th2);
                Logger2.appLogger.error(exc);
                return;
            case 1:
                Throwable th3 = (Throwable) obj;
                Exception exc2 = new Exception(th3);
                Logger2.appLogger.error(exc2);
                return;
            case 2:
                Throwable th4 = (Throwable) obj;
                Exception exc3 = new Exception(th4);
                Logger2.appLogger.error(exc3);
                return;
            case 3:
                FuelSdk fuelSdk = FuelSdk.instance;
                Settings settings = (Settings) obj;
                // A null emission throws here before the assignment, so FuelSdk.settings keeps its
                // previous value and no success line is logged.
                Intrinsics.checkNotNullExpressionValue(settings, "it");
                FuelSdk.settings = settings;
                Logger2.appLogger.info("updateSettings: Fuel config synced");
                return;
            default:
                Throwable th5 = (Throwable) obj;
                RobotSelectorViewModel.Companion robotSelectorViewModel = RobotSelectorViewModel.Companion;
                Exception exc4 = new Exception(th5);
                Logger2.appLogger.error(exc4);
                return;
        }
    }

    public FuelConfigLogger(int kind2) {
        this.kind = kind2;
    }
}
