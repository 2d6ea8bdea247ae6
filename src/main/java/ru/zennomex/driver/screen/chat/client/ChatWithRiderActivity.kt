package ru.zennomex.driver.screen.chat.client

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.zennomex.driver.R

/**
 * The chat with the rider of an order, opened with the order's id in the "order_id" extra
 * (OrderActionsNavigator.showNotice, RiderChatNavigator). Its observers (ChatStatusObserver: a
 * canceled order closes it, a missing phone number shows a toast; DispatchingObserver: dials the
 * rider) and its back click (ClickRouter) are not in the build yet, so the screen shows only its
 * layout.
 */
class ChatWithRiderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_with_client)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
