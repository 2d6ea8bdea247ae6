package app.blocking.component

import android.content.Context
import app.blocking.di.PriroVioDependencies
import app.common.CommonDependencies

/**
 * The taxi-house selection component, as Dagger writes it: it holds the dependencies it was
 * built from (the last argument is the generator's unused marker).
 */
class PriroVioComponent(
    @JvmField val priroVioDependencies: PriroVioDependencies,
    @JvmField val commonDependencies: CommonDependencies,
    @JvmField val context: Context,
    @JvmField val blockingComponent: Any,
    marker: Any?
)
