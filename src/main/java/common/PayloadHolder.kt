package common

import payload.Payload

/** Keeps the last payload it was given (errorlog.CallbackDispatcher case 1). */
class PayloadHolder {
    @JvmField var payload: Payload<*>? = null
}
