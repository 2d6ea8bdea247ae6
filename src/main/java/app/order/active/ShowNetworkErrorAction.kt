package app.order.active

import ru.zennomex.driver.core.network.exceptions.NetworkException

class ShowNetworkErrorAction(private val owner: ActiveOrderContainerFragment) : (NetworkException) -> Unit {
    override fun invoke(error: NetworkException) {
        // Network errors go through the fragment's showError.
        owner.showError(error)
    }
}
