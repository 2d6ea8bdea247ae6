package app.lazy

import m1.f_2

public interface KeyedContextElement<T> : f_2.c_2 {

    /**
     * The key's type parameter ties it to the type of value.
     */
    val key: LazyValueImpl<T>

    val value: T
}
