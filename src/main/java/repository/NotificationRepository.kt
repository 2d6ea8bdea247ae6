package repository

/**
 * The registration upload's notifications: the id its foreground notification is shown under, and
 * a builder on the upload channel for it and for each image's progress.
 */
interface NotificationRepository {

    fun getForegroundNotificationId(): Int

    fun getNotificationBuilder(): k3.m_2
}
