/*
 * Filter option identified by field, label and value, with day and night images, a size that sets
 * columnCount, and a transient visibility holder.
 */
package orderfilter2

import androidx.lifecycle.v_2

data class OrderFilterItem(
    @JvmField val field: String,
    @JvmField val label: String,
    @JvmField val value: String?,
    val imgDay: String?,
    val imgNight: String?,
    val size: Int?,
    val isVisibleOnRedRobot: Boolean
) {
    @Transient
    val visibilityLiveData = v_2<Boolean>()

    /**
     * Computes 6 divided by size: size 2 gives 3, size 4 truncates to 1, and null or 0 falls back
     * to 6.
     */
    val columnCount = size?.let { if (it == 0) 6 else (6 / it) } ?: 6

    // Equality and hash only take field, label and value into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderFilterItem) return false
        return field == other.field && value == other.value && label == other.label
    }

    override fun hashCode(): Int {
        return label.hashCode() + field.hashCode() + (value?.hashCode() ?: 0)
    }
}
