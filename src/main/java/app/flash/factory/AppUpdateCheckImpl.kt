package app.flash.factory

import app.driver.di.RouteState
import lj.o_2
import app.map.visibility.ValueMapper
import ru.zennomex.api.v2.model.MessageResponse2
import ru.zennomex.driver.core.network.exceptions.AppNeedsUpdateException

/**
 * The holder's route (the AppApi) is read on every call, so an API set on it later is picked up by the
 * next fetch.
 */
internal class AppUpdateCheckImpl(
    val applicationApiHolder: RouteState
) : AppUpdateCheck {

    // Without an API instance the app is treated as needing an update
    @Suppress("UNCHECKED_CAST")
    override fun fetchMessage(): o_2<MessageResponse2> =
        applicationApiHolder.route?.fetchVersionValidation()
            ?.Y(ValueMapper.MAPPER_4 as io.reactivex.functions.Function<Throwable, o_2<MessageResponse2>>)
            ?: xj.u_2(qj.a_2.l_2(AppNeedsUpdateException()))
}
