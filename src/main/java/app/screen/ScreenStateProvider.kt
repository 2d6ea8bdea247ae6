/*
 * Declares a provider whose getRouteState method returns a SpinCityApi instance.
 */
package app.screen

import app.network.api.SpinCityApi

interface ScreenStateProvider {

    fun getRouteState(): SpinCityApi
}
