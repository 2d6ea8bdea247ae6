package mails

import lj.o_2

/**
 * The driver's mails: the count of new (unread) ones, and marking one as read by its id.
 * NewMailsCounter and MailsReadMarker hand these on to the balance-problem screens.
 */
interface MailsRepository {
    fun observeNewMailsCount(): o_2<Int>

    fun markAsRead(id: Int)
}
