/*
 * Exposes one string callback in features that passes each received route message into message.
 */
package app.callbacks6

import androidx.lifecycle.v_2
import app.listeners.CombinedListener
import app.route.event.RouteEventHandler
import base.viewmodel.BaseViewModel

class MessageViewModel(private val featureMediator: CombinedListener) : BaseViewModel() {

    var message = v_2<String>()

    val features = listOf(
        RouteEventHandler.StringCallback { message ->
            this.message.k(message)
        },
    )
}
