package app.obnevo

interface ReadMarker {
    /**
     * Marks the balance problem with this id as read (mail.counter.MailsReadMarker hands it to the mails).
     */
    fun markAsRead(balanceProblemId: Int)
}
