/*
 * Static helpers for ListenableFuture: waiting for a result through interrupts, attaching success
 * and failure callbacks, and copying one future's outcome into a CallbackToFutureAdapter
 * completer, optionally through a mapping function. CallbackRunnable is the shared building block.
 * Registered as a listener, it reads the finished future with getDone() and routes the value or
 * the failure to a FutureCallback. propagate() and propagateTransform() build on it, and can also
 * cancel the input when the completer's future is cancelled.
 */
package app.futures;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.util.Preconditions;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera2.TaskDispatcher;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FuturesUtil {
    /**
     * Returns its input unchanged; propagate() uses it so values pass through propagateTransform()
     * untouched.
     */
    public static final androidx.arch.core.util.Function<?, ?> identityFunction = new androidx.arch.core.util.Function<Object, Object>() {
        @Override
        public Object apply(Object input) {
            return input;
        }
    };

    /**
     * Must only run after its future completed, since getDone() rejects a pending future.
     */
    public static final class CallbackRunnable<V> implements Runnable {
        public final Future<V> future;
        public final FutureCallback<? super V> listener;

        public CallbackRunnable(Future<V> future2, FutureCallback<? super V> listener2) {
            this.future = future2;
            this.listener = listener2;
        }

        @Override
        public void run() {
            V value;
            try {
                // An ExecutionException is reduced to its cause. RuntimeException and Error pass
                // as they are, including CancellationException for a cancelled future and the
                // IllegalStateException that getDone() throws for an unfinished one.
                value = FuturesUtil.getDone(this.future);
            } catch (ExecutionException e) {
                this.listener.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e2) {
                this.listener.onFailure(e2);
                return;
            }
            this.listener.onSuccess(value);
        }

        @Override
        public String toString() {
            return CallbackRunnable.class.getSimpleName() + "," + this.listener;
        }
    }

    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        // Keeps waiting through interruptions and restores the interrupt flag afterwards
        boolean interrupted = false;
        while (true) {
            V value;
            try {
                value = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Fails with IllegalStateException when the future is still pending, so the following wait
        // never blocks.
        Preconditions.checkState(future.isDone(), "Future was expected to be done, " + future);
        return (V) getUninterruptibly(future);
    }

    /**
     * A null callback fails at once with NullPointerException. Otherwise the callback runs on the
     * executor after the future completes.
     */
    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Objects.requireNonNull(callback);
        CallbackRunnable<V> callbackRunnable = new CallbackRunnable<>(future, callback);
        // The listener is registered on the wrapped result future of the list future
        future.addListener(callbackRunnable, executor);
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        // All null results share the library's single null future.
        return Futures.immediateFuture(value);
    }

    /**
     * A future that is already done is returned as it is. Otherwise a new future is built by
     * CallbackToFutureAdapter with a TaskDispatcher resolver around the input.
     */
    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> input) {
        Objects.requireNonNull(input);
        if (input.isDone()) {
            return input;
        }
        return CallbackToFutureAdapter.getFuture(new TaskDispatcher(input));
    }

    public static <V> void propagate(ListenableFuture<V> input, CallbackToFutureAdapter.Completer<V> completer) {
        // Copies the input's outcome unchanged into the completer on the direct executor, and
        // cancels the input if the completer's future is cancelled.
        propagateTransform(true, input, (androidx.arch.core.util.Function) identityFunction, completer, CameraXExecutors.directExecutor());
    }

    public static <I, O> void propagateTransform(boolean propagateCancellation, final ListenableFuture<I> inputFuture, final androidx.arch.core.util.Function<? super I, ? extends O> function, final CallbackToFutureAdapter.Completer<O> completer, Executor executor) {
        Objects.requireNonNull(inputFuture);
        Objects.requireNonNull(function);
        Objects.requireNonNull(completer);
        Objects.requireNonNull(executor);
        // If the mapping function throws, the completer fails with that throwable instead of the
        // exception escaping the listener. Input failures are passed on already unwrapped by
        // CallbackRunnable.
        FutureCallback<I> callback = new FutureCallback<I>() {
            @Override
            public void onSuccess(I result) {
                try {
                    completer.set(function.apply(result));
                } catch (Throwable th) {
                    completer.setException(th);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                completer.setException(t);
            }
        };
        inputFuture.addListener(new CallbackRunnable<>(inputFuture, callback), executor);
        // When enabled, cancelling the completer's future cancels the input with interruption
        // allowed.
        if (propagateCancellation) {
            Runnable cancelInput = new Runnable() {
                @Override
                public void run() {
                    inputFuture.cancel(true);
                }
            };
            Executor directExecutor = CameraXExecutors.directExecutor();
            completer.addCancellationListener(cancelInput, directExecutor);
        }
    }

    public static <V> ListenableFuture<List<V>> allAsList(Collection<? extends ListenableFuture<? extends V>> futures) {
        // The collection is copied into a new ArrayList before being passed to Futures.allAsList.
        return Futures.allAsList(new ArrayList<>(futures));
    }
}
