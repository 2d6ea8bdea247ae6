package app.inject

import android.content.Context

/**
 * Opens a partner's deeplink (the promo code's activation), or its fallback where no app opens the first.
 */
interface ChatMapper {
    fun openDeeplink(context: Context, deeplink: String, deeplinkFallback: String?)
}
