package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;
import t11.a_2;

/**
 * Delivers each value set through {@link #k} at most once to a single observer.
 */
public class SingleEventLiveData<T> extends v_2<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    public ActiveListener activeListener = null;

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Registration still proceeds. All wrappers share one pending flag, so whichever runs
        // first clears it and the others skip that value.
        if (e()) {
            a_2.a.q(
                    "Multiple observers registered but only one will be notified of changes.",
                    new Object[0]
            );
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T v) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(v);
                }
            }
        });
    }

    @Override
    public void h() {
        // This method passes true to drainQueue, and i below passes false.
        if (activeListener != null) {
            activeListener.drainQueue(true);
        }
    }

    @Override
    public void i() {
        if (activeListener != null) {
            activeListener.drainQueue(false);
        }
    }

    @Override
    public void k(T v) {
        // Raised before passing the value on, so a wrapper notified during super.k already sees
        // it.
        pending.set(true);
        super.k(v);
    }


    /** Sends one event: the value each observer gets once (the same as k). */
    public void send(T v) {
        k(v);
    }

    /** Sends one event, as send does. */
    public void accept(T v) {
        k(v);
    }

    public SingleEventLiveData() {
        super();
    }

    public SingleEventLiveData(T value) {
        super();
        // The initial value counts as a pending event too; pending is already set up because field
        // initializers run before this body.
        k(value);
    }

    public interface ActiveListener {
        void drainQueue(boolean isActive);
    }
}
