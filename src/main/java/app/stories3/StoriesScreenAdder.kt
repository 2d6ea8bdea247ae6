/*
 * Adds a StoriesFragment under a fixed tag only when no fragment with that tag exists, so repeated
 * calls do not stack copies. The fragment's setup depends on the model: a full story list gets
 * arguments that open it at full height, and a trigger gets an instance from newInstance.
 */
package app.stories3

import androidx.fragment.app.FragmentManager
import app.bottomsheet.BottomSheetFragment
import app.stories.StoriesFragment
import args.ArgsBuilder
import app.stories4.FragmentInsetsListener
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import story.StoriesModel

/**
 * Добавляет фрагмент сторис поверх всех остальных фрагментов
 */
class StoriesScreenAdder : FragmentInsetsListener {

    override fun apply(
        containerId: Int,
        fragmentManager: FragmentManager,
        model: StoriesModel
    ) {
        val tag =  "stories_screen"
        val storiesFragment = fragmentManager.findFragmentByTag(tag)
        if (storiesFragment == null) {
            val transaction = fragmentManager.beginTransaction()
            // Kotlin requires this when to be exhaustive, so a new StoriesModel subtype needs its
            // own branch here.
            val fragment =
                when(model) {
                is StoriesModel.ShowStoriesData -> {
                    val stories = model.stories
                    val hasMandatoryStory = model.hasMandatoryStory
                    StoriesFragment().apply {
                        // Enum values are passed as their name strings; a true hasMandatoryStory
                        // selects DISABLED touch mode, and false selects ENABLED.
                        arguments = ArgsBuilder.toBundle(
                            "stories" to stories.toTypedArray(),
                            "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                            "user_touch_mode" to if (hasMandatoryStory) {
                                BottomSheetFragment.UserTouchMode.DISABLED
                            } else {
                                BottomSheetFragment.UserTouchMode.ENABLED
                            }.name
                        )
                    }
                }
                is StoriesModel.ShowStoryByTriggerData -> {
                    val trigger = model.trigger
                    val singleStory = false
                    StoriesFragment.newInstance(trigger, singleStory)
                }
            }

            transaction.add(
                containerId,
                fragment,
                tag
            )
            // commit schedules the transaction asynchronously, so the tag lookup above sees the
            // new fragment only after the transaction has run.
            transaction.commit()
        }
    }
}
