/*
 * Versioned analytics event that carries a count and an array of document ids. Equality and
 * hashing look at the contents of that array, not at its identity.
 */
package documents3

import analytics4.VersionedEvent

internal class SignAllDocumentsEvent(documentIds: Array<String>) : VersionedEvent(
    "Main Menu - Documents - Sign All Documents",
    mapOf("count" to documentIds.size, "doc_id" to documentIds)
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignAllDocumentsEvent) return false

        // These casts hold because the constructor always stores an Array<String> under "doc_id".
        val ourDocs = eventParameters["doc_id"] as Array<String>
        val theirDocs = other.eventParameters["doc_id"] as Array<String>

        return ourDocs.contentEquals(theirDocs)
    }

    /**
     * Summing the element hashes gives equal hashes to arrays that are equal by contentEquals. It
     * also gives equal hashes to reordered arrays, such as ["a","b"] and ["b","a"], which equals
     * still tells apart.
     */
    override fun hashCode(): Int = (eventParameters["doc_id"] as Array<String>)
        .fold(0) { acc: Int, item: String -> acc + item.hashCode()}
}
