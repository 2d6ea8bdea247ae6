/*
 * Map scale as either one fixed value or a lower or upper range bound.
 */
package app.map.model

sealed class MapScale(open val value: Int) {

    class FixedScale(override val value: Int) : MapScale(value)

    sealed class RangeScale(override val value: Int) : MapScale(value) {
        class MinScale(override val value: Int) : RangeScale(value)
        class MaxScale(override val value: Int) : RangeScale(value)
    }

}
