package app.lazy

import m1.f_2

public interface ContextElement : f_2.c_2 {

    /**
     * Receives the LazyVisitor, which resolves LazyValueBase instances to their values.
     */
    public fun attachTo(visitor: LazyVisitor)
}
