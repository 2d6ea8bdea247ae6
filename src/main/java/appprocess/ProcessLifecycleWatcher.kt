package appprocess

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appstate.AppStateRepository

/** Follows the process lifecycle and tells the app state whether the app is in the foreground. */
class ProcessLifecycleWatcher(private val appStateRepository: AppStateRepository) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = appStateRepository.setForeground(true)

    override fun onStop(owner: LifecycleOwner) = appStateRepository.setForeground(false)
}
