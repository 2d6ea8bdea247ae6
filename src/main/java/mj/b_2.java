/*
 * Scheduler that runs Runnables on an Android Handler: c() posts one task directly, and a() hands
 * out workers whose d() posts tasks tagged with the worker. Each task is wrapped in b_3, which
 * forwards errors to RxJavaPlugins and can be cancelled on its own. A worker's b() cancels all of
 * its pending tasks at once and makes later d() calls post nothing.
 */
package mj;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import lj.v_2;

import pj.d_2;
import io.reactivex.plugins.RxJavaPlugins;

public final class b_2 extends v_2 {
    public final Handler b;

    public b_2(Handler handler, boolean async) {
        this.b = handler;
    }

    @Override
    public v_2.c_2 a() {
        // Workers share this handler and post non-asynchronous messages.
        return new b_2.a_2(b, false);
    }

    @Override
    @SuppressLint("NewApi")
    public nj.b_2 c(Runnable runnable, long l, TimeUnit unit) {
        b_3 sr;
        Message m;
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        sr = new b_3(b, runnable);
        m = Message.obtain(b, sr);
        // The delay is converted to milliseconds, so 2 SECONDS waits 2000 ms, and sub-millisecond
        // delays truncate to 0.
        b.sendMessageDelayed(m, unit.toMillis(l));
        return sr;
    }

    public static final class b_3 implements Runnable, nj.b_2 {
        public volatile boolean c;
        public final Handler a;
        public final Runnable b;

        public b_3(Handler handler, Runnable runnable) {
            this.a = handler;
            this.b = runnable;
        }

        @Override
        public void b() {
            // Removes only the pending post. If run() has already begun it still finishes, because
            // run() does not check c.
            a.removeCallbacks(this);
            c = true;
        }

        @Override
        public boolean e() {
            return c;
        }

        @Override
        public void run() {
            // A throwable from the task goes to RxJavaPlugins.onError rather than out of run() onto the looper.
            try {
                b.run();
            } catch (Throwable throwable) {
                RxJavaPlugins.onError(throwable);
            }
        }
    }

    public static final class a_2 extends v_2.c_2 {
        public volatile boolean c;
        public final Handler a;
        public final boolean b;

        public a_2(Handler handler, boolean async) {
            this.a = handler;
            this.b = async;
        }

        @Override
        public void b() {
            c = true;
            a.removeCallbacksAndMessages(this);
        }

        @Override
        @SuppressLint("NewApi")
        public nj.b_2 d(Runnable runnable, long delay, TimeUnit unit) {
            b_3 scheduledRunnable;
            Message m;
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }
            if (c) {
                return d_2.INSTANCE;
            }
            scheduledRunnable = new b_3(a, runnable);
            m = Message.obtain(a, scheduledRunnable);
            // Tag the message with this worker so b() can remove all of its messages at once.
            m.obj = this;
            if (b) {
                // Asynchronous messages are not held back by the looper's synchronization
                // barriers.
                m.setAsynchronous(true);
            }
            a.sendMessageDelayed(m, unit.toMillis(delay));
            // Checked again because b() may run between the first check and the post. Its removal
            // may then have missed this message, so the task is removed here.
            if (c) {
                a.removeCallbacks(scheduledRunnable);
                return d_2.INSTANCE;
            } else {
                return scheduledRunnable;
            }
        }

        @Override
        public boolean e() {
            return c;
        }
    }
}
