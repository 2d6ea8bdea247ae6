/*
 * Holds a fixed set of top-level class ids built from six nullability-related names. The set is
 * built once, when the object is first used.
 */
package analytics.tracking

import jm.ClassId
import nullability.annotations.NullabilityAnnotations

object TrackingEvents {

    /**
     * mapTo into a LinkedHashSet keeps the listed order when iterating, and any repeated name
     * collapses to one entry.
     */
    val trackedKeys: Set<ClassId> = listOf(
            NullabilityAnnotations.NULLABLE,
            NullabilityAnnotations.NOT_NULL,
            NullabilityAnnotations.NULLABLE_TYPE,
            NullabilityAnnotations.NOT_NULL_TYPE,
            NullabilityAnnotations.RETENTION,
            NullabilityAnnotations.TARGET
    ).mapTo(linkedSetOf(), ClassId::topLevel)

    init {
        ClassId.topLevel(NullabilityAnnotations.DEPRECATED)
    }
}
