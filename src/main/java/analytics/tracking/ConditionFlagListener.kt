/*
 * Sets the shared boolean flag to true when a visited class id equals the nullable annotation id,
 * and returns null so it never visits the class's contents.
 */
package analytics.tracking

import jm.ClassId
import kotlin.jvm.internal.Ref
import ll.SourceElement
import metadata.ClassSerializer
import nullability.annotations.NullabilityClassIds

class ConditionFlagListener(private val flag: Ref.BooleanRef) : ClassSerializer.MemberVisitor {
    override fun visitClass(classId: ClassId, source: SourceElement): ClassSerializer.ClassVisitor? {
        if (classId == NullabilityClassIds.NULLABLE) {
            flag.element = true
        }
        return null
    }

    override fun finish() {}
}
