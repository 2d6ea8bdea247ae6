/*
 * Makes Dagger supply WebPresenter wherever WebContract.Presenter is requested.
 */
package ru.zennomex.driver.screen.web

import dagger.Binds
import dagger.Module

@Module
abstract class WebModule {

    @Binds
    abstract fun webPresenter(webPresenter: WebPresenter): WebContract.Presenter
}
