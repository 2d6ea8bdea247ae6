/*
 * Stores RationaleFlow entries, which are saved whole and found or deleted by PermissionRequest; a
 * list of ids can also be fetched.
 */
package lifecycle

import app.permission2.PermissionRequest
import rationale.RationaleFlow

interface DraftStore {

    fun save(draft: RationaleFlow): Unit


    fun find(key: PermissionRequest): RationaleFlow?

    fun findByIds(ids: List<String>): List<RationaleFlow>


    fun delete(key: PermissionRequest)
}
