package ru.zennomex.driver.screen.chat.client

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.camera2.DispatchingObserver
import app.chat.RiderChatRepository
import app.chat.message.MessageItemModel
import app.driver.support.FragmentNavigator
import app.driver.view.BaseLocationActivity
import app.payment.ChatStatusObserver
import app.payment.PhoneCallEmphasisViewModel
import app.utils.AppUtils
import chat2.ChatFragment
import chat2.RiderChatViewModel
import javax.inject.Inject
import map.widget.ClickRouter
import ru.zennomex.driver.R

/**
 * The chat with the rider of an order, opened with the order's id in the "order_id" extra
 * (OrderActionsNavigator.showNotice, RiderChatNavigator): the rider chat's fragment (chat2.ChatFragment
 * over RiderChatViewModel for the order, whose messages come from the driver server's rider chat and
 * go to it), the toolbar's back (ClickRouter 19) and call buttons. A canceled order closes it
 * (ChatStatusObserver 0), the rider's number is dialed (DispatchingObserver 23) or, when none is
 * received, a toast says so (ChatStatusObserver 1).
 */
class ChatWithRiderActivity : BaseLocationActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var riderChatRepository: RiderChatRepository

    internal lateinit var viewModel: PhoneCallEmphasisViewModel

    override fun shouldShowToolbar() = true

    override fun onActivityReady(savedInstanceState: Bundle?) {
        super.onActivityReady(savedInstanceState)
        val orderId = AppUtils.getRequiredStringExtra(intent, ORDER_ID)
        viewModel = ViewModelProvider(this, viewModelFactory)[PhoneCallEmphasisViewModel::class.java]
        setContentView(R.layout.activity_chat_with_client)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickRouter(this))
        findViewById<View>(R.id.callButton).setOnClickListener { viewModel.callClient(orderId) }
        viewModel.orderStatusLive.observe(this, ChatStatusObserver(this, 0))
        viewModel.phoneEmphasized.observe(this, ChatStatusObserver(this, 1))
        viewModel.clientPhoneLive.observe(this, DispatchingObserver(this))
        viewModel.observeOrderStatus()

        val chatViewModel = ViewModelProvider(this, viewModelFactory)[RiderChatViewModel::class.java]
        chatViewModel.initialize(MessageItemModel(orderId, getString(R.string.chat_with_client_first_message),
            chatViewModel.chatStyle.value!!, riderChatRepository, true, true))
        // Not on the back stack, so back and the toolbar arrow leave the chat, as the dispatcher chat does.
        FragmentNavigator.replace(supportFragmentManager, ChatFragment(), R.id.chatContainer, false)
    }

    companion object {
        const val INITIAL_VALUE = 0

        private const val ORDER_ID = "order_id"
    }
}
