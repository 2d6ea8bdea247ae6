/*
 * Maps each upstream value through the mapper to a source and subscribes an inner a_3 to each one.
 * Inner successes are forwarded to the downstream observer a, and the stream ends once the
 * upstream and every inner source are done. The a_2 object's own AtomicInteger value guards the
 * drain loop g(), so one thread emits at a time. d counts live sources, e gathers errors, and g
 * lazily holds a queue for values that arrive while another thread is emitting. With delayErrors
 * false the first error ends the output; with true, errors wait until all sources finish.
 */
package xj;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.plugins.RxJavaPlugins;

public final class z_2<T, R>
extends xj.a_2<T, R> {
    public final oj.i_2<? super T, ? extends lj.n_2<? extends R>> b;
    public final boolean c;

    public z_2(lj.s_2<T> upstream, oj.i_2<? super T, ? extends lj.n_2<? extends R>> mapper, boolean delayErrors) {
        super(upstream);
        this.b = mapper;
        this.c = delayErrors;
    }

    @Override
    public void l0(lj.u_2<? super R> observer) {
        // Each subscription builds a fresh a_2, so observers share no emission state.
        this.a.g(new a_2<>(observer, this.b, this.c));
    }

    public static final class a_2<T, R>
    extends AtomicInteger
    implements lj.u_2<T>,
    nj.b_2 {
        public final lj.u_2<? super R> a;
        public final oj.i_2<? super T, ? extends lj.n_2<? extends R>> f;
        public final boolean b;
        public final nj.a_2 c;
        public final AtomicThrowable e;
        /**
         * Counts active sources: 1 for the upstream until it ends, plus 1 for each inner from f()
         * until it succeeds, completes or fails. 0 together with an empty queue lets the output
         * finish.
         */
        public final AtomicInteger d;
        /**
         * Created only for the first value that can't be emitted directly, by a compareAndSet from
         * null, so a stream without contention never allocates a queue.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> g;
        public nj.b_2 h;
        /**
         * Set by b(); the drain loop checks it first, then clears any queue and stops emitting.
         */
        public volatile boolean i;

        public a_2(lj.u_2<? super R> actual, oj.i_2<? super T, ? extends lj.n_2<? extends R>> mapper, boolean delayErrors) {
            this.a = actual;
            this.f = mapper;
            this.b = delayErrors;
            this.c = new nj.a_2();
            this.e = new AtomicThrowable();
            this.d = new AtomicInteger(1);
            this.g = new AtomicReference<>();
        }

        @Override
        public void c(nj.b_2 d) {
            if (DisposableHelper.validate(this.h, d)) {
                this.h = d;
                this.a.c(this);
            }
        }

        @Override
        public void f(T t) {
            lj.n_2 ms;
            try {
                Object v = this.f.apply(t);
                Objects.requireNonNull(v, "The mapper returned a null MaybeSource");
                ms = (lj.n_2)v;
            }
            catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.h.b();
                this.a(e);
                return;
            }
            // Raised before the inner subscribes. Otherwise a synchronous success could drop d
            // from the upstream's 1 to 0 and finish while the upstream is still emitting.
            this.d.getAndIncrement();
            a_3 inner = new a_3();
            if (!this.i && this.c.c(inner)) {
                ms.a(inner);
            }
        }

        @Override
        public void a(Throwable e) {
            this.d.decrementAndGet();
            // addThrowable returns false once e has been terminated, so late errors go to
            // RxJavaPlugins.onError instead of the observer.
            if (this.e.addThrowable(e)) {
                if (!this.b) {
                    this.c.b();
                }
                this.d();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            this.d.decrementAndGet();
            this.d();
        }

        public void d() {
            // Only the caller that moves the counter from 0 enters g(); later callers just raise
            // it, and g() makes another pass for each raise.
            if (this.getAndIncrement() == 0) {
                this.g();
            }
        }

        public void g() {
            lj.u_2<? super R> observer = this.a;
            AtomicInteger active = this.d;
            AtomicReference<SpscLinkedArrayQueue<R>> queue = this.g;
            // missed counts the entries this loop has accounted for. For example, with the counter
            // at 3 and missed 1, an empty poll leaves 2, so the loop reruns with missed 2 and
            // exits when the subtraction reaches 0.
            int missed = 1;
            while (true) {
                if (this.i) {
                    SpscLinkedArrayQueue<R> q = this.g.get();
                    if (q == null) return;
                    q.clear();
                    return;
                }
                if (!this.b && this.e.get() != null) {
                    Throwable ex = this.e.terminate();
                    SpscLinkedArrayQueue<R> q = this.g.get();
                    if (q != null) {
                        q.clear();
                    }
                    observer.a(ex);
                    return;
                }
                // The active count is read before the poll, so finishing needs no source live at
                // that read and an empty queue after it.
                boolean d = active.get() == 0;
                SpscLinkedArrayQueue<R> q = queue.get();
                Object value = q != null ? q.poll() : null;
                boolean empty = value == null;
                if (d && empty) {
                    // With delayed errors, a gathered error is sent instead of completion once
                    // every source is done.
                    Throwable ex = this.e.terminate();
                    if (ex != null) {
                        observer.a(ex);
                        return;
                    }
                    observer.onComplete();
                    return;
                }
                if (empty) {
                    if ((missed = this.addAndGet(-missed)) != 0) continue;
                    return;
                }
                observer.f((R)value);
            }
        }

        @Override
        public void b() {
            this.i = true;
            this.h.b();
            this.c.b();
        }

        @Override
        public boolean e() {
            return this.i;
        }

        public final class a_3
        extends AtomicReference<nj.b_2>
        implements lj.m_2<R>,
        nj.b_2 {
            @Override
            public void c(nj.b_2 d) {
                pj.c_2.i(this, d);
            }

            @Override
            public void onSuccess(R t) {
                a_2<T, R> parent = a_2.this;
                parent.c.a(this);
                // If no one is draining, the value goes straight to the observer while the counter
                // is held at 1, skipping the queue.
                if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                    parent.a.f(t);
                    boolean d = parent.d.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = parent.g.get();
                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = parent.e.terminate();
                        if (ex != null) {
                            parent.a.a(ex);
                        } else {
                            parent.a.onComplete();
                        }
                        return;
                    }
                    // A drop to 0 means no other call arrived during the direct emit; otherwise
                    // g() handles what they left.
                    if (parent.decrementAndGet() == 0) {
                        return;
                    }
                    parent.g();
                    return;
                }
                while (true) {
                    SpscLinkedArrayQueue<R> q;
                    if ((q = parent.g.get()) == null) {
                        q = new SpscLinkedArrayQueue<R>(lj.g_2.a_5);
                        // Losing the compareAndSet race loops back to use the queue the other
                        // thread installed.
                        if (!parent.g.compareAndSet(null, q)) continue;
                    }
                    SpscLinkedArrayQueue<R> lock = q;
                    // The offer runs under the queue's own lock, because several inner sources on
                    // different threads may add to this single-producer queue.
                    synchronized (lock) {
                        q.offer(t);
                        break;
                    }
                }
                // Decremented only after the value is queued, so the drain loop can't see 0 active
                // sources while the value is still outside the queue.
                parent.d.decrementAndGet();
                if (parent.getAndIncrement() != 0) return;
                parent.g();
            }

            @Override
            public void a(Throwable t) {
                a_2<T, R> parent = a_2.this;
                parent.c.a(this);
                if (parent.e.addThrowable(t)) {
                    if (!parent.b) {
                        parent.h.b();
                        parent.c.b();
                    }
                    parent.d.decrementAndGet();
                    parent.d();
                    return;
                }
                RxJavaPlugins.onError(t);
            }

            @Override
            public void onComplete() {
                a_2<T, R> parent = a_2.this;
                parent.c.a(this);
                // A completion with no value takes the same direct path without emitting, so the
                // last source can end the stream without a queue drain.
                if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                    boolean d = parent.d.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = parent.g.get();
                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = parent.e.terminate();
                        if (ex != null) {
                            parent.a.a(ex);
                        } else {
                            parent.a.onComplete();
                        }
                        return;
                    }
                    if (parent.decrementAndGet() == 0) {
                        return;
                    }
                    parent.g();
                    return;
                }
                parent.d.decrementAndGet();
                parent.d();
            }

            @Override
            public void b() {
                pj.c_2.a(this);
            }

            @Override
            public boolean e() {
                return DisposableHelper.isDisposed(this.get());
            }
        }

    }

}
