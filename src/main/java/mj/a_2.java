/*
 * Exposes one scheduler that posts work to the main thread's Looper. It is created in the static
 * initializer, and a() returns it after a null check.
 */
package mj;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

import lj.v_2;

public final class a_2 {
    public static final v_2 a;

    static {
        v_2 initializedScheduler;
        try {
            initializedScheduler = a_3.a;
            if (initializedScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // A failure here escapes class initialization, so every later use of this class fails
            // as well.
            throw ExceptionHelper.wrapOrThrow(th);
        }
        a = initializedScheduler;
    }

    public static v_2 a() {
        v_2 result = a_2.a;
        Objects.requireNonNull(result, "scheduler == null");
        return result;
    }

    public static final class a_3 {
        public static final v_2 a = new b_2(new Handler(Looper.getMainLooper()), false);
    }
}
