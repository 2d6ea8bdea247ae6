package app.di.lookup

import app.cache.ClassNameCache
import app.value.IndexEntry
import kotlin.jvm.internal.Lambda
import app.reflect.types.KClassifierRef

/**
 * Builds its trace message lazily, so the class name is formatted only when invoke runs.
 */
class LookupInjectedParameters(
    val type: KClassifierRef<*>,
    val qualifier: IndexEntry
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any =
        "- lookup? t:'${ClassNameCache.javaClassName(type)}' - q:'$qualifier' look in injected parameters"
}
