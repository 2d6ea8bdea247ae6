/*
 * A consumer that passes each Throwable it receives to a stored KFunctionInfo, which is cast to
 * Function1 and invoked. Every action value stores the same function in the same way, so action
 * does not change what accept does.
 */
package app.support.log;

import app.reflect.types.KFunctionInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallbackDispatcher implements Consumer {
    public final KFunctionInfo throwable;
    public final int action;

    public ErrorCallbackDispatcher(KFunctionInfo KFunctionInfo, int action) {
        this.action = action;
        switch (action) {
            case 1: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 2: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 3: {
                this.throwable = KFunctionInfo;
                break;
            }
            default: {
                this.throwable = KFunctionInfo;
                break;
            }
        }
    }
    @Override
    public final void accept(Object t) {
        KFunctionInfo throwable = this.throwable;
        // A value that is not a Throwable fails the cast before the function runs.
        Throwable err = (Throwable) t;

        // A null function fails here, before the cast to Function1. A KFunctionInfo that does not
        // implement Function1 throws a ClassCastException on the next line.
        Intrinsics.checkNotNullParameter(throwable, "$tmp0");
        ((Function1) throwable).invoke(err);
    }
}
