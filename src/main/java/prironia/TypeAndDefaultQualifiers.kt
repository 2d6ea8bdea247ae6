package prironia

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType as TypeQualifierDefaults

/**
 * Data class, so equality and hashing cover all four fields.
 */
data class TypeAndDefaultQualifiers(
        val type: KotlinType,
        val defaultQualifiers: TypeQualifierDefaults?,
        val typeParameterForArgument: TypeParameterDescriptor?,
        val isFromStarProjection: Boolean
)
