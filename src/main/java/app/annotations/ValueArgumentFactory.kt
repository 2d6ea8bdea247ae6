/*
 * Turns an am.n_2 and an ll.d0_2 into a constant value or null. NullValueFactory always answers
 * null.
 */
package app.annotations

interface ValueArgumentFactory {
    fun createConstantValue(field: am.n_2, descriptor: ll.d0_2): om.g_2<*>?

    object NullValueFactory : ValueArgumentFactory {
        override fun createConstantValue(field: am.n_2, descriptor: ll.d0_2): om.g_2<*>? = null
    }
}
