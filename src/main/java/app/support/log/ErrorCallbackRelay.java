/*
 * A consumer that forwards each received Throwable to a stored KFunctionInfo, invoked as a
 * Function1. Action values 1 through 11 and all others store the function in the same way. The
 * action code is kept in a field but does not change how accept behaves.
 */
package app.support.log;

import app.reflect.types.KFunctionInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallbackRelay implements Consumer {
    public final KFunctionInfo throwable;
    /**
     * Kept only as the code given at construction; accept never reads it.
     */
    public final int action;

    public ErrorCallbackRelay(KFunctionInfo KFunctionInfo, int action) {
        this.action = action;
        // Every branch does the same assignment, so any action value, including 0 or a negative
        // one, gives the same object.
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
            case 4: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 5: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 6: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 7: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 8: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 9: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 10: {
                this.throwable = KFunctionInfo;
                break;
            }
            case 11: {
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
        // The value must be a Throwable, or the cast throws a ClassCastException before the
        // function is called.
        Throwable data = (Throwable) t;

        // A null function stops here. The function object must also implement Function1, or the
        // next cast throws.
        Intrinsics.checkNotNullParameter(throwable, "$tmp0");
        ((Function1) throwable).invoke(data);
    }
}
