package app.livedata;

import androidx.lifecycle.LiveData;

import app.functions.l_2;
import wk.j_2;

/**
 * Kind 0 returns the mapper's result unchanged. Every other kind casts it to LiveData, so a result
 * of another type fails there.
 */
public final class FunctionAdapter implements androidx.arch.core.util.Function {
    public final int kind;
    public final l_2 mapper;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.mapper;
                j_2.e(function1, "$tmp0");
                return function1.invoke(obj);
            default:
                l_2 function12 = this.mapper;
                j_2.e(function12, "$tmp0");
                return (LiveData) function12.invoke(obj);
        }
    }

    public FunctionAdapter(l_2 function1, int i) {
        this.kind = i;
        this.mapper = function1;
    }
}
