/*
 * Writes the latest value of two streams into AppWorkingModeProvider, chosen by kind. Kind 0
 * stores a Boolean in isForeground, and any other kind stores a DriverProfile in driverProfile.
 * Nothing else is done, so each field holds the last emission until the next overwrites it.
 */
package app.robot;

import app.driver.profile2.DriverProfile;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FlagConsumer implements Consumer {
    public final int kind;
    public final AppWorkingModeProvider owner;

    public FlagConsumer(AppWorkingModeProvider appWorkingModeProvider, int i) {
        this.kind = i;
        this.owner = appWorkingModeProvider;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AppWorkingModeProvider appWorkingModeProvider = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(appWorkingModeProvider, "this$0");
                appWorkingModeProvider.isForeground = bool;
                return;
            default:
                AppWorkingModeProvider appWorkingModeProvider2 = this.owner;
                DriverProfile driverProfile = (DriverProfile) obj;
                Intrinsics.checkNotNullParameter(appWorkingModeProvider2, "this$0");
                appWorkingModeProvider2.driverProfile = driverProfile;
                return;
        }
    }
}
