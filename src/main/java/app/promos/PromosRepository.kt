/*
 * Exposes the injected PromosApi as its ScreenStateProvider route state, returning that same
 * instance on each call.
 */
package app.promos

import app.network.api.SpinCityApi as PromosApi
import app.screen.ScreenStateProvider

class PromosRepository(val promosApi: PromosApi) : ScreenStateProvider {

    override fun getRouteState(): PromosApi {
        return promosApi
    }
}
