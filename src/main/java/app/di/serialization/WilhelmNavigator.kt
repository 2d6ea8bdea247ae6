/*
 * Routes screen requests to WilhelmActivity. Most methods build the base intent, copy the caller's
 * bundle into it and add one boolean flag extra that selects the section to open, sometimes with a
 * path or an order id. The open methods start the intent from the given context, while the create
 * methods return it unstarted for the caller to launch. openMain discards its arguments,
 * createRedirectIntent merges a launcher intent instead of a bundle, and createLoginIntent returns
 * the bare activity intent.
 */
package app.di.serialization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity
import app.navigation.callbacks.ScreenNavigator

class WilhelmNavigator : ScreenNavigator {
    /**
     * Flag extras are put after the caller's bundle is copied, so they overwrite a same-named key
     * from the arguments.
     */
    override fun openSplash(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("open_tariffs", true)
        })
    }

    override fun openMain(context: Context, arguments: Bundle?) {
        // The arguments are discarded, and the activity starts with only what createIntent sets.
        context.startActivity(createBaseIntent(context, null))
    }

    override fun openOrders(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("extra_open_news", true)
        })
    }

    override fun openProfile(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("open_documents_self_employed", true)
        })
    }

    override fun openSettings(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("extra_open_preorders", true)
        })
    }

    override fun openHelp(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("extra_open_demand_map", true)
        })
    }

    /**
     * The intent is returned unstarted. The order id goes under EXTRA_ORDER_ID next to the
     * accepted-order flag, and both overwrite matching keys from the arguments.
     */
    override fun createScreenIntent(context: Context, arguments: Bundle?, orderId: String): Intent = createBaseIntent(context, arguments).apply {
        putExtra("extra_open_accepted_order", true)
        putExtra("ru.zennomex.driver.EXTRA_ORDER_ID", orderId)
    }

    /**
     * tag is stored as "path" even when it is null, alongside the driver cabinet flag.
     */
    override fun openUrlScreen(context: Context, tag: String?, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("path", tag)
            putExtra("open_driver_cabinet", true)
        })
    }

    override fun openFeedback(context: Context, data: Bundle?) {
        context.startActivity(createBaseIntent(context, data).apply {
            putExtra("extra_open_menu", true)
        })
    }

    override fun createProfileIntent(context: Context, data: Bundle?): Intent {
        return createBaseIntent(context, data).apply {
            putExtra("change_robot_to_green", true)
        }
    }

    override fun openOnboarding(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("open_stories", true)
        })
    }

    override fun createLoginIntent(context: Context): Intent {
        return WilhelmActivity.createIntent(context)
    }

    override fun openDeepLink(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("open_hot_orders_extra", true)
        })
    }

    /**
     * Same shape as openUrlScreen but with the v2 cabinet flag; a null screen is stored as a null
     * path.
     */
    override fun openNamedScreen(context: Context, screen: String?, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("path", screen)
            putExtra("open_driver_cabinet_v2", true)
        })
    }

    override fun createRedirectIntent(context: Context, launcherSpec: Intent): Intent {
        return createBaseIntent(context, null).apply {
            // fillIn with flags 0 copies from launcherSpec only the fields still unset in the base
            // intent, so the WilhelmActivity component is kept. The launcher's extras are merged
            // in.
            fillIn(launcherSpec, 0)
        }
    }

    override fun openError(context: Context, arguments: Bundle?) {
        context.startActivity(createBaseIntent(context, arguments).apply {
            putExtra("open_photo_control", true)
        })
    }

    /**
     * Shared builder: it starts from WilhelmActivity.createIntent and copies every key of a
     * non-null bundle as extras. A null bundle adds nothing.
     */
    fun createBaseIntent(
        context: Context,
        arguments: Bundle?
    ): Intent {
        val intent = WilhelmActivity.createIntent(context)
        if (arguments != null) {
            intent.putExtras(arguments)
        }
        return intent
    }
}
