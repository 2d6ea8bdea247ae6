/*
 * apply passes mapper with the tag "$tmp0" to j_2.e and returns the mapper's value for obj: kind 0
 * returns it unchanged, while any other kind casts it to LiveData, which throws ClassCastException
 * for a non-null value of another type.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import wk.j_2;

public final class FunctionAdapter implements androidx.arch.core.util.Function {
    public final int kind;
    public final Function1 mapper;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.mapper;
                j_2.e(function1, "$tmp0");
                return function1.invoke(obj);
            default:
                Function1 function12 = this.mapper;
                j_2.e(function12, "$tmp0");
                return (LiveData) function12.invoke(obj);
        }
    }

    public FunctionAdapter(Function1 function1, int i) {
        this.kind = i;
        this.mapper = function1;
    }
}
