/*
 * Contract for counting a company's documents among the given ids, with the count returned as a
 * w_2.
 */
package documentsignature

import lj.w_2

interface DocumentIdsRepository {
    fun countByIds(companyId: String, docIds: List<String>): w_2<Long>
}
