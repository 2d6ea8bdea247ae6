/*
 * Closes the fragment's bottom sheet; the boolean argument is ignored.
 */
package app.stories

internal class CloseBottomSheetAction(
    private val sheet: StoriesFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        sheet.closeBottomSheet()
    }
}
