package app.messaging

import app.order.data.RequestExecutor

/** What the SMS code screen takes from the host's messaging: the step that stores the auth token. */
interface MessagingDependencies {
    fun pushTokenSource(): RequestExecutor
}
