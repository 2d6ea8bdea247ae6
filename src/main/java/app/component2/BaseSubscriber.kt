/*
 * On dismiss, this HostScreen base takes a mapper from the component's mapperProvider. It then
 * stores in the mapper's pendingSettings the result of a chain that starts from the auth
 * repository's tokenChangeObservable. The chain is given a new-thread scheduler from
 * baseSchedulerProvider and a retry policy from createBackoffRetryWithCalculator.
 */
package app.component2

import app.ErrorLogConsumer
import app.analytics.MapperFunction
import app.analytics.ValueProperty
import app.driver.gateway.SuggestFilter
import host.HostScreen
import app.map.visibility.DispatchFunction
import app.map.visibility.ValueMapper
import app.retry.createBackoffRetryWithCalculator

public abstract class BaseSubscriber : HostScreen {
    override fun dismiss() {
        // Precondition: the concrete screen must be an AppComponentImpl; otherwise this cast
        // throws ClassCastException before anything is stored.
        val mapper = (this as AppComponentImpl).mapperProvider.get()
        mapper.pendingSettings = mapper.authDataRepository.tokenChangeObservable.w(MapperFunction(ValueProperty, 0)).C(
            SuggestFilter.TEXT_NOT_BLANK
        ).R(
            ValueMapper.MAPPER_9
        ).m0(mapper.baseSchedulerProvider.newThread()).n0(DispatchFunction(mapper)).z(
            qj.a_2.d,
            ErrorLogConsumer.WRAP_ERROR_SECONDARY,
            qj.a_2.c,
            qj.a_2.c
        ).Y(app.mapper.common.MapperFunction.ignoreNullParameterError).d0(createBackoffRetryWithCalculator()).j0()
    }
}
