/*
 * Bottom sheet action that carries an in-app notification payload.
 */
package app.ui.margin

import app.listeners.Action
import app.notification.InAppNotification

sealed class BottomSheetEffect : Action {
    class EffectWrapper(val payload: InAppNotification) : BottomSheetEffect()
}
