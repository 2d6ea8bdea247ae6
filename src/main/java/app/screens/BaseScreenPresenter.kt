/*
 * Base view model whose subclasses must handle the screen being resumed.
 */
package app.screens

import base.viewmodel.BaseViewModel

abstract class BaseScreenPresenter : BaseViewModel() {

    abstract fun onScreenResumed()
}
