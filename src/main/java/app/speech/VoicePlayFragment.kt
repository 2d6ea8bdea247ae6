package app.speech

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.MainApplication
import app.bottomsheet.ui.BaseDialogFragment
import app.camera2.DispatchingObserver
import app.di11.DriverAppComponent
import app.insets.ScreenObserver
import app.order4.Address as Address2
import map.widget.ClickDispatcher
import map.widget.ClickRouter
import order.navigator.ui.OrderNavigatorCallbacks
import ru.zennomex.driver.R
import util.CastHelper

/**
 * Dialog that passes the address from its arguments to its view model; dependencies are set in
 * onAttach, views are bound in initViews.
 */
class VoicePlayFragment : BaseDialogFragment() {

    private var buttonPlay: Button? = null
    private var buttonCancel: Button? = null
    private var imageViewVoicePlayAnimation: ImageView? = null
    private var textViewVoicePlayTitle: TextView? = null
    private var textViewVoiceOpenNavigatorMessage: TextView? = null
    private lateinit var voicePlayHandler: VoicePlayHandler
    private lateinit var voicePlayViewModel: VoicePlayViewModel
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var voiceAnimationDrawable: AnimationDrawable

    override fun getLayoutRes(): Int = R.layout.fragment_voice_play

    override fun initViews(rootView: View) {
        buttonPlay = rootView.findViewById(R.id.buttonPlay)
        buttonCancel = rootView.findViewById(R.id.buttonCancel)
        imageViewVoicePlayAnimation = rootView.findViewById(R.id.imageViewVoicePlayAnimation)
        textViewVoicePlayTitle = rootView.findViewById(R.id.textViewVoicePlayTitle)
        textViewVoiceOpenNavigatorMessage = rootView.findViewById(R.id.textViewVoiceOpenNavigatorMessage)

        // Requires onAttach to have run first: it sets the factory and the handler read below.
        voicePlayViewModel = ViewModelProvider(this, viewModelFactory).get(
            VoicePlayViewModel::class.java
        )
        // A missing argument gives a null address; a value of another type makes the cast throw.
        val address = arguments?.get("ru.zennomex.driver.EXTRA_ADDRESS") as Address2?
        voicePlayViewModel.address = address?.addressInfo?.addressText
        // The progress listener reports speech state through this view model, so it must be linked
        // before any speech starts.
        voicePlayHandler.voicePlayViewModel = voicePlayViewModel

        buttonPlay?.setOnClickListener(ClickRouter(this))
        buttonCancel?.setOnClickListener(ClickDispatcher(this))

        // The image view must exist and its background must be an AnimationDrawable, or the cast
        // throws.
        voiceAnimationDrawable = imageViewVoicePlayAnimation?.background as AnimationDrawable
        voiceAnimationDrawable.setEnterFadeDuration(ANIMATION_ENTER_DURATION)
        voiceAnimationDrawable.setExitFadeDuration(ANIMATION_EXIT_DURATION)

        voicePlayViewModel.playing.f(requireActivity(), DispatchingObserver(this))
        voicePlayViewModel.speaking.f(requireActivity(), ScreenObserver(this))
    }

    override fun onAttach(context: Context) {
        val application = CastHelper.cast(
            context,
            "context",
            "null cannot be cast to non-null type ru.zennomex.driver.App"
        ) as MainApplication
        val component = application.appComponent as DriverAppComponent
        viewModelFactory = component.viewModelStoreProvider.get()
        val appContext = component.parentComponent.getAppContext()
        // Built from the app context, so the handler and its text-to-speech engine hold no
        // reference to the activity.
        voicePlayHandler = VoicePlayHandler(appContext)

        // Dependencies are set before super.onAttach, so they exist for every later lifecycle
        // step.
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as? OrderNavigatorCallbacks)?.leaveScreen()
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        // The engine is shut down with the fragment, not the view, because the handler lives from
        // attach until destroy.
        getVoicePlayHandler().textToSpeech.shutdown()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping view references keeps a destroyed view from being held while the fragment lives
        // on.
        buttonPlay = null
        buttonCancel = null
        imageViewVoicePlayAnimation = null
        textViewVoicePlayTitle = null
        textViewVoiceOpenNavigatorMessage = null
    }

    fun getVoicePlayHandler(): VoicePlayHandler = voicePlayHandler

    private companion object {
        /**
         * Fade durations are in milliseconds.
         */
        const val ANIMATION_ENTER_DURATION = 16
        const val ANIMATION_EXIT_DURATION = 600
        const val INITIAL_STATE = 0
    }
}
