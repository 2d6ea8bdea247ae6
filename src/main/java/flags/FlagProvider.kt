package flags

import app.background.DispatchCallable
import app.mapper.common.MapperFunction
import app.viewstate.MultiSourceHolder
import featureflags.FlagStateSource
import module.data.ResultWithFlag
import java.util.concurrent.Callable

class FlagProvider(
    val api: MultiSourceHolder,
    val scheduler: ResultWithFlag
) : FlagStateSource {

    /**
     * The stream draws on two sources: a DispatchCallable over this provider, and api.source
     * events after OPTIONAL_EMPTY_CHECK.
     */
    override fun observe(): lj.o_2<Boolean> = xj.c0_2<Boolean>(DispatchCallable(this) as Callable<Boolean>)
        .V(
            api.source
                .observeEvents()
                .n0(MapperFunction.OPTIONAL_EMPTY_CHECK)
        )
}
