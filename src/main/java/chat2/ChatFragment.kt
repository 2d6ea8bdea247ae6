/*
 * Shows the rider chat: it shares a RiderChatViewModel with its activity, binds the list layout to
 * it and feeds a ChatMessagesAdapter. View-dependent fields are set in onViewCreated and cleared
 * in onDestroyView. Observers bound to the view lifecycle update the list, loading and error
 * states, and they open the image viewer or picker. Picked images return through onActivityResult.
 * There, as with text sent from ChatInputListener, each image is added locally and then sent.
 */
package chat2

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListStateBaseBinding
import app.di11.InjectingFragment
import app.config.items.ImageItem as ImageMessage
import app.config.items.TextItem as TextMessage
import javax.inject.Inject
import livedata.observeData
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView

class ChatFragment : InjectingFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreate, so it is ready before onCreateView binds it to the layout.
     */
    internal lateinit var viewModel: RiderChatViewModel
    internal lateinit var binding: ListStateBaseBinding

    internal lateinit var adapter: ChatMessagesAdapter
    /**
     * Nullable because the view exists only between onViewCreated and onDestroyView.
     */
    internal var recyclerView: RecyclerView? = null
    @JvmField internal var inputView: View? = null
    @JvmField internal var errorView: ErrorView? = null

    override fun needsInjection(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so every fragment of that activity gets the
        // same instance, and it outlives this fragment's recreation.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[RiderChatViewModel::class.java]
        adapter = ChatMessagesAdapter(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ListStateBaseBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            // The ChatInputListener is given to the binding through setErrorState.
            it.setViewState(viewModel)
            it.setErrorState(ChatInputListener())
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter comes from onCreate, so a recreated view reattaches the same adapter with
        // its items.
        recyclerView = binding.recyclerView.apply {
            this.adapter = this@ChatFragment.adapter
        }
        inputView = view.findViewById(R.id.inputView)
        binding.topProgressBar.indeterminateDrawable.setColorFilter(
            ResourcesCompat.getColor(
                resources,
                R.color.chat_progress_color,
                requireActivity().theme
            ), PorterDuff.Mode.SRC_ATOP
        )
        errorView = view.findViewById<ErrorView>(R.id.errorView)?.apply {
            visibility = View.GONE
        }
        viewModel.chatStyle.observe(viewLifecycleOwner, ChatStateObserver(this, 2))
        // The message list, the pick and open events, the input, loading and screen states are
        // all tied to the view lifecycle.
        viewModel.messages.observe(viewLifecycleOwner, ChatEventObserver(this, 0))
        // Kind 2 reaches ChatEventObserver's last branch, which opens the gallery picker.
        viewModel.pickImageEvent.observe(viewLifecycleOwner, ChatEventObserver(this, 2))
        viewModel.sendError.observeData(viewLifecycleOwner, ErrorToastAction(this))
        viewModel.openImageEvent.observe(viewLifecycleOwner, ChatEventObserver(this, 1))
        viewModel.loadingState.observe(viewLifecycleOwner, ChatStateObserver(this, 1))
        viewModel.imageError.observe(viewLifecycleOwner, ChatStateObserver(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputView = null
        errorView = null
        recyclerView = null
        inputView = null
    }

    /**
     * Handles the image picked from the gallery: adds it to the chat and sends it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Other request codes are only logged. A cancelled pick or a missing intent is ignored
        // without a log.
        if (requestCode == REQUEST_CODE_IMAGE) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // This throws if an OK result carries no data URI.
                val data = intent.data!!
                t11.a_2.a.a("Selected image uri [%s]", data)
                val imageMessage = ImageMessage(System.currentTimeMillis(), data)
                viewModel.addLocalMessage(imageMessage)
                // The same message object goes to both calls, so the local entry and the sent
                // message share one time value.
                viewModel.sendImageMessage(imageMessage)
            }
        } else {
            t11.a_2.a.q("Unexpected request code $requestCode")
        }
    }

    /**
     * Logs the permission request result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        t11.a_2.a.i("Client chat activity permission request code $requestCode")
    }

    inner class ChatInputListener : ChatListener {

        override fun onSendClick() {
            val text = viewModel.inputText.value
            // Null input becomes an empty string before blank lines are trimmed.
            val message = viewModel.trimBlankLines(text ?: "")
            t11.a_2.a.a("Sending rider message to server [%s]", message)
            val textMessage = TextMessage(System.currentTimeMillis(), message)
            viewModel.addLocalMessage(textMessage)
            // The send restarts the view model's polling at once, which fetches the whole list.
            viewModel.sendTextMessage(textMessage)
        }

        override fun onAttachClick() {
            // pickImageEvent is observed by the fragment's kind-2 ChatEventObserver, which opens
            // the gallery picker.
            viewModel.pickImageEvent.k(true)
        }

        // The chat loads its whole history at once (getChatMessages takes no page): there are no pages.
        override fun onLoadPreviousPage() = Unit

        override fun onLoadNextPage() = Unit

        override fun onRefresh() {
            t11.a_2.a.a("On refresh called")
            // A refresh reloads through the view model, and the messages observer then replaces
            // the whole list.
            viewModel.loadMessages()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * This must stay equal to the 5 that ChatEventObserver passes to startActivityForResult.
         */
        private const val REQUEST_CODE_IMAGE = 5
    }
}
