/*
 * Functional interface, usable as a lambda, that takes an index, a FragmentManager and a
 * StoriesModel.
 */
package app.stories4

import androidx.fragment.app.FragmentManager as y_2
import story.StoriesModel

fun interface FragmentInsetsListener {
    fun apply(index: Int, fragment: y_2, storiesModel: StoriesModel)
}
