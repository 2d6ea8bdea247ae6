/*
 * Handles subscription and error callbacks for a PhoneCallEmphasisViewModel. Kind 0 adds each
 * incoming b_2 to the view model's compositeDisposable. Any other kind receives a Throwable, sets
 * phoneEmphasized to true and hands the error, wrapped in a new Exception, to a_2.a.e.
 */
package app.payment;

import nj.b_2;

import app.lifecycle2.BaseViewModel;

import oj.f_2;

import kotlin.jvm.internal.Intrinsics;

import t11.a_2;

public final class PaymentErrorConsumer implements f_2 {
    public final int kind;
    public final PhoneCallEmphasisViewModel owner;

    public PaymentErrorConsumer(PhoneCallEmphasisViewModel phoneCallEmphasisViewModel, int i) {
        this.kind = i;
        this.owner = phoneCallEmphasisViewModel;
    }

    @Override // oj.Consumer
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                BaseViewModel this$0 = this.owner;
                b_2 it2 = (b_2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.compositeDisposable.c(it2);
                return;
            default:
                PhoneCallEmphasisViewModel this$02 = this.owner;
                Throwable it3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The flag is set before the error is passed on, so the UI state changes even if
                // that later call throws.
                this$02.phoneEmphasized.setValue(Boolean.TRUE);
                a_2.a.e(new Exception(it3));
                return;
        }
    }
}
