package flags

import app.background.DispatchCallable
import app.mapper.common.MapperFunction
import app.viewstate.MultiSourceHolder
import featureflags.FlagStateSource
import app.dashboard.di2.FeatureGate
import app.order.flow.OrderFlowView
import java.util.concurrent.Callable

class FlagProvider(
    val api: MultiSourceHolder,
    val scheduler: FeatureGate
) : FlagStateSource {

    /**
     * The stream draws on two sources: a DispatchCallable over this provider, and the driver
     * repository's (api.source) driver-info events, each mapped to whether it is empty.
     */
    override fun observe(): lj.o_2<Boolean> = xj.c0_2<Boolean>(DispatchCallable(this) as Callable<Boolean>)
        .V(
            (api.source as OrderFlowView)
                .observeDriverInfo()
                .n0(MapperFunction.isEmptyOptional as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Boolean>>)
        )
}
