package app.task

import app.lifecycle2.MvpPresenter
import app.lifecycle2.MvpView

/**
 * Presenter contract with any view (MvpView) and no members of its own.
 */
interface TariffEventSource : MvpPresenter<MvpView>
