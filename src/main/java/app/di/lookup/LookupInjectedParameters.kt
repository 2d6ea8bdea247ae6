/*
 * A zero-argument function that, when invoked, builds a lookup trace message from the type's Java
 * class name and the qualifier, for the injected-parameters step.
 */
package app.di.lookup

import app.cache.javaClassName
import app.value.IndexEntry
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class LookupInjectedParameters(
    val type: KClass<*>,
    val qualifier: IndexEntry
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any =
        "- lookup? t:'${type.javaClassName()}' - q:'$qualifier' look in injected parameters"
}
