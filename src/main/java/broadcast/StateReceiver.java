/*
 * Hands every broadcast it receives, with its context and intent, to the owning manager's
 * onIntentReceived; the manager creates, registers and unregisters it.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public final class StateReceiver extends BroadcastReceiver {

    @NonNull
    public final ReceiverStateManager<?> owner;

    public StateReceiver(@NonNull ReceiverStateManager<?> owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.onIntentReceived(context, intent);
    }
}
