package rxfunctions

import ru.zennomex.api.v3.model.ConfirmationCodeResponse

/** Rx mappers of the signing code's resend. */
object ResendMappers {

    /** The seconds until the next code may be asked for (SwitchedFunction kind 23). */
    @JvmField val TO_DELAY = oj.i_2<ConfirmationCodeResponse, Int> { it.allowNextCodeAfter }
}
