/*
 * Callable that opens the default-app settings through the fragment's router; requireActivity
 * throws if the fragment is detached.
 */
package app.install

class OpenDefaultAppsSettingsAction(private val fragment: IssueDetailsFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val router = router
            val activity = requireActivity()

            router.openDefaultAppSettings(activity)
        }
    }
}
