/*
 * Turns a synchronous Function into an AsyncFunction: apply() calls it at once and wraps the
 * return value in an already completed future, and exceptions thrown by the function propagate out
 * of apply().
 */
package app.futures;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public class FunctionAdapter implements AsyncFunction<Object, Object> {
    public final androidx.arch.core.util.Function function;

    public FunctionAdapter(androidx.arch.core.util.Function function2) {
        this.function = function2;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return FuturesUtil.immediateFuture(this.function.apply(input));
    }
}
