package mails

import app.prefs.KeyValueStorage
import balance.BalanceProblemsHelper
import io.reactivex.subjects.BehaviorSubject
import lj.o_2

/**
 * The driver's new mails: the driver session's poll of the driver server (getnewmail) tells it each change of the
 * count (BalanceProblemsHelper); until then the count is the one the session stored last (new_email_count).
 */
class NewMailsRepository(preferences: KeyValueStorage) : MailsRepository, BalanceProblemsHelper {
    private val newMailsCount = BehaviorSubject.createDefault(preferences.getInt("new_email_count", 0))

    override fun onChanged(count: Int) {
        newMailsCount.onNext(count)
    }

    override fun observeNewMailsCount(): o_2<Int> = o_2.of(newMailsCount.hide())

    /** No API in the tree marks a mail read: the server's next count (the session's poll) tells it. */
    override fun markAsRead(id: Int) {}
}
