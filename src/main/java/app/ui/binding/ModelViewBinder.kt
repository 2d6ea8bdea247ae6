/*
 * Contract for a binder that exposes its view and fills it from a model.
 */
package app.ui.binding

import android.view.View
import app.map.marker.Marker as Marker2

interface ModelViewBinder<V : View, M : Any> {

    fun getView(): V

    fun bind(model: M, onMarkerClick: ((Marker2) -> Unit)?)
}
