/*
 * Implements ReadMarker by passing each id unchanged to MailsRepository.markAsRead, adding no
 * logic of its own.
 */
package mail.counter

import app.obnevo.ReadMarker
import mails.MailsRepository

internal class MailsReadMarker(
    private val newMailsRepository: MailsRepository
) : ReadMarker {

    override fun markAsRead(balanceProblemId: Int) {
        newMailsRepository.markAsRead(balanceProblemId)
    }
}
