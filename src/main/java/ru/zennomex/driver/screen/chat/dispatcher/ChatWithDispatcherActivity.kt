/*
 * Shows a chat with the dispatcher for one order and lets the driver place a phone call through
 * the binding's handler. onActivityReady builds the SupportUnreadViewModel and the data binding.
 * initChat then sets up a RiderChatViewModel with the order id, a greeting string, a colour style
 * and the injected DispatcherChatRepository, and places ChatFragment in the container. Both intent
 * extras come from createIntent, and every Rx subscription made here is handed to
 * viewModel.addDisposable.
 */
package ru.zennomex.driver.screen.chat.dispatcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.chat.message.ChatStyle
import app.chat.message.MessageItemModel
import chat2.ChatFragment
import chat2.RiderChatViewModel
import app.driver.support.DialerUtils
import app.driver.support.FragmentNavigator
import app.binding.ToolbarBindingBase
import driver.session.CallbackDispatcher as DialingConsumer
import app.chat.DispatcherChatRepository
import javax.inject.Inject
import app.driver.view.BaseLocationActivity
import logging.Logger2
import ru.zennomex.driver.R
import app.errorlog.ThrowableLogConsumer
import rxutils.subscribeByDefaults
import app.support.Action
import app.support.SupportUnreadViewModel
import app.utils.AppUtils
import app.window.Toast2

class ChatWithDispatcherActivity : BaseLocationActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var dispatcherChatRepository: DispatcherChatRepository

    /**
     * Assigned in onActivityReady; onResume and CallRiderHandler both read it, so they rely on
     * that having run first.
     */
    lateinit var viewModel: SupportUnreadViewModel
    lateinit var binding: ToolbarBindingBase

    override fun shouldShowToolbar() = true

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the unread support counter is refreshed each time the screen
        // comes back; failures are only logged.
        viewModel.addDisposable(
            viewModel.notifySupportUnreadMessageCounterChangedUseCase.refresh().C(viewModel.schedulerProvider.io())
                .subscribeByDefaults({ Logger2.instance.logError(it) })
        )
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        super.onActivityReady(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SupportUnreadViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_with_dispatcher)
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setHandler(CallRiderHandler())

        initChat()
    }

    private fun initChat() {
        val chatViewModel = ViewModelProvider(this, viewModelFactory).get(RiderChatViewModel::class.java)
        val orderId = AppUtils.getRequiredStringExtra(intent, ORDER_ID)
        val style = ChatStyle(
            backgroundResId = R.color.chat_with_dispatcher_background,
            sendButtonDrawableResId = R.drawable.ic_chat_with_dispatcher_send,
            incomingMessageTextColorResId = R.color.chat_with_dispatcher_incoming_message_text,
            incomingMessageBorderColorResId = R.color.chat_with_dispatcher_incoming_message_border,
            incomingMessageBackgroundColorResId = R.color.chat_with_dispatcher_incoming_message_bg,
            outgoingMessageTextColorResId = R.color.chat_with_dispatcher_outgoing_message_text,
            outgoingMessageBorderColorResId = R.color.chat_with_dispatcher_outgoing_message_border,
            outgoingMessageBackgroundColorResId = R.color.chat_with_dispatcher_outgoing_message_bg
        )
        // The chat view model is initialized before the fragment transaction below is issued; the
        // same factory and activity scope back both view models.
        chatViewModel.initialize(
            MessageItemModel(
                orderId,
                getString(R.string.chat_with_dispatcher_first_message),
                style,
                dispatcherChatRepository,
                true,
                true
            )
        )

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The false is the addToBackStack argument, so the chat fragment is not put on the back
        // stack.
        FragmentNavigator.replace(supportFragmentManager, ChatFragment(), R.id.chatContainer, false)
    }

    /**
     * Set as the binding's handler; execute reads the phone number from the launching intent each
     * time it runs.
     */
    inner class CallRiderHandler : Action {

        override fun execute() {
            // Any exception from reading the extra or dialing is logged and reported with a
            // telephony error toast instead of propagating.
            try {
                dial(AppUtils.getRequiredStringExtra(intent, PHONE_NUMBER))
            } catch (e: Exception) {
                Logger2.instance.logError(Exception(e), "Can't call to rider")
                (Toast2.makeText(this@ChatWithDispatcherActivity, R.string.telephony_error, Toast.LENGTH_SHORT) as Toast2).toast.show()
            }
            // Runs whether or not dialing succeeded, and each execute adds one more subscription
            // to the view model's disposables.
            viewModel.addDisposable(
                viewModel.observeActiveOrderStatusUseCase.offers.D().k(viewModel.schedulerProvider.io())
                    .i(DialingConsumer(viewModel), ThrowableLogConsumer.genericErrorHandler, qj.a_2.c)
            )
        }

        private fun dial(phoneNumber: String) {
            DialerUtils.dialPhone(this@ChatWithDispatcherActivity, phoneNumber)
        }
    }

    companion object {

        private const val ORDER_ID = "order_id"
        private const val PHONE_NUMBER = "phone_number"

        /**
         * NEW_TASK lets callers start this from a non-activity context; SINGLE_TOP reuses an
         * instance already at the top instead of stacking another.
         */
        private const val defaultFlags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        /**
         * Both arguments may be null and are stored as they are; the activity reads them back
         * under ORDER_ID and PHONE_NUMBER.
         */
        @JvmStatic
        fun createIntent(context: Context, orderId: String?, phoneNumber: String?): Intent
            = Intent(context, ChatWithDispatcherActivity::class.java)
            .putExtra(ORDER_ID, orderId)
            .putExtra(PHONE_NUMBER, phoneNumber)
            .addFlags(defaultFlags)
    }
}
