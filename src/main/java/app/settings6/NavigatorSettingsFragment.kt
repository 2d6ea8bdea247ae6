/*
 * Settings screen for the default navigator. It creates NavigatorDialogViewModel in onCreate and
 * feeds it to a NavigatorAdapter with no order. On each selection it closes, sends a "Catalog
 * Click" analytics event with the previous and the new navigator, and keeps the new one as the
 * previous. When the view is created it reads the current default from AppSettings and sends a
 * "Catalog Open" event.
 */
package app.settings6

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics4.VersionedEvent
import livedata.observeData
import app.mapping2.mapNavigatorType
import navigator.NavigatorApp as NavigatorType
import ru.zennomex.driver.R

class NavigatorSettingsFragment : NavigatorBaseFragment(R.layout.fragment_settings_navigator) {

    lateinit var navigatorDialogViewModel: NavigatorDialogViewModel
    /**
     * The navigator reported as navi_before in the next click event. onViewCreated overwrites it
     * with the stored default.
     */
    private var selectedNavigator = NavigatorType.ALWAYS_ASK

    override fun initViews(view: View) {
        val adapter = NavigatorAdapter(navigatorDialogViewModel, null)
        view.findViewById<RecyclerView?>(R.id.recyclerViewNavigator)?.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, after onAttach, so viewModelFactory is already set.
        navigatorDialogViewModel = ViewModelProvider(this, viewModelFactory)[NavigatorDialogViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigatorDialogViewModel.run {
            navigatorSelectedEvents.observeData(viewLifecycleOwner) {
                closeBottomSheet()
                analytics.dispatchScreen(
                        VersionedEvent("Settings - Navigator - Catalog Click", mapOf(
                                "navi_before" to mapNavigatorType(selectedNavigator).navigator,
                                "yandex_routes_left" to yandexNavigationAppsManager.count(),
                                "navi_after" to mapNavigatorType(it).navigator)))
                // Updated after the event is sent, so the next click reports this choice as
                // navi_before.
                selectedNavigator = it
            }
            dismissEvents.observe(viewLifecycleOwner) { closeBottomSheet() }
        }
        // The stored position code is turned back into a type with fromId.
        selectedNavigator = NavigatorType.fromId(applicationPreferences.getDefaultNavigatorCode())
        analytics.dispatchScreen(VersionedEvent("Settings - Navigator - Catalog Open", mapOf(
                "navi" to mapNavigatorType(selectedNavigator).navigator,
                "yandex_routes_left" to yandexNavigationAppsManager.count()
        )))
    }
}
