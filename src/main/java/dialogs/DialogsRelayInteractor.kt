package dialogs

import app.dialog.DialogContent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Relays the dialogs that screens raise (the status info's location problems, the top error's
 * location problem) to the dialogs host that shows them.
 */
class DialogsRelayInteractor {
    private val dialogs = PublishSubject.create<DialogContent>()

    fun show(dialog: DialogContent) = dialogs.onNext(dialog)

    /** The dialogs raised from now on, for the host. */
    fun dialogs(): Observable<DialogContent> = dialogs
}
