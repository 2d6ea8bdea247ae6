/*
 * Enumerates seven block reasons: one car block, four driver requirement blocks and two with the
 * SE_DRIVER prefix.
 */
package evdeno

enum class BlockReason() {
    CAR_BLOCK(),
    DRIVER_BLOCK_FENTENOR_REQUIREMENT(),
    DRIVER_BLOCK_UPLOAD_DOCUMENTS_REQUIREMENT(),
    DRIVER_BLOCK_FULL_REQUIREMENT(),
    DRIVER_BLOCK_TEMPORARY_REQUIREMENT(),
    SE_DRIVER_BLOCK_CHECK_SELF_EMPLOYED_STATUS(),
    SE_DRIVER_BLOCK_CHECK_ADD_US_TO_PARTNERS();
}
