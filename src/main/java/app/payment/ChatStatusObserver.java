/*
 * Watches LiveData values for a ChatWithRiderActivity, and the kind passed at construction picks
 * the branch. Kind 0 reads each value as an OrderStatus and finishes the activity once that status
 * is canceled. Any other kind reads the value as a Boolean and shows a toast about the missing
 * client phone number when it is true.
 */
package app.payment;

import android.app.Activity;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.AppCompatActivity;

import app.window.Toast2;

import ru.zennomex.driver.R;

import ru.zennomex.driver.api.data.OrderStatusExtKt;

import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;

import ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatStatusObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 handles order-status values, and any other number handles
     * the phone-warning flag.
     */
    public final int kind;
    public final ChatWithRiderActivity activity;

    public ChatStatusObserver(ChatWithRiderActivity chatWithRiderActivity, int i) {
        this.kind = i;
        this.activity = chatWithRiderActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Activity this$0 = this.activity;
                OrderStatus orderStatus = (OrderStatus) obj;
                int i = ChatWithRiderActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Any status that isOrderStatusExtKt.isCanceled rejects is ignored and leaves the
                // activity open.
                if (OrderStatusExtKt.isCanceled(orderStatus)) {
                    this$0.finish();
                    return;
                }
                return;
            default:
                AppCompatActivity this$02 = this.activity;
                Boolean shouldShow = (Boolean) obj;
                int i3 = ChatWithRiderActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Comparing against Boolean.TRUE with areEqual means both false and null do
                // nothing.
                if (Intrinsics.areEqual(shouldShow, Boolean.TRUE)) {
                    int i2 = Toast2.defaultDuration;
                    Toast2.makeText(this$02, this$02.getResources().getText(R.string.not_received_client_phone_number_message), 0).toast.show();
                    return;
                }
                return;
        }
    }
}
