/*
 * Finds class data by ClassId or by ClassProto and answers either Missing or Found.
 */
package metadata

import classproto.ClassProto
import lookup.MetadataFinder
import names.ClassId

interface ClassDataSource : MetadataFinder {
    fun resolveByClassId(classId: ClassId): Resolution
    fun resolveByClassProto(proto: ClassProto): Resolution

    sealed class Resolution {
        object Missing : Resolution()
        class Found(val classSerializer: ClassSerializer, content: ByteArray?, flags: Int) : Resolution()

        /**
         * Null for Missing; otherwise the serializer that was found.
         */
        val serializer: ClassSerializer?
            get() = (this as? Found)?.classSerializer
    }
}
