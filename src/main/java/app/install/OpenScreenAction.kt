/*
 * Callable bound to one ScreenType that asks the fragment's router to open that screen from the
 * fragment's activity.
 */
package app.install

class OpenScreenAction(
    private val fragment: IssueDetailsFragment,
    private val screenType: ScreenType
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val router = router
            val activity = requireActivity()

            router.openScreen(activity, screenType)
        }
    }
}
