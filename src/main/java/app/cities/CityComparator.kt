/*
 * Orders RegionDetails by name, and compareValues ranks a null name below any non-null one.
 */
package app.cities

import app.model4.RegionDetails
import java.util.Comparator

/**
 * Сортировка по имени региона
 */
class CityComparator<T> : Comparator<RegionDetails> {
    override fun compare(a: RegionDetails, b: RegionDetails): Int =
        compareValues(a.name, b.name)
}
