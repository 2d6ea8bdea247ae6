/*
 * Orders registration documents by sequenceNumber with the given comparator; the casts to T are
 * unchecked, so a mismatched T fails only inside that comparator.
 */
package registration.impl

import java.util.Comparator
import registration.extras.RegistrationDocument

class MessageComparator<T>(
        private val comparator: Comparator<T>
) : Comparator<RegistrationDocument> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: RegistrationDocument, o2: RegistrationDocument): Int =
            comparator.compare(o1.sequenceNumber as T, o2.sequenceNumber as T)
}
