/*
 * A bottom sheet that shows the help layout and connects its diagnostics and support buttons to
 * click handlers, each built with this fragment. Its dependencies are injected during onAttach.
 * The button references exist only between initViews and onDestroyView.
 */
package veldatra

import analytics4.Tracker
import android.content.Context
import android.view.View
import app.bottomsheet.BottomSheetFragment
import app.ui.click2.ClickListener
import app.permission.flow.ClickDispatcher
import app.analytics5.EventSink
import veldatra.AppComponent
import app.di19.InjectionComponent as VeldaTraComponent
import veldatra.VeldaTraModule
import javax.inject.Inject
import app.listeners.CombinedListener
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import app.ui.fill.ButtonView

class HelpBottomSheetDialog : BottomSheetFragment(R.layout.dialogs_menu_help_bottom_sheet_dialog) {

    /**
     * These lateinit fields are set only by the injection in onAttach, and reading one before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var presenter: CombinedListener

    @Inject
    internal lateinit var router: EventSink

    @Inject
    internal lateinit var analytics: Tracker

    private var diagnosticsButton: ButtonView? = null
    private var supportButton: ButtonView? = null

    override fun initViews(view: View) {
        diagnosticsButton = view.findViewById(R.id.diagnosticsButtonView)
        supportButton = view.findViewById(R.id.supportButtonView)
        // The two buttons use different listener types, and each one receives this fragment.
        diagnosticsButton?.setOnClickListener(ClickDispatcher(this))
        supportButton?.setOnClickListener(ClickListener(this))
    }

    /**
     * Both casts of the application context throw ClassCastException if the application does not
     * provide these dependency types.
     */
    override fun onAttach(context: Context) {
        // Builds the help sheet component from the application's dependencies and injects this dialog
        val appComponent =
            (context.applicationContext as HasComponentDependencies<*>).applicationDependency as AppComponent
        (context.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .getOrCreate(VeldaTraComponent::class.java, VeldaTraModule(appComponent))
            .inject(this)
        // This runs after injection, so the injected fields are already set when the base class's
        // attach logic runs.
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these keeps the fragment from holding on to the destroyed view hierarchy.
        diagnosticsButton = null
        supportButton = null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
