/*
 * Wraps a ListenableFuture and forwards each Future and listener call to it. With the no-argument
 * constructor, the wrapped future is created by CallbackToFutureAdapter and its completer is kept,
 * so subclasses can finish the future themselves. transform() chains an asynchronous function
 * after this future by creating a ChainedFuture, registering it as a listener and returning it.
 */
package app.futures;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.core.util.Preconditions;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingFuture<V> implements ListenableFuture<V> {
    /**
     * Null when an existing future is wrapped, so setException() and the completer checks in
     * ChainedFuture become no-ops in that case.
     */
    public CallbackToFutureAdapter.Completer<V> completer;
    public final ListenableFuture<V> delegate;

    /**
     * An argument that is already a DelegatingFuture is returned unchanged, so repeated calls do
     * not stack wrappers.
     */
    public static <V> DelegatingFuture<V> of(ListenableFuture<V> delegate2) {
        if (delegate2 instanceof DelegatingFuture) {
            return (DelegatingFuture) delegate2;
        }
        return new DelegatingFuture<>(delegate2);
    }

    public DelegatingFuture(ListenableFuture<V> delegate2) {
        Objects.requireNonNull(delegate2);
        this.delegate = delegate2;
    }

    public DelegatingFuture() {
        this.delegate = CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<V>() {
            @Override
            public Object attachCompleter(CallbackToFutureAdapter.Completer<V> completer) {
                // Fails with IllegalStateException if a completer was already attached to this
                // instance.
                Preconditions.checkState(DelegatingFuture.this.completer == null, "The result can only set once!");
                DelegatingFuture.this.completer = completer;
                return android.support.v4.media.e_2.a("FutureChain[").append(DelegatingFuture.this).append("]").toString();
            }
        });
    }

    /**
     * Returns false when there is no completer; otherwise returns the completer's answer, which is
     * false if the future already finished.
     */
    boolean setException(Throwable t) {
        CallbackToFutureAdapter.Completer<V> completer2 = this.completer;
        if (completer2 != null) {
            return completer2.setException(t);
        }
        return false;
    }

    /**
     * The chained future keeps this future as its input, and the executor decides on which thread
     * its run() step executes.
     */
    public final <T> DelegatingFuture<T> transform(AsyncFunction<? super V, T> function, Executor executor) {
        ChainedFuture<V, T> chainedFuture = new ChainedFuture<>(function, this);
        this.delegate.addListener(chainedFuture, executor);
        return chainedFuture;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
