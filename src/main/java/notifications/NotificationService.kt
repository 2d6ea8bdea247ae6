package notifications

import app.store.ApiClient
import com.google.gson.Gson

/**
 * The notification service ModuleFactory kind 15 builds from Gson and the active order repository.
 * It has only the constructor that case uses: nothing in the tree reads a member of it.
 */
class NotificationService(val gson: Gson, val activeOrderRepository: ApiClient)
