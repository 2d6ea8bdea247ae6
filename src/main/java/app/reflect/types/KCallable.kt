/*
 * Describes a callable declaration: its return type, type parameters, parameters, name, visibility
 * and modifier flags. call takes positional arguments, and callBy takes arguments keyed by
 * KParameter.
 */
package app.reflect.types

import kotlin.reflect.KAnnotatedElement
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.full.IllegalCallableAccessException

interface KCallable<out R> : KAnnotatedElement {
    val returnType: KClassifierType
    val typeParameters: List<KTypeParameter>
    fun call(vararg args: Any?): R
    @Throws(InstantiationException::class, InvocationTargetException::class, IllegalCallableAccessException::class)
    fun callBy(args: Map<KParameter, Any?>): R
    val parameters: List<KParameter>
    val name: String
    val visibility: KVisibility?
    val isFinal: Boolean
    val isOpen: Boolean
    val isAbstract: Boolean
    val isSuspend: Boolean
}
