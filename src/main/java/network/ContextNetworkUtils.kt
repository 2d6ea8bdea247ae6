package network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Проверка подключения к сети
 */
fun isConnected(context: Context) =
    isConnected(context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)

/**
 * Проверка отключения от сети
 */
fun isDisconnected(context: Context) = isConnected(context).not()
