/*
 * Consumes Throwable items on behalf of an AppRequiredDataRepository. Both kinds cast the item,
 * check that the owner is not null and return without acting on the error, so errors that reach it
 * go no further.
 */
package app.required;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerConsumer implements oj.f_2 {
    public final int kind;
    public final AppRequiredDataRepository owner;

    public OwnerConsumer(AppRequiredDataRepository appRequiredDataRepository, int i) {
        this.kind = i;
        this.owner = appRequiredDataRepository;
    }

    @Override // oj.Consumer
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                AppRequiredDataRepository this$0 = this.owner;
                // The cast throws ClassCastException for an item that is not a Throwable, before
                // the owner check runs.
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return;
            default:
                AppRequiredDataRepository this$02 = this.owner;
                Throwable it3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                return;
        }
    }
}
