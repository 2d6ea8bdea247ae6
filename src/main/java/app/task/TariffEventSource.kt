package app.task

import app.lifecycle2.MvpPresenter

/**
 * Presenter contract with view type Any and no members of its own.
 */
interface TariffEventSource : MvpPresenter<Any>
