/*
 * On an error event, logs the logout analytics event, pops the activity's back stack, then shows
 * the container screen.
 */
package ixtavex

import ru.zennomex.driver.R

internal class LogoutAction(
    private val fragment: IxtaVexFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_logout)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.showContainerScreen()
    }
}
