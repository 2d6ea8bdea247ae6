/*
 * Feeds cancel-screen text into a string LiveData, with the branch chosen by the kind fixed at
 * construction.
 */
package activeorder.presentation;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.order3.OrderCancelEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes text for OrderCancelViewModel. Kind 0 formats the points lost from an OrderCancelEntity;
 * any other kind clears the text when a finished flag arrives. Both kinds mark the cancel as in
 * progress.
 */
public final class TextObserver implements Observer {
    public final int kind;
    public final OrderCancelViewModel owner;
    /**
     * String LiveData that receives the text. setValue is called on it, so onChanged has to run on
     * the main thread.
     */
    public final MediatorLiveData target;

    public TextObserver(OrderCancelViewModel owner, MediatorLiveData target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        String str = "";
        // Starts at 1 and is cleared for a non-negative count.
        int negative = 1;
        switch (kind) {
            case 0:
                OrderCancelViewModel this$0 = this.owner;
                MutableLiveData<String> this_apply = this.target;
                OrderCancelEntity orderCancelInfo = (OrderCancelEntity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Set before the points are read, so the flag is raised even if reading them
                // throws.
                this$0.isCancelInProgress = true;
                Integer num = orderCancelInfo.getLosePoints();
                // Only a negative count survives. For -3, negative stays 1 and the text becomes
                // "-3"; for 0 or 5, num is set to null and the text stays empty.
                if (num.intValue() >= 0) {
                    negative = 0;
                }
                if (negative == 0) {
                    num = null;
                }
                if (num != null) {
                    String string = num.toString();
                    if (string != null) {
                        str = string;
                    }
                }
                // The value is always written, so a non-negative count clears any earlier text.
                this_apply.setValue(str);
                return;
            default:
                OrderCancelViewModel this$02 = this.owner;
                MutableLiveData<String> this_apply2 = this.target;
                Boolean finished = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                this$02.isCancelInProgress = true;
                // Throws on a null flag, after the progress flag has already been set.
                Intrinsics.checkNotNullExpressionValue(finished, "finished");
                // A false flag leaves the current text as it is; only true clears it.
                if (finished.booleanValue()) {
                    this_apply2.setValue("");
                }
                return;
        }
    }
}
