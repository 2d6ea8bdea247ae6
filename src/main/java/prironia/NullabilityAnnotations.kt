package prironia

import annotations.EnhancedTypeAnnotations
import jvmload.AnnotationNames

/**
 * Annotations that mark types whose nullability or mutability was enhanced.
 */
object NullabilityAnnotations {
    /**
     * Each is created once, on first access to this object, and shared by all callers.
     */
    val enhancedNullabilityAnnotation =
            EnhancedTypeAnnotations(
                    AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION
            )

    val enhancedMutabilityAnnotation =
            EnhancedTypeAnnotations(
                    AnnotationNames.ENHANCED_MUTABILITY_ANNOTATION
            )
}
