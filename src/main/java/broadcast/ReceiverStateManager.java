/*
 * Keeps a single broadcast receiver registered for the filter only while it is needed, meaning
 * while keepAlive is set or at least one listener is held. Subclasses turn intents into state in
 * onIntentReceived and push it out with notifyListeners. Changing listeners or keepAlive does
 * nothing by itself, so updateRegistration must be called afterwards to register or unregister.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import app.util.compat.MultiTypeHolder;

public abstract class ReceiverStateManager<StateT> {

    @NonNull
    public final MultiTypeHolder source;

    @NonNull
    public final IntentFilter filter;

    @NonNull
    public final Set<StateListener<StateT>> listeners = new HashSet<>();

    @NonNull
    public final Context context;

    @Nullable
    public StateReceiver receiver = null;

    public volatile boolean keepAlive = false;

    public ReceiverStateManager(
            @NonNull MultiTypeHolder source,
            @NonNull IntentFilter filter,
            @NonNull Context context
    ) {
        this.source = source;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        // The application context is stored when one exists, so the registration does not keep
        // hold of the caller's context.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onIntentReceived(Context context, Intent intent);

    public final void updateRegistration() {
        if ((keepAlive || !listeners.isEmpty()) && receiver == null) {
            receiver = new StateReceiver(this);
            context.registerReceiver(receiver, filter);
        }
        if (!keepAlive && listeners.isEmpty()) {
            StateReceiver localReceiver = receiver;
            if (localReceiver != null) {
                context.unregisterReceiver(localReceiver);
                receiver = null;
            }
        }
    }

    public final synchronized void notifyListeners(StateT activeSubscription) {
        // Iterating a copy lets a listener add or remove listeners inside onChange without a
        // ConcurrentModificationException.
        for (StateListener<StateT> listener : new HashSet<>(listeners)) {
            listener.onChange(activeSubscription);
        }
    }
}
