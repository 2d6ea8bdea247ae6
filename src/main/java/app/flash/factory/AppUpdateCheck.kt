/*
 * Declares one method that yields a MessageResponse2 wrapped in o_2.
 */
package app.flash.factory

import lj.o_2
import ru.zennomex.api.v2.model.MessageResponse2

interface AppUpdateCheck {

    fun fetchMessage(): o_2<MessageResponse2>
}
