/*
 * Describes one link from an Rx ObservableSource to a Consumer, optionally through a
 * FlowTransformer and with a label. Two connectors are equal when all four fields match.
 */
package app.routing

import app.flow.FlowTransformer
import io.reactivex.functions.Consumer
import io.reactivex.ObservableSource

class Connector<Out, In>(
    val source: ObservableSource<out Out>?,
    val to: Consumer<in In>,
    val converter: FlowTransformer<Out, In>?,
    val label: String? = null
) {

    /**
     * With label, source and converter all null this prints "<anonymous> (? --> " followed by the
     * consumer and ")".
     */
    override fun toString(): String = "<${label ?: "anonymous"}> (${source ?: "?"} --> $to${converter?.let { " using $it" } ?: ""})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Connector<*, *>) return false

        return source == other.source &&
            to == other.to &&
            converter == other.converter &&
            label == other.label
    }

    /**
     * Folds the four fields in equals' order with multiplier 31, counting nulls as 0, so equal
     * connectors get equal hashes.
     */
    override fun hashCode(): Int = (31 * (31 * (31 * (source?.hashCode() ?: 0) + to.hashCode()) + (converter?.hashCode()
        ?: 0)) + (label?.hashCode() ?: 0))
}
