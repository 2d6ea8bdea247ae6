/*
 * Shows a dialog widget built from a model in the fragment arguments and reports each user outcome
 * to the injected CombinedListener as a DialogResult tagged with the callback key. The primary and
 * secondary clicks send Positive and Negative results, a cancel sends Cancel, and every dismissal
 * sends Neutral. On attach it provides a ScreenRouter built from the application's
 * RouterDependencies to the app component registry and opens it with this fragment. On detach it
 * removes that router, but only when the fragment is finishing.
 */
package app.dialog4

import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.renletec.TitledButtonModel
import app.bottomsheet.ui.BaseDialogFragment
import app.config3.ProviderFactory
import app.config3.RouterDependencies
import app.config3.ScreenRouter
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import app.dialog3.DialogResult
import fragments.FragmentUtils
import app.listeners.CombinedListener
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.DialogWidgetView

/**
 * Параметры диалога передаются в аргументах этого фрагмента, а слушателями результата
 * действий пользователя являются подписчики на [CombinedListener] с результатом [DialogResult].
 */
class WilhelmDialogFragment : BaseDialogFragment() {

    /**
     * The model is read on first use, which is in initViews; a missing model throws
     * IllegalArgumentException at that point.
     */
    val modelLazy = lazy {
        arguments?.getParcelable<TitledButtonModel>(MODEL_KEY)
            ?: throw IllegalArgumentException("Can't show dialog without DialogWidgetModel")
    }

    /**
     * The callback key is read lazily in the same way and is first touched by a click, cancel or
     * dismiss, so a missing key fails only then.
     */
    val callbackKeyLazy = lazy {
        arguments?.getString(CALLBACK_KEY)
            ?: throw IllegalArgumentException("Can't show dialog without $CALLBACK_KEY")
    }

    val callbackKey: String
        get() = callbackKeyLazy.value

    @Inject
    lateinit var featureMediator: CombinedListener

    override fun getLayoutRes(): Int = R.layout.wilhelm_dialog_fragment_layout

    override fun initViews(rootView: View) {

        rootView.findViewById<DialogWidgetView>(R.id.wilhelm_dialog_fragment_widget_view)
            .apply {
                bind(modelLazy.value)
                onPrimaryClickListener = {
                    featureMediator.onResult(DialogResult.PositiveResult(callbackKey))
                }

                onSecondaryClickListener = {
                    featureMediator.onResult(DialogResult.NegativeResult(callbackKey))
                }
            }
    }

    override fun onAttach(context: Context) {
        requireContext().run {
            // The graph keeps the RouterDependencies in its registry (their name clashes with its own).
            val dependencies = ComponentDependenciesHolder.getApplicationDependency<RouterDependencies>(this)
            (applicationContext as HasComponentDependencies<*>).componentRegistry.provide(
                ScreenRouter::class.java,
                ProviderFactory(dependencies)
            ).openScreen(this@WilhelmDialogFragment)
        }
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        featureMediator.onResult(DialogResult.CancelResult(callbackKey))
    }

    override fun onDetach() {
        super.onDetach()
        // The registered ScreenRouter is removed only when the fragment goes away for good; otherwise
        // it stays registered for the next attach.
        if (FragmentUtils.isFinishing(this)) {
            (requireContext().applicationContext as HasComponentDependencies<*>)
                .componentRegistry.remove(ScreenRouter::class.java)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Android calls onDismiss after onCancel too, so a cancelled dialog yields Cancel followed
        // by Neutral for the same key.
        featureMediator.onResult(DialogResult.NeutralResult(callbackKey))
    }

    private companion object {
        /**
         * Callers must store the callback key and the model under these exact argument keys.
         */
        const val CALLBACK_KEY = "DIALOG_CALLBACK_KEY"
        const val MODEL_KEY = "MODEL"
    }
}
