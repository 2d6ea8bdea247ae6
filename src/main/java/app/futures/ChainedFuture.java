/*
 * Runs an asynchronous function on the result of one input future and mirrors the future that
 * function returns into this future's own result. DelegatingFuture.transform() registers an
 * instance as a listener on the input, so run() fires once the input completes. run() unwraps the
 * input, calls the function, stores the returned future in delegateFuture and forwards its outcome
 * through the inherited completer. cancel() and run() share two pieces of state: interruptQueue
 * carries the interrupt flag to run() when cancellation races with the function call, and
 * startLatch lets get() wait until run() has left its input phase.
 */
package app.futures;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The implicit super() call uses DelegatingFuture's no-argument constructor, so this.delegate is a
 * completer-backed future and completer is set before any method here runs.
 */
public class ChainedFuture<I, O> extends DelegatingFuture<O> implements Runnable {
    // Hands the mayInterruptIfRunning flag of cancel() over to run()
    public final BlockingQueue<Boolean> interruptQueue = new LinkedBlockingQueue<>(1);
    /**
     * Dropped in run()'s finally block, so the function is called at most once and is not kept
     * after the chain step ends.
     */
    public AsyncFunction<? super I, ? extends O> function;
    /**
     * Volatile because cancel() and get() read it from other threads; it is set right after the
     * function returns and cleared once the output completes or has been cancelled.
     */
    public volatile ListenableFuture<? extends O> delegateFuture;
    /**
     * Nulled in run()'s finally block, so later cancel() and get() calls skip the input and rely
     * on the latch and the output future instead.
     */
    public ListenableFuture<? extends I> inputFuture;
    // Released once run() has finished with the input future
    public final CountDownLatch startLatch = new CountDownLatch(1);

    /**
     * Both arguments must be non-null; a null fails immediately with NullPointerException.
     */
    public ChainedFuture(AsyncFunction<? super I, ? extends O> function, ListenableFuture<? extends I> inputFuture) {
        Objects.requireNonNull(function);
        this.function = function;
        Objects.requireNonNull(inputFuture);
        this.inputFuture = inputFuture;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Proceeds only for the call that actually cancels the delegate, and returns false if it
        // was already done or cancelled. Because a future can be cancelled successfully only once,
        // at most one flag is ever put, so the single-slot queue does not block here.
        if (!this.delegate.cancel(mayInterruptIfRunning)) {
            return false;
        }
        // Put the flag without giving up on interruption, restoring the interrupt afterwards
        boolean interrupted = false;
        while (true) {
            try {
                this.interruptQueue.put(Boolean.valueOf(mayInterruptIfRunning));
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // Cancels both sides of the chain with the same flag; either field may already be null
        // once run() has finished with it.
        ListenableFuture<? extends I> input = this.inputFuture;
        if (input != null) {
            input.cancel(mayInterruptIfRunning);
        }
        ListenableFuture<? extends O> delegate = this.delegateFuture;
        if (delegate != null) {
            delegate.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    /**
     * Blocks until the queue yields an element, ignoring interrupts while waiting and re-asserting
     * the interrupt flag before returning or rethrowing. run() uses it to fetch the flag that
     * cancel() stores.
     */
    public final <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        boolean interrupted = false;
        while (true) {
            try {
                E e = queue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return e;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        // When not yet done, waits in chain order: first the input, then the latch, then the
        // output future. A failure of the input or output is thrown straight from its own get()
        // call. super.get() then returns the final value set through the completer.
        if (!isDone()) {
            ListenableFuture<? extends I> input = this.inputFuture;
            if (input != null) {
                input.get();
            }
            this.startLatch.await();
            ListenableFuture<? extends O> delegate = this.delegateFuture;
            if (delegate != null) {
                delegate.get();
            }
        }
        return (O) super.get();
    }

    @Override
    public O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is converted to nanoseconds and reduced by the time spent in each wait. For
        // example, 2 s becomes 2,000,000,000 ns; if the input takes 0.5 s, the latch and the
        // output get the remaining 1,500,000,000 ns. Math.max stops a negative elapsed time from
        // adding time back.
        if (!isDone()) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            if (unit != timeUnit) {
                timeout = timeUnit.convert(timeout, unit);
                unit = timeUnit;
            }
            ListenableFuture<? extends I> input = this.inputFuture;
            if (input != null) {
                long startNanos = System.nanoTime();
                input.get(timeout, unit);
                timeout -= Math.max(0L, System.nanoTime() - startNanos);
            }
            long startNanos2 = System.nanoTime();
            // The latch not opening within the remaining time counts as a timeout of the whole
            // call.
            if (!this.startLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - startNanos2);
            ListenableFuture<? extends O> delegate = this.delegateFuture;
            if (delegate != null) {
                delegate.get(timeout, unit);
            }
        }
        return (O) super.get(timeout, unit);
    }

    @Override
    public void run() {
        try {
            I input;
            try {
                // Runs as a listener after the input completed, so this returns without blocking.
                // A cancelled input cancels this future without interruption, and a failed input
                // passes on its unwrapped cause.
                input = FuturesUtil.getUninterruptibly(this.inputFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e2) {
                setException(e2.getCause());
                return;
            }
            // The output is stored before isCancelled() is checked. If cancel() ran before this
            // store, it could not see the output future, so the else path below cancels it.
            final ListenableFuture<? extends O> outputFuture = this.function.apply(input);
            this.delegateFuture = outputFuture;
            if (!isCancelled()) {
                // The direct-executor listener copies the output's value, cancellation or
                // unwrapped cause into this future, and clears delegateFuture in every case.
                outputFuture.addListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            try {
                                O output = FuturesUtil.getUninterruptibly(outputFuture);
                                CallbackToFutureAdapter.Completer<O> completer = ChainedFuture.this.completer;
                                if (completer != null) {
                                    completer.set(output);
                                }
                            } catch (CancellationException e) {
                                ChainedFuture.this.cancel(false);
                            } catch (ExecutionException e2) {
                                ChainedFuture.this.setException(e2.getCause());
                            }
                        } finally {
                            ChainedFuture.this.delegateFuture = null;
                        }
                    }
                }, CameraXExecutors.directExecutor());
                return;
            }
            // Reached only after cancel() succeeded on the delegate, which happens before its
            // put(), so take() receives that call's flag, possibly after briefly waiting for it.
            outputFuture.cancel(takeUninterruptibly(this.interruptQueue).booleanValue());
            this.delegateFuture = null;
        } catch (UndeclaredThrowableException e3) {
            setException(e3.getCause());
        } catch (Exception e4) {
            CallbackToFutureAdapter.Completer<O> completer = this.completer;
            if (completer != null) {
                completer.setException(e4);
            }
        } catch (Error e5) {
            CallbackToFutureAdapter.Completer<O> completer2 = this.completer;
            if (completer2 != null) {
                completer2.setException(e5);
            }
        } finally {
            // Runs on every path, including the early returns, so the latch always opens once
            // run() ends and waiting get() calls can continue.
            this.function = null;
            this.inputFuture = null;
            this.startLatch.countDown();
        }
    }
}
