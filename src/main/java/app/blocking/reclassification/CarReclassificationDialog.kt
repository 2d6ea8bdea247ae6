/*
 * Bottom-sheet dialog that shows an ActionBanner passed in its arguments: a title, a description,
 * an action button labelled with the banner's action name, and a close button. onAttach resolves a
 * ComponentProvider from the application, takes the support log from it and builds the view model
 * factory. onCreate then uses that factory to create CarReclassificationViewModel, tying it to
 * this fragment. Each dismissal that is not flagged by closedByAction is logged as a close click.
 * onDestroy unregisters BaseComponent only while isDialogShown holds. A missing banner is reported
 * and the dialog is dismissed.
 */
package app.blocking.reclassification

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import activeorder.data.ProviderFactory
import app.analytics5.EventSink
import app.banner.ActionBanner
import app.base5.BaseComponent
import app.base5.ComponentProvider
import app.base5.ReclassificationModule
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.errors.ErrorReporter
import app.fragments.isDialogShown
import app.ui.click2.ClickListener
import app.viewmodel.ViewModelFactoryProvider
import java.util.Objects
import javax.inject.Provider
import ru.zennomex.driver.R

class CarReclassificationDialog : BaseBottomSheetDialogFragment(R.layout.fragment_car_reclassification_dialog) {

    var callback: ReclassificationCallback? = null

    /**
     * Read in onDismiss: while it is false, any dismissal, including a swipe or back press, is
     * logged as a close click.
     */
    var closedByAction = false
    private lateinit var supportLog: EventSink

    /**
     * Set in onAttach and read in onCreate; the fragment lifecycle runs onAttach first.
     */
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Unlike the address dialog, super.onAttach runs before the dependencies are resolved here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = requireContext().applicationContext
        val componentProvider = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as ComponentDependencies as ComponentProvider
        val component = ReclassificationModule(componentProvider)
        // The view model factory is built from a single-entry map of view model providers.
        val viewModelProvider = ProviderFactory(component, 28)
        // The builder is given one entry, mapping CarReclassificationViewModel to the provider
        // above.
        val viewModelProvidersBuilder = fj.f_2.a<Class<*>, Any>(1)
        viewModelProvidersBuilder.a.put(CarReclassificationViewModel::class.java, viewModelProvider)
        val factoryProvider: Provider<ViewModelProvider.Factory> =
            ViewModelFactoryProvider(viewModelProvidersBuilder.a())
        fj.c_2.c
        val cachedFactoryProvider: Provider<ViewModelProvider.Factory> =
            if (factoryProvider !is fj.c_2<*>) fj.c_2(factoryProvider) else factoryProvider
        supportLog = Objects.requireNonNull(
            componentProvider.tordaNor,
            "Cannot return null from a non-@Nullable component method"
        )
        // The factory is fetched once here and kept for onCreate.
        viewModelFactory = cachedFactoryProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned instance is discarded; the call creates or reuses the view model scoped to
        // this fragment, so its onCleared runs when the fragment is finished.
        ViewModelProvider(this, viewModelFactory).get(CarReclassificationViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // BaseComponent is unregistered from the application's registry only when isDialogShown is
        // true at destruction.
        if (isDialogShown) {
            val applicationContext = requireContext().applicationContext
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry
                .unregister(BaseComponent::class.java)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!closedByAction) {
            logCloseClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Background, sheet behaviour and height are reapplied on every start, not only on the
        // first.
        updateBackground()
        applyBottomSheetBehavior()
        resetSheetHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing banner skips the view setup and takes the error branch further down.
        arguments?.getParcelable<ActionBanner>("extra_car_reclassification_data")
            ?.let {
                view.run {
                    // The title id comes from the SDK's resources, while the other ids come from
                    // the app's own.
                    findViewById<TextView>(ru.alneria.sdk.R.id.title).text = it.title
                    findViewById<TextView>(R.id.description).text = it.text

                    findViewById<TextView>(R.id.actionButton).apply {
                        text = it.actionName
                        // The listener is given this dialog, the banner and its action name.
                        setOnClickListener(ReclassificationActionListener(this@CarReclassificationDialog, it, it.actionName))
                    }

                    findViewById<TextView>(R.id.closeButton).run {
                        // The close button's listener is given this dialog.
                        setOnClickListener(ClickListener(this@CarReclassificationDialog))
                    }
                }
            }
            ?: run {
                (NullPointerException("CarReclassification is null")).let {
                    ErrorReporter.report(it)
                    dismiss()
                }
            }
    }


    /**
     * Public and used by onDismiss, so the close event can also be logged from outside this class.
     */
    fun logCloseClicked() {
        supportLog.logEvent(R.string.log_car_reclassification_close_clicked)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
