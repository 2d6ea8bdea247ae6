/*
 * Dialog that reads an address aloud with text-to-speech. onAttach builds the view model factory
 * and a VoicePlayHandler, and initViews then ties the views, view model and handler together.
 * initViews also observes playing and speaking to switch the texts and the animation. Tapping play
 * requests audio focus and speaks the address, and speaking state returns through the view model
 * shared with the handler. Cancelling asks the parent navigator to leave, and onDestroy shuts the
 * speech engine down.
 */
package app.speech

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.os.Build
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.MainApplication
import app.bottomsheet.ui.BaseDialogFragment
import app.di11.DriverAppComponent
import app.order4.Address as Address2
import order.navigator.ui.OrderNavigatorCallbacks
import ru.zennomex.driver.R
import timber.log.Timber
import utils.CastHelper

class VoicePlayFragment : BaseDialogFragment() {

    @JvmField var buttonPlay: Button? = null
    @JvmField var buttonCancel: Button? = null
    var imageViewVoicePlayAnimation: ImageView? = null
    @JvmField var textViewVoicePlayTitle: TextView? = null
    @JvmField var textViewVoiceOpenNavigatorMessage: TextView? = null
    /**
     * Created in onAttach, then read by initViews, speakAddress and onDestroy, so it is unusable
     * before attach.
     */
    private lateinit var voicePlayHandler: VoicePlayHandler
    lateinit var voicePlayViewModel: VoicePlayViewModel
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var voiceAnimationDrawable: AnimationDrawable

    override fun getLayoutRes(): Int = R.layout.fragment_voice_play

    override fun initViews(rootView: View) {
        buttonPlay = rootView.findViewById(R.id.buttonPlay)
        buttonCancel = rootView.findViewById(R.id.buttonCancel)
        imageViewVoicePlayAnimation = rootView.findViewById(R.id.imageViewVoicePlayAnimation)
        textViewVoicePlayTitle = rootView.findViewById(R.id.textViewVoicePlayTitle)
        textViewVoiceOpenNavigatorMessage = rootView.findViewById(R.id.textViewVoiceOpenNavigatorMessage)

        voicePlayViewModel = ViewModelProvider(this, viewModelFactory).get(
            VoicePlayViewModel::class.java
        )
        // A missing argument or missing address info leaves the view model address null.
        val address = arguments?.get("ru.zennomex.driver.EXTRA_ADDRESS") as Address2?
        voicePlayViewModel.address = address?.addressInfo?.addressText
        // Utterance progress reads the view model through the handler, so it must be assigned
        // before any speech starts.
        voicePlayHandler.voicePlayViewModel = voicePlayViewModel

        buttonPlay?.setOnClickListener { speakAddress() }
        buttonCancel?.setOnClickListener { dialog?.cancel() }

        // The image's background must be an AnimationDrawable, and a null view or any other
        // background makes this cast throw. The fade durations below are in milliseconds.
        voiceAnimationDrawable = imageViewVoicePlayAnimation?.background as AnimationDrawable
        voiceAnimationDrawable.setEnterFadeDuration(ANIMATION_ENTER_DURATION)
        voiceAnimationDrawable.setExitFadeDuration(ANIMATION_EXIT_DURATION)

        // Once played, the dialog offers to play again.
        voicePlayViewModel.playing.observe(this) { played ->
            if (played == true) {
                buttonPlay?.text = getString(R.string.voice_dialog_play_again_button_text)
                buttonCancel?.text = getString(R.string.voice_dialog_close_button_text)
                textViewVoicePlayTitle?.text = getString(R.string.voice_dialog_play_title)
                textViewVoiceOpenNavigatorMessage?.visibility = View.GONE
                imageViewVoicePlayAnimation?.visibility = View.VISIBLE
            }
        }
        // The animation runs while speech is heard; INVISIBLE keeps its space so the layout does
        // not jump. A null value counts as not speaking.
        voicePlayViewModel.speaking.observe(this) { speaking ->
            if (speaking == true) {
                // Visibility is changed only while a dialog exists, but the animation starts
                // either way.
                if (dialog != null) imageViewVoicePlayAnimation?.visibility = View.VISIBLE
                voiceAnimationDrawable.start()
            } else {
                voiceAnimationDrawable.stop()
                if (dialog != null) imageViewVoicePlayAnimation?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Speaks the address once audio focus is granted, replacing any phrase still queued. The
     * phrase counts as played even when focus was refused and nothing was spoken.
     */
    private fun speakAddress() {
        val handler = voicePlayHandler
        // A null address falls back to empty text instead of the string "null".
        val text = voicePlayViewModel.address?.toString().orEmpty()
        // API 26+ uses the prebuilt request. Older versions ask for transient exclusive focus on
        // the voice-call stream with no change listener. A null audio manager gives null focus,
        // which fails the check below, so nothing is spoken and the error is logged.
        val focus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            handler.audioManager?.requestAudioFocus(handler.focusRequest)
        } else {
            handler.audioManager?.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
        }
        if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // QUEUE_FLUSH drops any queued utterance. The id comes from toHashKey, so speaking the
            // same address twice reuses one id.
            handler.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, handler.toHashKey(text))
        } else {
            Timber.e(Exception("Audiofocus was not granted"))
        }
        voicePlayViewModel.playing.k(true)
    }

    override fun onAttach(context: Context) {
        val application = CastHelper.cast(
            context.applicationContext,
            "context",
            "null cannot be cast to non-null type ru.zennomex.driver.App"
        ) as MainApplication
        val component = application.appComponent as DriverAppComponent
        // The factory and handler are set up before super.onAttach, so they are ready for any
        // later lifecycle step that reads them.
        viewModelFactory = component.viewModelStoreProvider.get()
        val appContext = component.parentComponent.getAppContext()
        voicePlayHandler = VoicePlayHandler(appContext)

        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as? OrderNavigatorCallbacks)?.leaveScreen()
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        // Shuts down the engine that the handler created in onAttach.
        getVoicePlayHandler().textToSpeech.shutdown()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are dropped here, while the handler and its engine live on until onDestroy.
        buttonPlay = null
        buttonCancel = null
        imageViewVoicePlayAnimation = null
        textViewVoicePlayTitle = null
        textViewVoiceOpenNavigatorMessage = null
    }

    fun getVoicePlayHandler(): VoicePlayHandler = voicePlayHandler

    private companion object {
        const val ANIMATION_ENTER_DURATION = 16
        const val ANIMATION_EXIT_DURATION = 600
        const val INITIAL_STATE = 0
    }
}
