/*
 * Hands each value received through d to the stored target, with variant choosing how.
 */
package activeorder.presentation;

import app.common.Optional;
import app.livedata.LiveDataExtensionsKt;
import app.order.model.CommunicationInfo;

public final class LifecycleEventForwarder implements oj.f_2 {
    // Selects which of the merged callbacks this instance runs
    public final int variant;
    public final androidx.lifecycle.v_2 target;

    public LifecycleEventForwarder(androidx.lifecycle.v_2 liveData, int i) {
        this.variant = i;
        this.target = liveData;
    }

    /**
     * Variant 0 passes a CommunicationInfo to target.k. Any other variant passes an Optional,
     * together with the target, to LiveDataExtensionsKt.setOptional.
     */
    @Override
    public final void d(Object obj) {
        switch (this.variant) {
            case 0:
                this.target.k((CommunicationInfo) obj);
                return;
            default:
                LiveDataExtensionsKt.setOptional(this.target, (Optional) obj);
                return;
        }
    }
}
