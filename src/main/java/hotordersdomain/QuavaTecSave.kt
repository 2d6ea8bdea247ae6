package hotordersdomain

import app.order7.NewOrderNotification

/** Keeps the latest new hot order notification (QuavaTecSaver writes it to the repository). */
interface QuavaTecSave {
    fun save(order: NewOrderNotification)
}
