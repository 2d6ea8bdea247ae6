/*
 * Bundles a Kotlin type with its optional default Java qualifiers, the type parameter it fills as
 * an argument, and a star-projection flag.
 */
package prironia

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType

data class TypeAndDefaultQualifiers(
        val type: KotlinType,
        val defaultQualifiers: JavaTypeQualifiersByElementType?,
        val typeParameterForArgument: TypeParameterDescriptor?,
        val isFromStarProjection: Boolean
)
