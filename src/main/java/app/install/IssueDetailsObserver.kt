package app.install

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ru.zennomex.driver.R

/**
 * The issue details screen's observers: kind 0 watches the install state (Done ends the fix, as
 * the screen's callback tells the router), kind 1 the recovery step, which the action button shows
 * (no step hides it; a click hands on to the screen's callback).
 */
class IssueDetailsObserver(private val fragment: IssueDetailsFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value is InstallState2.Done) fragment.binding.callback?.onFixProcessFinished()
            else -> {
                val holder = fragment.actionButtonHolder ?: return
                val step = value as RecoveryAction?
                holder.buttonContainer.isVisible = step != null
                if (step == null) return
                holder.actionButton.text = holder.resources.getString(
                    when (step) {
                        RecoveryAction.FIX -> R.string.diagnostics_action_fix
                        RecoveryAction.RETRY -> R.string.diagnostics_repeat
                        RecoveryAction.INSTALL_APP -> R.string.diagnostics_action_install_app
                        RecoveryAction.SET_APP_AS_DEFAULT -> R.string.diagnostics_action_set_app_as_default
                    }
                )
                holder.actionButton.setOnClickListener { fragment.binding.callback?.onUserClickedFix() }
            }
        }
    }
}
