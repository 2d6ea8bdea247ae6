/*
 * When the view it is registered on leaves the window, removes the scroll listener from
 * scrollView's ViewTreeObserver and unregisters itself from attachView; attaching does nothing.
 */
package app.dashboard.ui

import android.view.View
import android.view.ViewTreeObserver

internal class ScrollListenerDetacher(
    private val attachView: View,
    private val scrollView: View,
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        attachView.removeOnAttachStateChangeListener(this)
        scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }
}
