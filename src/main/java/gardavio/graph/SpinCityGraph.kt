package gardavio.graph

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.clipboard.CopyToClipboardUseCase
import app.inject.ChatMapper
import app.orderstate.OrderStateSource
import app.spin.SpinViewModel
import app.ui.click.PrizeDetailsFragment
import app.ui.click.PrizeDetailsViewModel
import com.bumptech.glide.load.engine.q_2
import gardavio.component.GardaVioComponent
import graph.SpinTheCityGraph
import robot.RobotStatusUseCase
import spincity.ui.GardaVioFragment

/**
 * The spin-the-city promo's graph, which its sheet builds from the app's external dependencies and keeps in
 * DependencyRegistry while it is open: one router for the sheet and its screens, the roulette's view model over the
 * promo's V3 progress, partners and prize, and the prize details' view model.
 */
class SpinCityGraph(
    private val dependencies: GardaVioExternalDependencies,
    private val context: Context,
    private val orderStateSource: OrderStateSource
) : GraphHolder, GardaVioComponent, SpinTheCityGraph {

    private val router = SpinCityRouter()

    /** Opens a promo code's app link, or its fallback where no app opens the first. */
    private val deeplinks = object : ChatMapper {
        override fun openDeeplink(context: Context, deeplink: String, deeplinkFallback: String?) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
            } catch (e: ActivityNotFoundException) {
                if (deeplinkFallback != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkFallback)))
            }
        }
    }

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            SpinViewModel::class.java -> SpinViewModel(
                orderStateSource.orderActions, orderStateSource.orderDetails, orderStateSource.orderButtons,
                RobotStatusUseCase(dependencies.robotRepository), dependencies.schedulers, dependencies.analytics
            )
            else -> PrizeDetailsViewModel(
                CopyToClipboardUseCase(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager),
                deeplinks, dependencies.schedulers, router
            )
        } as T
    }

    override fun attach(fragment: GardaVioFragment) {
        fragment.router = router
        fragment.analytics = dependencies.analytics
    }

    override fun inject(fragment: app.spin.GardaVioFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.analytics = dependencies.analytics
        fragment.router = router
        fragment.prizeDetailsMapper = q_2(0)
    }

    override fun inject(fragment: PrizeDetailsFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.openDeeplinkRouter = deeplinks
        fragment.router = router
        fragment.analytics = dependencies.analytics
    }
}
