package sorting

import statusinfo.StatusInfoData

/**
 * Orders of the status info queue (StatusInfoControllerImpl).
 */
object StatusInfoComparators {
    /** Highest priority first: a greater priority replaces the shown entry. */
    @JvmField
    val BY_PRIORITY: Comparator<StatusInfoData> = compareByDescending { it.priority }
}
