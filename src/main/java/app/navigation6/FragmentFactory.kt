/*
 * A contract for building fragments, either from an id with layout, data, enter and exit flags and
 * timing values, or from the id alone.
 */
package app.navigation6

import androidx.fragment.app.Fragment

interface FragmentFactory {

    fun createFragment(
        id: String,
        reentering: Boolean,
        layoutId: Int,
        data: String,
        exiting: Boolean,
        animated: Boolean,
        animationDuration: Long,
        screenDuration: Long
    ): Fragment

    fun createFragmentById(id: String): Fragment

}
