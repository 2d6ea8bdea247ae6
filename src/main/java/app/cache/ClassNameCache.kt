package app.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/** Java class names of Kotlin classes, computed once per class. */
val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

/**
 * Racing callers may both compute the name; the first stored value wins.
 */
fun KClass<*>.javaClassName(): String {
    return cache.getOrPut(this) {
        java.name
    }
}
