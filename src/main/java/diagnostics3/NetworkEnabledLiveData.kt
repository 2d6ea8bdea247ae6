/*
 * Combines the Wi-Fi and mobile data LiveData into one flag that is true when either is enabled.
 */
package diagnostics3

import androidx.lifecycle.MediatorLiveData
import app.camera2.DispatchingObserver
import app.insets.ScreenObserver
import ru.zennomex.driver.data.diagnostics.livedatas.WiFiEnabledLiveData

class NetworkEnabledLiveData(
    val wiFiEnabledLiveData: WiFiEnabledLiveData,
    val mobileDataEnabledLiveData: MobileDataEnabledLiveData
) : MediatorLiveData<Boolean>() {

    init {
        addSource(wiFiEnabledLiveData, ScreenObserver(this))
        addSource(
            mobileDataEnabledLiveData,
            DispatchingObserver(this)
        )
    }

    fun updateNetworkState(isWiFiEnabled: Boolean?, isMobileDataEnabled: Boolean?) {
        // A null state counts as true, so Wi-Fi false and mobile data null gives false || true =
        // true.
        value = (isWiFiEnabled ?: DEFAULT_VALUE) || (isMobileDataEnabled ?: DEFAULT_VALUE)
    }

    companion object {

        private const val DEFAULT_VALUE = true
    }
}
