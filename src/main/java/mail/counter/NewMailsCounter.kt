/*
 * Implements BalanceProblemCounter by returning the repository's observeNewMailsCount stream
 * directly, so the count it reports is the new-mails count.
 */
package mail.counter

import app.obnevo.BalanceProblemCounter
import lj.o_2
import mails.MailsRepository

internal class NewMailsCounter(
    private val newMailsRepository: MailsRepository
) : BalanceProblemCounter {

    override fun getBalanceProblemCount(): o_2<Int> {
        return newMailsRepository.observeNewMailsCount()
    }
}
